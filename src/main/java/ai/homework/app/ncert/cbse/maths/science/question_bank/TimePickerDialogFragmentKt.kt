package ai.homework.app.ncert.cbse.maths.science.question_bank
