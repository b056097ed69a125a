/*
 * Wraps a build version number as a single private value.
 */
package ai.homework.app.ncert.cbse.maths.science.utility

data class ExtraData (private val buildVersion: Int)
