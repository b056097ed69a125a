package ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main

/**
 * File-private, like the matching keys in the sibling fragments.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
