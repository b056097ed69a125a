/*
 * Fills in the injectable fields of a HomeworkCreatedFragment after the fragment has been created.
 * injectMembers first delegates the viewModel field inherited from BaseFragment to
 * BaseFragment_MembersInjector. It then sets the fragment's own sharedViewModel field. Both values
 * come from providers given to create(), so the two view models are only the same objects
 * elsewhere if the providers return shared instances.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity.AddOwnHomeworkViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkCreatedFragment_MembersInjector implements MembersInjector<HomeworkCreatedFragment> {
  private final Provider<HomeworkCreatedFragmentViewModel> viewModelProvider;

  private final Provider<AddOwnHomeworkViewModel> sharedViewModelProvider;

  public HomeworkCreatedFragment_MembersInjector(
      Provider<HomeworkCreatedFragmentViewModel> viewModelProvider,
      Provider<AddOwnHomeworkViewModel> sharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static MembersInjector<HomeworkCreatedFragment> create(
      Provider<HomeworkCreatedFragmentViewModel> viewModelProvider,
      Provider<AddOwnHomeworkViewModel> sharedViewModelProvider) {
    return new HomeworkCreatedFragment_MembersInjector(viewModelProvider, sharedViewModelProvider);
  }

  @Override
  public void injectMembers(HomeworkCreatedFragment instance) {
    // This sets the base fragment's viewModel field with a HomeworkCreatedFragmentViewModel
    // resolved on this call.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // The AddOwnHomeworkViewModel is requested after the base view model, so the two providers are
    // always read in that order.
    injectSharedViewModel(instance, sharedViewModelProvider.get());
  }

  public static void injectSharedViewModel(HomeworkCreatedFragment instance,
      AddOwnHomeworkViewModel sharedViewModel) {
    // The assignment happens from outside the fragment class, so sharedViewModel cannot be
    // private. Making it private would stop this line from compiling.
    instance.sharedViewModel = sharedViewModel;
  }
}
