/*
 * Shows the options of the loaded question as a centred column of option cards and marks the card
 * at the correct option's position as selected. The question comes from a UI state holder, and
 * nothing appears inside the full-size box until that state carries data.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.OptionCard
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.UIState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Takes the State itself rather than its value, so reading value inside lets Compose recompose
 * this screen when the question changes.
 */
@Composable
fun ChoiceScreen(questionState: State<UIState<Question>>) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // When data is null the box stays empty.
        questionState.value.data?.let { q ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The options sit between two 20 dp spacers. With correctOption 3, only the card
                // at index 2 is selected, and optionNumber receives that 0-based index.
                Spacer(modifier = Modifier.height(20.dp))
                // correctOption is 1-based
                q.options.forEachIndexed { index, option ->
                    OptionCard(
                        modifier = Modifier.padding(4.dp),
                        isSelected = q.correctOption - 1 == index,
                        optionNumber = index,
                        text = option
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}
