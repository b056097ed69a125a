/*
 * Declares an empty class with no properties, constructors or methods.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.tutor

class ClassSubjects
