package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank
