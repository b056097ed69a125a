package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.get_homework

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework

/**
 * Fields with no source in HomeworkDTO are set to empty strings or null. uniqueSubmissionsCount
 * and newSubmissioncount both take newSubmissions. fileImages and questions are dropped.
 */
fun HomeworkDTO.toHomework():Homework{
    return Homework(
        classCode = "",
        questionArray = "",
        teacherId = this.teacherId,
        classroomId = this.classroomId,
        homeworkId = this.homeworkId,
        homeworkTitle = this.title,
        partialSubmission = this.partialSubmission,
        questionsWithTypeDTO = this.questionsWithTypeDTO.map { it.toQuestionWithType() },
        deadline = this.deadline,
        physicalCopy = "",
        homeworkType = this.homeworkType,
        revisionQuestions = "",
        quiz_duration = this.quizDuration,
        startDate = this.startDate,
        releaseAnswerKeys = "",
        showAnswerKeysAfter = this.showAnswerKeyAfter,
        ordinalTag = this.ordinalTag,
        newSubmissioncount =  this.newSubmissions,
        uniqueSubmissionsCount = this.newSubmissions,
        noOfStudents = this.noOfStudents,
        gradesSummary = null,
        scoreSummary = null,
        totalSubmissionCount = this.totalSubmissions,
        totalQuestions = this.totalQuestions,
        createdBy = this.createdBy,
        showscoreafterSubmission = this.showScoreAfterSubmission,
        submittedon = this.submittedOn,
        createDatetime = this.createDatetime,
        dueTimestamp = this.dueTimestamp,
        allowLateSubmission = this.allowLateSubmission
    )
}
