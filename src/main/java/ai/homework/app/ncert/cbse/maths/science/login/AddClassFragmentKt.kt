/*
 * Declares bundle key constants "param1" and "param2", which are private to this file.
 */
package ai.homework.app.ncert.cbse.maths.science.login

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
