/*
 * Fills the oldRepository field of a StudentSubmissionActivity from a Provider of OldRepository.
 * The constructor or create keeps the provider. Each call to injectMembers fetches an instance
 * from it and passes it to injectOldRepository, which only assigns the field.
 */
package ai.homework.app.ncert.cbse.maths.science.student_submission;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentSubmissionActivity_MembersInjector implements MembersInjector<StudentSubmissionActivity> {
  private final Provider<OldRepository> oldRepositoryProvider;

  public StudentSubmissionActivity_MembersInjector(
      Provider<OldRepository> oldRepositoryProvider) {
    this.oldRepositoryProvider = oldRepositoryProvider;
  }

  public static MembersInjector<StudentSubmissionActivity> create(
      Provider<OldRepository> oldRepositoryProvider) {
    return new StudentSubmissionActivity_MembersInjector(oldRepositoryProvider);
  }

  @Override
  public void injectMembers(StudentSubmissionActivity instance) {
    injectOldRepository(instance, oldRepositoryProvider.get());
  }

  /**
   * Static, so code that already has an OldRepository can set the field directly, without a
   * provider.
   */
  public static void injectOldRepository(
      StudentSubmissionActivity instance, OldRepository oldRepository) {
    instance.oldRepository = oldRepository;
  }
}
