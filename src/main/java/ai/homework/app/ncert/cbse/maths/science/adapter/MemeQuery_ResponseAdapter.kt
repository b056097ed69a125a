/*
 * Converts the JSON response of MemeQuery into MemeQuery.Data, which holds a list of Meme objects,
 * and writes it back out as JSON. Data reads the "meme" array through Meme.obj().list(), so Meme's
 * methods only handle the fields inside one object. Every Meme field is required: each is read
 * with a non-null adapter and checked with !! when the object is built.
 */
package ai.homework.app.ncert.cbse.maths.science.adapter

import ai.homework.app.ncert.cbse.maths.science.MemeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object MemeQuery_ResponseAdapter {

  // Data

  object Data : Adapter<MemeQuery.Data> {
    /**
     * Only index 0 exists, and a missing "meme" key makes the !! below throw.
     */
    val RESPONSE_NAMES: List<String> = listOf("meme")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MemeQuery.Data {
      var meme: List<MemeQuery.Meme>? = null
      // Ends on any selectName result other than 0; a repeated "meme" key overwrites the earlier
      // list.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> meme = Meme.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MemeQuery.Data(
        meme = meme!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MemeQuery.Data) {
      writer.name("meme")
      Meme.obj().list().toJson(writer, customScalarAdapters, value.meme)
    }
  }

  // Meme

  object Meme : Adapter<MemeQuery.Meme> {
    /**
     * Index order drives the when in fromJson; for example "id" is 3 and is read as an Int, while
     * "user_id" is 6.
     */
    val RESPONSE_NAMES: List<String> = listOf("asset_url", "group", "created_at", "id", "status", "updated_at", "user_id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MemeQuery.Meme {
      var asset_url: String? = null
      var group: String? = null
      // created_at and updated_at are read with AnyAdapter, so they keep whatever JSON value the
      // response has, but the !! checks still make them required.
      var created_at: Any? = null
      var id: Int? = null
      var status: String? = null
      var updated_at: Any? = null
      var user_id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> asset_url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> group = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> created_at = AnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> updated_at = AnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> user_id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key for any of the seven fields is missing, this throws a NullPointerException.
      return MemeQuery.Meme(
        asset_url = asset_url!!,
        group = group!!,
        created_at = created_at!!,
        id = id!!,
        status = status!!,
        updated_at = updated_at!!,
        user_id = user_id!!
      )
    }

    /**
     * Writes all seven fields without braces; the obj() wrapper used by Data supplies them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MemeQuery.Meme) {
      writer.name("asset_url")
      StringAdapter.toJson(writer, customScalarAdapters, value.asset_url)
      writer.name("group")
      StringAdapter.toJson(writer, customScalarAdapters, value.group)
      writer.name("created_at")
      AnyAdapter.toJson(writer, customScalarAdapters, value.created_at)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      StringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("updated_at")
      AnyAdapter.toJson(writer, customScalarAdapters, value.updated_at)
      writer.name("user_id")
      IntAdapter.toJson(writer, customScalarAdapters, value.user_id)
    }
  }
}
