/*
 * Describes one GraphQL query that loads a collection by id, with its content items and the
 * student's submissions filtered by play count, student and set. An Apollo client sends the
 * operation using document() or id(), calls serializeVariables to write the four constructor
 * values as variables, and uses adapter() to parse the JSON response into the nested Data classes.
 * rootField supplies the selection tree that Apollo walks over that response. The nested classes
 * mirror the query's selection shape field for field.
 */
package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.adapter.QuestionsQuery_ResponseAdapter
import ai.homework.app.ncert.cbse.maths.science.adapter.QuestionsQuery_VariablesAdapter
import ai.homework.app.ncert.cbse.maths.science.selections.QuestionsQuerySelections
import ai.homework.app.ncert.cbse.maths.science.type.Query_root

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class QuestionsQuery(
  val play_count: Int,
  val student_id: Int,
  val collection_id: Int,
  val set_id: Int
) : Query<QuestionsQuery.Data> {
  /**
   * Returns the stored hash rather than computing one, so an edit to OPERATION_DOCUMENT leaves
   * this value out of step with the text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the generated variables adapter; the document declares all four variables as
    // Int!, so each one has to be written.
    QuestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() makes the Data adapter read a JSON object; collection_by_pk comes back null when no
   * collection has the given collection_id.
   */
  override fun adapter(): Adapter<Data> = QuestionsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named data of type Query_root and attaches the generated selection tree,
   * which Apollo uses to walk the response, for example when it normalizes the response into its
   * cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  )
  .selections(QuestionsQuerySelections.__root)
  .build()

  data class Data(
    val collection_by_pk: Collection_by_pk?
  ) : Query.Data

  /**
   * Fields typed Any, such as other, hold custom scalar values that callers must cast themselves.
   * This submissions list is collection-level but uses the same three-variable filter as each
   * Content's submissions.
   */
  data class Collection_by_pk(
    val id: Int,
    val type: String,
    val attempts: Int,
    val chapter: String?,
    val `class`: String?,
    val title: String,
    val topic: String?,
    val status: String,
    val other: Any,
    val duration: Int,
    val description: String?,
    val cover: String,
    val format: String?,
    val content: List<Content>,
    val submissions: List<Submission1>
  )

  /**
   * concept, question, re_order_question and case_study are each nullable, so callers must check
   * which one is present.
   */
  data class Content(
    val concept: Concept?,
    val duration: Int,
    val question: Question?,
    val re_order_question: Re_order_question?,
    val case_study: Case_study?,
    val type: String,
    val question_id: Int?,
    val submissions: List<Submission>
  )

  data class Concept(
    val id: Int,
    val images: List<Image>,
    val title: String
  )

  data class Image(
    val url: String,
    val id: Int
  )

  data class Question(
    val correct_option: Int,
    val created_at: Any,
    val format: String?,
    val id: Int,
    val options: Any,
    val other: Any,
    val text: String
  )

  data class Re_order_question(
    val id: Int,
    val options: Any,
    val text: String,
    val correct_order: Any,
    val format: String?,
    val other: Any
  )

  data class Case_study(
    val id: Int,
    val text: String,
    val sub_question: List<Sub_question>
  )

  /**
   * sub_question is an alias for the server's contents field, and each entry wraps its item in
   * Content1.
   */
  data class Sub_question(
    val content: Content1
  )

  data class Content1(
    val id: Int,
    val question: Question1?
  )

  data class Question1(
    val correct_option: Int,
    val created_at: Any,
    val format: String?,
    val id: Int,
    val options: Any,
    val other: Any,
    val text: String
  )

  data class Submission(
    val submission_question: Submission_question?,
    val submission_re_order_question: Submission_re_order_question?
  )

  data class Submission_question(
    val status: String?,
    val option: Int,
    val id: Int
  )

  data class Submission_re_order_question(
    val status: String,
    val options_order: Any,
    val id: Int
  )

  /**
   * Carries content_id because this list sits outside any content item and needs it to say which
   * item was answered.
   */
  data class Submission1(
    val submission_question: Submission_question1?,
    val content_id: Int
  )

  data class Submission_question1(
    val option: Int
  )

  companion object {
    const val OPERATION_ID: String =
        "6a84df1860a4e4a81e3fb3f4e4bf5f9abe0a9cb5c958263eee4b20e2e58898a5"

    const val OPERATION_NAME: String = "QuestionsQuery"

    // A getter, so the string is rebuilt on each access; the escaped \$ keeps the GraphQL variable
    // names literal inside the Kotlin template.
    val OPERATION_DOCUMENT: String
      get() = "query QuestionsQuery(\$play_count: Int!, \$student_id: Int!, \$collection_id: Int!, \$set_id: Int!) { collection_by_pk(id: \$collection_id) { id type attempts chapter class title topic status other duration description cover format content { concept { id images { url id } title } duration question { correct_option created_at format id options other text } re_order_question { id options text correct_order format other correct_order } case_study { id text sub_question: contents { content { id question { correct_option created_at format id options other text } } } } type question_id submissions(where: { play_count: { _eq: \$play_count }  student_id: { _eq: \$student_id }  set_id: { _eq: \$set_id }  } ) { submission_question { status option id } submission_re_order_question { status options_order id } } } submissions(where: { play_count: { _eq: \$play_count }  student_id: { _eq: \$student_id }  set_id: { _eq: \$set_id }  } ) { submission_question { option } content_id } } }"
  }
}
