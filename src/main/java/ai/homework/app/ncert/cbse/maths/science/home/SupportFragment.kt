package ai.homework.app.ncert.cbse.maths.science.home

/**
 * Bundle keys for the fragment's two arguments.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
