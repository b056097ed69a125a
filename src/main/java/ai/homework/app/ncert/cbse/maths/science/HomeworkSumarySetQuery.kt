/*
 * Defines a GraphQL query that fetches homework summary rows for one set, keeping only students
 * whose mongo_id is in student_arr, with the most recently updated rows first. Apollo sends the
 * request using document(), id() and name(), writes set_id and student_arr with
 * serializeVariables, and reads the JSON reply through adapter() into Data. Each row in Data
 * carries a nested Student.
 */
package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.adapter.HomeworkSumarySetQuery_ResponseAdapter
import ai.homework.app.ncert.cbse.maths.science.adapter.HomeworkSumarySetQuery_VariablesAdapter
import ai.homework.app.ncert.cbse.maths.science.selections.HomeworkSumarySetQuerySelections
import ai.homework.app.ncert.cbse.maths.science.type.Query_root
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

/**
 * student_arr is typed Any because the document declares it as a list of the uuid custom scalar,
 * so its values are written through customScalarAdapters.
 */
data class HomeworkSumarySetQuery(
    val set_id: Int,
    val student_arr: List<Any>,
) : Query<HomeworkSumarySetQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = HomeworkSumarySetQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = HomeworkSumarySetQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the selection set from HomeworkSumarySetQuerySelections at a field named "data" of type
   * Query_root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  )
  .selections(HomeworkSumarySetQuerySelections.__root)
  .build()

  /**
   * When no row matches the filter, the server returns an empty list here rather than null.
   */
  data class Data(
    val homework_summary_set: List<Homework_summary_set>,
  ) : Query.Data

  data class Homework_summary_set(
    val id: Int,
    val duration: Int,
    val count_total: Int,
    val count_correct: Int,
    val other: Any?,
    val student_id: Int,
    val set_id: Int,
    val student: Student,
    val trophies_earned: Int,
    val trophies_total: Int,
  )

  data class Student(
    val id: Int,
    val mobile: String,
    val mongo_id: Any,
    val name: String,
  )

  companion object {
    const val OPERATION_ID: String = "13437b635cd4eb1db33b530ed14b43ba173e2e083fdef04835371f8dffa2172b"

    const val OPERATION_NAME: String = "HomeworkSumarySet"

    /**
     * ${'$'} produces a literal dollar sign for the GraphQL variables, because a bare $ would
     * start a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query HomeworkSumarySet(${'$'}set_id: Int!, ${'$'}student_arr: [uuid!]!) { homework_summary_set(where: { set_id: { _eq: ${'$'}set_id }  student: { mongo_id: { _in: ${'$'}student_arr }  }  } , order_by: { updated_at: desc } ) { id duration count_total count_correct other student_id set_id student { id mobile mongo_id name } trophies_earned trophies_total } }"
  }
}
