/*
 * Holds an immutable title and subtitle pair compared by value.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.explore_flow

data class HomeExploreTotalPanel(
    val title: String,
    val subTitle: String
)
