package ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
/**
 * Public keys; the same string must be used both to store and to read each value.
 */
const val IS_COMING_FROM_PREVIOUS_SCREEN = "isFromPreviousScreen"
const val USER_STATE = "user_state"
