/*
 * Keeps the single key string "user_state" where writers and readers can share it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants

object PaperDbConstants {
    const val USER_STATE_KEY = "user_state"
}
