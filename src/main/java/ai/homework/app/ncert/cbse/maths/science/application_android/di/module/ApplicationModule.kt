/*
 * Dagger module that builds the app's shared services from the one HomeworkApplication it is
 * given: preferences, Remote Config, Retrofit and Apollo clients, the Room database and its DAOs,
 * analytics and notification handling. Providers marked @Singleton run once per component, and
 * their result is reused. The unscoped ones (application, context, Mixpanel, FirebaseAnalytics,
 * EventManager) run on every injection. AuthService is a bare Retrofit service handed to
 * TokenAuthenticator. NetworkService and OldNetworkService are each built with that authenticator
 * plus the auth and error interceptors, so one authenticator and one interceptor pair serve both.
 * Dagger orders the calls by these parameters, not by their place in the file.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.dao.CollectionDao
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.dao.UserDao
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.db.UserDatabase
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.services.notification.DeeplinkHandler
import ai.homework.app.ncert.cbse.maths.science.application_android.services.notification.NotificationHandler
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.audio_manager.AudioManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.events.EventManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AppExecutors
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AuthInterceptor
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AuthService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.ErrorInterceptor
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Networking
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.OldNetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.OldNetworking
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.token.TokenAuthenticator
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig

import android.content.Context
import android.content.SharedPreferences

import androidx.room.Room

import com.apollographql.apollo3.ApolloClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.mixpanel.android.mpmetrics.MixpanelAPI

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The application-wide bindings. The backend's base URL comes from ServerConfig.
 */
@Module
class ApplicationModule(private val application: HomeworkApplication) {

    /**
     * Returns the constructor's instance each time, so it behaves as a single instance even though
     * it has no scope.
     */
    @Provides
    fun provideHomeworkApplication(): HomeworkApplication = application

    /**
     * Provides the application rather than an activity, so anything that holds this Context keeps
     * no screen alive.
     */
    @Provides
    fun provideContext(): Context = application

    /**
     * Renaming the file would leave saved values behind in the old file and start from empty
     * preferences.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(): SharedPreferences =
        application.getSharedPreferences("homework_shared_preferences", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideAppExecutors(): AppExecutors = AppExecutors()

    /**
     * Once fetched, Remote Config values are reused from cache until 36 seconds have passed, and a
     * fetch made sooner than that does not go to the server.
     */
    @Provides
    @Singleton
    fun provideFirebaseRemoteConfigSettings(): FirebaseRemoteConfigSettings =
        FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(36L).build()

    /**
     * getInstance returns the default app's single Remote Config, so these settings apply
     * app-wide. setConfigSettingsAsync is started, and its Task is not awaited before the instance
     * is returned.
     */
    @Provides
    @Singleton
    fun provideFirebaseRemoteConfig(settings: FirebaseRemoteConfigSettings): FirebaseRemoteConfig =
        FirebaseRemoteConfig.getInstance().apply { setConfigSettingsAsync(settings) }

    /**
     * A plain Retrofit client without the authenticator or interceptors that the network services
     * below receive. Retrofit rejects a base URL that does not end in '/', and the Apollo URL
     * below also relies on that slash.
     */
    @Provides
    @Singleton
    fun provideAuthServices(): AuthService = Retrofit.Builder()
        .baseUrl(ServerConfig.baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(AuthService::class.java)

    /**
     * Takes the bare AuthService rather than NetworkService, because NetworkService is itself
     * built with this authenticator and Dagger would find a cycle.
     */
    @Provides
    @Singleton
    fun provideTokenAuthenticator(prefs: HomeworkSharedPreferences, authService: AuthService): TokenAuthenticator =
        TokenAuthenticator(prefs, authService)

    /**
     * One AuthInterceptor, built from the preferences, is shared by NetworkService and
     * OldNetworkService.
     */
    @Provides
    @Singleton
    fun provideAuthInterceptor(authService: AuthService, prefs: HomeworkSharedPreferences): AuthInterceptor =
        AuthInterceptor(prefs)

    /**
     * Unscoped, so MixpanelAPI.getInstance is called for each injection, including those for
     * ErrorInterceptor and EventManager.
     */
    @Provides
    fun provideMixPanel(): MixpanelAPI = MixpanelAPI.getInstance(application, "YOUR_MIXPANEL_TOKEN")

    /**
     * A single instance that both network services reuse.
     */
    @Provides
    @Singleton
    fun provideErrorInterceptor(mixpanel: MixpanelAPI, prefs: HomeworkSharedPreferences): ErrorInterceptor =
        ErrorInterceptor(mixpanel, prefs)

    /**
     * Uses the same base URL, authenticator and interceptors as OldNetworking.create below, so a
     * change to any of them reaches both services.
     */
    @Provides
    @Singleton
    fun provideNetworkService(
        tokenAuthenticator: TokenAuthenticator,
        authInterceptor: AuthInterceptor,
        errorInterceptor: ErrorInterceptor
    ): NetworkService = Networking.create(ServerConfig.baseUrl, tokenAuthenticator, authInterceptor, errorInterceptor)

    /**
     * FirebaseAnalytics.getInstance returns one app-wide instance, so calling it on each injection
     * creates nothing new.
     */
    @Provides
    fun provideFirebaseAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(application)

    /**
     * Unscoped, so each injection constructs a new EventManager, and state kept inside one is not
     * seen by another.
     */
    @Provides
    fun provideEventManager(mixpanel: MixpanelAPI, prefs: HomeworkSharedPreferences, analytics: FirebaseAnalytics): EventManager =
        EventManager(mixpanel, prefs, analytics)

    /**
     * Differs from provideNetworkService only in that it also passes the preferences to
     * OldNetworking.create.
     */
    @Provides
    @Singleton
    fun provideOldNetworkServices(
        tokenAuthenticator: TokenAuthenticator,
        authInterceptor: AuthInterceptor,
        prefs: HomeworkSharedPreferences,
        errorInterceptor: ErrorInterceptor
    ): OldNetworkService = OldNetworking.create(ServerConfig.baseUrl, tokenAuthenticator, authInterceptor, prefs, errorInterceptor)

    /**
     * Room runs these one-step migrations as a chain from the stored version; for example, a
     * database at version 120 runs 120_121 and every following step through 214_215. No path
     * exists for a version below 94 or past a missing step. With no destructive fallback set, Room
     * then throws when the database is first opened. Each new schema version needs its step added
     * to this list.
     */
    @Provides
    @Singleton
    fun provideUserDatabase(): UserDatabase =
        Room.databaseBuilder(application, UserDatabase::class.java, "user_database")
            .addMigrations(
                UserDatabase.MIGRATION_94_95, UserDatabase.MIGRATION_95_96, UserDatabase.MIGRATION_96_97,
                UserDatabase.MIGRATION_97_98, UserDatabase.MIGRATION_98_99, UserDatabase.MIGRATION_99_100,
                UserDatabase.MIGRATION_100_101, UserDatabase.MIGRATION_101_102, UserDatabase.MIGRATION_102_103,
                UserDatabase.MIGRATION_103_104, UserDatabase.MIGRATION_104_105, UserDatabase.MIGRATION_105_106,
                UserDatabase.MIGRATION_106_107, UserDatabase.MIGRATION_107_108, UserDatabase.MIGRATION_108_109,
                UserDatabase.MIGRATION_109_110, UserDatabase.MIGRATION_110_111, UserDatabase.MIGRATION_111_112,
                UserDatabase.MIGRATION_112_113, UserDatabase.MIGRATION_113_114, UserDatabase.MIGRATION_114_115,
                UserDatabase.MIGRATION_115_116, UserDatabase.MIGRATION_116_117, UserDatabase.MIGRATION_117_118,
                UserDatabase.MIGRATION_118_119, UserDatabase.MIGRATION_119_120, UserDatabase.MIGRATION_120_121,
                UserDatabase.MIGRATION_121_122, UserDatabase.MIGRATION_122_123, UserDatabase.MIGRATION_123_124,
                UserDatabase.MIGRATION_124_125, UserDatabase.MIGRATION_125_126, UserDatabase.MIGRATION_126_127,
                UserDatabase.MIGRATION_127_128, UserDatabase.MIGRATION_128_129, UserDatabase.MIGRATION_129_130,
                UserDatabase.MIGRATION_130_131, UserDatabase.MIGRATION_131_132, UserDatabase.MIGRATION_132_133,
                UserDatabase.MIGRATION_133_134, UserDatabase.MIGRATION_134_135, UserDatabase.MIGRATION_135_136,
                UserDatabase.MIGRATION_136_137, UserDatabase.MIGRATION_137_138, UserDatabase.MIGRATION_138_139,
                UserDatabase.MIGRATION_139_140, UserDatabase.MIGRATION_140_141, UserDatabase.MIGRATION_141_142,
                UserDatabase.MIGRATION_142_143, UserDatabase.MIGRATION_143_144, UserDatabase.MIGRATION_144_145,
                UserDatabase.MIGRATION_145_146, UserDatabase.MIGRATION_146_147, UserDatabase.MIGRATION_147_148,
                UserDatabase.MIGRATION_148_149, UserDatabase.MIGRATION_149_150, UserDatabase.MIGRATION_150_151,
                UserDatabase.MIGRATION_151_152, UserDatabase.MIGRATION_152_153, UserDatabase.MIGRATION_153_154,
                UserDatabase.MIGRATION_154_155, UserDatabase.MIGRATION_155_156, UserDatabase.MIGRATION_156_157,
                UserDatabase.MIGRATION_157_158, UserDatabase.MIGRATION_158_159, UserDatabase.MIGRATION_159_160,
                UserDatabase.MIGRATION_160_161, UserDatabase.MIGRATION_161_162, UserDatabase.MIGRATION_162_163,
                UserDatabase.MIGRATION_163_164, UserDatabase.MIGRATION_164_165, UserDatabase.MIGRATION_165_166,
                UserDatabase.MIGRATION_166_167, UserDatabase.MIGRATION_167_168, UserDatabase.MIGRATION_168_169,
                UserDatabase.MIGRATION_169_170, UserDatabase.MIGRATION_170_171, UserDatabase.MIGRATION_171_172,
                UserDatabase.MIGRATION_172_173, UserDatabase.MIGRATION_173_174, UserDatabase.MIGRATION_174_175,
                UserDatabase.MIGRATION_175_176, UserDatabase.MIGRATION_176_177, UserDatabase.MIGRATION_177_178,
                UserDatabase.MIGRATION_178_179, UserDatabase.MIGRATION_179_180, UserDatabase.MIGRATION_180_181,
                UserDatabase.MIGRATION_181_182, UserDatabase.MIGRATION_182_183, UserDatabase.MIGRATION_183_184,
                UserDatabase.MIGRATION_184_185, UserDatabase.MIGRATION_185_186, UserDatabase.MIGRATION_186_187,
                UserDatabase.MIGRATION_187_188, UserDatabase.MIGRATION_188_189, UserDatabase.MIGRATION_189_190,
                UserDatabase.MIGRATION_190_191, UserDatabase.MIGRATION_191_192, UserDatabase.MIGRATION_192_193,
                UserDatabase.MIGRATION_193_194, UserDatabase.MIGRATION_194_195, UserDatabase.MIGRATION_195_196,
                UserDatabase.MIGRATION_196_197, UserDatabase.MIGRATION_197_198, UserDatabase.MIGRATION_198_199,
                UserDatabase.MIGRATION_199_200, UserDatabase.MIGRATION_200_201, UserDatabase.MIGRATION_201_202,
                UserDatabase.MIGRATION_202_203, UserDatabase.MIGRATION_203_204, UserDatabase.MIGRATION_204_205,
                UserDatabase.MIGRATION_205_206, UserDatabase.MIGRATION_206_207, UserDatabase.MIGRATION_207_208,
                UserDatabase.MIGRATION_208_209, UserDatabase.MIGRATION_209_210, UserDatabase.MIGRATION_210_211,
                UserDatabase.MIGRATION_211_212, UserDatabase.MIGRATION_212_213, UserDatabase.MIGRATION_213_214,
                UserDatabase.MIGRATION_214_215
            )
            .build()

    /**
     * Both DAOs come from the one UserDatabase instance, so they share its file and its
     * connections.
     */
    @Provides
    @Singleton
    fun provideUserDao(db: UserDatabase): UserDao = db.userDao()

    @Provides
    @Singleton
    fun provideCollectionDao(db: UserDatabase): CollectionDao = db.collectionDao()

    /**
     * The endpoint is the base URL followed directly by v1/graphql, so it depends on the base
     * URL's trailing '/'. No interceptors or authenticator are added to this client.
     */
    @Provides
    @Singleton
    fun provideGraphQlApolloClient(): ApolloClient =
        ApolloClient.Builder().serverUrl("${ServerConfig.baseUrl}v1/graphql").build()

    /**
     * Built once, and NotificationHandler below receives this same instance.
     */
    @Provides
    @Singleton
    fun provideDeeplinkHandler(userRepository: UserRepository, appRepository: AppRepository, app: HomeworkApplication): DeeplinkHandler =
        DeeplinkHandler(userRepository, appRepository, app)

    /**
     * The app's own AudioManager from utils.audio_manager, not android.media.AudioManager; its
     * single instance also goes to NotificationHandler.
     */
    @Provides
    @Singleton
    fun provideAudioManager(): AudioManager = AudioManager()

    /**
     * Shares the singleton DeeplinkHandler and AudioManager with every other place that injects
     * them.
     */
    @Provides
    @Singleton
    fun provideNotificationHandler(
        deeplinkHandler: DeeplinkHandler,
        app: HomeworkApplication,
        audioManager: AudioManager,
        oldRepository: OldRepository
    ): NotificationHandler = NotificationHandler(deeplinkHandler, app, audioManager, oldRepository)
}
