/*
 * Sets the viewModel field of a BaseFragment from a provider of type VM. Subclass injectors in
 * this program call its static setter for the inherited field and then set their own fields.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<VM extends BaseViewModel> implements MembersInjector<BaseFragment<VM>> {
  private final Provider<VM> viewModelProvider;

  public BaseFragment_MembersInjector(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <VM extends BaseViewModel> MembersInjector<BaseFragment<VM>> create(
      Provider<VM> viewModelProvider) {
    return new BaseFragment_MembersInjector<VM>(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VM> instance) {
    // Takes a value from the provider each time injectMembers runs.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Used by subclass injectors, such as the classroom ones, for the field declared here.
   */
  public static <VM extends BaseViewModel> void injectViewModel(BaseFragment<VM> instance,
      VM viewModel) {
    instance.viewModel = viewModel;
  }
}
