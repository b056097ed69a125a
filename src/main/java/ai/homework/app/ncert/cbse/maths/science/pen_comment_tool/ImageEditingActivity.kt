package ai.homework.app.ncert.cbse.maths.science.pen_comment_tool

private const val LAUNCH_SECOND_ACTIVITY = 1
private const val HEADER_TITLE = "Checking Answers"
private const val TOUCH_TOLERANCE = 0f
/**
 * Mutable and visible across the whole module, not just this file.
 */
internal var SELECTED_TOOL = ""
