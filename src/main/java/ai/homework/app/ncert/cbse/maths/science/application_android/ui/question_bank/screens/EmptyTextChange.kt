/*
 * Text-change callback that ignores every string it is given.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.screens

internal val emptyTextChange: (String) -> Unit = {  }
