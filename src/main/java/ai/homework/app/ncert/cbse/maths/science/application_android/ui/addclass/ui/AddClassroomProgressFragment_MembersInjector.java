/*
 * Fills both view-model fields of an AddClassroomProgressFragment from two providers. The
 * screen-specific AddClassroomProgressViewModel is handed to the base-fragment setter. The
 * AddNewClassroomViewModel goes into the fragment's own sharedViewModel field. Nothing is read
 * from the fragment: injection only assigns fields, so it must run before the fragment uses either
 * view model.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddClassroomProgressViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddNewClassroomViewModel;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddClassroomProgressFragment_MembersInjector implements MembersInjector<AddClassroomProgressFragment> {
  private final Provider<AddClassroomProgressViewModel> viewModelProvider;

  /**
   * Gives the view model typed as AddNewClassroomViewModel, which the other add-classroom
   * injectors in this package also assign to their fragment's sharedViewModel.
   */
  private final Provider<AddNewClassroomViewModel> sharedViewModelProvider;

  public AddClassroomProgressFragment_MembersInjector(
      Provider<AddClassroomProgressViewModel> viewModelProvider,
      Provider<AddNewClassroomViewModel> sharedViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sharedViewModelProvider = sharedViewModelProvider;
  }

  public static MembersInjector<AddClassroomProgressFragment> create(
      Provider<AddClassroomProgressViewModel> viewModelProvider,
      Provider<AddNewClassroomViewModel> sharedViewModelProvider) {
    return new AddClassroomProgressFragment_MembersInjector(viewModelProvider, sharedViewModelProvider);
  }

  @Override
  public void injectMembers(AddClassroomProgressFragment instance) {
    // Reuses the base-fragment setter because viewModel is declared on BaseFragment, not on this
    // fragment class.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectSharedViewModel(instance, sharedViewModelProvider.get());
  }

  /**
   * Plain field assignment. A null argument is stored as is, with no check.
   */
  public static void injectSharedViewModel(AddClassroomProgressFragment instance,
      AddNewClassroomViewModel sharedViewModel) {
    instance.sharedViewModel = sharedViewModel;
  }
}
