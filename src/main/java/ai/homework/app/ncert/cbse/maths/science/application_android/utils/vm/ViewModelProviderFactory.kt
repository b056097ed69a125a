/*
 * Supplies ViewModel instances to a ViewModelProvider from a caller-given creator function that is
 * tied to one class, kClass; a request for any unrelated class throws.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Singleton
import kotlin.reflect.KClass

@Singleton
class ViewModelProviderFactory<T : ViewModel>(
    private val kClass: KClass<T>,
    private val creator: () -> T

) : ViewModelProvider.NewInstanceFactory() {
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        // need to check kClass compatibility
        if (modelClass.isAssignableFrom(kClass.java)) {
            return creator() as VM
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
