package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.submission

/**
 * The reply's data is not read, so no field is kept.
 */
class MarkSubmissionAsViewedResponseData
