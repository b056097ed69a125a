/*
 * Wraps one Result string in an immutable, Serializable record.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class CheckVersion (val Result : String) : Serializable
