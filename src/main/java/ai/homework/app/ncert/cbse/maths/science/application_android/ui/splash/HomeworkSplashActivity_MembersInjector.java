/*
 * Fills in the dependencies of a HomeworkSplashActivity that already exists, following Dagger's
 * MembersInjector contract. The three providers are stored at construction. Each injectMembers
 * call asks every provider for a value and writes the results into the activity. The view model
 * goes through BaseActivity_MembersInjector, and the referrer client and deeplink notification go
 * through the two static setters here.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.splash;

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseActivity_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.fcm.DeeplinkNotification;

import com.android.installreferrer.api.InstallReferrerClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeworkSplashActivity_MembersInjector implements MembersInjector<HomeworkSplashActivity> {
  private final Provider<HomeworkSplashViewModel> viewModelProvider;

  private final Provider<InstallReferrerClient> referrerClientProvider;

  private final Provider<DeeplinkNotification> deeplinkNotificationProvider;

  public HomeworkSplashActivity_MembersInjector(Provider<HomeworkSplashViewModel> viewModelProvider,
      Provider<InstallReferrerClient> referrerClientProvider,
      Provider<DeeplinkNotification> deeplinkNotificationProvider) {
    this.viewModelProvider = viewModelProvider;
    this.referrerClientProvider = referrerClientProvider;
    this.deeplinkNotificationProvider = deeplinkNotificationProvider;
  }

  public static MembersInjector<HomeworkSplashActivity> create(
      Provider<HomeworkSplashViewModel> viewModelProvider,
      Provider<InstallReferrerClient> referrerClientProvider,
      Provider<DeeplinkNotification> deeplinkNotificationProvider) {
    return new HomeworkSplashActivity_MembersInjector(viewModelProvider, referrerClientProvider, deeplinkNotificationProvider);
  }

  @Override
  public void injectMembers(HomeworkSplashActivity instance) {
    // The view model is written by BaseActivity_MembersInjector, not here, and it is set first,
    // before the two fields this class owns.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectReferrerClient(instance, referrerClientProvider.get());
    injectDeeplinkNotification(instance, deeplinkNotificationProvider.get());
  }

  /**
   * This is a direct field write, so referrerClient must stay visible to this package; making it
   * private would break the assignment.
   */
  public static void injectReferrerClient(HomeworkSplashActivity instance,
      InstallReferrerClient referrerClient) {
    instance.referrerClient = referrerClient;
  }

  /**
   * Like injectReferrerClient, this is a plain field write with no null check, so a provider that
   * returns null leaves the field null.
   */
  public static void injectDeeplinkNotification(HomeworkSplashActivity instance,
      DeeplinkNotification deeplinkNotification) {
    instance.deeplinkNotification = deeplinkNotification;
  }
}
