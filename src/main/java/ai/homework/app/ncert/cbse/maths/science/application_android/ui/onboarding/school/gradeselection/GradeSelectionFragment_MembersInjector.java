/*
 * Fills a GradeSelectionFragment's injected fields from two Dagger providers: its
 * GradeSelectionViewModel and an OnBoardingPhaseSharedViewModel. Both providers are kept, so each
 * injectMembers call fetches fresh values from them. The order is fixed: first the screen view
 * model through the base fragment's injector, then the shared view model.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.gradeselection;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GradeSelectionFragment_MembersInjector implements MembersInjector<GradeSelectionFragment> {
  private final Provider<GradeSelectionViewModel> viewModelProvider;

  private final Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider;

  public GradeSelectionFragment_MembersInjector(
      Provider<GradeSelectionViewModel> viewModelProvider,
      Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static MembersInjector<GradeSelectionFragment> create(
      Provider<GradeSelectionViewModel> viewModelProvider,
      Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider) {
    return new GradeSelectionFragment_MembersInjector(viewModelProvider, sharedViewModelProvider);
  }

  @Override
  public void injectMembers(GradeSelectionFragment instance) {
    // Runs first, so if the shared provider throws, only this view model ends up set.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectSharedViewModel(instance, sharedViewModelProvider.get());
  }

  public static void injectSharedViewModel(GradeSelectionFragment instance,
      OnBoardingPhaseSharedViewModel sharedViewModel) {
    // A direct write, so sharedViewModel must be visible in the fragment's package; this also lets
    // the field be set alone.
    instance.sharedViewModel = sharedViewModel;
  }
}
