/*
 * Turns the JSON response of HomeworkSumarySetQuery into its Kotlin data classes and back, using
 * Apollo adapters. The Data adapter reads a list of homework summary set entries, each of which
 * holds one nested student, so control passes from Data to Homework_summary_set to Student. Each
 * fromJson keeps local nullable slots and fills them while the reader's next field name matches an
 * entry in RESPONSE_NAMES, then builds the data class. Each toJson writes the same fields as name
 * and value pairs, in RESPONSE_NAMES order.
 */
package ai.homework.app.ncert.cbse.maths.science.adapter

import ai.homework.app.ncert.cbse.maths.science.HomeworkSumarySetQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object HomeworkSumarySetQuery_ResponseAdapter {
  object Data : Adapter<HomeworkSumarySetQuery.Data> {
    /**
     * selectName returns a field's index in this list, so the when branches in fromJson depend on
     * the order of these names.
     */
    val RESPONSE_NAMES: List<String> = listOf("homework_summary_set")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeworkSumarySetQuery.Data {
      var _homework_summary_set: List<HomeworkSumarySetQuery.Homework_summary_set>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the element adapter so each element is read as a JSON object, and list()
          // reads those elements from an array.
          0 -> _homework_summary_set = Homework_summary_set.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the response has no homework_summary_set field, the slot stays null and !! throws a
      // NullPointerException.
      return HomeworkSumarySetQuery.Data(
         homework_summary_set = _homework_summary_set!!
         )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeworkSumarySetQuery.Data
    ) {
      // Only the field name and its value are written here; the enclosing braces come from the
      // caller, for example an obj() wrapper.
      writer.name("homework_summary_set") 
      Homework_summary_set.obj().list().toJson(writer, customScalarAdapters,
          value.homework_summary_set)
    }
  }

  object Homework_summary_set : Adapter<HomeworkSumarySetQuery.Homework_summary_set> {
    /**
     * Index 7, "student", is the only entry read with an object adapter; every other entry is read
     * as a scalar.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "duration", "count_total",
        "count_correct", "other", "student_id", "set_id", "student", "trophies_earned",
        "trophies_total")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeworkSumarySetQuery.Homework_summary_set {
      var _id: Int? = null
      var _duration: Int? = null
      var _count_total: Int? = null
      var _count_correct: Int? = null
      // other is the only field in this class that may stay null, because it is read with
      // NullableAnyAdapter and passed on without !!.
      var _other: Any? = null
      var _student_id: Int? = null
      var _set_id: Int? = null
      var _student: HomeworkSumarySetQuery.Student? = null
      var _trophies_earned: Int? = null
      var _trophies_total: Int? = null
      // If a name appears twice, the later value overwrites the slot. The loop ends on any result
      // that is not one of the indices 0 to 9.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _duration = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _count_total = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _count_correct = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _other = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> _student_id = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _set_id = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _student = Student.obj().fromJson(reader,
              customScalarAdapters)
          8 -> _trophies_earned = IntAdapter.fromJson(reader,
              customScalarAdapters)
          9 -> _trophies_total = IntAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // For example, an entry with "other" missing still builds with other = null, but an entry
      // with "student" missing throws at student = _student!!.
      return HomeworkSumarySetQuery.Homework_summary_set(
         id = _id!!,
         duration = _duration!!,
         count_total = _count_total!!,
         count_correct = _count_correct!!,
         other = _other,
         student_id = _student_id!!,
         set_id = _set_id!!,
         student = _student!!,
         trophies_earned = _trophies_earned!!,
         trophies_total = _trophies_total!!
         )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeworkSumarySetQuery.Homework_summary_set
    ) {
      writer.name("id") 
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("duration") 
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("count_total") 
      IntAdapter.toJson(writer, customScalarAdapters, value.count_total)
      writer.name("count_correct") 
      IntAdapter.toJson(writer, customScalarAdapters, value.count_correct)
      writer.name("other") 
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.other)
      writer.name("student_id") 
      IntAdapter.toJson(writer, customScalarAdapters, value.student_id)
      writer.name("set_id") 
      IntAdapter.toJson(writer, customScalarAdapters, value.set_id)
      writer.name("student") 
      // The nested student is written through the same obj() wrapper that fromJson uses to read
      // it, so its fields appear inside their own JSON object.
      Student.obj().toJson(writer, customScalarAdapters,
          value.student)
      writer.name("trophies_earned") 
      IntAdapter.toJson(writer, customScalarAdapters, value.trophies_earned)
      writer.name("trophies_total") 
      IntAdapter.toJson(writer, customScalarAdapters, value.trophies_total)
    }
  }

  object Student : Adapter<HomeworkSumarySetQuery.Student> {
    val RESPONSE_NAMES: List<String> = listOf("id", "mobile", "mongo_id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeworkSumarySetQuery.Student {
      var _id: Int? = null
      var _mobile: String? = null
      // Unlike other in the parent entry, mongo_id is read with the non-null AnyAdapter and is
      // required when the Student is built.
      var _mongo_id: Any? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _mobile = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _mongo_id = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required, so a student missing any of them makes this adapter throw,
      // which also fails the read of the surrounding entry.
      return HomeworkSumarySetQuery.Student(
         id = _id!!,
         mobile = _mobile!!,
         mongo_id = _mongo_id!!,
         name = _name!!
         )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeworkSumarySetQuery.Student
    ) {
      writer.name("id") 
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("mobile") 
      StringAdapter.toJson(writer, customScalarAdapters, value.mobile)
      writer.name("mongo_id") 
      // AnyAdapter writes mongo_id as a generic value, whatever type fromJson produced for it.
      AnyAdapter.toJson(writer, customScalarAdapters, value.mongo_id)
      writer.name("name") 
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
