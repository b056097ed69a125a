/*
 * Supplies the screen view models to a Dagger graph built around one ComponentActivity. Each
 * provider method takes its repositories from the graph, wraps a constructor call in a
 * ViewModelProviderFactory lambda, and asks a ViewModelProvider bound to that activity for the
 * type. The provider looks in the activity's ViewModelStore first, so every request for a given
 * type within that activity yields the same instance. The lambda runs only on the first request,
 * and later requests ignore the repositories injected into them.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.viewmodel.ClassDetailsViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.AllBooksScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQAddDetailsScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQBookScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.IQHomeworkCreatedScreenViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels.InteractiveQuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login_choice.vm.LoginChoiceViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.component.ProfileViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.vm.ViewModelProviderFactory
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides

/**
 * The module must be constructed with the activity before the graph is built, because that
 * activity owns the ViewModelStore that scopes every view model provided here.
 */
@Module
class ComposeModule(private val composeActivity: ComponentActivity) {
    /**
     * Dagger does not scope this method, so it runs on each injection, but ViewModelProvider
     * returns the stored GradeSubjectViewModel after the first call.
     */
    @Provides
    fun provideGradeSubjectActivityViewModel(
        userRepository: UserRepository,
        oldRepository: OldRepository,
    ): GradeSubjectViewModel =
        ViewModelProvider(
            composeActivity,
            ViewModelProviderFactory(GradeSubjectViewModel::class) {
                // Runs only when the activity's store has no GradeSubjectViewModel yet, and keeps
                // the repositories given to that first call.
                GradeSubjectViewModel(
                    userRepository,
                    oldRepository,
                )
            },
        ).get(GradeSubjectViewModel::class.java)

    /**
     * The method is named for books but provides QuestionBankViewModel. The store key comes from
     * the class passed to get, so this instance is shared with any other lookup of that class on
     * this activity.
     */
    @Provides
    fun provideBooksActivityViewModel(
        userRepository: UserRepository,
        oldRepository: OldRepository,
    ): QuestionBankViewModel =
        ViewModelProvider(
            composeActivity,
            ViewModelProviderFactory(QuestionBankViewModel::class) {
                QuestionBankViewModel(
                    userRepository,
                    oldRepository,
                )
            },
        ).get(QuestionBankViewModel::class.java)

    /**
     * ClassDetailsViewModel and ProfileViewModel below each get their own stored instance, because
     * their classes give different keys, though both receive the same OldRepository from the
     * graph.
     */
    @Provides
    fun provideClassDetailsViewModel(oldRepository: OldRepository): ClassDetailsViewModel =
        ViewModelProvider(
            composeActivity,
            ViewModelProviderFactory(ClassDetailsViewModel::class) { ClassDetailsViewModel(oldRepository) },
        ).get(ClassDetailsViewModel::class.java)

    @Provides
    fun provideProfileViewModel(oldRepository: OldRepository): ProfileViewModel =
        ViewModelProvider(
            composeActivity,
            ViewModelProviderFactory(ProfileViewModel::class) { ProfileViewModel(oldRepository) },
        ).get(ProfileViewModel::class.java)

    @Provides
    fun provideInteractiveQuestionBankViewModel(oldRepository: OldRepository): InteractiveQuestionBankViewModel =
        ViewModelProvider(
            composeActivity,
            ViewModelProviderFactory(InteractiveQuestionBankViewModel::class) {
                InteractiveQuestionBankViewModel(
                    oldRepository,
                )
            },
        ).get(InteractiveQuestionBankViewModel::class.java)

    /**
     * This view model has no dependencies, so the factory lambda just calls the no-argument
     * constructor on the first request.
     */
    @Provides
    fun provideAllBooksScreenViewModel(): AllBooksScreenViewModel =
        ViewModelProvider(
            composeActivity,
            ViewModelProviderFactory(AllBooksScreenViewModel::class) { AllBooksScreenViewModel() },
        ).get(AllBooksScreenViewModel::class.java)

    /**
     * The named argument binds the repository to the oldRepository parameter of
     * IQBookScreenViewModel.
     */
    @Provides
    fun provideIQBookScreenViewModel(oldRepository: OldRepository): IQBookScreenViewModel =
        ViewModelProvider(
            composeActivity,
            ViewModelProviderFactory(IQBookScreenViewModel::class) { IQBookScreenViewModel(oldRepository = oldRepository) },
        ).get(IQBookScreenViewModel::class.java)

    @Provides
    fun provideIQAddDetailsScreenViewModel(oldRepository: OldRepository): IQAddDetailsScreenViewModel =
        ViewModelProvider(
            composeActivity,
            ViewModelProviderFactory(IQAddDetailsScreenViewModel::class) { IQAddDetailsScreenViewModel(oldRepository = oldRepository) },
        ).get(IQAddDetailsScreenViewModel::class.java)

    /**
     * As with the other IQ screens, the instance lives in the activity's store rather than the
     * composition, so it outlasts recompositions and configuration changes of that activity.
     */
    @Provides
    fun provideIQHomeworkCreatedScreenViewModel(oldRepository: OldRepository): IQHomeworkCreatedScreenViewModel =
        ViewModelProvider(
            composeActivity,
            ViewModelProviderFactory(IQHomeworkCreatedScreenViewModel::class) {
                IQHomeworkCreatedScreenViewModel(
                    oldRepository = oldRepository,
                )
            },
        ).get(IQHomeworkCreatedScreenViewModel::class.java)

    /**
     * Only UserRepository is needed here, and repeated requests on this activity return the
     * LoginChoiceViewModel that was created first.
     */
    @Provides
    fun provideLoginChoiceViewModel(userRepository: UserRepository): LoginChoiceViewModel =
        ViewModelProvider(
            composeActivity,
            ViewModelProviderFactory(LoginChoiceViewModel::class) { LoginChoiceViewModel(userRepository) },
        ).get(LoginChoiceViewModel::class.java)
}
