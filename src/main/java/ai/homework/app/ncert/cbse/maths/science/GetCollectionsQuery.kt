/*
 * Describes one GraphQL query that fetches active collections linked to a given set, in the form
 * Apollo's runtime needs to send it and read the reply. The single `id` property is written into
 * the variables JSON by the variables adapter. The response adapter then parses the reply into the
 * nested `Data` classes below. `rootField` carries the same selection tree as the document string,
 * so changing either one means changing both, along with the adapters.
 */
package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.adapter.GetCollectionsQuery_ResponseAdapter
import ai.homework.app.ncert.cbse.maths.science.adapter.GetCollectionsQuery_VariablesAdapter
import ai.homework.app.ncert.cbse.maths.science.selections.GetCollectionsQuerySelections
import ai.homework.app.ncert.cbse.maths.science.type.Query_root
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * `id` fills `$id`, which the document uses twice: once to pick collections whose sets contain
 * that set_id, and once to limit each collection's `sets` list.
 */
data class GetCollectionsQuery(
  val id: Int,
) : Query<GetCollectionsQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
        "d9f3f441933f2ea9eba89b9887a27fbaecd4b4b3c6756668cbd5b2ae1f4a8bf7"

    /**
     * The annotation marks the string as GraphQL for the IDE. `${'$'}` yields a literal dollar
     * sign, so Kotlin does not treat `$id` as string interpolation.
     */
    @get:org.intellij.lang.annotations.Language("GraphQL")
    val OPERATION_DOCUMENT: String
      get() =
        "query GetCollections(${'$'}id: Int!) { collections: collection(where: { sets: { set_id: { _eq: ${'$'}id }  }  status: { _eq: \"active\" }  } ) { id title description cover chapter topic attempts type status duration show_memes format sets(where: { set_id: { _eq: ${'$'}id }  } ) { order id set_id collection_id } content { concept { id images { url id } title } duration question { correct_option created_at format id options other text } re_order_question { id options text correct_order format other correct_order } case_study { id text sub_question: contents { content { id question { correct_option created_at format id options other text } } } } type question_id concept_id } other } }"

    const val OPERATION_NAME: String = "GetCollections"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passing `this` lets the adapter write `id` as the `$id` entry in the JSON object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    GetCollectionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * `obj()` wraps the Data adapter so it reads a whole JSON object into `Data`.
   */
  override fun adapter(): Adapter<Data> = GetCollectionsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the selection tree under the root "data" field, typed as the `query_root` type.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", Query_root.type)
      .selections(GetCollectionsQuerySelections.__root)
      .build()
  }

  /**
   * The property is named `collections` because the document aliases `collection` to
   * `collections`.
   */
  data class Data(
    val collections: List<Collection>,
  ) : Query.Data

  data class Collection(
    val id: Int,
    val title: String,
    val description: String?,
    val cover: String,
    val chapter: String?,
    val topic: String?,
    val attempts: Int,
    val type: String,
    val status: String,
    val duration: Int,
    val show_memes: Boolean,
    val format: String?,
    val sets: List<Set>,
    val content: List<Content>,
    val other: Any,
  )

  /**
   * Because `sets` is filtered by the same `$id`, each entry's `set_id` equals the query's `id`.
   */
  data class Set(
    val order: Int,
    val id: Int,
    val set_id: Int,
    val collection_id: Int,
  )

  data class Content(
    val concept: Concept?,
    val duration: Int,
    val question: Question?,
    val re_order_question: Re_order_question?,
    val case_study: Case_study?,
    val type: String,
    val question_id: Int?,
    val concept_id: Int?,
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

  /**
   * `sub_question` is the alias the document gives to `contents`.
   */
  data class Sub_question(
    val content: Content1,
  )

  data class Content1(
    val id: Int,
    val question: Question1?,
  )

  /**
   * Has the same fields as `Question`, but is a separate class because it is reached through
   * `case_study`.
   */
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
