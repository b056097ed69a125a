/*
 * Fills in the two view model fields of an existing UsageHomeFragment. Each injectMembers call
 * pulls one value from each stored provider. The fragment's own view model is written through
 * BaseFragment_MembersInjector, then the HomeActivityViewModel through the static setter below.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.HomeActivityViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsageHomeFragment_MembersInjector implements MembersInjector<UsageHomeFragment> {
  private final Provider<UsageHomeViewModel> viewModelProvider;

  private final Provider<HomeActivityViewModel> homeActivityViewModelProvider;

  public UsageHomeFragment_MembersInjector(Provider<UsageHomeViewModel> viewModelProvider,
      Provider<HomeActivityViewModel> homeActivityViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.homeActivityViewModelProvider = homeActivityViewModelProvider;
  }

  public static MembersInjector<UsageHomeFragment> create(
      Provider<UsageHomeViewModel> viewModelProvider,
      Provider<HomeActivityViewModel> homeActivityViewModelProvider) {
    return new UsageHomeFragment_MembersInjector(viewModelProvider, homeActivityViewModelProvider);
  }

  @Override
  public void injectMembers(UsageHomeFragment instance) {
    // The shared base injector sets the fragment's view model first, and the second provider is
    // queried only after that returns.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectHomeActivityViewModel(instance, homeActivityViewModelProvider.get());
  }

  /**
   * This is a direct field write, so homeActivityViewModel must not be private.
   */
  public static void injectHomeActivityViewModel(UsageHomeFragment instance,
      HomeActivityViewModel homeActivityViewModel) {
    instance.homeActivityViewModel = homeActivityViewModel;
  }
}
