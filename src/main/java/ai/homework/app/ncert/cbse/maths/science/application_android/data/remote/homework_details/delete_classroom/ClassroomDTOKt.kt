@file:JvmName("ClassroomDTOKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_details.delete_classroom

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom

/**
 * newSubmission and totalHomework have no source field here and are set to -1. createDateTime is
 * stored as an empty string.
 */
fun ClassroomDTO.toClassroom(): Classroom {
    return Classroom(
        classroomId=classroomId,
        className=className,
        section=section,
        subject=subject,
        numberOfStudents=noOfStudents,
        academic_year=academicYear,
        newSubmission=-1,
        teacherId=teacherId,
        board=board,
        medium=medium,
        ordinalTag=ordinalTag,
        classroomCode=classroomCode,
        createDateTime = "",
        school=school,
        totalHomework=-1,
        // Gson may leave the field null when "status" is absent from the response
        classroomStatus = classroomStatus ?: "ACTIVE")
}
