/*
 * Button codes that GenericDialogFragment hands to DialogActionListener.onButtonClicked.
 */
@file:JvmName("GenericDialogFragmentKt")

package ai.homework.app.ncert.cbse.maths.science.question_bank

const val CLICK_POSITIVE = "click_positive"
const val CLICK_NEGATIVE = "click_negative"
