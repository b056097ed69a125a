/*
 * Supplies IQBookScreenViewModel objects through Dagger's Factory contract, taking the
 * OldRepository dependency from a provider only when get runs.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IQBookScreenViewModel_Factory implements Factory<IQBookScreenViewModel> {
  /**
   * The provider is kept rather than read in the constructor, so the repository is fetched at get
   * time.
   */
  private final Provider<OldRepository> oldRepositoryProvider;

  public IQBookScreenViewModel_Factory(Provider<OldRepository> oldRepositoryProvider) {
    this.oldRepositoryProvider = oldRepositoryProvider;
  }

  @Override
  public IQBookScreenViewModel get() {
    return newInstance(oldRepositoryProvider.get());
  }

  public static IQBookScreenViewModel_Factory create(
      Provider<OldRepository> oldRepositoryProvider) {
    return new IQBookScreenViewModel_Factory(oldRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository; the view model takes it as its only
   * constructor argument.
   */
  public static IQBookScreenViewModel newInstance(OldRepository oldRepository) {
    return new IQBookScreenViewModel(oldRepository);
  }
}
