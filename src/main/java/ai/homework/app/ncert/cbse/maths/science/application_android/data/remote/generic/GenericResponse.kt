/*
 * Declares an empty response type that has no fields or behaviour.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.generic

class GenericResponse
