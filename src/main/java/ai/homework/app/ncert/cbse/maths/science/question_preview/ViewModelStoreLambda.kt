/*
 * Function object returning the activity's viewModelStore, read afresh on every invoke.
 */
package ai.homework.app.ncert.cbse.maths.science.question_preview

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
