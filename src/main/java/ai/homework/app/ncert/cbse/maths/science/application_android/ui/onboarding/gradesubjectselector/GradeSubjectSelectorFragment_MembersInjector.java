/*
 * Fills the injected fields of a GradeSubjectSelectorFragment from two Dagger providers, one for
 * its GradeSubjectSelectorViewModel and one for the OnBoardingPhaseSharedViewModel. The injector
 * keeps both providers for its whole lifetime, so every injectMembers call asks them for a value
 * again. The screen view model goes in first through the base fragment's injector, and the shared
 * view model goes in second.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.gradesubjectselector;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GradeSubjectSelectorFragment_MembersInjector implements MembersInjector<GradeSubjectSelectorFragment> {
  private final Provider<GradeSubjectSelectorViewModel> viewModelProvider;

  private final Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider;

  public GradeSubjectSelectorFragment_MembersInjector(
      Provider<GradeSubjectSelectorViewModel> viewModelProvider,
      Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static MembersInjector<GradeSubjectSelectorFragment> create(
      Provider<GradeSubjectSelectorViewModel> viewModelProvider,
      Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider) {
    return new GradeSubjectSelectorFragment_MembersInjector(viewModelProvider, sharedViewModelProvider);
  }

  @Override
  public void injectMembers(GradeSubjectSelectorFragment instance) {
    // If this provider throws, neither field is set; if the second provider throws, only this view
    // model has been set.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectSharedViewModel(instance, sharedViewModelProvider.get());
  }

  public static void injectSharedViewModel(GradeSubjectSelectorFragment instance,
      OnBoardingPhaseSharedViewModel sharedViewModel) {
    // A direct field write, so sharedViewModel cannot be private in the fragment; the method can
    // also be called on its own to set only this field.
    instance.sharedViewModel = sharedViewModel;
  }
}
