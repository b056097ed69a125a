/*
 * Produces a fresh HomeActivityViewModel on every invocation, always passing the one OldRepository
 * supplied to this provider's constructor.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.HomeActivityViewModel

internal class ProvideHomeActivityViewModel(
        private val oldRepository: OldRepository
) : (() -> HomeActivityViewModel) {
    override fun invoke(): HomeActivityViewModel {
        return HomeActivityViewModel(oldRepository)
    }
}
