@file:JvmName("ClassroomDTOKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_details.delete_classroom

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom

/**
 * role and closureStatus have no source field here and are set to -1. books is always stored as an
 * empty string, so the list is dropped.
 */
fun ClassroomDTO.toClassroom(): Classroom {
    return Classroom(
        classroomId=classroomId,
        className=className,
        section=section,
        subject=subject,
        noOfStudents=noOfStudents,
        academicYear=academicYear,
        role=-1,
        teacherId=teacherId,
        board=board,
        medium=medium,
        ordinalTag=ordinalTag,
        classroomCode=classroomCode,
        books = "",
        schoolName=school,
        closureStatus=-1,
        // Gson may leave the field null when "status" is absent from the response
        classroomStatus = classroomStatus ?: "ACTIVE")
}
