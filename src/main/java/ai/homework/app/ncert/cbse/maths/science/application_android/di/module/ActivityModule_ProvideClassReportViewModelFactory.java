/*
 * Supplies the class report view model from a user repository through the activity module's
 * provider method, rejecting a null result. The repository is fetched from its provider only when
 * get() is called.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.activity.ClassReportViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideClassReportViewModelFactory implements Factory<ClassReportViewModel> {
  private final ActivityModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public ActivityModule_ProvideClassReportViewModelFactory(ActivityModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Resolves the user repository once per call and asks the module for a result each time.
   */
  @Override
  public ClassReportViewModel get() {
    return provideClassReportViewModel(module, userRepositoryProvider.get());
  }

  /**
   * Keeps the provider as given without calling it.
   */
  public static ActivityModule_ProvideClassReportViewModelFactory create(ActivityModule module,
      Provider<UserRepository> userRepositoryProvider) {
    return new ActivityModule_ProvideClassReportViewModelFactory(module, userRepositoryProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the module method returns null.
   */
  public static ClassReportViewModel provideClassReportViewModel(ActivityModule instance,
      UserRepository userRepository) {
    return Preconditions.checkNotNull(instance.provideClassReportViewModel(userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
