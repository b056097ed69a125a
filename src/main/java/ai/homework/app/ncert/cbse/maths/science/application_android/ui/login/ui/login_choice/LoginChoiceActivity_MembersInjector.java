/*
 * Sets LoginChoiceActivity's viewModel field from a LoginChoiceViewModel provider each time
 * injectMembers runs. Unlike the fragment injectors, it has one dependency and no base-class step.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login_choice;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login_choice.vm.LoginChoiceViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginChoiceActivity_MembersInjector implements MembersInjector<LoginChoiceActivity> {
  private final Provider<LoginChoiceViewModel> viewModelProvider;

  public LoginChoiceActivity_MembersInjector(Provider<LoginChoiceViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LoginChoiceActivity> create(
      Provider<LoginChoiceViewModel> viewModelProvider) {
    return new LoginChoiceActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LoginChoiceActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(LoginChoiceActivity instance, LoginChoiceViewModel viewModel) {
    // A plain field write, so the field must be visible in this package, and any earlier value is
    // overwritten.
    instance.viewModel = viewModel;
  }
}
