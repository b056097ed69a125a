/*
 * Supplies the add-classroom view model from a single old repository, using the activity module's
 * provider method. It rejects a null result, and the repository provider is consulted only when
 * get() runs.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.viewmodel.AddNewClassroomViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddNewClassroomActivityViewModelFactory implements Factory<AddNewClassroomViewModel> {
  private final ActivityModule module;

  private final Provider<OldRepository> oldRepositoryProvider;

  public ActivityModule_ProvideAddNewClassroomActivityViewModelFactory(ActivityModule module,
      Provider<OldRepository> oldRepositoryProvider) {
    this.module = module;
    this.oldRepositoryProvider = oldRepositoryProvider;
  }

  /**
   * Resolves the old repository provider once per call and asks the module anew each time.
   */
  @Override
  public AddNewClassroomViewModel get() {
    return provideAddNewClassroomActivityViewModel(module, oldRepositoryProvider.get());
  }

  /**
   * Stores the provider without resolving it.
   */
  public static ActivityModule_ProvideAddNewClassroomActivityViewModelFactory create(
      ActivityModule module, Provider<OldRepository> oldRepositoryProvider) {
    return new ActivityModule_ProvideAddNewClassroomActivityViewModelFactory(module, oldRepositoryProvider);
  }

  /**
   * Throws a NullPointerException with the given message when the module returns null, so the
   * result is always non-null.
   */
  public static AddNewClassroomViewModel provideAddNewClassroomActivityViewModel(
      ActivityModule instance, OldRepository oldRepository) {
    return Preconditions.checkNotNull(instance.provideAddNewClassroomActivityViewModel(oldRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
