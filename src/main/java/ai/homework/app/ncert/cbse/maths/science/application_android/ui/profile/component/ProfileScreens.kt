/*
 * Defines a sealed set of three fixed route strings and builds paths from them by appending each
 * argument as a slash segment.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.profile.component

sealed class ProfileScreens(val route: String) {
    object ProfileScreen : ProfileScreens("profileScreen")
    object ReferralScreen : ProfileScreens("referralScreen")
    object ProfileEditScreen : ProfileScreens("profileEditScreen")
    /**
     * ProfileEditScreen.withArgs("a", "b") gives "profileEditScreen/a/b"; with no arguments it
     * gives the bare route.
     */
    fun withArgs(vararg args: String): String {
        return buildString {
            append(route)
            args.forEach { arg ->
                append("/$arg")
            }
        }
    }
}
