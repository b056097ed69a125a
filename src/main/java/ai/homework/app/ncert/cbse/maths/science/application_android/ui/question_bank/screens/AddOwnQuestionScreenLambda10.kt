/*
 * Holds a composable lambda that draws ChapterNameEditorView once with fixed arguments: a 10 dp
 * padded modifier, the text "Real Numbers", an empty ChapterSuggestion list, empty callbacks and
 * two fixed booleans.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.ChapterSuggestion
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Nothing here is remembered, so every call draws the same view, and the empty lambdas drop
 * whatever these callbacks are passed.
 */
internal val chapterNameEditorContent: @Composable () -> Unit = {
        ChapterNameEditorView(
            Modifier.padding(all = 10.dp),
            "Real Numbers",
            {  },
            false,
            emptyList<ChapterSuggestion>(),
            {  },
            {  },
            {  },
            true,
        )
    }
