/*
 * Fills the @Inject members of the login, onboarding, homework-upload, classroom and report
 * fragments, each through its own inject overload. Bindings come from FragmentModule and from
 * ApplicationComponent's getters. This component depends on ApplicationComponent directly, not on
 * ActivityComponent, so a fragment cannot receive objects scoped to its host activity's component.
 * A fragment builds an instance with the ApplicationComponent, then calls inject before it touches
 * any injected field.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.component

import ai.homework.app.ncert.cbse.maths.science.application_android.di.FragmentScope
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.FragmentModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.HomeworkCreatedFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.PdfReviewFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.SetDetailFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment.UploadPdfFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui.AddClassroomDetailsFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui.AddClassroomProgressFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui.AddSectionDetailsFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen.ClassroomsFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_number.HomeworkEnterNumberFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.enter_otp.HomeworkEnterOTPFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.verify.VerifyProgressFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.gradesubjectselector.GradeSubjectSelectorFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.intro.ProfileIntroFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.profilecompletion.ProfileSettingFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.fragment.SchoolOnBoardingFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.school.gradeselection.GradeSelectionFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.search.OrganisationSearchFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.survey.OnBoardingSurveyFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.TeacherOnBoardingFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherconsent.UserConsentFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.teacher.teacherdetails.TeacherSchoolDetailsFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor.TutorOnBoardingFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.tutor.tutordetails.TutorDetailsFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.whoareyou.WhoAreYouFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment.ClassReportDetailsFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment.ClassReportProgressFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment.ClassReportTransitionFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.walkthrough.ui.HomeworkWalkThroughFragment

import dagger.Component

/**
 * The generated builder requires the ApplicationComponent before build() and throws if it is
 * missing. Only types declared as getters there can be resolved from the parent; for example, a
 * fragment can depend on OldRepository only because getOldRepository() exists.
 */
@Component(
    modules = [FragmentModule::class],
    dependencies = [ApplicationComponent::class]
)
@FragmentScope
interface FragmentComponent {


    /**
     * Overloads are matched on the static argument type, and only members declared on that type or
     * its supertypes are injected, so each concrete fragment class needs its own entry.
     */
    fun inject(verifyProgressViewModel: VerifyProgressFragment)
    fun inject(homeworkEnterNumberFragment: HomeworkEnterNumberFragment)
    fun inject(homeworkEnterOTPFragment: HomeworkEnterOTPFragment)
    fun inject(gradeSubjectSelectorFragment: GradeSubjectSelectorFragment)
    fun inject(gradeSelectionFragment: GradeSelectionFragment)
    fun inject(profileIntroFragment: ProfileIntroFragment)
    fun inject(profileSettingFragment: ProfileSettingFragment)
    fun inject(tutorOnBoardingFragment: TutorOnBoardingFragment)
    fun inject(schoolOnBoardingFragment: SchoolOnBoardingFragment)
    fun inject(schoolSearchFragment: OrganisationSearchFragment)
    fun inject(teacherOnBoardingFragment: TeacherOnBoardingFragment)
    fun inject(onBoardingSurveyFragment: OnBoardingSurveyFragment)
    fun inject(usageHomeFragment: UsageHomeFragment)
    fun inject(tutorDetailsFragment: TutorDetailsFragment)
    fun inject(whoAreYouFragment: WhoAreYouFragment)

    /**
     * These four fragments share one component type but share scoped instances only if they use
     * the same component instance.
     */
    fun inject(homeworkCreatedFragment: HomeworkCreatedFragment)
    fun inject(pdfReviewFragment: PdfReviewFragment)
    fun inject(setDetailFragment: SetDetailFragment)
    fun inject(uploadPdfFragment: UploadPdfFragment)

    /**
     * Every field type these fragments inject must be bound in FragmentModule or exposed by an
     * ApplicationComponent getter, or compilation fails with a missing-binding error.
     */
    fun inject(teacherSchoolDetailsFragment: TeacherSchoolDetailsFragment)
    fun inject(userConsentFragment: UserConsentFragment)
    fun inject(homeworkWalkThroughFragment: HomeworkWalkThroughFragment)

    /**
     * A new fragment added to the report or classroom flows gets no injection until an overload
     * for its class is declared here.
     */
    fun inject(classReportDetailsFragment: ClassReportDetailsFragment)
    fun inject(classReportTransitionFragment: ClassReportTransitionFragment)
    fun inject(classReportProgressFragment: ClassReportProgressFragment)
    fun inject(classroomsFragment: ClassroomsFragment)
    fun inject(addClassDetailsFragment: AddClassroomDetailsFragment)
    fun inject(addSectionDetailsFragment: AddSectionDetailsFragment)
    fun inject(addClassProgressFragment: AddClassroomProgressFragment)

}
