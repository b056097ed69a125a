/*
 * Shared string tags for content and question types; JvmName fixes the Java facade class name.
 */
@file:JvmName("InteractiveSetQuestionKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank

const val CONTENT_TYPE_CONCEPT = "concept"
const val CONTENT_TYPE_QUESTION = "question"
const val CONTENT_TYPE_CASE_STUDY = "case_study"
const val CONTENT_TYPE_RE_ORDER = "re_order"
const val QUESTION_TYPE_MCQ = "mcq"
const val QUESTION_TYPE_FIB = "fill_blanks"
/**
 * Equals CONTENT_TYPE_RE_ORDER, so a bare string cannot tell the two apart.
 */
const val QUESTION_TYPE_RE_ORDER = "re_order"
