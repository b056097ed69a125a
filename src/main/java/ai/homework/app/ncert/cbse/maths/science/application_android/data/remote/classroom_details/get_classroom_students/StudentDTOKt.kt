/*
 * Turns a nullable StudentDTO into the app's non-null Student by giving each missing value a fixed
 * default. JvmName sets StudentDTOKt as the Java class that holds the function.
 */
@file:JvmName("StudentDTOKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.get_classroom_students

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.homework_details.Student

fun StudentDTO.toStudent(): Student {
    // Strings default to empty, numbers to 0 and flags to false, except createMode, which falls
    // back to "pwa". For example, a DTO with only streak 3 gives streak 3, points 0, name "" and
    // createMode "pwa".
    return Student(
        type = this.type ?: "",
        name = this.name ?: "",
        gender = this.gender ?: "",
        phoneNumber = this.phoneNumber ?: "",
        studentId = this.studentId ?: "",
        parentPhoneNumber = this.parentPhoneNumber ?: "",
        createDatetime = this.createDatetime ?: "",
        apiVersion = this.apiVersion ?: "",
        badges = this.badges ?: 0,
        createMode = this.createMode ?: "pwa",
        email = this.email ?: "",
        isTeacherApp = this.isTeacherApp ?: false,
        points = this.points ?: 0,
        streak = this.streak ?: 0,
        whatsappConsent = this.whatsappConsent ?: false,
        addedOn = this.addedOn ?: ""
    )
}
