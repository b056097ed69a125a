/*
 * Holds composable lambdas as fields of one object, so each is created once, when the object is
 * first used, and the same instance is handed to every caller. Eight fields take their lambda from
 * addOwnQuestionScreenLambda factory functions, and three are written inline with fixed arguments.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Composable singletons used by AddOwnQuestionScreen.kt
 */
object ComposableSingletonsAddOwnQuestionScreenKt {
    internal val lambda_1: @Composable () -> Unit = addOwnQuestionScreenLambda1()
    
    /**
     * The RowScope receiver means lambda_2, lambda_3, lambda_4 and lambda_10 can only be invoked
     * where a RowScope is available. The factory numbers do not follow field order: lambda_2 comes
     * from factory 4.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = addOwnQuestionScreenLambda4()
    
    internal val lambda_3: @Composable RowScope.() -> Unit = addOwnQuestionScreenLambda5()
    
    internal val lambda_4: @Composable RowScope.() -> Unit = addOwnQuestionScreenLambda6()
    
    /**
     * Lambda function - Question Type Selection View
     * Selects between MCQ and Subjective question types, MCQ selected
     */
    internal val lambda_5: @Composable () -> Unit = {
        QuestionTypeSelectionView(
            Modifier.padding(10.dp),
            listOf("MCQ", "SUBJECTIVE"),
            "MCQ",
            {}
        )
    }
    
    /**
     * Lambda function - Question Text Edit View
     */
    internal val lambda_6: @Composable () -> Unit = {
        QuestionTextEditView(
            Modifier.padding(10.dp),
            true,
            "",
            {},
            "erg",
            {},
            {}
        )
    }
    
    /**
     * Lambda function - "Type Question" text
     */
    internal val lambda_7: @Composable () -> Unit = {
        Text(
            text = "Type Question",
            color = Color.Gray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Light
        )
    }
    
    /**
     * lambda_8 to lambda_11 come from factories numbered 10, 11, 2 and 3, so this table, not the
     * index, links a field to its factory.
     */
    internal val lambda_8: @Composable () -> Unit = addOwnQuestionScreenLambda10()
    
    internal val lambda_9: @Composable () -> Unit = addOwnQuestionScreenLambda11()
    
    internal val lambda_10: @Composable RowScope.() -> Unit = addOwnQuestionScreenLambda2()
    
    internal val lambda_11: @Composable () -> Unit = addOwnQuestionScreenLambda3()
}
