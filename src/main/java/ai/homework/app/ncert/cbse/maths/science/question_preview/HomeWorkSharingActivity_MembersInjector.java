/*
 * Fills two repository fields of a HomeWorkSharingActivity, one OldRepository and one
 * AppRepository, each taken from its own Provider. The constructor or create stores both
 * providers. Each call to injectMembers asks both providers for instances and assigns them through
 * the two static setters.
 */
package ai.homework.app.ncert.cbse.maths.science.question_preview;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeWorkSharingActivity_MembersInjector implements MembersInjector<HomeWorkSharingActivity> {
  private final Provider<OldRepository> oldRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  public HomeWorkSharingActivity_MembersInjector(
      Provider<OldRepository> oldRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    this.oldRepositoryProvider = oldRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<HomeWorkSharingActivity> create(
      Provider<OldRepository> oldRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new HomeWorkSharingActivity_MembersInjector(
        oldRepositoryProvider, appRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeWorkSharingActivity instance) {
    // The old repository is set first and the app repository second. Each setter only assigns its
    // own field, so neither relies on the other having run.
    injectOldRepository(instance, oldRepositoryProvider.get());
    injectAppRepository(instance, appRepositoryProvider.get());
  }

  /**
   * Static, so a caller holding an OldRepository can set this single field without a provider.
   */
  public static void injectOldRepository(
      HomeWorkSharingActivity instance, OldRepository oldRepository) {
    instance.oldRepository = oldRepository;
  }

  /**
   * Static, so a caller holding an AppRepository can set this field on its own, outside
   * injectMembers.
   */
  public static void injectAppRepository(
      HomeWorkSharingActivity instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }
}
