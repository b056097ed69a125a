/*
 * Defines a GraphQL query for the Apollo client that fetches the question sets whose group_id
 * equals one topic id, together with their nested content. The client takes the operation text,
 * name and id from this class. serializeVariables writes topic_id into the request, and adapter()
 * turns the response JSON into Data. rootField links the parsed tree to the generated selections,
 * starting at Query_root. The nested data classes follow the shape of the selection: each
 * Question_set holds a Collection, and its content list can carry concepts, questions, reorder
 * questions and case studies.
 */
package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.adapter.QuestionSetsQuery_ResponseAdapter
import ai.homework.app.ncert.cbse.maths.science.adapter.QuestionSetsQuery_VariablesAdapter
import ai.homework.app.ncert.cbse.maths.science.selections.QuestionSetsQuerySelections
import ai.homework.app.ncert.cbse.maths.science.type.Query_root

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * topic_id is sent as the non-null $topic_id and compared with group_id in the where filter, so
 * only rows from that group are returned.
 */
data class QuestionSetsQuery(
  val topic_id: Int,
) : Query<QuestionSetsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = QuestionSetsQuery_ResponseAdapter.Data.obj()

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter writes this instance's fields, here only topic_id, into the request
    // JSON.
    QuestionSetsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  ).selections(
    selections = QuestionSetsQuerySelections.__root
  ).build()

  companion object {
    const val OPERATION_ID: String =
        "7801a18415b3e632584ca7cedac600719d5a79126db69280fbb1bcd85326aea4"

    const val OPERATION_NAME: String = "QuestionSets"

    // The document aliases group_collection as question_sets and contents as sub_question, which
    // is why the Kotlin properties use those alias names.
    val OPERATION_DOCUMENT: String = "query QuestionSets(\$topic_id: Int!) { question_sets: group_collection(where: { group_id: { _eq: \$topic_id }  } ) { collection { id type attempts chapter class title topic status other duration description cover format content { concept { id images { url id } title } duration question { correct_option created_at format id options other text } type question_id re_order_question { id options text correct_order format other correct_order } case_study { id text sub_question: contents { content { id question { correct_option created_at format id options other text } } } } } } collection_id id order group_id } }"
  }

  data class Data(
    val question_sets: List<Question_set>,
  ) : Query.Data

  data class Question_set(
    val collection: Collection,
    val collection_id: Int,
    val id: Int,
    val order: Int,
    val group_id: Int,
  )

  /**
   * Fields typed Any, such as other, are custom scalars with no Kotlin mapping, so callers must
   * cast or inspect them.
   */
  data class Collection(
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
  )

  /**
   * concept, question, re_order_question and case_study are each nullable, so every reader must
   * null-check each branch.
   */
  data class Content(
    val concept: Concept?,
    val duration: Int,
    val question: Question?,
    val type: String,
    val question_id: Int?,
    val re_order_question: Re_order_question?,
    val case_study: Case_study?,
  )

  data class Concept(
    val id: Int,
    val images: List<Image>,
    val title: String,
  )

  data class Image(
    val url: String,
    val id: Int,
  )

  data class Question(
    val correct_option: Int,
    val created_at: Any,
    val format: String?,
    val id: Int,
    val options: Any,
    val other: Any,
    val text: String,
  )

  /**
   * correct_order is selected twice in the document but appears once here, because GraphQL merges
   * identical fields.
   */
  data class Re_order_question(
    val id: Int,
    val options: Any,
    val text: String,
    val correct_order: Any,
    val format: String?,
    val other: Any,
  )

  data class Case_study(
    val id: Int,
    val text: String,
    val sub_question: List<Sub_question>,
  )

  data class Sub_question(
    val content: Content1,
  )

  /**
   * Content1 and Question1 are kept apart from Content and Question because the case-study
   * sub-selection requests only id and question.
   */
  data class Content1(
    val id: Int,
    val question: Question1?,
  )

  data class Question1(
    val correct_option: Int,
    val created_at: Any,
    val format: String?,
    val id: Int,
    val options: Any,
    val other: Any,
    val text: String,
  )
}
