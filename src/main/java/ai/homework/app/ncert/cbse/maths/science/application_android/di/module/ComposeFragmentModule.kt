/*
 * Supplies Dagger with a ProfileViewModel tied to the Compose fragment passed to this module,
 * building it from the injected OldRepository through a factory lambda.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.module

import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseComposeFragment
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.component.ProfileViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.vm.ViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides

@Module
class ComposeFragmentModule(private val composeFragment : BaseComposeFragment<*>) {

    @Provides
    fun provideProfileViewModel(oldRepository: OldRepository): ProfileViewModel {
        // The fragment owns the ViewModel store, so later calls for the same fragment get the
        // stored instance, and the factory is asked only when none exists yet.
        return ViewModelProvider(
            composeFragment,
            ViewModelProviderFactory(ProfileViewModel::class) {
                ProfileViewModel(oldRepository)
            }
        )[ProfileViewModel::class.java]
    }

}
