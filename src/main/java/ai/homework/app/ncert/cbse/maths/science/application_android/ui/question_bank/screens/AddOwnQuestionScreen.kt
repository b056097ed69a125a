package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.SimpleRadioGroup
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.darkGrey
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.components.theme.lightPeach
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// State of AddOwnQuestionScreen, the question-type selector with its preview, and the
// question-text editor preview.
// Members used here that are declared elsewhere:
// fun SimpleRadioGroup(list: List<String>, modifier: Modifier, selected: String, onSelect: (String) -> Unit)
// val lightPeach: Color
// val darkGrey: Color
// fun QuestionTextEditor(...)
// fun clickToast(text: String, context: Context)
@Composable
fun AddOwnQuestionScreen(
) {
    // rememberSaveable keeps these six values across configuration changes and process recreation.
    // All are Int, String or Boolean, which the saved state stores without a custom Saver.
    var errorCode by rememberSaveable { mutableStateOf(0) }
    var questionText by rememberSaveable { mutableStateOf("") }
    var selectedQuestionType by rememberSaveable { mutableStateOf("") }
    // The image location is held as a String rather than a Uri, so it saves without a custom
    // Saver.
    var questionImageUri by rememberSaveable { mutableStateOf("") }
    var isTextEditorPreview by rememberSaveable { mutableStateOf(false) }
    var isImageSourceSelectionViewVisible by rememberSaveable { mutableStateOf(false) }
}

@Composable
private fun QuestionTypeSelectionViewPreview() {
    val list = listOf("Unidimensional", "Multidimensional")
    // Plain remember is enough, because preview state need not survive recreation.
    var selected by remember { mutableStateOf("") }
    Surface(color = lightPeach) {
        QuestionTypeSelectionView(list = list, selectedType = selected) { selected = it }
    }
}

/**
 * The selection is held by the caller. onOptionSelected is handed straight to SimpleRadioGroup,
 * and selectedType is passed back in on each recomposition.
 */
@Composable
fun QuestionTypeSelectionView(
    modifier: Modifier = Modifier,
    list: List<String>,
    selectedType: String,
    onOptionSelected: (String) -> Unit
) {
    // The caller's modifier applies only to this Column. The radio group always fills the width on
    // its own.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = "Question Type",
            color = darkGrey,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 14.sp
        )
        Spacer(modifier = Modifier.height(4.dp))
        SimpleRadioGroup(list = list, selected = selectedType, modifier = Modifier.fillMaxWidth(), onSelect = onOptionSelected)
    }
}

/**
 * Opting in here makes anyone who calls this preview opt in too.
 */
@ExperimentalComposeUiApi
@Composable
private fun QuestionTextEditorPreview() {
    var text by remember { mutableStateOf("") }
    val context = LocalContext.current
    Surface(color = lightPeach) {
        QuestionTextEditor(
            modifier = Modifier.sizeIn(minHeight = 200.dp).fillMaxWidth(),
            text = text,
            onTextChange = { text = it },
            errorMessage = "",
            onScannerClick = { clickToast("Scanner", context) },
            onPreviewClick = { text = "" },
            onRandomizerClick = { clickToast("Randomizer", context) },
            onImageClick = { clickToast("Image", context)},
            isButtonEnabled = true,
            label = "Question Text *",
        )
    }
}
