/*
 * Fills the injected fields of a TutorDetailsFragment under Dagger's MembersInjector contract. The
 * two javax.inject providers are kept from the constructor or from create, and each injectMembers
 * call asks both of them for a value. The screen's own TutorDetailsViewModel goes through
 * BaseFragment_MembersInjector.injectViewModel. The onboarding-wide OnBoardingPhaseSharedViewModel
 * is written straight into the fragment's sharedViewModel field.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor.tutordetails;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorDetailsFragment_MembersInjector implements MembersInjector<TutorDetailsFragment> {
  private final Provider<TutorDetailsViewModel> viewModelProvider;

  private final Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider;

  public TutorDetailsFragment_MembersInjector(Provider<TutorDetailsViewModel> viewModelProvider,
      Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static MembersInjector<TutorDetailsFragment> create(
      Provider<TutorDetailsViewModel> viewModelProvider,
      Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider) {
    return new TutorDetailsFragment_MembersInjector(viewModelProvider, sharedViewModelProvider);
  }

  @Override
  public void injectMembers(TutorDetailsFragment instance) {
    // The base view model is set before the shared one. Whether repeated calls return the same
    // instances depends on the providers' bindings.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectSharedViewModel(instance, sharedViewModelProvider.get());
  }

  /**
   * Takes no provider, so a ready value can be assigned directly. Because this class assigns the
   * field, sharedViewModel cannot be private.
   */
  public static void injectSharedViewModel(TutorDetailsFragment instance,
      OnBoardingPhaseSharedViewModel sharedViewModel) {
    instance.sharedViewModel = sharedViewModel;
  }
}
