package ai.homework.app.ncert.cbse.maths.science.home

/**
 * Argument bundle keys; each must stay distinct.
 */
private const val ARG_CTX_NOTIF = "param1"
private const val ARG_IS_NOTIF = "param2"
private const val ARG_IS_DEEPLINKING = "deeplinking"
private const val ARG_CLASSROOMID = "classroom"
private const val REQUEST_UPDATE = 1
/**
 * Five distinct codes, 0 to 4; reusing a value would merge two.
 */
const val HOMEWORK = 0
const val ADD_CLASS = 1
const val ADD_CLASS_EMPTY = 2
const val SHARING = 3
const val COMMUNICATION = 4
