/*
 * Dagger factory for InteractiveQuizFragmentViewModel. get() resolves an OldRepository from the
 * held provider and passes it to newInstance, create() wraps a provider in a new factory, and
 * newInstance builds the view model directly from a repository the caller already has.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractiveQuizFragmentViewModel_Factory implements Factory<InteractiveQuizFragmentViewModel> {
  private final Provider<OldRepository> oldRepositoryProvider;

  public InteractiveQuizFragmentViewModel_Factory(
      Provider<OldRepository> oldRepositoryProvider) {
    this.oldRepositoryProvider = oldRepositoryProvider;
  }

  @Override
  public InteractiveQuizFragmentViewModel get() {
    // The provider is asked again on every call and a new view model is built each time; nothing
    // is cached here.
    return newInstance(oldRepositoryProvider.get());
  }

  public static InteractiveQuizFragmentViewModel_Factory create(
      Provider<OldRepository> oldRepositoryProvider) {
    return new InteractiveQuizFragmentViewModel_Factory(oldRepositoryProvider);
  }

  public static InteractiveQuizFragmentViewModel newInstance(OldRepository oldRepository) {
    return new InteractiveQuizFragmentViewModel(oldRepository);
  }
}
