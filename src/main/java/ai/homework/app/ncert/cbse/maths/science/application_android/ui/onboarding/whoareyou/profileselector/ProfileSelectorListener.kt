/*
 * Callback a row uses to report its tapped designation.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.whoareyou.profileselector

interface ProfileSelectorListener {
    fun onProfileSelected(designation: String)
}
