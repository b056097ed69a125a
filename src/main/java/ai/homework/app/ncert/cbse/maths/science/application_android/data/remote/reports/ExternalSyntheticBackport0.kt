/*
 * Declares an empty class with no fields or methods.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports

class ExternalSyntheticBackport0 {
}
