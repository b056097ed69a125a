/*
 * Converts the network response into the local Teacher model, giving each nullable field a fixed
 * default so none reaches Teacher as null; JvmName fixes the class name Java callers see.
 */
@file:JvmName("TeacherUpdateRequestResponseKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.update_teacher

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.update_teacher.Teacher

/**
 * Null strings become empty, null lists become empty lists and null flags become false, except
 * entity, which falls back to "teacher". teacher_id is copied as is.
 */
fun TeacherUpdateRequestResponse.toTeacher():Teacher{
    return Teacher(
        phoneNumber = this.phone_number ?: "",
        name = this.name ?: "",
        entity = this.entity ?: "teacher",
        teachingPlace = this.teaching_place ?: "",
        schoolInstitute = this.school_institute ?: "",
        gender = this.gender ?: "",
        classes = this.classes ?: listOf(),
        subjects = this.subjects ?: listOf(),
        teacherId = this.teacher_id,
        schoolToTeacher = this.school_to_teacher ?: false,
        email = this.email ?: "",
        locationDetail = this.locationDetail ?: false,
        locationIds = this.locationIds ?: listOf(),
        whatsappConsent = this.whatsappConsent ?: false,
        board = this.board ?: "",
        medium = this.medium ?: "",
        city = this.city ?: ""
    )
}
