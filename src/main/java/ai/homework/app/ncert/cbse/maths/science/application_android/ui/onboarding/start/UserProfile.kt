/*
 * Holds a profile's label, its drawable resource and its type code; -1 marks an unset value.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.start

data class UserProfile(
    var userProfileName: String ="",
    var userProfileImage: Int = -1,
    var userProfileType: Int = -1
)
