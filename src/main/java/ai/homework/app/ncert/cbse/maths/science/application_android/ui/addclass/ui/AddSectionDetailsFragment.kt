package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addclass.ui

/**
 * Bundle keys for this fragment's two string arguments.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
