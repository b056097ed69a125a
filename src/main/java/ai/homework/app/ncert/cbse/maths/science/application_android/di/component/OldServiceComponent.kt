/*
 * Injects HomeWorkAppFirebaseService from OldServiceModule and ApplicationComponent's getters. It
 * is scoped @ActivityScope, so its scoped objects last as long as this component instance.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.component

import ai.homework.app.ncert.cbse.maths.science.application_android.di.ActivityScope
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldServiceModule
import ai.homework.app.ncert.cbse.maths.science.fcm.HomeWorkAppFirebaseService

import dagger.Component

@Component(
    modules = [OldServiceModule::class],
    dependencies = [ApplicationComponent::class]
)
@ActivityScope
interface OldServiceComponent {

    fun inject(homeWorkAppFirebaseService: HomeWorkAppFirebaseService)
}
