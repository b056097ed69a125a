/*
 * Defines a GraphQL query that fetches homework summary rows for one set and one student, along
 * with each row's collection, sets and content tree. The query object carries the two variables:
 * serializeVariables writes them as JSON, and document() supplies the query text. adapter() parses
 * the response into the nested data classes. rootField() exposes the same selection tree so Apollo
 * can map results to cache records.
 */
package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.adapter.HomeworkSumaryCollectionQuery_ResponseAdapter
import ai.homework.app.ncert.cbse.maths.science.adapter.HomeworkSumaryCollectionQuery_VariablesAdapter
import ai.homework.app.ncert.cbse.maths.science.selections.HomeworkSumaryCollectionQuerySelections
import ai.homework.app.ncert.cbse.maths.science.type.Query_root
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * student_id fills the uuid! variable and is compared with the student's mongo_id, not with the
 * integer student_id column of each row.
 */
data class HomeworkSumaryCollectionQuery(
  val set_id: Int,
  val student_id: Any
) : Query<HomeworkSumaryCollectionQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes set_id and student_id as the variables object that is sent alongside the document
    // text.
    HomeworkSumaryCollectionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-level Data adapter so it reads and writes the enclosing JSON object.
   */
  override fun adapter(): Adapter<Data> = HomeworkSumaryCollectionQuery_ResponseAdapter.Data.obj()

  /**
   * Apollo reads and writes normalized cache records using this field tree rooted at Query_root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  )
  .selections(HomeworkSumaryCollectionQuerySelections.__root)
  .build()

  data class Data(
    val homework_summary_collection: List<Homework_summary_collection>
  ) : Query.Data

  data class Homework_summary_collection(
    val id: Int,
    val duration: Int,
    val count_total: Int,
    val count_correct: Int,
    val other: Any?,
    val student_id: Int?,
    val collection_id: Int,
    val collection: Collection,
    val best_play_index: Int,
    val play_count: Int,
    val set_id: Int
  )

  /**
   * The backticks are needed because class is a Kotlin keyword.
   */
  data class Collection(
    val id: Int,
    val type: String,
    val `class`: String?,
    val title: String,
    val status: String,
    val other: Any,
    val duration: Int,
    val description: String?,
    val cover: String,
    val attempts: Int,
    val sets: List<Set>,
    val content: List<Content>
  )

  /**
   * Holds only the entries whose set_id equals the query's set_id, because the document applies
   * the same filter to the nested sets field.
   */
  data class Set(
    val order: Int,
    val id: Int,
    val set_id: Int,
    val collection_id: Int
  )

  /**
   * concept, question, re_order_question and case_study are all nullable, so callers must handle
   * null for each one alongside the type string.
   */
  data class Content(
    val concept: Concept?,
    val duration: Int,
    val question: Question?,
    val re_order_question: Re_order_question?,
    val case_study: Case_study?,
    val type: String,
    val question_id: Int?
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
    val sub_question: List<Sub_question?>
  )

  /**
   * In the document, sub_question is an alias for the server's contents field, so this name
   * differs from the schema field.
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

  companion object {
    // id() returns this value as the identifier of the operation.
    const val OPERATION_ID: String = "6fddbcbb006bf6d0c6495536d2a77c6db3b66fe952378d1c0039d3c9cc63d5f8"

    const val OPERATION_NAME: String = "HomeworkSumaryCollection"

    // ${'$'} emits a literal dollar sign, which keeps the GraphQL variable names from being read
    // as Kotlin string templates.
    val OPERATION_DOCUMENT: String =
        "query HomeworkSumaryCollection(${'$'}set_id: Int!, ${'$'}student_id: uuid!) { homework_summary_collection(where: { set_id: { _eq: ${'$'}set_id }  student: { mongo_id: { _eq: ${'$'}student_id }  }  } ) { id duration count_total count_correct other student_id collection_id collection { id type class title status other duration description cover attempts sets(where: { set_id: { _eq: ${'$'}set_id }  } ) { order id set_id collection_id } content { concept { id images { url id } title } duration question { correct_option created_at format id options other text } re_order_question { id options text correct_order format other correct_order } case_study { id text sub_question: contents { content { id question { correct_option created_at format id options other text } } } } type question_id } } best_play_index play_count set_id } }"
  }
}
