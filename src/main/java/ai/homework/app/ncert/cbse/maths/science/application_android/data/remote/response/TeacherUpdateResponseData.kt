package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.response

/**
 * The reply's data is not read, so no field is kept.
 */
class TeacherUpdateResponseData
