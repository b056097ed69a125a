/*
 * Builds IQAddDetailsScreenViewModel objects for Dagger. get pulls an OldRepository from the held
 * provider and hands it to the view model constructor through newInstance. create wraps a provider
 * in a factory, and newInstance serves callers that already hold a repository.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IQAddDetailsScreenViewModel_Factory implements Factory<IQAddDetailsScreenViewModel> {
  private final Provider<OldRepository> oldRepositoryProvider;

  public IQAddDetailsScreenViewModel_Factory(Provider<OldRepository> oldRepositoryProvider) {
    this.oldRepositoryProvider = oldRepositoryProvider;
  }

  @Override
  public IQAddDetailsScreenViewModel get() {
    // Each call asks the provider again and constructs a new view model, so no instance is cached
    // here.
    return newInstance(oldRepositoryProvider.get());
  }

  public static IQAddDetailsScreenViewModel_Factory create(
      Provider<OldRepository> oldRepositoryProvider) {
    return new IQAddDetailsScreenViewModel_Factory(oldRepositoryProvider);
  }

  public static IQAddDetailsScreenViewModel newInstance(OldRepository oldRepository) {
    return new IQAddDetailsScreenViewModel(oldRepository);
  }
}
