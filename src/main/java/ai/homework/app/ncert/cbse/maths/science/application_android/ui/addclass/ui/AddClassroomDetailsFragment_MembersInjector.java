/*
 * Fills both view-model fields of an AddClassroomDetailsFragment when injectMembers is called. The
 * screen's own view model goes through the base-fragment setter into the inherited viewModel
 * field. The AddNewClassroomViewModel goes into the fragment's sharedViewModel field. Both values
 * are taken from their providers at injection time, so the fields hold nothing until this runs.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddClassroomDetailsFragmentViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddNewClassroomViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddClassroomDetailsFragment_MembersInjector implements MembersInjector<AddClassroomDetailsFragment> {
  /**
   * Supplies the value for the inherited viewModel field declared in BaseFragment.
   */
  private final Provider<AddClassroomDetailsFragmentViewModel> viewModelProvider;

  private final Provider<AddNewClassroomViewModel> sharedViewModelProvider;

  public AddClassroomDetailsFragment_MembersInjector(
      Provider<AddClassroomDetailsFragmentViewModel> viewModelProvider,
      Provider<AddNewClassroomViewModel> sharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static MembersInjector<AddClassroomDetailsFragment> create(
      Provider<AddClassroomDetailsFragmentViewModel> viewModelProvider,
      Provider<AddNewClassroomViewModel> sharedViewModelProvider) {
    return new AddClassroomDetailsFragment_MembersInjector(viewModelProvider, sharedViewModelProvider);
  }

  @Override
  public void injectMembers(AddClassroomDetailsFragment instance) {
    // The base field is set before the shared one. Each get() asks the provider again, so whether
    // instances are reused depends on how that provider is scoped.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectSharedViewModel(instance, sharedViewModelProvider.get());
  }

  /**
   * Can be called on its own to set only sharedViewModel, with no providers needed.
   */
  public static void injectSharedViewModel(AddClassroomDetailsFragment instance,
      AddNewClassroomViewModel sharedViewModel) {
    instance.sharedViewModel = sharedViewModel;
  }
}
