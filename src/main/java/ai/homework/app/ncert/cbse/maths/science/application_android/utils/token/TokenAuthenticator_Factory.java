/*
 * Builds TokenAuthenticator objects from the shared preferences wrapper and an AuthService. get()
 * resolves both providers and passes the results to newInstance, which calls the constructor.
 * create wraps the providers in a new factory.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.token;

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AuthService;
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
  private final Provider<HomeworkSharedPreferences> prefsProvider;

  private final Provider<AuthService> lazyApiProvider;

  public TokenAuthenticator_Factory(Provider<HomeworkSharedPreferences> prefsProvider,
      Provider<AuthService> lazyApiProvider) {
    this.prefsProvider = prefsProvider;
    this.lazyApiProvider = lazyApiProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // The AuthService provider is asked right here, together with the preferences provider, on
    // every get(). Both must therefore be resolvable whenever a TokenAuthenticator is built.
    return newInstance(prefsProvider.get(), lazyApiProvider.get());
  }

  public static TokenAuthenticator_Factory create(Provider<HomeworkSharedPreferences> prefsProvider,
      Provider<AuthService> lazyApiProvider) {
    return new TokenAuthenticator_Factory(prefsProvider, lazyApiProvider);
  }

  public static TokenAuthenticator newInstance(HomeworkSharedPreferences prefs,
      AuthService lazyApi) {
    return new TokenAuthenticator(prefs, lazyApi);
  }
}
