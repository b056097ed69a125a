/*
 * Injects SchoolIntroActivity and the screens from the science packages outside
 * application_android, using OldAppModule and ApplicationComponent's getters. A caller supplies
 * the built ApplicationComponent to the generated builder, then calls the matching inject.
 * @ActivityScope objects are created once per component instance, separate from those of
 * ActivityComponent.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.component

import ai.homework.app.ncert.cbse.maths.science.application_android.di.ActivityScope
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldAppModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.SchoolIntroActivity
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import ai.homework.app.ncert.cbse.maths.science.pen_comment_tool.ImageEditingActivity
import ai.homework.app.ncert.cbse.maths.science.question_preview.HomeWorkSharingActivity
import ai.homework.app.ncert.cbse.maths.science.student_submission.StudentSubmissionActivity

import dagger.Component

@Component(
    modules = [OldAppModule::class],
    dependencies = [ApplicationComponent::class]
)
@ActivityScope
interface OldAppComponent {

    fun inject(schoolIntroActivity: SchoolIntroActivity)

    fun inject(homeworkDetailsActivity: HomeWorkDetailActivity)
    fun inject(imageEditingActivity: ImageEditingActivity)
    fun inject(homeWorkSharingActivity: HomeWorkSharingActivity)
    fun inject(studentSubmissionActivity: StudentSubmissionActivity)
}
