/*
 * Injects VerifyProgressFragment. injectMembers resolves a VerifyProgressViewModel and passes it
 * to BaseFragment_MembersInjector for the base view model, then resolves a
 * HomeworkLoginSharedViewModel and stores it in loginSharedViewModel. The two providers are
 * captured at construction and not read until injection, so a provider that cannot yet supply a
 * value fails only when injectMembers runs.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.verify;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.HomeworkLoginSharedViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.VerifyProgressViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyProgressFragment_MembersInjector implements MembersInjector<VerifyProgressFragment> {
  private final Provider<VerifyProgressViewModel> viewModelProvider;

  private final Provider<HomeworkLoginSharedViewModel> loginSharedViewModelProvider;

  public VerifyProgressFragment_MembersInjector(Provider<VerifyProgressViewModel> viewModelProvider,
      Provider<HomeworkLoginSharedViewModel> loginSharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.loginSharedViewModelProvider = loginSharedViewModelProvider;
  }

  public static MembersInjector<VerifyProgressFragment> create(
      Provider<VerifyProgressViewModel> viewModelProvider,
      Provider<HomeworkLoginSharedViewModel> loginSharedViewModelProvider) {
    return new VerifyProgressFragment_MembersInjector(viewModelProvider, loginSharedViewModelProvider);
  }

  @Override
  public void injectMembers(VerifyProgressFragment instance) {
    // Each call to injectMembers invokes both providers once, in this order.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectLoginSharedViewModel(instance, loginSharedViewModelProvider.get());
  }

  public static void injectLoginSharedViewModel(VerifyProgressFragment instance,
      HomeworkLoginSharedViewModel loginSharedViewModel) {
    // A direct write, so the field must be accessible from this package; whatever the provider
    // returned is stored as is, without a check.
    instance.loginSharedViewModel = loginSharedViewModel;
  }
}
