/*
 * Builds TokenManager instances for Dagger from three providers: the network service, the shared
 * preferences wrapper and the executors. create wraps the providers in a factory. get resolves
 * each provider at call time and hands the values to newInstance. newInstance is the only place
 * the constructor is called, so code that holds plain objects can build a TokenManager without
 * providers.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils;

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AppExecutors;
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkService;
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenManager_Factory implements Factory<TokenManager> {
  private final Provider<NetworkService> networkServicesProvider;

  private final Provider<HomeworkSharedPreferences> homeworkSharedPreferencesProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public TokenManager_Factory(Provider<NetworkService> networkServicesProvider,
      Provider<HomeworkSharedPreferences> homeworkSharedPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.networkServicesProvider = networkServicesProvider;
    this.homeworkSharedPreferencesProvider = homeworkSharedPreferencesProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public TokenManager get() {
    // The three providers are asked in constructor-argument order on every get(), and nothing is
    // cached here. Whether one TokenManager is reused depends on how the binding is scoped around
    // this factory.
    return newInstance(networkServicesProvider.get(), homeworkSharedPreferencesProvider.get(), appExecutorsProvider.get());
  }

  public static TokenManager_Factory create(Provider<NetworkService> networkServicesProvider,
      Provider<HomeworkSharedPreferences> homeworkSharedPreferencesProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new TokenManager_Factory(networkServicesProvider, homeworkSharedPreferencesProvider, appExecutorsProvider);
  }

  /**
   * The argument order must match the TokenManager constructor: network service, preferences, then
   * executors.
   */
  public static TokenManager newInstance(NetworkService networkServices,
      HomeworkSharedPreferences homeworkSharedPreferences, AppExecutors appExecutors) {
    return new TokenManager(networkServices, homeworkSharedPreferences, appExecutors);
  }
}
