/*
 * Builds EventManager objects from a Mixpanel client, the shared preferences wrapper and a
 * Firebase Analytics instance. get() resolves all three providers each time and passes the values
 * to newInstance, which calls the constructor. create just bundles the providers into a new
 * factory.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.events;

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventManager_Factory implements Factory<EventManager> {
  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<HomeworkSharedPreferences> preferencesProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public EventManager_Factory(Provider<MixpanelAPI> mixpanelProvider,
      Provider<HomeworkSharedPreferences> preferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.mixpanelProvider = mixpanelProvider;
    this.preferencesProvider = preferencesProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public EventManager get() {
    // Each call fetches values from the providers and builds a new EventManager; this factory
    // keeps no instance of its own.
    return newInstance(mixpanelProvider.get(), preferencesProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static EventManager_Factory create(Provider<MixpanelAPI> mixpanelProvider,
      Provider<HomeworkSharedPreferences> preferencesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new EventManager_Factory(mixpanelProvider, preferencesProvider, firebaseAnalyticsProvider);
  }

  /**
   * This is static, so callers that already hold the three objects can build an EventManager
   * directly, in the same argument order as the constructor.
   */
  public static EventManager newInstance(MixpanelAPI mixpanel,
      HomeworkSharedPreferences preferences, FirebaseAnalytics firebaseAnalytics) {
    return new EventManager(mixpanel, preferences, firebaseAnalytics);
  }
}
