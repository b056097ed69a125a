/*
 * Converts the JSON response of InteractiveBooksQuery into its nested result classes, and writes
 * those classes back out as JSON. Data holds a list of Group, each Group holds a list of Child,
 * and each Child holds a list of Child1. Child1 has no list of its own, so the tree stops at three
 * levels. Each level's adapter is reached through obj().list(), which handles the array and the
 * braces of each object, so the fromJson and toJson methods here only deal with the fields inside
 * one object. Reading fills local variables by key index and then builds the object, failing on
 * any required field that is still null.
 */
package ai.homework.app.ncert.cbse.maths.science.adapter

import ai.homework.app.ncert.cbse.maths.science.InteractiveBooksQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object InteractiveBooksQuery_ResponseAdapter {

  // Data

  object Data : Adapter<InteractiveBooksQuery.Data> {
    /**
     * Positions in this list are the numbers that selectName returns and that the when below
     * branches on; here only index 0, "group", exists.
     */
    val RESPONSE_NAMES: List<String> = listOf("group")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InteractiveBooksQuery.Data {
      // Stays null until the "group" key is read; if the object has no such key, the !! below
      // throws a NullPointerException instead of returning an empty list.
      var group: List<InteractiveBooksQuery.Group>? = null
      // Loops once per key that selectName matches, and any result not listed in the when, such as
      // the end of the object, breaks out. Keys may therefore arrive in any order, and a repeated
      // key keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> group = Group.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return InteractiveBooksQuery.Data(
        group = group!!
      )
    }

    /**
     * Writes only the name and the value, with no surrounding braces, so the caller must open and
     * close the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InteractiveBooksQuery.Data) {
      writer.name("group")
      Group.obj().list().toJson(writer, customScalarAdapters, value.group)
    }
  }

  // Group

  object Group : Adapter<InteractiveBooksQuery.Group> {
    /**
     * The index of each name is the when branch that reads it, so reordering this list without
     * changing the branches would store values in the wrong fields; for example "title" is index 4
     * and is read by StringAdapter into title.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "other", "cover", "description", "title", "type", "children", "status", "parent_id")

    /**
     * Required fields use the non-null adapters and are checked with !! when the object is built.
     * cover, description and parent_id use nullable adapters, so they may stay null whether the
     * key is missing or its value is JSON null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InteractiveBooksQuery.Group {
      var id: Int? = null
      var other: Any? = null
      var cover: String? = null
      var description: String? = null
      var title: String? = null
      var type: String? = null
      var children: List<InteractiveBooksQuery.Child>? = null
      var status: String? = null
      var parent_id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter accepts any JSON value, but other is still required: a missing key leaves
          // it null and the !! below throws.
          1 -> other = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> cover = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each element of the children array goes through Child, wrapped by obj(), so that
          // Child.fromJson sees only the inside of one object.
          6 -> children = Child.obj().list().fromJson(reader, customScalarAdapters)
          7 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> parent_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any required key absent from the response surfaces here as a NullPointerException from !!,
      // not earlier in the loop.
      return InteractiveBooksQuery.Group(
        id = id!!,
        other = other!!,
        cover = cover,
        description = description,
        title = title!!,
        type = type!!,
        children = children!!,
        status = status!!,
        parent_id = parent_id
      )
    }

    /**
     * Writes every field in the order of RESPONSE_NAMES, including the nullable ones, so a null
     * cover is written as a JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InteractiveBooksQuery.Group) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("other")
      AnyAdapter.toJson(writer, customScalarAdapters, value.other)
      writer.name("cover")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cover)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("children")
      Child.obj().list().toJson(writer, customScalarAdapters, value.children)
      writer.name("status")
      StringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("parent_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.parent_id)
    }
  }

  // Child

  object Child : Adapter<InteractiveBooksQuery.Child> {
    /**
     * Same fields as Group minus cover and description, but the indices differ: "other" is 1 here
     * and 5 in Child1, so each adapter must use its own list.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "other", "title", "type", "children", "status", "parent_id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InteractiveBooksQuery.Child {
      var id: Int? = null
      var other: Any? = null
      var title: String? = null
      var type: String? = null
      // Holds Child1 items, the deepest level, whose adapter reads no further nested list.
      var children: List<InteractiveBooksQuery.Child1>? = null
      var status: String? = null
      var parent_id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> other = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> children = Child1.obj().list().fromJson(reader, customScalarAdapters)
          5 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> parent_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return InteractiveBooksQuery.Child(
        id = id!!,
        other = other!!,
        title = title!!,
        type = type!!,
        children = children!!,
        status = status!!,
        parent_id = parent_id
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InteractiveBooksQuery.Child) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("other")
      AnyAdapter.toJson(writer, customScalarAdapters, value.other)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("children")
      Child1.obj().list().toJson(writer, customScalarAdapters, value.children)
      writer.name("status")
      StringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("parent_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.parent_id)
    }
  }

  // Child1

  object Child1 : Adapter<InteractiveBooksQuery.Child1> {
    /**
     * Listed in a different order from Group and Child: index 0 is still "id", but index 1 is
     * "title" rather than "other", and the when below follows this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "type", "status", "parent_id", "other", "cover", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InteractiveBooksQuery.Child1 {
      var id: Int? = null
      var title: String? = null
      var type: String? = null
      var status: String? = null
      var parent_id: Int? = null
      var other: Any? = null
      var cover: String? = null
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> parent_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> other = AnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> cover = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Child1 has no children field, so reading the tree ends here; parent_id, cover and
      // description may be null, and the other fields throw if they are missing.
      return InteractiveBooksQuery.Child1(
        id = id!!,
        title = title!!,
        type = type!!,
        status = status!!,
        parent_id = parent_id,
        other = other!!,
        cover = cover,
        description = description
      )
    }

    /**
     * Output field order follows this adapter's RESPONSE_NAMES, so it differs from the order Group
     * and Child write.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InteractiveBooksQuery.Child1) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("status")
      StringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("parent_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.parent_id)
      writer.name("other")
      AnyAdapter.toJson(writer, customScalarAdapters, value.other)
      writer.name("cover")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.cover)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
