/*
 * Fills the injected fields of a WhoAreYouFragment under Dagger's MembersInjector contract. It
 * stores the two providers given to the constructor or to create, and injectMembers draws one
 * value from each. The WhoAreYouViewModel goes through
 * BaseFragment_MembersInjector.injectViewModel, and the OnBoardingPhaseSharedViewModel is assigned
 * directly to the fragment's sharedViewModel field.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.whoareyou;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhoAreYouFragment_MembersInjector implements MembersInjector<WhoAreYouFragment> {
  private final Provider<WhoAreYouViewModel> viewModelProvider;

  private final Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider;

  public WhoAreYouFragment_MembersInjector(Provider<WhoAreYouViewModel> viewModelProvider,
      Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static MembersInjector<WhoAreYouFragment> create(
      Provider<WhoAreYouViewModel> viewModelProvider,
      Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider) {
    return new WhoAreYouFragment_MembersInjector(viewModelProvider, sharedViewModelProvider);
  }

  @Override
  public void injectMembers(WhoAreYouFragment instance) {
    // The screen view model is injected first and the shared one second. Both providers are
    // queried again on every call.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectSharedViewModel(instance, sharedViewModelProvider.get());
  }

  /**
   * Static and free of providers, so it can also be called with an existing value. Because this
   * class assigns the field, sharedViewModel cannot be private.
   */
  public static void injectSharedViewModel(WhoAreYouFragment instance,
      OnBoardingPhaseSharedViewModel sharedViewModel) {
    instance.sharedViewModel = sharedViewModel;
  }
}
