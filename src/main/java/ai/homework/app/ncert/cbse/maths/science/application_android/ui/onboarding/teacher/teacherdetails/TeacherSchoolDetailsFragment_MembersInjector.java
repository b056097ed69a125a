/*
 * Populates a teacher school details fragment with two view models taken from providers. The
 * providers are fixed at construction, either directly or through create(), and are read on each
 * injectMembers call. TeacherSchoolDetailsViewModel goes to the base fragment's injector, while
 * OnBoardingPhaseSharedViewModel is written straight into the fragment's field.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherdetails;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherSchoolDetailsFragment_MembersInjector implements MembersInjector<TeacherSchoolDetailsFragment> {
  /**
   * Source of the screen-specific view model that the base fragment's injector receives.
   */
  private final Provider<TeacherSchoolDetailsViewModel> viewModelProvider;

  private final Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider;

  public TeacherSchoolDetailsFragment_MembersInjector(
      Provider<TeacherSchoolDetailsViewModel> viewModelProvider,
      Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static MembersInjector<TeacherSchoolDetailsFragment> create(
      Provider<TeacherSchoolDetailsViewModel> viewModelProvider,
      Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider) {
    return new TeacherSchoolDetailsFragment_MembersInjector(viewModelProvider, sharedViewModelProvider);
  }

  @Override
  public void injectMembers(TeacherSchoolDetailsFragment instance) {
    // Injection happens in two steps, base field first and shared field second. An exception from
    // the first provider stops the second assignment.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectSharedViewModel(instance, sharedViewModelProvider.get());
  }

  /**
   * A plain field write, so sharedViewModel on the fragment must be reachable from this package.
   * Being static, it lets callers set the shared view model without building an injector.
   */
  public static void injectSharedViewModel(TeacherSchoolDetailsFragment instance,
      OnBoardingPhaseSharedViewModel sharedViewModel) {
    instance.sharedViewModel = sharedViewModel;
  }
}
