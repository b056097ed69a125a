/*
 * Converts the JSON response of GetCollectionsQuery into its Kotlin model classes and writes those
 * models back out as JSON, with one adapter object per nested model. Data reads the "collections"
 * array through Collection, which fans out into Set and Content lists. Content may hold a Concept
 * with an Image list, a Question, a Re_order_question or a Case_study, and Case_study descends
 * through Sub_question and Content1 to Question1. Every fromJson collects keys in any order into
 * local nullable variables and then builds the model, so a missing required key fails only at
 * construction. Every toJson writes all fields in RESPONSE_NAMES order, and nested objects and
 * lists go through the library's obj(), list() and nullable() wrappers, which handle braces,
 * brackets and nulls around the inner adapter.
 */
package ai.homework.app.ncert.cbse.maths.science.adapter

import ai.homework.app.ncert.cbse.maths.science.GetCollectionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Holds no mutable state, and each nested object is a singleton, so one adapter instance serves
 * every read and write.
 */
object GetCollectionsQuery_ResponseAdapter {
  /**
   * Reads the top-level object, which carries only "collections". The reader must already be
   * inside that object, because this adapter neither opens nor closes braces itself.
   */
  object Data : Adapter<GetCollectionsQuery.Data> {
    /**
     * selectName returns positions in this list, and the when branches below match on those
     * positions. Reordering any RESPONSE_NAMES list without renumbering its branches would store
     * values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("collections")


    /**
     * list() iterates the array, and obj() opens and closes each element's braces around
     * Collection.fromJson.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionsQuery.Data {
      var collections: List<GetCollectionsQuery.Collection>? = null

      // Loops until selectName no longer yields a listed name. A key seen twice overwrites the
      // earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> collections = GetCollectionsQuery_ResponseAdapter.Collection.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If "collections" never appeared, collections is still null and the !! throws
      // NullPointerException. A response without the key therefore fails here rather than yielding
      // an empty list.
      return GetCollectionsQuery.Data(
        collections = collections!!
      )
    }

    /**
     * Writes only the name and the array; the surrounding object braces are left to the caller,
     * mirroring fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionsQuery.Data) {
      writer.name("collections")
      GetCollectionsQuery_ResponseAdapter.Collection.obj().list().toJson(writer, customScalarAdapters, value.collections)
    }
  }

  /**
   * Maps one element of the collections array. Of its fifteen fields, description, chapter, topic
   * and format may be null, and the rest must be present.
   */
  object Collection : Adapter<GetCollectionsQuery.Collection> {
    /**
     * For example, a key "sets" sits at position 12 of this list, so selectName returns 12 and
     * branch 12 below parses the value as a list of Set objects.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "description", "cover", "chapter", "topic", "attempts", "type", "status", "duration", "show_memes", "format", "sets", "content", "other")


    /**
     * Each field starts null so the constructor call after the loop can tell which required keys
     * were absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionsQuery.Collection {
      var id: Int? = null
      var title: String? = null
      var description: String? = null
      var cover: String? = null
      var chapter: String? = null
      var topic: String? = null
      var attempts: Int? = null
      var type: String? = null
      var status: String? = null
      var duration: Int? = null
      var show_memes: Boolean? = null
      var format: String? = null
      var sets: List<GetCollectionsQuery.Set>? = null
      var content: List<GetCollectionsQuery.Content>? = null
      var other: Any? = null

      // Keys may arrive in any order. Each branch parses just the value for its key and then
      // returns to selectName for the next one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // description ends up null either from a JSON null or from a missing key, and both pass
          // the constructor below without error.
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> cover = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> chapter = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> topic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> attempts = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          10 -> show_memes = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each element of "sets" is an object handled by Set. An empty array yields an empty
          // list, which passes the !! check below.
          12 -> sets = GetCollectionsQuery_ResponseAdapter.Set.obj().list().fromJson(reader, customScalarAdapters)
          13 -> content = GetCollectionsQuery_ResponseAdapter.Content.obj().list().fromJson(reader, customScalarAdapters)
          // "other" is read as untyped JSON through AnyAdapter, so its object, array or scalar is
          // kept as a generic Kotlin value rather than a typed model.
          14 -> other = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing required key makes its !! throw NullPointerException here, after the whole
      // object has been consumed. The four nullable fields are passed through as read.
      return GetCollectionsQuery.Collection(
        id = id!!,
        title = title!!,
        description = description,
        cover = cover!!,
        chapter = chapter,
        topic = topic,
        attempts = attempts!!,
        type = type!!,
        status = status!!,
        duration = duration!!,
        show_memes = show_memes!!,
        format = format,
        sets = sets!!,
        content = content!!,
        other = other!!
      )
    }

    /**
     * Writes all fifteen fields in list order, with nullable ones as explicit JSON null, so
     * fromJson finds every required key when it reads this output back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionsQuery.Collection) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("cover")
      StringAdapter.toJson(writer, customScalarAdapters, value.cover)
      writer.name("chapter")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chapter)
      writer.name("topic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.topic)
      writer.name("attempts")
      IntAdapter.toJson(writer, customScalarAdapters, value.attempts)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("status")
      StringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("show_memes")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.show_memes)
      writer.name("format")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.format)
      writer.name("sets")
      // list().toJson writes the array brackets, and obj() writes each element's braces around
      // Set.toJson.
      GetCollectionsQuery_ResponseAdapter.Set.obj().list().toJson(writer, customScalarAdapters, value.sets)
      writer.name("content")
      GetCollectionsQuery_ResponseAdapter.Content.obj().list().toJson(writer, customScalarAdapters, value.content)
      writer.name("other")
      AnyAdapter.toJson(writer, customScalarAdapters, value.other)
    }
  }

  /**
   * Maps one entry of a collection's "sets" array; all four integer fields are required.
   */
  object Set : Adapter<GetCollectionsQuery.Set> {
    val RESPONSE_NAMES: List<String> = listOf("order", "id", "set_id", "collection_id")


    /**
     * Only the four listed names are ever assigned, and a missing one fails at the !! below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionsQuery.Set {
      var order: Int? = null
      var id: Int? = null
      var set_id: Int? = null
      var collection_id: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> order = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> set_id = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> collection_id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, {"order":1,"id":7,"set_id":2} lacks collection_id. collection_id stays null
      // and its !! throws, even though the other three fields parsed.
      return GetCollectionsQuery.Set(
        order = order!!,
        id = id!!,
        set_id = set_id!!,
        collection_id = collection_id!!
      )
    }

    /**
     * Fields are written as plain integers in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionsQuery.Set) {
      writer.name("order")
      IntAdapter.toJson(writer, customScalarAdapters, value.order)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("set_id")
      IntAdapter.toJson(writer, customScalarAdapters, value.set_id)
      writer.name("collection_id")
      IntAdapter.toJson(writer, customScalarAdapters, value.collection_id)
    }
  }

  /**
   * Maps one entry of a collection's "content" array. Only duration and type are required. The
   * four nested objects and the two ids may each be absent or null, and the adapter accepts any
   * combination of them, whatever type holds.
   */
  object Content : Adapter<GetCollectionsQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf("concept", "duration", "question", "re_order_question", "case_study", "type", "question_id", "concept_id")


    /**
     * Nested objects are read through nullable(), which returns null for a JSON null before obj()
     * would try to open braces.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionsQuery.Content {
      var concept: GetCollectionsQuery.Concept? = null
      var duration: Int? = null
      var question: GetCollectionsQuery.Question? = null
      var re_order_question: GetCollectionsQuery.Re_order_question? = null
      var case_study: GetCollectionsQuery.Case_study? = null
      var type: String? = null
      var question_id: Int? = null
      var concept_id: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A present concept object is handed to Concept.fromJson after obj() enters it. A JSON
          // null yields null without calling Concept at all.
          0 -> concept = GetCollectionsQuery_ResponseAdapter.Concept.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> question = GetCollectionsQuery_ResponseAdapter.Question.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> re_order_question = GetCollectionsQuery_ResponseAdapter.Re_order_question.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> case_study = GetCollectionsQuery_ResponseAdapter.Case_study.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableIntAdapter lets question_id and concept_id be null, unlike duration, which is
          // read through IntAdapter.
          6 -> question_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> concept_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only duration and type carry !!, so a content entry with just those two keys builds with
      // every other field null.
      return GetCollectionsQuery.Content(
        concept = concept,
        duration = duration!!,
        question = question,
        re_order_question = re_order_question,
        case_study = case_study,
        type = type!!,
        question_id = question_id,
        concept_id = concept_id
      )
    }

    /**
     * The nullable() wrapper writes absent nested objects as JSON null, so every key stays present
     * in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionsQuery.Content) {
      writer.name("concept")
      GetCollectionsQuery_ResponseAdapter.Concept.obj().nullable().toJson(writer, customScalarAdapters, value.concept)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("question")
      GetCollectionsQuery_ResponseAdapter.Question.obj().nullable().toJson(writer, customScalarAdapters, value.question)
      writer.name("re_order_question")
      GetCollectionsQuery_ResponseAdapter.Re_order_question.obj().nullable().toJson(writer, customScalarAdapters, value.re_order_question)
      writer.name("case_study")
      GetCollectionsQuery_ResponseAdapter.Case_study.obj().nullable().toJson(writer, customScalarAdapters, value.case_study)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("question_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.question_id)
      writer.name("concept_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.concept_id)
    }
  }

  /**
   * Maps a content entry's concept; id, images and title are all required.
   */
  object Concept : Adapter<GetCollectionsQuery.Concept> {
    val RESPONSE_NAMES: List<String> = listOf("id", "images", "title")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionsQuery.Concept {
      var id: Int? = null
      var images: List<GetCollectionsQuery.Image>? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // Each element of images goes through obj(), which opens it before Image.fromJson reads
          // url and id.
          1 -> images = GetCollectionsQuery_ResponseAdapter.Image.obj().list().fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionsQuery.Concept(
        id = id!!,
        images = images!!,
        title = title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionsQuery.Concept) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("images")
      GetCollectionsQuery_ResponseAdapter.Image.obj().list().toJson(writer, customScalarAdapters, value.images)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Maps one image entry with a required url string and a required integer id.
   */
  object Image : Adapter<GetCollectionsQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf("url", "id")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionsQuery.Image {
      var url: String? = null
      var id: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionsQuery.Image(
        url = url!!,
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionsQuery.Image) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Maps a content entry's question. created_at, options and other are kept as untyped JSON
   * through AnyAdapter, so their structure is not checked here, and only format may be null.
   */
  object Question : Adapter<GetCollectionsQuery.Question> {
    /**
     * This is the same key list as Question1, but the two adapters build separate model types, and
     * changing one does not change the other.
     */
    val RESPONSE_NAMES: List<String> = listOf("correct_option", "created_at", "format", "id", "options", "other", "text")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionsQuery.Question {
      var correct_option: Int? = null
      // created_at is typed Any? only while parsing; the !! in the constructor requires that a
      // value was read.
      var created_at: Any? = null
      var format: String? = null
      var id: Int? = null
      var options: Any? = null
      var other: Any? = null
      var text: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> correct_option = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> created_at = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> options = AnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> other = AnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing correct_option, created_at, id, options, other or text throws
      // NullPointerException, while a missing format is accepted as null.
      return GetCollectionsQuery.Question(
        correct_option = correct_option!!,
        created_at = created_at!!,
        format = format,
        id = id!!,
        options = options!!,
        other = other!!,
        text = text!!
      )
    }

    /**
     * Untyped fields are written back through AnyAdapter, which serialises whatever map, list or
     * scalar they hold.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionsQuery.Question) {
      writer.name("correct_option")
      IntAdapter.toJson(writer, customScalarAdapters, value.correct_option)
      writer.name("created_at")
      AnyAdapter.toJson(writer, customScalarAdapters, value.created_at)
      writer.name("format")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.format)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("options")
      AnyAdapter.toJson(writer, customScalarAdapters, value.options)
      writer.name("other")
      AnyAdapter.toJson(writer, customScalarAdapters, value.other)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Maps a content entry's re_order_question. options and correct_order stay untyped JSON, and
   * only format may be null.
   */
  object Re_order_question : Adapter<GetCollectionsQuery.Re_order_question> {
    val RESPONSE_NAMES: List<String> = listOf("id", "options", "text", "correct_order", "format", "other")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionsQuery.Re_order_question {
      var id: Int? = null
      var options: Any? = null
      var text: String? = null
      // This adapter does not tie correct_order to options; whatever JSON value the key carries is
      // stored as it is.
      var correct_order: Any? = null
      var format: String? = null
      var other: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> options = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> correct_order = AnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> other = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Five of the six fields are required, and an absent format passes through as null.
      return GetCollectionsQuery.Re_order_question(
        id = id!!,
        options = options!!,
        text = text!!,
        correct_order = correct_order!!,
        format = format,
        other = other!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionsQuery.Re_order_question) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("options")
      AnyAdapter.toJson(writer, customScalarAdapters, value.options)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("correct_order")
      AnyAdapter.toJson(writer, customScalarAdapters, value.correct_order)
      writer.name("format")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.format)
      writer.name("other")
      AnyAdapter.toJson(writer, customScalarAdapters, value.other)
    }
  }

  /**
   * Maps a content entry's case_study, whose sub_question list wraps further content.
   */
  object Case_study : Adapter<GetCollectionsQuery.Case_study> {
    val RESPONSE_NAMES: List<String> = listOf("id", "text", "sub_question")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionsQuery.Case_study {
      var id: Int? = null
      var text: String? = null
      var sub_question: List<GetCollectionsQuery.Sub_question>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each array element goes through Sub_question, whose single content object goes through
          // Content1. A case study therefore nests three adapters deep before it reaches a
          // Question1.
          2 -> sub_question = GetCollectionsQuery_ResponseAdapter.Sub_question.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionsQuery.Case_study(
        id = id!!,
        text = text!!,
        sub_question = sub_question!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionsQuery.Case_study) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("sub_question")
      GetCollectionsQuery_ResponseAdapter.Sub_question.obj().list().toJson(writer, customScalarAdapters, value.sub_question)
    }
  }

  /**
   * Holds one required content object. No nullable() wrapper is used, so a JSON null for content
   * reaches obj() and is not turned into null here.
   */
  object Sub_question : Adapter<GetCollectionsQuery.Sub_question> {
    val RESPONSE_NAMES: List<String> = listOf("content")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionsQuery.Sub_question {
      var content: GetCollectionsQuery.Content1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without nullable() expects an actual object as the value.
          0 -> content = GetCollectionsQuery_ResponseAdapter.Content1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionsQuery.Sub_question(
        content = content!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionsQuery.Sub_question) {
      writer.name("content")
      GetCollectionsQuery_ResponseAdapter.Content1.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Content inside a sub-question has a smaller shape than Content: a required id and an optional
   * question read through Question1.
   */
  object Content1 : Adapter<GetCollectionsQuery.Content1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "question")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionsQuery.Content1 {
      var id: Int? = null
      var question: GetCollectionsQuery.Question1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // question stays null whether it is JSON null or absent, and the constructor accepts
          // either.
          1 -> question = GetCollectionsQuery_ResponseAdapter.Question1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetCollectionsQuery.Content1(
        id = id!!,
        question = question
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionsQuery.Content1) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("question")
      GetCollectionsQuery_ResponseAdapter.Question1.obj().nullable().toJson(writer, customScalarAdapters, value.question)
    }
  }

  /**
   * Parses the same seven keys in the same way as Question, but into the Question1 model used
   * under sub-questions.
   */
  object Question1 : Adapter<GetCollectionsQuery.Question1> {
    val RESPONSE_NAMES: List<String> = listOf("correct_option", "created_at", "format", "id", "options", "other", "text")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCollectionsQuery.Question1 {
      var correct_option: Int? = null
      var created_at: Any? = null
      var format: String? = null
      var id: Int? = null
      var options: Any? = null
      var other: Any? = null
      var text: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> correct_option = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> created_at = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> options = AnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> other = AnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The same rule as Question applies: every field but format must have been read, or its !!
      // throws.
      return GetCollectionsQuery.Question1(
        correct_option = correct_option!!,
        created_at = created_at!!,
        format = format,
        id = id!!,
        options = options!!,
        other = other!!,
        text = text!!
      )
    }

    /**
     * The output matches Question.toJson key for key, so both models serialise to the same JSON
     * shape.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCollectionsQuery.Question1) {
      writer.name("correct_option")
      IntAdapter.toJson(writer, customScalarAdapters, value.correct_option)
      writer.name("created_at")
      AnyAdapter.toJson(writer, customScalarAdapters, value.created_at)
      writer.name("format")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.format)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("options")
      AnyAdapter.toJson(writer, customScalarAdapters, value.options)
      writer.name("other")
      AnyAdapter.toJson(writer, customScalarAdapters, value.other)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
