/*
 * Maps a parsed HomeworkDTO onto a Homework by copying shared fields one by one, converting nested
 * question entries through toQuestionWithType.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.get_homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework

/**
 * Fields with no source in HomeworkDTO are set to empty strings or null. unViewedSubmission
 * and newSubmission both take newSubmissions. fileImages and questions are dropped.
 */
fun HomeworkDTO.toHomework():Homework{
    // Named arguments pair each source field with its target, so renames happen here, such as
    // noOfStudents to totalStudent and totalQuestions to totalQuestion. questionsWithType keeps
    // the DTO list order, so three entries give three items in the same order. A newSubmissions of
    // 4 sets both submission counts to 4.
    return Homework(
        className = "",
        subject = "",
        teacherId = this.teacherId,
        classRoomId = this.classroomId,
        homeworkId = this.homeworkId,
        title = this.title,
        partialSubmission = this.partialSubmission,
        questionsWithType = this.questionsWithTypeDTO.map { it.toQuestionWithType() },
        deadline = this.deadline,
        dueTimeString = "",
        homeworkType = this.homeworkType,
        state = "",
        quizDuration = this.quizDuration,
        startDate = this.startDate,
        startTimeString = "",
        showAnswerKeyAfter = this.showAnswerKeyAfter,
        ordinalTag = this.ordinalTag,
        newSubmission =  this.newSubmissions,
        unViewedSubmission = this.newSubmissions,
        totalStudent = this.noOfStudents,
        totalComplete = null,
        studentsNotStarted = null,
        totalSubmission = this.totalSubmissions,
        totalQuestion = this.totalQuestions,
        createdBy = this.createdBy,
        showScoreAfterSubmission = this.showScoreAfterSubmission,
        submittedOn = this.submittedOn,
        createDatetime = this.createDatetime,
        dueTimestamp = this.dueTimestamp,
        allowLateSubmission = this.allowLateSubmission
    )
}
