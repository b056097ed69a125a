/*
 * Factory for IQStudentSubmissionScreenViewModel with the same flow as the other factories here. A
 * stored OldRepository provider is read on each get, and its value is passed to newInstance.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IQStudentSubmissionScreenViewModel_Factory implements Factory<IQStudentSubmissionScreenViewModel> {
  private final Provider<OldRepository> oldRepositoryProvider;

  public IQStudentSubmissionScreenViewModel_Factory(Provider<OldRepository> oldRepositoryProvider) {
    this.oldRepositoryProvider = oldRepositoryProvider;
  }

  @Override
  public IQStudentSubmissionScreenViewModel get() {
    return newInstance(oldRepositoryProvider.get());
  }

  /**
   * Only stores the provider and resolves nothing until get runs, so a provider whose value is not
   * yet available can be passed here.
   */
  public static IQStudentSubmissionScreenViewModel_Factory create(
      Provider<OldRepository> oldRepositoryProvider) {
    return new IQStudentSubmissionScreenViewModel_Factory(oldRepositoryProvider);
  }

  public static IQStudentSubmissionScreenViewModel newInstance(OldRepository oldRepository) {
    return new IQStudentSubmissionScreenViewModel(oldRepository);
  }
}
