/*
 * Creates IQHomeworkCreatedScreenViewModel instances. create stores an OldRepository provider, and
 * get reads it and delegates to newInstance, which calls the constructor directly.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IQHomeworkCreatedScreenViewModel_Factory implements Factory<IQHomeworkCreatedScreenViewModel> {
  private final Provider<OldRepository> oldRepositoryProvider;

  public IQHomeworkCreatedScreenViewModel_Factory(Provider<OldRepository> oldRepositoryProvider) {
    this.oldRepositoryProvider = oldRepositoryProvider;
  }

  @Override
  public IQHomeworkCreatedScreenViewModel get() {
    // No caching happens here: the view model is always newly built. Whether the repository is
    // shared depends on the provider given to create or the constructor.
    return newInstance(oldRepositoryProvider.get());
  }

  public static IQHomeworkCreatedScreenViewModel_Factory create(
      Provider<OldRepository> oldRepositoryProvider) {
    return new IQHomeworkCreatedScreenViewModel_Factory(oldRepositoryProvider);
  }

  public static IQHomeworkCreatedScreenViewModel newInstance(OldRepository oldRepository) {
    return new IQHomeworkCreatedScreenViewModel(oldRepository);
  }
}
