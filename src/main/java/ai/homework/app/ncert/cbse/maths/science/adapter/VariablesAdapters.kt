/*
 * Writes the GraphQL variables of six queries into an Apollo JsonWriter, one field per variable,
 * each taken from the matching property of the query object. Every toJson emits only name and
 * value pairs, so the writer must already be inside an open JSON object, and that object is left
 * open for the caller. Integer variables go through IntAdapter, while student_id, _contains and
 * student_arr go through AnyAdapter, which writes whatever JSON shape the value holds.
 */
package ai.homework.app.ncert.cbse.maths.science.adapter

import ai.homework.app.ncert.cbse.maths.science.GetCollectionsQuery
import ai.homework.app.ncert.cbse.maths.science.HomeworkSumaryCollectionQuery
import ai.homework.app.ncert.cbse.maths.science.HomeworkSumarySetQuery
import ai.homework.app.ncert.cbse.maths.science.InteractiveBooksQuery
import ai.homework.app.ncert.cbse.maths.science.QuestionSetsQuery
import ai.homework.app.ncert.cbse.maths.science.QuestionsQuery

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

// Each operation's variables, written as its document declares them.

object GetCollectionsQuery_VariablesAdapter {
  /**
   * Writes exactly one field; for example, id 7 becomes "id":7.
   */
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionsQuery) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}

object HomeworkSumaryCollectionQuery_VariablesAdapter {
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeworkSumaryCollectionQuery) {
    writer.name("set_id")
    IntAdapter.toJson(writer, customScalarAdapters, value.set_id)
    writer.name("student_id")
    // student_id is untyped, so a number, string, map or null is written as that JSON kind.
    AnyAdapter.toJson(writer, customScalarAdapters, value.student_id)
  }
}

object HomeworkSumarySetQuery_VariablesAdapter {
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeworkSumarySetQuery) {
    writer.name("set_id")
    IntAdapter.toJson(writer, customScalarAdapters, value.set_id)
    writer.name("student_arr")
    // list() wraps AnyAdapter, so the elements of student_arr are written in order inside one JSON
    // array; for example, [3, 8] gives "student_arr":[3,8].
    AnyAdapter.list().toJson(writer, customScalarAdapters, value.student_arr)
  }
}

object InteractiveBooksQuery_VariablesAdapter {
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InteractiveBooksQuery) {
    writer.name("_contains")
    AnyAdapter.toJson(writer, customScalarAdapters, value._contains)
  }
}

object QuestionSetsQuery_VariablesAdapter {
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionSetsQuery) {
    writer.name("topic_id")
    IntAdapter.toJson(writer, customScalarAdapters, value.topic_id)
  }
}

object QuestionsQuery_VariablesAdapter {
  fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsQuery) {
    // The four ints are written in this order, and each is required because IntAdapter takes no
    // null.
    writer.name("play_count")
    IntAdapter.toJson(writer, customScalarAdapters, value.play_count)
    writer.name("student_id")
    IntAdapter.toJson(writer, customScalarAdapters, value.student_id)
    writer.name("collection_id")
    IntAdapter.toJson(writer, customScalarAdapters, value.collection_id)
    writer.name("set_id")
    IntAdapter.toJson(writer, customScalarAdapters, value.set_id)
  }
}
