/*
 * Bundles a list of Book entries with one MyQuestionBank in one serializable value.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import java.io.Serializable

data class BookData(
    val books: List<Book>,
    val question_bank: MyQuestionBank
):Serializable
