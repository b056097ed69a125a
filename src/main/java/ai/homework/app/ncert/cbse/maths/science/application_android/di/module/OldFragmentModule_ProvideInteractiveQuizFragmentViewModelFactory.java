/*
 * Supplies an InteractiveQuizFragmentViewModel by fetching an OldRepository from its provider and
 * handing it to OldFragmentModule.provideInteractiveQuizFragmentViewModel. The factory holds the
 * module and the provider, and create() wraps them. The static helper lets callers reach the
 * module method with an already-resolved repository.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.InteractiveQuizFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OldFragmentModule_ProvideInteractiveQuizFragmentViewModelFactory implements Factory<InteractiveQuizFragmentViewModel> {
  private final OldFragmentModule module;

  private final Provider<OldRepository> oldRepositoryProvider;

  public OldFragmentModule_ProvideInteractiveQuizFragmentViewModelFactory(OldFragmentModule module,
      Provider<OldRepository> oldRepositoryProvider) {
    this.module = module;
    this.oldRepositoryProvider = oldRepositoryProvider;
  }

  @Override
  public InteractiveQuizFragmentViewModel get() {
    // Every call resolves the repository provider again and returns whatever the module builds.
    // Nothing is memoised here.
    return provideInteractiveQuizFragmentViewModel(module, oldRepositoryProvider.get());
  }

  public static OldFragmentModule_ProvideInteractiveQuizFragmentViewModelFactory create(
      OldFragmentModule module, Provider<OldRepository> oldRepositoryProvider) {
    return new OldFragmentModule_ProvideInteractiveQuizFragmentViewModelFactory(module, oldRepositoryProvider);
  }

  public static InteractiveQuizFragmentViewModel provideInteractiveQuizFragmentViewModel(
      OldFragmentModule instance, OldRepository oldRepository) {
    // This rejects a null from the module with a NullPointerException and this message, rather
    // than returning it.
    return Preconditions.checkNotNull(instance.provideInteractiveQuizFragmentViewModel(oldRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
