/*
 * Wires a tutor onboarding fragment with its TutorOnBoardingViewModel and the
 * OnBoardingPhaseSharedViewModel. The constructor or create() keeps both providers, and
 * injectMembers calls get() on each in turn. The screen view model is delegated to the base
 * fragment's injector, and the shared one is assigned to the fragment here.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorOnBoardingFragment_MembersInjector implements MembersInjector<TutorOnBoardingFragment> {
  private final Provider<TutorOnBoardingViewModel> viewModelProvider;

  private final Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider;

  public TutorOnBoardingFragment_MembersInjector(
      Provider<TutorOnBoardingViewModel> viewModelProvider,
      Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static MembersInjector<TutorOnBoardingFragment> create(
      Provider<TutorOnBoardingViewModel> viewModelProvider,
      Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider) {
    return new TutorOnBoardingFragment_MembersInjector(viewModelProvider, sharedViewModelProvider);
  }

  @Override
  public void injectMembers(TutorOnBoardingFragment instance) {
    // The base view model is injected before the shared one, so if its provider throws, the shared
    // field stays unset.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectSharedViewModel(instance, sharedViewModelProvider.get());
  }

  /**
   * Writes directly to the fragment's field, so that field cannot be private. Being static, it can
   * be called on its own with any shared view model.
   */
  public static void injectSharedViewModel(TutorOnBoardingFragment instance,
      OnBoardingPhaseSharedViewModel sharedViewModel) {
    instance.sharedViewModel = sharedViewModel;
  }
}
