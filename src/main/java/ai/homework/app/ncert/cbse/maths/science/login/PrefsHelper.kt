package ai.homework.app.ncert.cbse.maths.science.login

import android.content.Context

/**
 * Reads the login number saved in the app's shared preferences.
 */
class PrefsHelper(context: Context?) {
    private val preferences = context?.getSharedPreferences("homework_shared_preferences", Context.MODE_PRIVATE)

    fun getPhoneNumber(default: String?): String? = preferences?.getString("phoneNumber", default)
}
