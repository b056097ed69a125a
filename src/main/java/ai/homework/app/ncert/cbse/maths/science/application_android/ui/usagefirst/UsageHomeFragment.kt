package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

/**
 * Lookups match on the string values, not on the constant names. Renaming a constant is harmless;
 * changing a string is not.
 */
private const val ARG_CLASSROOMID = "classroom"
private const val ARG_IS_DEEPLINKING = "deeplinking"
private const val ARG_IS_NOTIF = "param2"
private const val ARG_CTX_NOTIF = "param1"
