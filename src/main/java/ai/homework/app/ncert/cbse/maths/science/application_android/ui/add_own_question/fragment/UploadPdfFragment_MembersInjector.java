/*
 * Injects the two view model fields of an UploadPdfFragment. The UploadPdfFragmentViewModel goes
 * into the inherited viewModel field through BaseFragment_MembersInjector. The
 * AddOwnHomeworkViewModel goes into the fragment's sharedViewModel. Each value is fetched from its
 * provider only when injectMembers runs, not when the injector is created.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity.AddOwnHomeworkViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadPdfFragment_MembersInjector implements MembersInjector<UploadPdfFragment> {
  private final Provider<UploadPdfFragmentViewModel> viewModelProvider;

  private final Provider<AddOwnHomeworkViewModel> sharedViewModelProvider;

  public UploadPdfFragment_MembersInjector(Provider<UploadPdfFragmentViewModel> viewModelProvider,
      Provider<AddOwnHomeworkViewModel> sharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static MembersInjector<UploadPdfFragment> create(
      Provider<UploadPdfFragmentViewModel> viewModelProvider,
      Provider<AddOwnHomeworkViewModel> sharedViewModelProvider) {
    return new UploadPdfFragment_MembersInjector(viewModelProvider, sharedViewModelProvider);
  }

  @Override
  public void injectMembers(UploadPdfFragment instance) {
    // The base-class field is set first, using the provider passed as the first argument to
    // create().
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectSharedViewModel(instance, sharedViewModelProvider.get());
  }

  public static void injectSharedViewModel(UploadPdfFragment instance,
      AddOwnHomeworkViewModel sharedViewModel) {
    // The direct field assignment requires sharedViewModel to be non-private, visible within this
    // package.
    instance.sharedViewModel = sharedViewModel;
  }
}
