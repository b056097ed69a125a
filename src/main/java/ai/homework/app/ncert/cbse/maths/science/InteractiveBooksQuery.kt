/*
 * Defines an Apollo GraphQL query that fetches book groups whose jsonb other field contains the
 * given _contains value, together with each group's active chapters and each chapter's active
 * topics. The Query methods give Apollo the operation text, name and id from the companion object.
 * They write the single _contains variable through InteractiveBooksQuery_VariablesAdapter and
 * parse the reply through InteractiveBooksQuery_ResponseAdapter.Data into the nested Data, Group,
 * Child and Child1 classes. rootField links that parse to InteractiveBooksQuerySelections.__root.
 */
package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.adapter.InteractiveBooksQuery_ResponseAdapter
import ai.homework.app.ncert.cbse.maths.science.adapter.InteractiveBooksQuery_VariablesAdapter
import ai.homework.app.ncert.cbse.maths.science.selections.InteractiveBooksQuerySelections
import ai.homework.app.ncert.cbse.maths.science.type.Query_root

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * _contains is sent as the jsonb! variable, so the server requires a value for it.
 */
data class InteractiveBooksQuery(
  val _contains: Any,
) : Query<InteractiveBooksQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = InteractiveBooksQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = InteractiveBooksQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  )
      .selections(InteractiveBooksQuerySelections.__root)
      .build()

  /**
   * Holds only groups of type book with status active or active_2.
   */
  data class Data(
    val group: List<Group>,
  ) : Query.Data

  data class Group(
    val id: Int,
    val `other`: Any,
    val cover: String?,
    val description: String?,
    val title: String,
    val type: String,
    val children: List<Child>,
    val status: String,
    val parent_id: Int?,
  )

  /**
   * A chapter under a Group, already filtered by the server to type chapter and status active.
   */
  data class Child(
    val id: Int,
    val `other`: Any,
    val title: String,
    val type: String,
    val children: List<Child1>,
    val status: String,
    val parent_id: Int?,
  )

  /**
   * The deepest level the query selects, a topic, so it has no children field.
   */
  data class Child1(
    val id: Int,
    val title: String,
    val type: String,
    val status: String,
    val parent_id: Int?,
    val `other`: Any,
    val cover: String?,
    val description: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "c6250e5773e6cdd417a53e3aa280aea90be4e96e0f6c46641a63585ca3f8127c"

    /**
     * The fields selected here match the properties of Group, Child and Child1, so a change to one
     * side needs the same change to the other.
     */
    const val OPERATION_DOCUMENT: String =
        "query InteractiveBooks(\$_contains: jsonb!) { group(where: { type: { _eq: \"book\" }  other: { _contains: \$_contains }  status: { _in: [\"active\",\"active_2\"] }  } ) { id other cover description title type children(where: { type: { _eq: \"chapter\" }  status: { _eq: \"active\" }  } ) { id other title type children(where: { type: { _eq: \"topic\" }  status: { _eq: \"active\" }  } ) { id title type status parent_id other cover description } status parent_id } status parent_id } }"

    const val OPERATION_NAME: String = "InteractiveBooks"
  }
}
