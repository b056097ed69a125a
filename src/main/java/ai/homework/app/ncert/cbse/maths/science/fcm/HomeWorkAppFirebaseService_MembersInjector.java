/*
 * Fills the three injectable fields of a HomeWorkAppFirebaseService after the service object
 * already exists, because Dagger field injection sets members instead of passing them to a
 * constructor. injectMembers draws one value from each provider and hands it to a static setter,
 * and each setter can also be called on its own to set a single field. The setters assign the
 * fields directly, so those fields must be visible within this package.
 */
package ai.homework.app.ncert.cbse.maths.science.fcm;

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.services.notification.NotificationHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeWorkAppFirebaseService_MembersInjector implements MembersInjector<HomeWorkAppFirebaseService> {
  private final Provider<DeeplinkNotification> deeplinkNotificationProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<NotificationHandler> notificationHandlerProvider;

  public HomeWorkAppFirebaseService_MembersInjector(
      Provider<DeeplinkNotification> deeplinkNotificationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<NotificationHandler> notificationHandlerProvider) {
    this.deeplinkNotificationProvider = deeplinkNotificationProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
  }

  public static MembersInjector<HomeWorkAppFirebaseService> create(
      Provider<DeeplinkNotification> deeplinkNotificationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<NotificationHandler> notificationHandlerProvider) {
    return new HomeWorkAppFirebaseService_MembersInjector(deeplinkNotificationProvider, appRepositoryProvider, notificationHandlerProvider);
  }

  @Override
  public void injectMembers(HomeWorkAppFirebaseService instance) {
    // Fields are set in a fixed order: deep-link notification, then repository, then notification
    // handler. Service code that reads them should run only after this call returns, or it may
    // find them unset.
    injectDeeplinkNotification(instance, deeplinkNotificationProvider.get());
    injectAppRepository(instance, appRepositoryProvider.get());
    injectNotificationHandler(instance, notificationHandlerProvider.get());
  }

  public static void injectDeeplinkNotification(HomeWorkAppFirebaseService instance,
      DeeplinkNotification deeplinkNotification) {
    instance.deeplinkNotification = deeplinkNotification;
  }

  public static void injectAppRepository(HomeWorkAppFirebaseService instance,
      AppRepository appRepository) {
    instance.appRepository = appRepository;
  }

  public static void injectNotificationHandler(HomeWorkAppFirebaseService instance,
      NotificationHandler notificationHandler) {
    instance.notificationHandler = notificationHandler;
  }
}
