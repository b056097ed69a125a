/*
 * Holds the string keys and numeric codes shared by the network layer: content-type strings, query
 * and request field names, HTTP status codes, the Authorization header name and default values.
 * All are compile-time constants, so their uses, such as the @Header and @Query arguments in
 * NetworkService, are inlined where they appear.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.network

object NetworkConstants {

    const val APPLICATION_JSON_DATA  = "application/json; charset=utf-8"
    const val PLAIN_TEXT_DATA  = "text/plain"
    const val MULTIPART_FORM_DATA  = "multipart/form-data"

    const val PATH_SERVER                           = "SERVER"

    // GLOBAL
    const val PERCENTAGE       = "percentage"
    const val ATTEMPT_TYPE       = "attempt_type"
    const val TEACHER_ID         = "teacher_id"
    const val CLASSROOM_ID       = "classroom_id"
    const val HOMEWORK_ID       = "homework_id"
    const val SKIP              = "skip"
    const val LIMIT              = "limit"
    const val QUERY_PHONE_NUMBER                    = "phone_number"
    const val QUERY_REGISTRATION_ID                 = "registration_id"
    const val QUERY_API_VERSION                     = "api_version"
    const val QUERY_USER_TYPE                       = "user_type"


    const val FILE_URL       = "file_url"

    /**
     * Standard HTTP status codes; TOKEN_EXPIRE below holds 403 (Forbidden) and CONFLICT_RESPONSE
     * holds 409 (Conflict).
     */
    const val BAD_REQUEST           = 400
    const val SUCCESS_200           = 200
    const val SUCCESS_201           = 201
    const val ERROR_401             = 401
    const val ERROR_404             = 404
    const val ERROR_500             = 500

    // QUERY PARAMETERS
    const val STATE         = "state"
    const val TITLE         = "title"

    /**
     * QUERY_TEACHER_ID repeats the string of TEACHER_ID, so either constant yields the same
     * teacher_id key.
     */
    const val QUERY_SUBJECT                         = "subject"
    const val QUERY_CLASS_NAME                      = "class_name"
    const val QUERY_TEACHER_ID                      = "teacher_id"

    // HEADERS
    const val HEADER_AUTHORIZATION  = "Authorization"

    // DEFAULT VALUES
    const val DEFAULT_USER_API_VERSION = "v3"
    const val CREATE_MODE_ANDROID_APP               = "app_android"

    // TOKEN
    const val TOKEN_EXPIRE = 403

    const val CONFLICT_RESPONSE=409

    //Create Home work
    const val SHOW_ANSWER_KEY_AFTER="show_answer_key_after"
    /**
     * Field names for creating a homework, going by the group comment above.
     */
    const val HOMEWORK_TYPE="homework_type"
    const val DEADLINE="deadline"
    const val PARTIAL_SUBMISSION="partial_submission"
    const val SEND_EMAIL="send_email"
    const val DUE_TIME_STRING="due_time_string"
}
