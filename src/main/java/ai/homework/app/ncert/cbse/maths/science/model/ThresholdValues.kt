/*
 * Holds two mutable integer thresholds, and both default to zero when omitted.
 */
package ai.homework.app.ncert.cbse.maths.science.model

data class ThresholdValues(var submission_threshold: Int = 0, var hw_threshold: Int = 0)
