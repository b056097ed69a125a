/*
 * Gives an InteractiveSetsFragment its InteractiveQuizFragmentViewModel by writing the field
 * directly once the fragment exists. injectMembers fetches the value from the provider, and the
 * static injectViewModel does the assignment.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main;

import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.InteractiveQuizFragmentViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InteractiveSetsFragment_MembersInjector implements MembersInjector<InteractiveSetsFragment> {
  private final Provider<InteractiveQuizFragmentViewModel> viewModelProvider;

  public InteractiveSetsFragment_MembersInjector(
      Provider<InteractiveQuizFragmentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InteractiveSetsFragment> create(
      Provider<InteractiveQuizFragmentViewModel> viewModelProvider) {
    return new InteractiveSetsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InteractiveSetsFragment instance) {
    // Each injection asks the provider again, so whether the fragment shares a view model with
    // other screens depends on the provider's scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(InteractiveSetsFragment instance,
      InteractiveQuizFragmentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
