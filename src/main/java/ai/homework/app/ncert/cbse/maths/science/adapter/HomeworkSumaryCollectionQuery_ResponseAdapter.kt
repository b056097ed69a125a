/*
 * Converts between the JSON response of HomeworkSumaryCollectionQuery and its Kotlin result types
 * through the Apollo Kotlin Adapter interface, in both directions. Data is the entry point: its
 * fromJson descends through a tree of nested adapters (Homework_summary_collection, Collection,
 * Set, Content and the question-shaped adapters), and each one reads the fields of a single JSON
 * object into local variables before building its result class. toJson walks the same tree the
 * other way and writes each field name followed by its value. Nested objects and arrays go through
 * the obj(), list() and nullable() wrappers, and the one CustomScalarAdapters instance is passed
 * down unchanged to every level. No adapter keeps state between calls, because all values live in
 * the locals of one fromJson call.
 */
package ai.homework.app.ncert.cbse.maths.science.adapter

import ai.homework.app.ncert.cbse.maths.science.HomeworkSumaryCollectionQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Holds one Adapter object per result type; each object holds only its immutable RESPONSE_NAMES
 * list, so these singletons carry no per-call state.
 */
object HomeworkSumaryCollectionQuery_ResponseAdapter {
  object Data : Adapter<HomeworkSumaryCollectionQuery.Data> {
    /**
     * Order matters here and in every RESPONSE_NAMES list below: selectName returns the position
     * of the matched name, and the when branches are keyed on those positions, so reordering or
     * inserting a name without renumbering the branches stores values in the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf("homework_summary_collection")

    /**
     * Never calls beginObject or endObject, so the reader must already be inside the data object;
     * the nested adapters get the same treatment from the obj() wrapper, which opens and closes
     * the braces around each call.
     */
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): HomeworkSumaryCollectionQuery.Data {
      // Starts as null so that, once the loop ends, a response lacking this field is caught by the
      // `!!` check in the return.
      var _homework_summary_collection: List<HomeworkSumaryCollectionQuery.Homework_summary_collection>? =
          null
      // Each pass reads one matched name and then its value; any selectName result other than a
      // listed position ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the surrounding JSON array and obj() enters each element object before
          // Homework_summary_collection.fromJson runs, so an empty array gives an empty list that
          // still passes the later `!!` check.
          0 -> _homework_summary_collection =
              Homework_summary_collection.obj().list()
                  .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // `!!` turns an absent field into a NullPointerException, so a data object without
      // homework_summary_collection fails as a whole instead of yielding a partial result.
      return HomeworkSumaryCollectionQuery.Data(
        homework_summary_collection = _homework_summary_collection!!
      )
    }

    /**
     * Writes only the field name and value; like fromJson it leaves the enclosing braces to the
     * caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeworkSumaryCollectionQuery.Data,
    ) {
      writer.name("homework_summary_collection")
      // Uses the same obj().list() wrapping as fromJson so that output written here has the shape
      // the read side expects.
      Homework_summary_collection.obj().list()
          .toJson(writer, customScalarAdapters, value.homework_summary_collection)
    }
  }

  /**
   * Maps one element of the top-level array; of its eleven fields, only other and student_id may
   * end up null.
   */
  object Homework_summary_collection : Adapter<HomeworkSumaryCollectionQuery.Homework_summary_collection> {
    /**
     * Positions run from "id" at 0 to "set_id" at 10, matching the branch numbers in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "duration",
      "count_total",
      "count_correct",
      "other",
      "student_id",
      "collection_id",
      "collection",
      "best_play_index",
      "play_count",
      "set_id"
    )

    /**
     * Gathers fields into nullable locals in whatever order the JSON gives them and checks the
     * required ones only at the end. Example: for {"id": 7, "duration": 120, ...} selectName
     * returns 0 then 1, storing 7 in _id and 120 in _duration; if a key appears twice, the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeworkSumaryCollectionQuery.Homework_summary_collection {
      // A local that is still null after the loop means the key never appeared, or, for the two
      // nullable fields, that it held JSON null.
      var _id: Int? = null
      var _duration: Int? = null
      var _count_total: Int? = null
      var _count_correct: Int? = null
      var _other: Any? = null
      var _student_id: Int? = null
      var _collection_id: Int? = null
      var _collection: HomeworkSumaryCollectionQuery.Collection? = null
      var _best_play_index: Int? = null
      var _play_count: Int? = null
      var _set_id: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _duration = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _count_total = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _count_correct = IntAdapter.fromJson(reader, customScalarAdapters)
          // NullableAnyAdapter accepts any JSON value, null included, and keeps it untyped;
          // Collection.other goes through the non-null AnyAdapter instead.
          4 -> _other = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          // student_id is the only Int here read with NullableIntAdapter, so JSON null is accepted
          // and the value skips the `!!` check below.
          5 -> _student_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _collection_id = IntAdapter.fromJson(reader, customScalarAdapters)
          // The nested collection object is required: obj() alone is used, without the nullable()
          // wrapper seen in Content.
          7 -> _collection =
              Collection.obj().fromJson(reader, customScalarAdapters)
          8 -> _best_play_index = IntAdapter.fromJson(reader, customScalarAdapters)
          9 -> _play_count = IntAdapter.fromJson(reader, customScalarAdapters)
          10 -> _set_id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Required values are unwrapped with `!!`; for instance, an element missing
      // "best_play_index" leaves _best_play_index null, and this constructor call throws
      // NullPointerException.
      return HomeworkSumaryCollectionQuery.Homework_summary_collection(
        id = _id!!,
        duration = _duration!!,
        count_total = _count_total!!,
        count_correct = _count_correct!!,
        other = _other,
        student_id = _student_id,
        collection_id = _collection_id!!,
        collection = _collection!!,
        best_play_index = _best_play_index!!,
        play_count = _play_count!!,
        set_id = _set_id!!
      )
    }

    /**
     * Writes each field as a name followed by its value, in RESPONSE_NAMES order; the nullable
     * adapters write JSON null for a null value rather than leaving the name out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeworkSumaryCollectionQuery.Homework_summary_collection,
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
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.student_id)
      writer.name("collection_id")
      IntAdapter.toJson(writer, customScalarAdapters, value.collection_id)
      writer.name("collection")
      // Collection.obj() writes the braces of the nested object, mirroring the obj() wrapping used
      // when reading it.
      Collection.obj().toJson(writer, customScalarAdapters, value.collection)
      writer.name("best_play_index")
      IntAdapter.toJson(writer, customScalarAdapters, value.best_play_index)
      writer.name("play_count")
      IntAdapter.toJson(writer, customScalarAdapters, value.play_count)
      writer.name("set_id")
      IntAdapter.toJson(writer, customScalarAdapters, value.set_id)
    }
  }

  /**
   * Reads one collection together with its sets and content lists; only `class` and description
   * are optional.
   */
  object Collection : Adapter<HomeworkSumaryCollectionQuery.Collection> {
    /**
     * Twelve names at positions 0 to 11; "class" is at 2 and "description" at 7, the two positions
     * read with NullableStringAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "type",
      "class",
      "title",
      "status",
      "other",
      "duration",
      "description",
      "cover",
      "attempts",
      "sets",
      "content"
    )

    /**
     * Follows the same read-then-check pattern as the other adapters: values are gathered in the
     * loop, and the required ones are checked with `!!` when the result is built.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeworkSumaryCollectionQuery.Collection {
      var _id: Int? = null
      var _type: String? = null
      // A Kotlin identifier cannot be the bare keyword class, so the value is held under _class2
      // until the constructor hands it to the backquoted `class` parameter.
      var _class2: String? = null
      var _title: String? = null
      var _status: String? = null
      var _other: Any? = null
      var _duration: Int? = null
      var _description: String? = null
      var _cover: String? = null
      var _attempts: Int? = null
      var _sets: List<HomeworkSumaryCollectionQuery.Set>? = null
      var _content: List<HomeworkSumaryCollectionQuery.Content>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _class2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _status = StringAdapter.fromJson(reader, customScalarAdapters)
          // "other" is kept as an untyped value; unlike Homework_summary_collection.other it is
          // required and must pass the `!!` check below.
          5 -> _other = AnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> _duration = IntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _cover = StringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _attempts = IntAdapter.fromJson(reader, customScalarAdapters)
          // sets and content are arrays of objects; list() reads the array and obj() enters each
          // element before Set or Content reads it.
          10 -> _sets = Set.obj().list().fromJson(reader, customScalarAdapters)
          11 -> _content = Content.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // Ten of the twelve fields are required; an empty "sets" or "content" array passes because
      // it yields an empty list, while a missing key throws NullPointerException.
      return HomeworkSumaryCollectionQuery.Collection(
        id = _id!!,
        type = _type!!,
        `class` = _class2,
        title = _title!!,
        status = _status!!,
        other = _other!!,
        duration = _duration!!,
        description = _description,
        cover = _cover!!,
        attempts = _attempts!!,
        sets = _sets!!,
        content = _content!!
      )
    }

    /**
     * Writes the twelve fields in RESPONSE_NAMES order; null values for `class` and description
     * are written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeworkSumaryCollectionQuery.Collection,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      // Writes `class` back under its JSON name "class", mirroring the mapping in fromJson.
      writer.name("class")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.`class`)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("status")
      StringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("other")
      AnyAdapter.toJson(writer, customScalarAdapters, value.other)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("cover")
      StringAdapter.toJson(writer, customScalarAdapters, value.cover)
      writer.name("attempts")
      IntAdapter.toJson(writer, customScalarAdapters, value.attempts)
      writer.name("sets")
      // Lists use the same obj().list() wrappers as fromJson, so an empty list is written as an
      // empty JSON array.
      Set.obj().list().toJson(writer, customScalarAdapters, value.sets)
      writer.name("content")
      Content.obj().list().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Reads four required Int fields; a missing one makes fromJson throw at its `!!` checks.
   */
  object Set : Adapter<HomeworkSumaryCollectionQuery.Set> {
    /**
     * Here "order" is at position 0 and "id" at 1, so the branch numbers differ from the layout of
     * the other adapters.
     */
    val RESPONSE_NAMES: List<String> = listOf("order", "id", "set_id", "collection_id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeworkSumaryCollectionQuery.Set {
      var _order: Int? = null
      var _id: Int? = null
      var _set_id: Int? = null
      var _collection_id: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _order = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _set_id = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _collection_id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return HomeworkSumaryCollectionQuery.Set(
        order = _order!!,
        id = _id!!,
        set_id = _set_id!!,
        collection_id = _collection_id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeworkSumaryCollectionQuery.Set,
    ) {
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
   * Reads one content item that carries up to four optional nested objects; only duration and type
   * are required.
   */
  object Content : Adapter<HomeworkSumaryCollectionQuery.Content> {
    /**
     * Positions 0 to 4 hold "concept" through "case_study", "type" is 5 and "question_id" is 6.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "concept",
      "duration",
      "question",
      "re_order_question",
      "case_study",
      "type",
      "question_id"
    )

    /**
     * concept, question, re_order_question and case_study each go through nullable() around obj(),
     * so JSON null and an absent key both leave the value null in the result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeworkSumaryCollectionQuery.Content {
      var _concept: HomeworkSumaryCollectionQuery.Concept? = null
      var _duration: Int? = null
      var _question: HomeworkSumaryCollectionQuery.Question? = null
      var _re_order_question: HomeworkSumaryCollectionQuery.Re_order_question? = null
      var _case_study: HomeworkSumaryCollectionQuery.Case_study? = null
      var _type: String? = null
      var _question_id: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() checks for JSON null before obj() tries to open an object; without it, a
          // null value here would fail when obj() calls beginObject.
          0 -> _concept = Concept.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _duration = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _question = Question.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _re_order_question =
              Re_order_question.obj().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _case_study = Case_study.obj().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          // question_id may be JSON null or absent; it is passed to the constructor without a `!!`
          // check.
          6 -> _question_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only duration and type are unwrapped with `!!`. Example: an item {"duration": 60, "type":
      // "x"} with no other keys builds a Content whose four nested objects and question_id are all
      // null.
      return HomeworkSumaryCollectionQuery.Content(
        concept = _concept,
        duration = _duration!!,
        question = _question,
        re_order_question = _re_order_question,
        case_study = _case_study,
        type = _type!!,
        question_id = _question_id
      )
    }

    /**
     * Writes all seven names on each call, so the output carries every key, with JSON null for
     * each absent nested object or question_id.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeworkSumaryCollectionQuery.Content,
    ) {
      writer.name("concept")
      Concept.obj().nullable().toJson(writer, customScalarAdapters,
          value.concept)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("question")
      Question.obj().nullable().toJson(writer, customScalarAdapters,
          value.question)
      writer.name("re_order_question")
      Re_order_question.obj().nullable().toJson(writer, customScalarAdapters,
          value.re_order_question)
      writer.name("case_study")
      Case_study.obj().nullable().toJson(writer, customScalarAdapters,
          value.case_study)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("question_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.question_id)
    }
  }

  /**
   * Reads a concept made of an id, a title and a list of images, all three required.
   */
  object Concept : Adapter<HomeworkSumaryCollectionQuery.Concept> {
    val RESPONSE_NAMES: List<String> = listOf("id", "images", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeworkSumaryCollectionQuery.Concept {
      var _id: Int? = null
      var _images: List<HomeworkSumaryCollectionQuery.Image>? = null
      var _title: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          // An empty "images" array gives an empty list; a missing key leaves _images null and
          // fails the `!!` check below.
          1 -> _images = Image.obj().list().fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return HomeworkSumaryCollectionQuery.Concept(
        id = _id!!,
        images = _images!!,
        title = _title!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeworkSumaryCollectionQuery.Concept,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("images")
      Image.obj().list().toJson(writer, customScalarAdapters, value.images)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads one image entry, with a required url string and a required Int id.
   */
  object Image : Adapter<HomeworkSumaryCollectionQuery.Image> {
    /**
     * Here "url" is at position 0 and "id" at 1.
     */
    val RESPONSE_NAMES: List<String> = listOf("url", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeworkSumaryCollectionQuery.Image {
      var _url: String? = null
      var _id: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return HomeworkSumaryCollectionQuery.Image(
        url = _url!!,
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeworkSumaryCollectionQuery.Image,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads a question whose created_at, options and other are untyped values read by AnyAdapter;
   * format is its only nullable field. Question1 handles the same seven names in a separate
   * object, so a change made here does not carry over to it.
   */
  object Question : Adapter<HomeworkSumaryCollectionQuery.Question> {
    val RESPONSE_NAMES: List<String> = listOf(
      "correct_option",
      "created_at",
      "format",
      "id",
      "options",
      "other",
      "text"
    )

    /**
     * created_at, options and other are untyped yet still required: AnyAdapter reads whatever JSON
     * value is there, and `!!` then rejects a key that never appeared.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeworkSumaryCollectionQuery.Question {
      var _correct_option: Int? = null
      var _created_at: Any? = null
      var _format: String? = null
      var _id: Int? = null
      var _options: Any? = null
      var _other: Any? = null
      var _text: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter applies no range check of its own, so any integer that fits an Int is
          // accepted as correct_option.
          0 -> _correct_option = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _created_at = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _options = AnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> _other = AnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return HomeworkSumaryCollectionQuery.Question(
        correct_option = _correct_option!!,
        created_at = _created_at!!,
        format = _format,
        id = _id!!,
        options = _options!!,
        other = _other!!,
        text = _text!!
      )
    }

    /**
     * Writes the seven fields in RESPONSE_NAMES order, with format as JSON null when it is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeworkSumaryCollectionQuery.Question,
    ) {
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
   * Reads a reorder question: options and correct_order are untyped values from AnyAdapter, format
   * may be null, and the other five fields are required.
   */
  object Re_order_question : Adapter<HomeworkSumaryCollectionQuery.Re_order_question> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "options",
      "text",
      "correct_order",
      "format",
      "other"
    )

    /**
     * Example: {"id": 3, "options": ["a", "b"], "text": "t", "correct_order": [1, 0], "other": {}}
     * makes selectName return 0, 1, 2, 3 and 5; _format stays null, which the constructor accepts,
     * while the other five pass their `!!` checks.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeworkSumaryCollectionQuery.Re_order_question {
      var _id: Int? = null
      var _options: Any? = null
      var _text: String? = null
      var _correct_order: Any? = null
      var _format: String? = null
      var _other: Any? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _options = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _correct_order = AnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> _format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _other = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return HomeworkSumaryCollectionQuery.Re_order_question(
        id = _id!!,
        options = _options!!,
        text = _text!!,
        correct_order = _correct_order!!,
        format = _format,
        other = _other!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeworkSumaryCollectionQuery.Re_order_question,
    ) {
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
   * Reads a case study: a required id and text plus a required array of sub-questions, each
   * element read by Sub_question.
   */
  object Case_study : Adapter<HomeworkSumaryCollectionQuery.Case_study> {
    val RESPONSE_NAMES: List<String> = listOf("id", "text", "sub_question")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeworkSumaryCollectionQuery.Case_study {
      var _id: Int? = null
      var _text: String? = null
      var _sub_question: List<HomeworkSumaryCollectionQuery.Sub_question>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          // An empty "sub_question" array gives an empty list; a missing key leaves _sub_question
          // null and fails the `!!` check below.
          2 -> _sub_question = Sub_question.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return HomeworkSumaryCollectionQuery.Case_study(
        id = _id!!,
        text = _text!!,
        sub_question = _sub_question!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeworkSumaryCollectionQuery.Case_study,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("sub_question")
      Sub_question.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.sub_question)
    }
  }

  /**
   * Wraps a single required content object, matching the JSON nesting in which each sub-question
   * keeps its data under "content".
   */
  object Sub_question : Adapter<HomeworkSumaryCollectionQuery.Sub_question> {
    val RESPONSE_NAMES: List<String> = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeworkSumaryCollectionQuery.Sub_question {
      var _content: HomeworkSumaryCollectionQuery.Content1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The content object is required, so it uses obj() without nullable(), and a missing key
          // fails the `!!` check in the return.
          0 -> _content = Content1.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return HomeworkSumaryCollectionQuery.Sub_question(
        content = _content!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeworkSumaryCollectionQuery.Sub_question,
    ) {
      writer.name("content")
      Content1.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Reads the content of a sub-question: a required id and a question that may be JSON null or
   * absent.
   */
  object Content1 : Adapter<HomeworkSumaryCollectionQuery.Content1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "question")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeworkSumaryCollectionQuery.Content1 {
      var _id: Int? = null
      var _question: HomeworkSumaryCollectionQuery.Question1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          // nullable() before obj() lets a JSON null question come through as null instead of
          // failing in beginObject.
          1 -> _question = Question1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return HomeworkSumaryCollectionQuery.Content1(
        id = _id!!,
        question = _question
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeworkSumaryCollectionQuery.Content1,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("question")
      Question1.obj().nullable().toJson(writer, customScalarAdapters,
          value.question)
    }
  }

  /**
   * Handles the same seven names, with the same nullability, as Question, but builds the separate
   * Question1 type used inside sub-questions; the two objects share no code, so they stay in step
   * only if both are edited together.
   */
  object Question1 : Adapter<HomeworkSumaryCollectionQuery.Question1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "correct_option",
      "created_at",
      "format",
      "id",
      "options",
      "other",
      "text"
    )

    /**
     * Same rules as Question.fromJson: format may be null or absent, and the other six fields must
     * be present or the `!!` checks throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeworkSumaryCollectionQuery.Question1 {
      var _correct_option: Int? = null
      var _created_at: Any? = null
      var _format: String? = null
      var _id: Int? = null
      var _options: Any? = null
      var _other: Any? = null
      var _text: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _correct_option = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _created_at = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> _format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _options = AnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> _other = AnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return HomeworkSumaryCollectionQuery.Question1(
        correct_option = _correct_option!!,
        created_at = _created_at!!,
        format = _format,
        id = _id!!,
        options = _options!!,
        other = _other!!,
        text = _text!!
      )
    }

    /**
     * Writes the seven fields in RESPONSE_NAMES order; untyped values go back out through
     * AnyAdapter, and a null format is written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeworkSumaryCollectionQuery.Question1,
    ) {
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
