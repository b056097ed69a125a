/*
 * Builds and hands out the app's shared objects from one ApplicationModule. The Builder takes the
 * module, build() calls the private constructor, and the constructor runs initialize once.
 * initialize only links Provider objects to each other, so nothing is created until a getter or
 * inject first calls get(). Most providers are wrapped in DoubleCheck, so the first get() builds
 * the instance and every later call returns that same instance. The repositories, network
 * services, interceptors and database are therefore shared by all callers, while a few providers
 * and getters go back to the module on every call.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.component;

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication;
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication_MembersInjector;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.dao.CollectionDao;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.dao.UserDao;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.db.UserDatabase;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository_Factory;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository_Factory;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository_Factory;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository;
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository_Factory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideAppExecutorsFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideAudioManagerFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideAuthInterceptorFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideAuthServicesFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideCollectionDaoFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideContextFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideDeeplinkHandlerFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideErrorInterceptorFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideEventManagerFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideFirebaseAnalyticsFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideFirebaseRemoteConfigFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideFirebaseRemoteConfigSettingsFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideGraphQlApolloClientFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideHomeworkApplicationFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideMixPanelFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideNetworkServiceFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideNotificationHandlerFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideOldNetworkServicesFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideSharedPreferencesFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideTokenAuthenticatorFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideUserDaoFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule_ProvideUserDatabaseFactory;
import ai.homework.app.ncert.cbse.maths.science.application_android.services.notification.DeeplinkHandler;
import ai.homework.app.ncert.cbse.maths.science.application_android.services.notification.NotificationHandler;
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.audio_manager.AudioManager;
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.events.EventManager;
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AppExecutors;
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AuthInterceptor;
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AuthService;
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.ErrorInterceptor;
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkService;
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.OldNetworkService;
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.remote_config.RemoteConfigHelper;
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.remote_config.RemoteConfigHelper_Factory;
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences;
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences_Factory;
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.token.TokenAuthenticator;

import android.content.Context;
import android.content.SharedPreferences;

import com.apollographql.apollo3.ApolloClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent with the module and a chain of Provider fields; the provider
 * fields are assigned only in initialize and never reassigned after construction.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Kept for getContext, getMixPanel and getHomeworkAppApplication, which call module factory
   * methods directly instead of reading a provider field.
   */
  private final ApplicationModule applicationModule;

  /**
   * Fields wrapped in DoubleCheck keep one instance after their first get(); the unwrapped ones
   * run their factory again on every get().
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<HomeworkSharedPreferences> homeworkSharedPreferencesProvider;

  private Provider<AppExecutors> provideAppExecutorsProvider;

  private Provider<FirebaseRemoteConfigSettings> provideFirebaseRemoteConfigSettingsProvider;

  private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

  private Provider<AuthService> provideAuthServicesProvider;

  private Provider<TokenAuthenticator> provideTokenAuthenticatorProvider;

  private Provider<AuthInterceptor> provideAuthInterceptorProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() calls the module's MixPanel method again.
   */
  private Provider<MixpanelAPI> provideMixPanelProvider;

  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  private Provider<NetworkService> provideNetworkServiceProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  /**
   * Also uncached: each get() runs the module method again, fetching MixPanel and
   * FirebaseAnalytics from their uncached providers.
   */
  private Provider<EventManager> provideEventManagerProvider;

  private Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private Provider<OldNetworkService> provideOldNetworkServicesProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<UserDatabase> provideUserDatabaseProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CollectionDao> provideCollectionDaoProvider;

  private Provider<ApolloClient> provideGraphQlApolloClientProvider;

  private Provider<OldRepository> oldRepositoryProvider;

  private Provider<HomeRepository> homeRepositoryProvider;

  private Provider<HomeworkApplication> provideHomeworkApplicationProvider;

  private Provider<DeeplinkHandler> provideDeeplinkHandlerProvider;

  private Provider<AudioManager> provideAudioManagerProvider;

  private Provider<NotificationHandler> provideNotificationHandlerProvider;

  /**
   * Private, so callers must go through the Builder, which checks that the module is set.
   * initialize finishes before the constructor returns, so every provider field is non-null by the
   * time a caller has the component.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    initialize(applicationModuleParam);

  }

  /**
   * The returned Builder needs applicationModule(...) to be called before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Links providers without creating any objects. Order matters: each factory stores the current
   * value of the fields passed to it, so a field must be assigned above any line that passes it.
   * Moving the HomeworkSharedPreferences line below the TokenAuthenticator line, for example,
   * would hand that factory null.
   */
  @SuppressWarnings("unchecked")

  private void initialize(final ApplicationModule applicationModuleParam) {
    // Comes first because HomeworkSharedPreferences, built from it on the next line, is passed to
    // many later factories.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideSharedPreferencesFactory.create(applicationModuleParam));

    this.homeworkSharedPreferencesProvider = DoubleCheck.provider(HomeworkSharedPreferences_Factory.create(provideSharedPreferencesProvider));
    this.provideAppExecutorsProvider = DoubleCheck.provider(ApplicationModule_ProvideAppExecutorsFactory.create(applicationModuleParam));
    this.provideFirebaseRemoteConfigSettingsProvider = DoubleCheck.provider(ApplicationModule_ProvideFirebaseRemoteConfigSettingsFactory.create(applicationModuleParam));
    // Takes the cached settings provider, so FirebaseRemoteConfig and AppRepository, which gets
    // the same provider later, share one settings object.
    this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(ApplicationModule_ProvideFirebaseRemoteConfigFactory.create(applicationModuleParam, provideFirebaseRemoteConfigSettingsProvider));
    this.provideAuthServicesProvider = DoubleCheck.provider(ApplicationModule_ProvideAuthServicesFactory.create(applicationModuleParam));
    // TokenAuthenticator and AuthInterceptor both take the cached AuthService and
    // HomeworkSharedPreferences, so they share those instances. Arguments follow each factory's
    // own parameter order, which differs between this line and the next.
    this.provideTokenAuthenticatorProvider = DoubleCheck.provider(ApplicationModule_ProvideTokenAuthenticatorFactory.create(applicationModuleParam, homeworkSharedPreferencesProvider, provideAuthServicesProvider));
    this.provideAuthInterceptorProvider = DoubleCheck.provider(ApplicationModule_ProvideAuthInterceptorFactory.create(applicationModuleParam, provideAuthServicesProvider, homeworkSharedPreferencesProvider));
    this.provideMixPanelProvider = ApplicationModule_ProvideMixPanelFactory.create(applicationModuleParam);
    // ErrorInterceptor is cached, so its factory asks the uncached MixPanel provider only on the
    // first get().
    this.provideErrorInterceptorProvider = DoubleCheck.provider(ApplicationModule_ProvideErrorInterceptorFactory.create(applicationModuleParam, provideMixPanelProvider, homeworkSharedPreferencesProvider));
    // Because the authenticator and both interceptors are cached, NetworkService and
    // OldNetworkService below receive the same three objects.
    this.provideNetworkServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideNetworkServiceFactory.create(applicationModuleParam, provideTokenAuthenticatorProvider, provideAuthInterceptorProvider, provideErrorInterceptorProvider));
    this.provideFirebaseAnalyticsProvider = ApplicationModule_ProvideFirebaseAnalyticsFactory.create(applicationModuleParam);
    // The arguments are providers, not instances, so each EventManager built later reads the
    // current MixPanel and FirebaseAnalytics at that time.
    this.provideEventManagerProvider = ApplicationModule_ProvideEventManagerFactory.create(applicationModuleParam, provideMixPanelProvider, homeworkSharedPreferencesProvider, provideFirebaseAnalyticsProvider);
    // Uncached: each get() builds a new RemoteConfigHelper over the shared FirebaseRemoteConfig
    // and a freshly provided EventManager.
    this.remoteConfigHelperProvider = RemoteConfigHelper_Factory.create(provideFirebaseRemoteConfigProvider, provideEventManagerProvider);
    this.provideOldNetworkServicesProvider = DoubleCheck.provider(ApplicationModule_ProvideOldNetworkServicesFactory.create(applicationModuleParam, provideTokenAuthenticatorProvider, provideAuthInterceptorProvider, homeworkSharedPreferencesProvider, provideErrorInterceptorProvider));
    // AppRepository takes eight providers. Because it is cached, it keeps the RemoteConfigHelper
    // and EventManager it was given on its first get().
    this.appRepositoryProvider = DoubleCheck.provider(AppRepository_Factory.create(homeworkSharedPreferencesProvider, provideFirebaseRemoteConfigSettingsProvider, provideNetworkServiceProvider, provideAppExecutorsProvider, provideFirebaseRemoteConfigProvider, provideEventManagerProvider, remoteConfigHelperProvider, provideOldNetworkServicesProvider));
    // The database is cached, so UserDao and CollectionDao, both built from it below, come from a
    // single UserDatabase.
    this.provideUserDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvideUserDatabaseFactory.create(applicationModuleParam));
    this.provideUserDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideUserDaoFactory.create(applicationModuleParam, provideUserDatabaseProvider));
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(homeworkSharedPreferencesProvider, provideNetworkServiceProvider, provideAppExecutorsProvider, provideUserDaoProvider, provideEventManagerProvider, remoteConfigHelperProvider, provideOldNetworkServicesProvider));
    this.provideCollectionDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideCollectionDaoFactory.create(applicationModuleParam, provideUserDatabaseProvider));
    // Among the factories here, only OldRepository receives the Apollo client.
    this.provideGraphQlApolloClientProvider = DoubleCheck.provider(ApplicationModule_ProvideGraphQlApolloClientFactory.create(applicationModuleParam));
    // OldRepository takes nine providers and is the only one given both DAOs and the Apollo
    // client.
    this.oldRepositoryProvider = DoubleCheck.provider(OldRepository_Factory.create(homeworkSharedPreferencesProvider, provideOldNetworkServicesProvider, provideAppExecutorsProvider, provideUserDaoProvider, provideCollectionDaoProvider, provideFirebaseRemoteConfigProvider, provideEventManagerProvider, provideGraphQlApolloClientProvider, remoteConfigHelperProvider));
    this.homeRepositoryProvider = DoubleCheck.provider(HomeRepository_Factory.create(homeworkSharedPreferencesProvider, provideOldNetworkServicesProvider, provideAppExecutorsProvider, provideUserDaoProvider, provideEventManagerProvider, remoteConfigHelperProvider));
    // Uncached. DeeplinkHandler and NotificationHandler reach the application through this
    // provider, while getHomeworkAppApplication calls the module directly.
    this.provideHomeworkApplicationProvider = ApplicationModule_ProvideHomeworkApplicationFactory.create(applicationModuleParam);
    // Needs both UserRepository and AppRepository, so the first getDeeplinkHandler call can also
    // build those repositories and, through them, the network services and database.
    this.provideDeeplinkHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvideDeeplinkHandlerFactory.create(applicationModuleParam, userRepositoryProvider, appRepositoryProvider, provideHomeworkApplicationProvider));
    this.provideAudioManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideAudioManagerFactory.create(applicationModuleParam));
    // Assigned last because it needs DeeplinkHandler, AudioManager and OldRepository, all of which
    // are set above.
    this.provideNotificationHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvideNotificationHandlerFactory.create(applicationModuleParam, provideDeeplinkHandlerProvider, provideHomeworkApplicationProvider, provideAudioManagerProvider, oldRepositoryProvider));
  }

  @Override
  public void inject(HomeworkApplication app) {
    // Sets only the HomeworkSharedPreferences member. The helper's return value is ignored because
    // it changes the same object in place.
    injectHomeworkApplication(app);
  }

  @Override
  public Context getContext() {
    // Context has no provider field, so each call goes to the module and nothing is cached here.
    return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
  }

  @Override
  public AppExecutors getAppExecutors() {
    // The same cached AppExecutors that the repositories were built with.
    return provideAppExecutorsProvider.get();
  }

  @Override
  public MixpanelAPI getMixPanel() {
    // Bypasses provideMixPanelProvider and calls the module directly. Neither path caches, so
    // results match only if the module itself returns the same object.
    return ApplicationModule_ProvideMixPanelFactory.provideMixPanel(applicationModule);
  }

  @Override
  public FirebaseRemoteConfig getFirebaseRemoteConfig() {
    // The same FirebaseRemoteConfig that the repositories and RemoteConfigHelper instances use.
    return provideFirebaseRemoteConfigProvider.get();
  }

  @Override
  public AppRepository getAppRepository() {
    // The first call may build AppRepository's whole chain, including the network services,
    // interceptors and remote config; later calls return the same object.
    return appRepositoryProvider.get();
  }

  @Override
  public UserRepository getUserRepository() {
    // The first call also builds the database and UserDao if they are not built yet.
    return userRepositoryProvider.get();
  }

  @Override
  public OldRepository getOldRepository() {
    return oldRepositoryProvider.get();
  }

  @Override
  public HomeRepository getHomeRepository() {
    return homeRepositoryProvider.get();
  }

  @Override
  public TokenAuthenticator getTokenAuthenticator() {
    // Returns the same TokenAuthenticator that both network services were built with.
    return provideTokenAuthenticatorProvider.get();
  }

  @Override
  public HomeworkApplication getHomeworkAppApplication() {
    // Like getContext, this goes straight to the module on every call.
    return ApplicationModule_ProvideHomeworkApplicationFactory.provideHomeworkApplication(applicationModule);
  }

  @Override
  public DeeplinkHandler getDeeplinkHandler() {
    // Cached, so deep links are handled by one object that holds the shared user and app
    // repositories.
    return provideDeeplinkHandlerProvider.get();
  }

  @Override
  public NotificationHandler getNotificationHandler() {
    // The first call also builds the DeeplinkHandler and OldRepository chains if they are not
    // built yet.
    return provideNotificationHandlerProvider.get();
  }

  @Override
  public AudioManager getAudioManager() {
    // The same cached AudioManager that NotificationHandler was given.
    return provideAudioManagerProvider.get();
  }

  @Override
  public ErrorInterceptor getErrorInterceptor() {
    // The same ErrorInterceptor instance used inside NetworkService and OldNetworkService.
    return provideErrorInterceptorProvider.get();
  }

  /**
   * Calling get() here creates the shared HomeworkSharedPreferences, and the SharedPreferences
   * behind it, if nothing has asked for them yet.
   */
  private HomeworkApplication injectHomeworkApplication(HomeworkApplication instance) {
    HomeworkApplication_MembersInjector.injectHomeworkSharedPreferences(instance, homeworkSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Collects the one required module. build() can be called more than once, and each call makes a
   * separate component with its own set of cached instances.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null right away with NullPointerException instead of waiting for build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException if applicationModule(...) was never called, since the field
      // would still be null.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
