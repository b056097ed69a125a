package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private fun chapterNameEditorViewLambda17(state: MutableState<Size>): Size {
    return state.value
}

private fun chapterNameEditorViewLambda18(
    state: MutableState<Size>,
    size: Size
) {
    state.value = size
}








/**
 * This opt-in marker spreads to callers, so they must opt in as well.
 */
@ExperimentalComposeUiApi
@Composable
fun OptionEditorView(
    modifier: Modifier = Modifier,
    questionBankViewModel: QuestionBankViewModel,
    onShowImagePickerClicked: (Int) -> Unit,
    onClickDeleteImage: (Int) -> Unit,
    showErrorAtIndex : Int

) {
    val optionsList by questionBankViewModel.optionsList
    // Reading this state subscribes the view to it. Changing it recomposes every row through
    // recomposeKey, even when optionsList is still the same list.
    val recomposeOptionsList by questionBankViewModel.recomposeOptionsList

    Column(
        modifier = modifier.fillMaxWidth()
    )
    {


        // Each row's callbacks capture the index from this pass. After an option is removed, the
        // later rows shift down, and the next recomposition rebuilds the lambdas with fresh
        // indices.
        optionsList.forEachIndexed { index, item ->
            OptionView(
                option = item,
                index = index,
                onOptionTextChange = { questionBankViewModel.onOptionTextChangeAt(index, it) },
                onCorrectOptionSelected = {
                    questionBankViewModel.onCorrectOptionSelected(index, it)
                },
                onRemoveOption = { questionBankViewModel.removeOption(index = index) },
                recomposeKey = recomposeOptionsList,
                onShowImagePicker = {
                    onShowImagePickerClicked(index)
                },
                onClickDeleteImage = {
                    onClickDeleteImage(index)

                },
                canDelete = optionsList.size > 1,
                showErrorForThis = (showErrorAtIndex == index),


            )

            Spacer(modifier = Modifier.height(10.dp))
        }

        Text(
            "Add Another Option",
            color = darkGrey,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 14.sp
        )

        Spacer(modifier = Modifier.height(4.dp))

        Card(
            shape = RoundedCornerShape(8.dp),
            elevation = 6.dp
        ) {
            // Clickable comes before padding, so the whole 16dp inset is part of the tap target.
            Row(modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White)
                .clickable {

                    questionBankViewModel.addOption()

                }
                .padding(
                    horizontal = 16.dp,
                    vertical = 16.dp
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                Icon(
                    painter = painterResource(R.drawable.plus_grey_add),
                    contentDescription = "Add Option"
                )

                Spacer(modifier = Modifier.width(10.dp))

                Text(
                    text = "Add another option",
                    fontWeight = FontWeight.SemiBold
                )
            }

        }

        Spacer(modifier = Modifier.height(40.dp))
    }
}
