/*
 * Turns a book-click event into a homework screen: it reads the book's fields from the event's
 * Bundle and hands them to the fragment's openHomework with "home" as the source.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.usagefirst

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent

import android.os.Bundle

/**
 * Opens homework for the book described by the clicked event's bundle.
 */
internal class BookClickOpenHomework(
    private val event: ConsumableEvent,
    private val fragment: UsageHomeFragment
) : () -> Unit {
    override fun invoke() {
        val getScreen = event.value as Bundle
        // A missing string key falls back to an empty string and a missing flag to false, so
        // openHomework gets a value for every argument.
        val className = getScreen.getString("className", "")
        val subject = getScreen.getString("subject", "")
        val bookId = getScreen.getString("bookId", "")
        val bookName = getScreen.getString("bookName", "")
        val bookType = getScreen.getString("bookType", "")
        val isTeacherQuestionBank = getScreen.getBoolean("isTeacherQuestionBank", false)
        fragment.openHomework(isTeacherQuestionBank, className, subject, bookId, bookName, bookType, true, "home")
    }
}
