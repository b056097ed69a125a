package ai.homework.app.ncert.cbse.maths.science.setup_class

/**
 * These are the keys for newInstance's two arguments, such as "homepage" passed by SetupActivity.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
