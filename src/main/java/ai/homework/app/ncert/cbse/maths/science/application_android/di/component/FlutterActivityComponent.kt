/*
 * Injects HomeworkPreviewActivity only, drawing on FlutterActivityModule and on whatever
 * ApplicationComponent exposes through its getters. Its @ActivityScope objects are created once
 * per component instance and are not shared with ActivityComponent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.component

import ai.homework.app.ncert.cbse.maths.science.application_android.di.ActivityScope
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FlutterActivityModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.HomeworkPreviewActivity

import dagger.Component

@Component(
    modules = [FlutterActivityModule::class],
    dependencies = [ApplicationComponent::class]
)
@ActivityScope
interface FlutterActivityComponent {

    fun inject(homeworkPreviewActivity: HomeworkPreviewActivity)
}
