/*
 * Supplies the class-enrolment view model by passing a home repository and an old repository to
 * the activity module's provider method and refusing a null result. The providers are held
 * unresolved until get() runs, which fetches both and delegates to the static method.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.vm.EnrolClassesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideEnrolClassesViewModelFactory implements Factory<EnrolClassesViewModel> {
  private final ActivityModule module;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<OldRepository> oldRepositoryProvider;

  public ActivityModule_ProvideEnrolClassesViewModelFactory(ActivityModule module,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<OldRepository> oldRepositoryProvider) {
    this.module = module;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.oldRepositoryProvider = oldRepositoryProvider;
  }

  /**
   * Resolves the home repository provider before the old repository provider, once each per call.
   */
  @Override
  public EnrolClassesViewModel get() {
    return provideEnrolClassesViewModel(module, homeRepositoryProvider.get(), oldRepositoryProvider.get());
  }

  /**
   * Stores the providers without resolving them.
   */
  public static ActivityModule_ProvideEnrolClassesViewModelFactory create(ActivityModule module,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<OldRepository> oldRepositoryProvider) {
    return new ActivityModule_ProvideEnrolClassesViewModelFactory(module, homeRepositoryProvider, oldRepositoryProvider);
  }

  /**
   * Lets callers that already have both repositories skip the providers. It throws a
   * NullPointerException with the given message if the module returns null.
   */
  public static EnrolClassesViewModel provideEnrolClassesViewModel(ActivityModule instance,
      HomeRepository homeRepository, OldRepository oldRepository) {
    return Preconditions.checkNotNull(instance.provideEnrolClassesViewModel(homeRepository, oldRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
