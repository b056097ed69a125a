/*
 * Generic screen state carrying a loading flag, optional data of type T, and error text.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

data class UIState<T: Any>(
    val isLoading: Boolean = false,

    val data: T? = null,

    val error: String = ""
)
