/*
 * Injects HomeworkEnterOTPFragment in two steps. An EnterOTPViewModel goes to the base fragment's
 * view model through BaseFragment_MembersInjector, then a HomeworkLoginSharedViewModel goes into
 * the fragment's loginSharedViewModel field. create and the constructor only store the two
 * providers, and values are fetched from them each time injectMembers is called.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_otp;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.EnterOTPViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.HomeworkLoginSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkEnterOTPFragment_MembersInjector implements MembersInjector<HomeworkEnterOTPFragment> {
  private final Provider<EnterOTPViewModel> viewModelProvider;

  /**
   * The enter-number and verify-progress injectors take the same view model type. Whether one
   * instance is shared across those screens depends on the scope of the provider passed in.
   */
  private final Provider<HomeworkLoginSharedViewModel> loginSharedViewModelProvider;

  public HomeworkEnterOTPFragment_MembersInjector(Provider<EnterOTPViewModel> viewModelProvider,
      Provider<HomeworkLoginSharedViewModel> loginSharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.loginSharedViewModelProvider = loginSharedViewModelProvider;
  }

  public static MembersInjector<HomeworkEnterOTPFragment> create(
      Provider<EnterOTPViewModel> viewModelProvider,
      Provider<HomeworkLoginSharedViewModel> loginSharedViewModelProvider) {
    return new HomeworkEnterOTPFragment_MembersInjector(viewModelProvider, loginSharedViewModelProvider);
  }

  @Override
  public void injectMembers(HomeworkEnterOTPFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectLoginSharedViewModel(instance, loginSharedViewModelProvider.get());
  }

  /**
   * Static, so a caller holding an already resolved value can set the field without building an
   * injector.
   */
  public static void injectLoginSharedViewModel(HomeworkEnterOTPFragment instance,
      HomeworkLoginSharedViewModel loginSharedViewModel) {
    instance.loginSharedViewModel = loginSharedViewModel;
  }
}
