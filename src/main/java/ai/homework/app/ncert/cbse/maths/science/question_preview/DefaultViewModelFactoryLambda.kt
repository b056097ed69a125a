/*
 * Function object returning the activity's defaultViewModelProviderFactory, read afresh on every
 * invoke.
 */
package ai.homework.app.ncert.cbse.maths.science.question_preview

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryLambda(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
