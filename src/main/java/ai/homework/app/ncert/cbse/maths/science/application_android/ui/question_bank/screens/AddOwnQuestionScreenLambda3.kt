/*
 * Holds a composable lambda that draws one OptionView for a fixed CustomOption that is not marked
 * correct, with 10 dp padding, the numbers 2 and 5, two true flags and empty callbacks.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.own_question.CustomOption
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * No state is kept here, so each recomposition shows the same option, and calling any callback
 * changes nothing.
 */
internal val optionViewContent: @Composable () -> Unit = {
        OptionView(
            Modifier.padding(all = 10.dp),
            CustomOption(optionText = "ssdds", isCorrect = false),
            2,
            {  },
            {  },
            {  },
            5,
            {  },
            {  },
            true,
            true,
        )
    }
