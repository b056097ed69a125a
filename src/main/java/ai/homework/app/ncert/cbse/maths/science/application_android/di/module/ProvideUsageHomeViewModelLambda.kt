/*
 * Builds a new UsageHomeViewModel on each call, passing it the HomeRepository and OldRepository
 * captured at construction, so it can serve as a () -> UsageHomeViewModel.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.HomeRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst.UsageHomeViewModel

internal class ProvideUsageHomeViewModelLambda(
    private val homeRepository: HomeRepository,
    private val oldRepository: OldRepository
) : () -> UsageHomeViewModel {

    /**
     * Nothing is cached, so two calls give two distinct view models.
     */
    override fun invoke(): UsageHomeViewModel {
        return UsageHomeViewModel(homeRepository, oldRepository)
    }
}
