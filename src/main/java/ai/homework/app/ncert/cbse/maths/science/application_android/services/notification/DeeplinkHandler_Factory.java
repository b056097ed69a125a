/*
 * Builds a DeeplinkHandler by calling its constructor with a UserRepository, an AppRepository and
 * a HomeworkApplication, each taken from its own provider. No module method is involved, so no
 * null check on the result is needed. create() builds the factory from the three providers.
 * newInstance() lets callers construct the handler from values they have already resolved.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.services.notification;

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkHandler_Factory implements Factory<DeeplinkHandler> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<HomeworkApplication> applicationProvider;

  public DeeplinkHandler_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<HomeworkApplication> applicationProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeeplinkHandler get() {
    // The providers are resolved in constructor-argument order on every call, and each call builds
    // a new DeeplinkHandler.
    return newInstance(userRepositoryProvider.get(), appRepositoryProvider.get(), applicationProvider.get());
  }

  public static DeeplinkHandler_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<HomeworkApplication> applicationProvider) {
    return new DeeplinkHandler_Factory(userRepositoryProvider, appRepositoryProvider, applicationProvider);
  }

  /**
   * The arguments must follow the DeeplinkHandler constructor's order: user repository, app
   * repository, then application.
   */
  public static DeeplinkHandler newInstance(UserRepository userRepository,
      AppRepository appRepository, HomeworkApplication application) {
    return new DeeplinkHandler(userRepository, appRepository, application);
  }
}
