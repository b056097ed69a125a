/*
 * Builds a GradeSubjectViewModel for Dagger by fetching a UserRepository and an OldRepository from
 * their providers and passing both to OldFragmentModule.provideGradeSubjectViewModel. Other wiring
 * code either calls create() to get a factory or calls the static helper to invoke the module
 * method directly. Both routes end in the same null check.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OldFragmentModule_ProvideGradeSubjectViewModelFactory implements Factory<GradeSubjectViewModel> {
  private final OldFragmentModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OldRepository> oldRepositoryProvider;

  public OldFragmentModule_ProvideGradeSubjectViewModelFactory(OldFragmentModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OldRepository> oldRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.oldRepositoryProvider = oldRepositoryProvider;
  }

  @Override
  public GradeSubjectViewModel get() {
    // The providers are asked for fresh values on every call, user repository first. The factory
    // caches nothing, so whether the repositories are shared depends on how their providers are
    // scoped.
    return provideGradeSubjectViewModel(module, userRepositoryProvider.get(), oldRepositoryProvider.get());
  }

  public static OldFragmentModule_ProvideGradeSubjectViewModelFactory create(
      OldFragmentModule module, Provider<UserRepository> userRepositoryProvider,
      Provider<OldRepository> oldRepositoryProvider) {
    return new OldFragmentModule_ProvideGradeSubjectViewModelFactory(module, userRepositoryProvider, oldRepositoryProvider);
  }

  public static GradeSubjectViewModel provideGradeSubjectViewModel(OldFragmentModule instance,
      UserRepository userRepository, OldRepository oldRepository) {
    // If the module method returns null, this throws a NullPointerException with the given
    // message, so a null view model never reaches the caller.
    return Preconditions.checkNotNull(instance.provideGradeSubjectViewModel(userRepository, oldRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
