/*
 * Fills both view-model fields of an AddSectionDetailsFragment when injectMembers runs. The
 * AddSectionDetailsFragmentViewModel is stored through the BaseFragment setter. The
 * AddNewClassroomViewModel is stored in sharedViewModel. Between them these steps take the same
 * shared view-model type that the classroom-details and classroom-progress injectors assign.
 * Whether the three screens get one instance depends on how the supplying provider is scoped.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddNewClassroomViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddSectionDetailsFragmentViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddSectionDetailsFragment_MembersInjector implements MembersInjector<AddSectionDetailsFragment> {
  /**
   * Supplies the value for the inherited viewModel field in BaseFragment.
   */
  private final Provider<AddSectionDetailsFragmentViewModel> viewModelProvider;

  private final Provider<AddNewClassroomViewModel> sharedViewModelProvider;

  public AddSectionDetailsFragment_MembersInjector(
      Provider<AddSectionDetailsFragmentViewModel> viewModelProvider,
      Provider<AddNewClassroomViewModel> sharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static MembersInjector<AddSectionDetailsFragment> create(
      Provider<AddSectionDetailsFragmentViewModel> viewModelProvider,
      Provider<AddNewClassroomViewModel> sharedViewModelProvider) {
    return new AddSectionDetailsFragment_MembersInjector(viewModelProvider, sharedViewModelProvider);
  }

  @Override
  public void injectMembers(AddSectionDetailsFragment instance) {
    // Order matters only in that both get() calls happen here, once per injection. Calling
    // injectMembers twice fetches and assigns fresh values from each provider.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectSharedViewModel(instance, sharedViewModelProvider.get());
  }

  /**
   * Sets only sharedViewModel and leaves the base viewModel field untouched.
   */
  public static void injectSharedViewModel(AddSectionDetailsFragment instance,
      AddNewClassroomViewModel sharedViewModel) {
    instance.sharedViewModel = sharedViewModel;
  }
}
