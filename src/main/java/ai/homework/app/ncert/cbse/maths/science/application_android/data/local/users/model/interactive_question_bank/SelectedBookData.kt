/*
 * Groups five mutable lists of chapters, topics and sets, with topic and chapter lists held in
 * both top and bottom fields.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

/**
 * Each default ArrayList is created anew per instance, but copy() shares the existing list
 * references between copies.
 */
data class SelectedBookData(
    var chapterTop: MutableList<InteractiveQuizChapter> = ArrayList(),
    var topicTop: MutableList<InteractiveQuizTopic> = ArrayList(),
    var sets: MutableList<InteractiveSetQuestion> = ArrayList(),
    var topicBottom: MutableList<InteractiveQuizTopic> = ArrayList(),
    var chapterBottom: MutableList<InteractiveQuizChapter> = ArrayList(),
)
