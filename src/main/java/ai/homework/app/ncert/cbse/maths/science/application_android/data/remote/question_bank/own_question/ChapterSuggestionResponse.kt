/*
 * Wraps the suggestion list read from the JSON key suggestions.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.own_question

import com.google.gson.annotations.SerializedName

data class ChapterSuggestionResponse(
    @SerializedName("suggestions")
    val suggestionDTOs: List<SuggestionDTO>
)
