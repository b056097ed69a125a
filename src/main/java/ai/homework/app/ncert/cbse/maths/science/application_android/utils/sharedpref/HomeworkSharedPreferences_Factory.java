/*
 * Wraps an Android SharedPreferences taken from its provider into a HomeworkSharedPreferences. On
 * each call, get() resolves the provider and forwards to newInstance. create builds the factory
 * from that single provider.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeworkSharedPreferences_Factory implements Factory<HomeworkSharedPreferences> {
  private final Provider<SharedPreferences> preferencesProvider;

  public HomeworkSharedPreferences_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HomeworkSharedPreferences get() {
    return newInstance(preferencesProvider.get());
  }

  public static HomeworkSharedPreferences_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new HomeworkSharedPreferences_Factory(preferencesProvider);
  }

  /**
   * A direct constructor call, usable by code that holds a SharedPreferences and has no provider.
   */
  public static HomeworkSharedPreferences newInstance(SharedPreferences preferences) {
    return new HomeworkSharedPreferences(preferences);
  }
}
