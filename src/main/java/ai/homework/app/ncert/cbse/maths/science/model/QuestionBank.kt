/*
 * Serializable record of one book's question bank, pairing fixed book details with its Chapter1
 * list and counts.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

/**
 * The var fields can be changed in place; files and contentCount may be null.
 */
data class QuestionBank(

    var isShowAnimation: Boolean,
    var isChecked: Boolean,
    val subject: String,
    val classes: String,
    var bookId: String,
    val bookName: String,
    val bookImage: String,
    val bookType: String,
    val index: Int,
    var questionBank: List<Chapter1>,
    var isLoaded: Boolean,
    var questionCount: Int,
    val files:List<File>?,
    val contentCount: Int?

) :Serializable
