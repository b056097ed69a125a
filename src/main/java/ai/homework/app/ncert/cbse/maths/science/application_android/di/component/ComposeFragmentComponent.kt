/*
 * Injects ProfileFragment alone, from ComposeFragmentModule and ApplicationComponent's getters.
 * Although it serves a fragment, it is scoped @ActivityScope, so its scoped objects live as long
 * as this component instance.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.di.component

import ai.homework.app.ncert.cbse.maths.science.application_android.di.ActivityScope
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.ComposeFragmentModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.fragment.ProfileFragment

import dagger.Component

@Component(
    modules = [ComposeFragmentModule::class],
    dependencies = [ApplicationComponent::class]
)
@ActivityScope
interface ComposeFragmentComponent {
    fun inject(profileFragment: ProfileFragment)
}
