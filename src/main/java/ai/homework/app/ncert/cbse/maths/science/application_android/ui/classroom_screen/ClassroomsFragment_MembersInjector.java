/*
 * Fills the two view-model fields of a ClassroomsFragment. The ClassroomsFragmentViewModel goes
 * through the BaseFragment setter into the inherited viewModel field. The HomeActivityViewModel
 * goes into the fragment's homeActivityViewModel field. Both are read from their providers during
 * injectMembers, and nothing is fetched earlier. The fragment therefore sees neither value until
 * injection has run.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.viewmodel.ClassroomsFragmentViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.HomeActivityViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassroomsFragment_MembersInjector implements MembersInjector<ClassroomsFragment> {
  private final Provider<ClassroomsFragmentViewModel> viewModelProvider;

  /**
   * Supplies a view model typed after the home activity, stored separately from the screen's own
   * view model.
   */
  private final Provider<HomeActivityViewModel> homeActivityViewModelProvider;

  public ClassroomsFragment_MembersInjector(Provider<ClassroomsFragmentViewModel> viewModelProvider,
      Provider<HomeActivityViewModel> homeActivityViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.homeActivityViewModelProvider = homeActivityViewModelProvider;
  }

  public static MembersInjector<ClassroomsFragment> create(
      Provider<ClassroomsFragmentViewModel> viewModelProvider,
      Provider<HomeActivityViewModel> homeActivityViewModelProvider) {
    return new ClassroomsFragment_MembersInjector(viewModelProvider, homeActivityViewModelProvider);
  }

  @Override
  public void injectMembers(ClassroomsFragment instance) {
    // The base field is set first and the home-activity field second. Each get() is a fresh
    // provider call per injection.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectHomeActivityViewModel(instance, homeActivityViewModelProvider.get());
  }

  /**
   * Static setter that writes only homeActivityViewModel, leaving the inherited viewModel as it
   * was.
   */
  public static void injectHomeActivityViewModel(ClassroomsFragment instance,
      HomeActivityViewModel homeActivityViewModel) {
    instance.homeActivityViewModel = homeActivityViewModel;
  }
}
