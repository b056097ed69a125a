/*
 * Fills the two view-model fields of a teacher onboarding fragment from injected providers. The
 * constructor or create() stores both providers. Each injectMembers call then asks each provider
 * for an instance. It passes the screen's own TeacherOnBoardingViewModel to the base fragment's
 * injector and writes the OnBoardingPhaseSharedViewModel into the fragment itself.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeacherOnBoardingFragment_MembersInjector implements MembersInjector<TeacherOnBoardingFragment> {
  private final Provider<TeacherOnBoardingViewModel> viewModelProvider;

  private final Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider;

  public TeacherOnBoardingFragment_MembersInjector(
      Provider<TeacherOnBoardingViewModel> viewModelProvider,
      Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  /**
   * This static factory only forwards to the constructor, so both paths yield an injector holding
   * the same two providers.
   */
  public static MembersInjector<TeacherOnBoardingFragment> create(
      Provider<TeacherOnBoardingViewModel> viewModelProvider,
      Provider<OnBoardingPhaseSharedViewModel> sharedViewModelProvider) {
    return new TeacherOnBoardingFragment_MembersInjector(viewModelProvider, sharedViewModelProvider);
  }

  @Override
  public void injectMembers(TeacherOnBoardingFragment instance) {
    // The base-class view model is set first, so if its provider throws, the shared view model is
    // left unset.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectSharedViewModel(instance, sharedViewModelProvider.get());
  }

  /**
   * Assigns the field directly from another class, so the fragment's sharedViewModel cannot be
   * private. Being public and static, it can be called with any instance, bypassing the providers.
   */
  public static void injectSharedViewModel(TeacherOnBoardingFragment instance,
      OnBoardingPhaseSharedViewModel sharedViewModel) {
    instance.sharedViewModel = sharedViewModel;
  }
}
