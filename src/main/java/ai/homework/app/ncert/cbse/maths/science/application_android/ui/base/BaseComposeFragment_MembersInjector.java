/*
 * Sets the viewModel field of a BaseComposeFragment from a provider of the fragment's view-model
 * type VM. It is generic, so one class serves any subclass whose VM extends BaseViewModel.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseComposeFragment_MembersInjector<VM extends BaseViewModel> implements MembersInjector<BaseComposeFragment<VM>> {
  private final Provider<VM> viewModelProvider;

  public BaseComposeFragment_MembersInjector(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <VM extends BaseViewModel> MembersInjector<BaseComposeFragment<VM>> create(
      Provider<VM> viewModelProvider) {
    return new BaseComposeFragment_MembersInjector<VM>(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseComposeFragment<VM> instance) {
    // Fetches one value from the provider on each call and stores it.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static, so other injectors can set this inherited field without constructing this class.
   */
  public static <VM extends BaseViewModel> void injectViewModel(BaseComposeFragment<VM> instance,
      VM viewModel) {
    instance.viewModel = viewModel;
  }
}
