/*
 * Sets the injected fields of a PdfReviewFragment. injectMembers has BaseFragment_MembersInjector
 * store a PdfReviewFragmentViewModel in the inherited viewModel field. It then assigns the
 * fragment's own sharedViewModel. Both values are resolved from the providers stored by create()
 * each time injectMembers runs.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity.AddOwnHomeworkViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfReviewFragment_MembersInjector implements MembersInjector<PdfReviewFragment> {
  private final Provider<PdfReviewFragmentViewModel> viewModelProvider;

  private final Provider<AddOwnHomeworkViewModel> sharedViewModelProvider;

  public PdfReviewFragment_MembersInjector(Provider<PdfReviewFragmentViewModel> viewModelProvider,
      Provider<AddOwnHomeworkViewModel> sharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static MembersInjector<PdfReviewFragment> create(
      Provider<PdfReviewFragmentViewModel> viewModelProvider,
      Provider<AddOwnHomeworkViewModel> sharedViewModelProvider) {
    return new PdfReviewFragment_MembersInjector(viewModelProvider, sharedViewModelProvider);
  }

  @Override
  public void injectMembers(PdfReviewFragment instance) {
    // The base view model is resolved and injected first, through the shared base-fragment
    // injector.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectSharedViewModel(instance, sharedViewModelProvider.get());
  }

  public static void injectSharedViewModel(PdfReviewFragment instance,
      AddOwnHomeworkViewModel sharedViewModel) {
    // This direct field write requires sharedViewModel to stay visible to this class, which sits
    // in the same package as the fragment.
    instance.sharedViewModel = sharedViewModel;
  }
}
