/*
 * Supplies view models scoped to one fragment for Dagger injection. Each provider method wraps the
 * held fragment in a ViewModelProvider. It hands that provider a ViewModelProviderFactory built
 * from the view model class and a constructor lambda, then asks for that class. Dagger passes in
 * the repositories each method declares.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.viewModels.GradeSubjectViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework_details.viewmodels.InteractiveSubmissionViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.vm.ViewModelProviderFactory
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.HomeworkReportViewModel
import ai.homework.app.ncert.cbse.maths.science.home_work_details.viewmodel.InteractiveQuizFragmentViewModel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

/**
 * The fragment given here is the ViewModelStore owner for every view model this module returns, so
 * their lifetime follows that fragment rather than the injection site.
 */
@Module
class OldFragmentModule(val fragment: Fragment) {

    @Provides
    fun provideHomeworkReportViewModel(oldRepository: OldRepository): HomeworkReportViewModel {
        // get returns the instance already stored for this class in the fragment's store if there
        // is one; the lambda, and so the oldRepository passed now, is used only when none is
        // stored yet.
        return ViewModelProvider(fragment, ViewModelProviderFactory(HomeworkReportViewModel::class) { HomeworkReportViewModel(oldRepository) }).get(HomeworkReportViewModel::class.java)
    }

    @Provides
    fun provideInteractiveQuizFragmentViewModel(oldRepository: OldRepository): InteractiveQuizFragmentViewModel {
        return ViewModelProvider(fragment, ViewModelProviderFactory(InteractiveQuizFragmentViewModel::class) { InteractiveQuizFragmentViewModel(oldRepository) }).get(InteractiveQuizFragmentViewModel::class.java)
    }

    @Provides
    fun provideInteractiveSubmissionViewModel(oldRepository: OldRepository): InteractiveSubmissionViewModel {
        return ViewModelProvider(fragment, ViewModelProviderFactory(InteractiveSubmissionViewModel::class) { InteractiveSubmissionViewModel(oldRepository) }).get(InteractiveSubmissionViewModel::class.java)
    }

    @Provides
    fun provideGradeSubjectViewModel(userRepository: UserRepository, oldRepository: OldRepository): GradeSubjectViewModel {
        return ViewModelProvider(fragment, ViewModelProviderFactory(GradeSubjectViewModel::class) { GradeSubjectViewModel(userRepository, oldRepository) }).get(GradeSubjectViewModel::class.java)
    }
}
