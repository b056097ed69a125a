/*
 * Builds DeeplinkNotification objects for Dagger's dependency graph. The factory keeps three
 * providers, and each get() call pulls a value from every provider and passes them to newInstance,
 * which runs the constructor. Whether the repositories and the application are shared between
 * calls depends on how those providers are scoped, not on this class.
 */
package ai.homework.app.ncert.cbse.maths.science.fcm;

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkNotification_Factory implements Factory<DeeplinkNotification> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HomeworkApplication> applicationProvider;

  public DeeplinkNotification_Factory(Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HomeworkApplication> applicationProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeeplinkNotification get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order,
    // and one that throws stops construction before the constructor runs.
    return newInstance(appRepositoryProvider.get(), userRepositoryProvider.get(), applicationProvider.get());
  }

  public static DeeplinkNotification_Factory create(
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HomeworkApplication> applicationProvider) {
    return new DeeplinkNotification_Factory(appRepositoryProvider, userRepositoryProvider, applicationProvider);
  }

  /**
   * The static form lets a caller that already holds the three dependencies build the object
   * without any providers.
   */
  public static DeeplinkNotification newInstance(AppRepository appRepository,
      UserRepository userRepository, HomeworkApplication application) {
    return new DeeplinkNotification(appRepository, userRepository, application);
  }
}
