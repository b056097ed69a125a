/*
 * Fills a ProfileIntroFragment's injected fields from two Dagger providers: its
 * ProfileIntroViewModel and an OnBoardingPhaseSharedViewModel. injectMembers takes one value from
 * each provider on every call. It hands the screen view model to the base fragment's injector
 * first, then writes the shared view model into the fragment's onBoardingPhaseSharedViewModel
 * field.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.intro;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileIntroFragment_MembersInjector implements MembersInjector<ProfileIntroFragment> {
  private final Provider<ProfileIntroViewModel> viewModelProvider;

  private final Provider<OnBoardingPhaseSharedViewModel> onBoardingPhaseSharedViewModelProvider;

  public ProfileIntroFragment_MembersInjector(
      Provider<ProfileIntroViewModel> viewModelProvider,
      Provider<OnBoardingPhaseSharedViewModel> onBoardingPhaseSharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.onBoardingPhaseSharedViewModelProvider = onBoardingPhaseSharedViewModelProvider;
  }

  public static MembersInjector<ProfileIntroFragment> create(
      Provider<ProfileIntroViewModel> viewModelProvider,
      Provider<OnBoardingPhaseSharedViewModel> onBoardingPhaseSharedViewModelProvider) {
    return new ProfileIntroFragment_MembersInjector(viewModelProvider, onBoardingPhaseSharedViewModelProvider);
  }

  @Override
  public void injectMembers(ProfileIntroFragment instance) {
    // Runs first, so a failure in the second provider leaves this view model set but the shared
    // one unset.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectOnBoardingPhaseSharedViewModel(instance, onBoardingPhaseSharedViewModelProvider.get());
  }

  public static void injectOnBoardingPhaseSharedViewModel(ProfileIntroFragment instance,
      OnBoardingPhaseSharedViewModel onBoardingPhaseSharedViewModel) {
    // Assigns the field directly, which requires onBoardingPhaseSharedViewModel to be non-private
    // in ProfileIntroFragment; the method can also be used alone to set just this field.
    instance.onBoardingPhaseSharedViewModel = onBoardingPhaseSharedViewModel;
  }
}
