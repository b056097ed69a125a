/*
 * Injects an OldRepository into a SchoolIntroActivity. injectMembers asks the held Dagger provider
 * for a value on every call and writes it straight into the activity's field.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolIntroActivity_MembersInjector implements MembersInjector<SchoolIntroActivity> {
  private final Provider<OldRepository> oldRepositoryProvider;

  public SchoolIntroActivity_MembersInjector(Provider<OldRepository> oldRepositoryProvider) {
    this.oldRepositoryProvider = oldRepositoryProvider;
  }

  public static MembersInjector<SchoolIntroActivity> create(
      Provider<OldRepository> oldRepositoryProvider) {
    return new SchoolIntroActivity_MembersInjector(oldRepositoryProvider);
  }

  @Override
  public void injectMembers(SchoolIntroActivity instance) {
    // Whether this is a new or a shared repository depends on how the provider is scoped, not on
    // this class.
    injectOldRepository(instance, oldRepositoryProvider.get());
  }

  public static void injectOldRepository(SchoolIntroActivity instance, OldRepository oldRepository) {
    // A direct assignment, so the activity's oldRepository field must not be private.
    instance.oldRepository = oldRepository;
  }
}
