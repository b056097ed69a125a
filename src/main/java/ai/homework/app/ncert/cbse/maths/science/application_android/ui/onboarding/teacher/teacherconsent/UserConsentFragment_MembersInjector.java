/*
 * Injects a user consent fragment with its own UserConsentViewModel and the
 * OnBoardingPhaseSharedViewModel used across onboarding phases. Both providers are captured once,
 * through the constructor or create(). Every injectMembers call invokes get() on each of them
 * again.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherconsent;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserConsentFragment_MembersInjector implements MembersInjector<UserConsentFragment> {
  private final Provider<UserConsentViewModel> viewModelProvider;

  private final Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider;

  public UserConsentFragment_MembersInjector(
      Provider<UserConsentViewModel> viewModelProvider,
      Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static MembersInjector<UserConsentFragment> create(
      Provider<UserConsentViewModel> viewModelProvider,
      Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider) {
    return new UserConsentFragment_MembersInjector(viewModelProvider, sharedViewModelProvider);
  }

  @Override
  public void injectMembers(UserConsentFragment instance) {
    // The screen view model goes through the base fragment's injector rather than being assigned
    // here. The shared view model follows it, so a failure in the first provider skips the second.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectSharedViewModel(instance, sharedViewModelProvider.get());
  }

  /**
   * Static entry point that writes the field directly. The fragment's sharedViewModel must
   * therefore be visible within this package, not private.
   */
  public static void injectSharedViewModel(UserConsentFragment instance,
      OnBoardingPhaseSharedViewModel sharedViewModel) {
    instance.sharedViewModel = sharedViewModel;
  }
}
