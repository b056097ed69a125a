/*
 * Maps the network suggestion response to the ChapterSuggestions model, converting each entry in
 * order; JvmName fixes the Java class name.
 */
@file:JvmName("ChapterSuggestionResponseKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.own_question

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.ChapterSuggestions

fun ChapterSuggestionResponse.toChapterSuggestions(): ChapterSuggestions {
    return ChapterSuggestions(
        suggestionDTOs.map { it.toChapterSuggestion() }
    )
}
