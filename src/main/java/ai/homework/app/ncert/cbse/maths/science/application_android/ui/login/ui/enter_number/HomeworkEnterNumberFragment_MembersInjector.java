/*
 * Fills the injectable fields of HomeworkEnterNumberFragment. injectMembers first sets the base
 * fragment's view model through BaseFragment_MembersInjector with an EnterNumberViewModel, then
 * sets the fragment's own loginSharedViewModel field. The providers are stored at construction and
 * read only when injectMembers runs, so each injection asks them for values anew.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_number;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.EnterNumberViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.viewmodel.HomeworkLoginSharedViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkEnterNumberFragment_MembersInjector implements MembersInjector<HomeworkEnterNumberFragment> {
  /**
   * Typed to EnterNumberViewModel, but its value goes to the base fragment's injector rather than
   * to a field of this fragment type.
   */
  private final Provider<EnterNumberViewModel> viewModelProvider;

  private final Provider<HomeworkLoginSharedViewModel> loginSharedViewModelProvider;

  public HomeworkEnterNumberFragment_MembersInjector(
      Provider<EnterNumberViewModel> viewModelProvider,
      Provider<HomeworkLoginSharedViewModel> loginSharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.loginSharedViewModelProvider = loginSharedViewModelProvider;
  }

  public static MembersInjector<HomeworkEnterNumberFragment> create(
      Provider<EnterNumberViewModel> viewModelProvider,
      Provider<HomeworkLoginSharedViewModel> loginSharedViewModelProvider) {
    return new HomeworkEnterNumberFragment_MembersInjector(viewModelProvider, loginSharedViewModelProvider);
  }

  @Override
  public void injectMembers(HomeworkEnterNumberFragment instance) {
    // The base-class field is injected before the subclass field, following
    // superclass-then-subclass order.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectLoginSharedViewModel(instance, loginSharedViewModelProvider.get());
  }

  public static void injectLoginSharedViewModel(HomeworkEnterNumberFragment instance,
      HomeworkLoginSharedViewModel loginSharedViewModel) {
    // A direct assignment, so loginSharedViewModel must be non-private in the fragment; the value
    // replaces whatever the field held before.
    instance.loginSharedViewModel = loginSharedViewModel;
  }
}
