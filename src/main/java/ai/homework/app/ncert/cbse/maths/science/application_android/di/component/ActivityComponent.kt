/*
 * Wires the app's activities into the object graph: each inject overload fills the @Inject members
 * of one activity type. Bindings come from ActivityModule and from whatever ApplicationComponent
 * exposes through its getters. An activity obtains a component instance, which needs a built
 * ApplicationComponent, and then calls inject before it reads any injected field. Objects scoped
 * @ActivityScope are shared only within one component instance, so activities holding separate
 * instances get separate copies.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.component

import ai.homework.app.ncert.cbse.maths.science.application_android.di.ActivityScope
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ActivityModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity.AddOwnHomeworkActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.AddNewClassroomActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui.AddNewClassAndSubjectsActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.AddNewSectionActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login.HomeworkLoginActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.school_activation.SchoolTeacherActivationActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase.OnBoardingPhaseActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.SchoolOnBoardingActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.start.UserOnBoardingActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.ClassSubjectsListingActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.quizlisting.QuizStatusActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.activity.ClassReportActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.homework_report.HomeworkReportActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.search.SearchActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.sectionselection.SectionSelectionActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.splash.HomeworkSplashActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.EnrolClassesActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.EnrolmentSuccessActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.test_series.TestSeriesLandingActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.ui.HomeworkWalkThroughActivity
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity

import dagger.Component

/**
 * Dagger's generated builder needs the ApplicationComponent instance before build(), and build()
 * throws if it is unset. Through it this graph reaches only the types ApplicationComponent
 * declares as getters, so a repository missing there cannot be injected here, even if
 * ApplicationModule provides it.
 */
@Component(
    modules = [ActivityModule::class],
    dependencies = [ApplicationComponent::class]
)
@ActivityScope
interface ActivityComponent {


    fun inject(homeworkSplashActivity: HomeworkSplashActivity)
    fun inject(userOnBoarding: UserOnBoardingActivity)
    fun inject(onBoardingPhaseActivity: OnBoardingPhaseActivity)
    fun inject(schoolOnBoardingActivity: SchoolOnBoardingActivity)
    fun inject(searchActivity: SearchActivity)
    fun inject(homeActivity: HomeActivity)

    /**
     * An activity with no matching overload here cannot be injected by this component.
     */
    fun inject(addOwnHomeworkActivity: AddOwnHomeworkActivity)
    fun inject(sectionSelectionActivity: SectionSelectionActivity)
    fun inject(quizListingActivity: ClassSubjectsListingActivity)
    fun inject(quizStatusActivity: QuizStatusActivity)
    fun inject(classReportActivity: ClassReportActivity)
    fun inject(homeReportActivity: HomeworkReportActivity)
    fun inject(walkThroughActivity: HomeworkWalkThroughActivity)
    fun inject(homeworkLoginActivity: HomeworkLoginActivity)
    fun inject(schoolTeacherActivationActivity: SchoolTeacherActivationActivity)
    fun inject(addNewClassAndSubjectsActivity: AddNewClassAndSubjectsActivity)
    fun inject(addNewSectionActivity: AddNewSectionActivity)
    fun inject(addNewClassroomActivity: AddNewClassroomActivity)
    fun inject(enrolClassesActivity: EnrolClassesActivity)
    fun inject(enrolmentSuccessActivity: EnrolmentSuccessActivity)
    fun inject(testSeriesLandingActivity: TestSeriesLandingActivity)
}
