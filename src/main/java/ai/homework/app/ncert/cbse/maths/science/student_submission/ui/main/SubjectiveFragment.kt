package ai.homework.app.ncert.cbse.maths.science.student_submission.ui.main

import ai.homework.app.ncert.cbse.maths.science.model.AnswerImage
import ai.homework.app.ncert.cbse.maths.science.pen_comment_tool.ImageEditingActivity

import android.content.Context
import android.content.Intent

import io.paperdb.Paper

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
const val QUESTION_CARDS2 = 1

/**
 * The image list is passed through Paper under "answer_images" instead of through the intent.
 */
fun goToImageEditing(via: String, position: Int, text: String, questionId: String,
                             answerImages: List<AnswerImage>, studenthomeworkId: String,
                             index: Int, textType: String?, homeworkType: String, context: Context,
                             homeworkId: String, studentId: String, answerImagesPDF: ArrayList<AnswerImage>) {

    // The old entry is removed first, so the key holds only this call's list.
    Paper.book().delete("answer_images")
    // Only "pdf_assignment" stores answerImagesPDF. Every other type stores answerImages.
    if(homeworkType=="pdf_assignment") {
        Paper.book().write("answer_images", answerImagesPDF)
    }else{
        Paper.book().write("answer_images", answerImages)
    }

    val intent = Intent(context, ImageEditingActivity::class.java)
    intent.putExtra("position", position)
    intent.putExtra("questionId", questionId)
    intent.putExtra("text", text)
    intent.putExtra("studenthomeworkId", studenthomeworkId)
    intent.putExtra("studentId", studentId)
    intent.putExtra("via", via)
    intent.putExtra("index", index)
    intent.putExtra("textType", textType)
    intent.putExtra("homework_type", homeworkType)
    intent.putExtra("homework_id", homeworkId)
    // If ImageEditingActivity is already in the task, the activities above it are finished.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    context.startActivity(intent)
}
