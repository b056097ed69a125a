/*
 * Root of the object graph that every other component shown depends on. Its getters are provision
 * methods, and they are the only route by which dependent components reach repositories,
 * analytics, audio, executors, network helpers, notification handling and Firebase Remote Config.
 * A type must be listed here before any of those components can inject it. Bindings scoped
 * @Singleton live as long as this component instance.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.component

import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ApplicationModule
import ai.homework.app.ncert.cbse.maths.science.application_android.services.notification.DeeplinkHandler
import ai.homework.app.ncert.cbse.maths.science.application_android.services.notification.NotificationHandler
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.audio_manager.AudioManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AppExecutors
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.ErrorInterceptor
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.token.TokenAuthenticator

import android.content.Context

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mixpanel.android.mpmetrics.MixpanelAPI

import dagger.Component

import javax.inject.Singleton

@Component(modules = [ApplicationModule::class])
@Singleton
interface ApplicationComponent {
    fun getHomeworkAppApplication(): HomeworkApplication
    fun getContext(): Context
    fun getUserRepository(): UserRepository
    fun getAppRepository(): AppRepository
    fun getMixPanel(): MixpanelAPI
    fun getAudioManager():AudioManager
    fun getAppExecutors(): AppExecutors
    fun getErrorInterceptor(): ErrorInterceptor
    fun getTokenAuthenticator(): TokenAuthenticator
    fun getFirebaseRemoteConfig():FirebaseRemoteConfig
    fun getHomeRepository():HomeRepository
    fun getDeeplinkHandler():DeeplinkHandler
    fun getNotificationHandler():NotificationHandler
    fun getOldRepository():OldRepository

    fun inject(homeworkApplication: HomeworkApplication)
}
