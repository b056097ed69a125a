/*
 * The three states a request result can be in.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.network

enum class Status {
    LOADING,
    SUCCESS,
    ERROR
}
