/*
 * Gives a HomeworkPreviewActivity its OldRepository under Dagger's MembersInjector contract. The
 * provider is held from the constructor or from create. injectMembers takes one value from it and
 * passes it to injectOldRepository, which writes the activity's oldRepository field.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkPreviewActivity_MembersInjector implements MembersInjector<HomeworkPreviewActivity> {
  private final Provider<OldRepository> oldRepositoryProvider;

  public HomeworkPreviewActivity_MembersInjector(Provider<OldRepository> oldRepositoryProvider) {
    this.oldRepositoryProvider = oldRepositoryProvider;
  }

  public static MembersInjector<HomeworkPreviewActivity> create(
      Provider<OldRepository> oldRepositoryProvider) {
    return new HomeworkPreviewActivity_MembersInjector(oldRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeworkPreviewActivity instance) {
    injectOldRepository(instance, oldRepositoryProvider.get());
  }

  /**
   * Takes no provider, so it also works with a value obtained elsewhere. Because this class
   * assigns the field, oldRepository cannot be private.
   */
  public static void injectOldRepository(HomeworkPreviewActivity instance,
      OldRepository oldRepository) {
    instance.oldRepository = oldRepository;
  }
}
