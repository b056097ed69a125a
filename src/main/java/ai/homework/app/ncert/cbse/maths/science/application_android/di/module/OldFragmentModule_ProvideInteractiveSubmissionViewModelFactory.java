/*
 * Supplies an InteractiveSubmissionViewModel by resolving an OldRepository and passing it to
 * OldFragmentModule.provideInteractiveSubmissionViewModel. Dagger wiring uses create() to obtain
 * the factory, then get() on each request. The static helper serves callers that already hold the
 * module and the repository.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework_details.viewmodels.InteractiveSubmissionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OldFragmentModule_ProvideInteractiveSubmissionViewModelFactory implements Factory<InteractiveSubmissionViewModel> {
  private final OldFragmentModule module;

  private final Provider<OldRepository> oldRepositoryProvider;

  public OldFragmentModule_ProvideInteractiveSubmissionViewModelFactory(OldFragmentModule module,
      Provider<OldRepository> oldRepositoryProvider) {
    this.module = module;
    this.oldRepositoryProvider = oldRepositoryProvider;
  }

  @Override
  public InteractiveSubmissionViewModel get() {
    // The repository provider is consulted on every call, so how long the repository lives depends
    // on that provider's scope, not on this factory.
    return provideInteractiveSubmissionViewModel(module, oldRepositoryProvider.get());
  }

  public static OldFragmentModule_ProvideInteractiveSubmissionViewModelFactory create(
      OldFragmentModule module, Provider<OldRepository> oldRepositoryProvider) {
    return new OldFragmentModule_ProvideInteractiveSubmissionViewModelFactory(module, oldRepositoryProvider);
  }

  public static InteractiveSubmissionViewModel provideInteractiveSubmissionViewModel(
      OldFragmentModule instance, OldRepository oldRepository) {
    // A null result from the module method stops here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractiveSubmissionViewModel(oldRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
