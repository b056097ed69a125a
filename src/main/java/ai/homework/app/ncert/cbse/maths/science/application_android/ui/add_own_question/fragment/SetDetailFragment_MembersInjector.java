/*
 * Populates a SetDetailFragment's injected fields. injectMembers stores a
 * SetDetailsFragmentViewModel in the viewModel field inherited from BaseFragment, using
 * BaseFragment_MembersInjector. It then sets the fragment's sharedViewModel from the
 * AddOwnHomeworkViewModel provider. Whether the shared view model is the same object across
 * screens depends entirely on that provider.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity.AddOwnHomeworkViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetDetailFragment_MembersInjector implements MembersInjector<SetDetailFragment> {
  private final Provider<SetDetailsFragmentViewModel> viewModelProvider;

  private final Provider<AddOwnHomeworkViewModel> sharedViewModelProvider;

  public SetDetailFragment_MembersInjector(
      Provider<SetDetailsFragmentViewModel> viewModelProvider,
      Provider<AddOwnHomeworkViewModel> sharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static MembersInjector<SetDetailFragment> create(
      Provider<SetDetailsFragmentViewModel> viewModelProvider,
      Provider<AddOwnHomeworkViewModel> sharedViewModelProvider) {
    return new SetDetailFragment_MembersInjector(viewModelProvider, sharedViewModelProvider);
  }

  @Override
  public void injectMembers(SetDetailFragment instance) {
    // The view model type is SetDetailsFragmentViewModel, with an extra "s" compared with the
    // fragment's name. Any change must keep it matching the provider's type.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectSharedViewModel(instance, sharedViewModelProvider.get());
  }

  public static void injectSharedViewModel(SetDetailFragment instance,
      AddOwnHomeworkViewModel sharedViewModel) {
    // sharedViewModel is written directly, so it must not be made private.
    instance.sharedViewModel = sharedViewModel;
  }
}
