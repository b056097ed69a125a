/*
 * Injects the Compose-based screens listed here, using bindings from ComposeModule and the getters
 * of ApplicationComponent. Each screen obtains a component instance, supplying the built
 * ApplicationComponent, then calls its matching inject before using injected members.
 * Activity-scoped objects are shared only by users of that same instance.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.component

import ai.homework.app.ncert.cbse.maths.science.application_android.di.ActivityScope
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ComposeModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.activity.ClassDetailComposeActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.activity.GradeSubjectActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.activity.InteractiveQuestionBankActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login_choice.LoginChoiceActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.activity.QuestionBankComposeActivity

import dagger.Component

/**
 * This component is activity-scoped, as Dagger requires of a component that depends on the
 * singleton ApplicationComponent. Objects shared across screens come only through the getters of
 * ApplicationComponent.
 */
@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [ComposeModule::class])
interface ComposeComponent {
    /**
     * Overloads resolve by static type, so each activity class needs its own entry, and a subclass
     * passed here gets only the members its listed supertype declares.
     */
    fun inject(classDetailComposeActivity: ClassDetailComposeActivity)
    fun inject(gradeSubjectActivity: GradeSubjectActivity)
    fun inject(interactiveQuestionBankActivity: InteractiveQuestionBankActivity)
    fun inject(loginChoiceActivity: LoginChoiceActivity)
    fun inject(questionBankComposeActivity: QuestionBankComposeActivity)
}
