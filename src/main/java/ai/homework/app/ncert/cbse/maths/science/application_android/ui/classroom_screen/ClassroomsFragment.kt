package ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_screen

// Fragment initialization parameter keys
private const val ARG_IS_NOTIF = "param2"
/**
 * Each key must stay distinct, or one argument would overwrite another in the bundle.
 */
private const val ARG_IS_DEEPLINKING = "deeplinking"
private const val ARG_CLASSROOMID = "classroom"
private const val ARG_CTX_NOTIF = "param1"
