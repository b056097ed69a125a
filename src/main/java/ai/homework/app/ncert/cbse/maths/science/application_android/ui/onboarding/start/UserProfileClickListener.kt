/*
 * A row click passes the chosen profile's type code to its host through this callback.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.start

interface UserProfileClickListener {
    fun onUserProfileClicked(userType: Int)
}
