/*
 * Supplies RemoteConfigHelper objects built from FirebaseRemoteConfig and an EventManager. get()
 * pulls one value from each provider and passes them to newInstance, which calls the constructor.
 * create wraps the two providers in a new factory.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.remote_config;

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.events.EventManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigHelper_Factory implements Factory<RemoteConfigHelper> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<EventManager> eventManagerProvider;

  public RemoteConfigHelper_Factory(Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<EventManager> eventManagerProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public RemoteConfigHelper get() {
    // Firebase remote config is resolved before the event manager. Both are fetched again on every
    // get(), and this class does no caching.
    return newInstance(firebaseRemoteConfigProvider.get(), eventManagerProvider.get());
  }

  public static RemoteConfigHelper_Factory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<EventManager> eventManagerProvider) {
    return new RemoteConfigHelper_Factory(firebaseRemoteConfigProvider, eventManagerProvider);
  }

  public static RemoteConfigHelper newInstance(FirebaseRemoteConfig firebaseRemoteConfig,
      EventManager eventManager) {
    return new RemoteConfigHelper(firebaseRemoteConfig, eventManager);
  }
}
