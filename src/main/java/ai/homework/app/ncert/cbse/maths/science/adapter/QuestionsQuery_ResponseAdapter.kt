/*
 * Converts the JSON response of a GraphQL query into the nested QuestionsQuery data classes and
 * writes those classes back to JSON. Each nested object is an Adapter with a fromJson that reads
 * keys in any order and a toJson that writes them in one fixed order. Data is the root. It leads
 * to one collection, which holds a content list and a submission list. Each content entry can
 * carry a concept, a question, a re-order question or a case study, plus its own submissions.
 * Nested adapters are reached through obj(), list() and nullable(), so only Data is called
 * directly.
 */
package ai.homework.app.ncert.cbse.maths.science.adapter

import ai.homework.app.ncert.cbse.maths.science.QuestionsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// @formatter:off
/**
 * @see QuestionsQuery.Data
 */
object QuestionsQuery_ResponseAdapter {
  /**
   * Root adapter: reads and writes the single top-level key, whose value may be an object or JSON
   * null.
   */
  object Data : Adapter<QuestionsQuery.Data> {
    /**
     * Index positions in this list are the numbers matched in fromJson's when branches, so
     * reordering entries without renumbering the branches would put values into the wrong
     * variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "collection_by_pk"
    )

    /**
     * Called with the reader already inside the root object. A response of {"collection_by_pk":
     * null} yields Data(collection_by_pk = null), and so does a response that lacks the key,
     * because the variable keeps its initial null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionsQuery.Data {
      var collection_by_pk: QuestionsQuery.Collection_by_pk? = null
      // Loops until selectName no longer returns an index from RESPONSE_NAMES; the else branch
      // then ends the loop. If a key appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets JSON null through as Kotlin null; otherwise obj() enters the object,
          // hands it to Collection_by_pk.fromJson and leaves it.
          0 -> collection_by_pk = Collection_by_pk.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionsQuery.Data(
        collection_by_pk = collection_by_pk
      )
    }

    /**
     * Writes only the name/value pair, so the caller must have opened the enclosing JSON object
     * before calling and must close it afterwards.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsQuery.Data) {
      writer.name("collection_by_pk")
      Collection_by_pk.obj().nullable().toJson(writer, customScalarAdapters, value.collection_by_pk)
    }
  }

  /**
   * @see QuestionsQuery.Collection_by_pk
   */
  object Collection_by_pk : Adapter<QuestionsQuery.Collection_by_pk> {
    /**
     * Fifteen keys, matched by position to branches 0 through 14 in fromJson. The key "class" at
     * index 4 is stored in the local class_, because class is a Kotlin keyword.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "type",
        "attempts",
        "chapter",
        "class",
        "title",
        "topic",
        "status",
        "other",
        "duration",
        "description",
        "cover",
        "format",
        "content",
        "submissions"
    )

    /**
     * Collects every known key into a nullable local, then builds the object. Non-null fields use
     * !!, so a response that omits any of id, type, attempts, title, status, other, duration,
     * cover, content or submissions throws at construction, not during the read loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionsQuery.Collection_by_pk {
      var id: Int? = null
      var type: String? = null
      var attempts: Int? = null
      var chapter: String? = null
      var class_: String? = null
      var title: String? = null
      var topic: String? = null
      var status: String? = null
      // Typed Any because AnyAdapter decodes whatever JSON value sits under "other" (object,
      // array, string, number or boolean) without a fixed schema.
      var other: Any? = null
      var duration: Int? = null
      var description: String? = null
      var cover: String? = null
      var format: String? = null
      var content: List<QuestionsQuery.Content>? = null
      var submissions: List<QuestionsQuery.Submission1>? = null
      // Keys may arrive in any order, because selectName matches by name. For example, "title"
      // before "id" still fills title from branch 5 and id from branch 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter expects a JSON number here. Unlike NullableIntAdapter, it does not accept
          // JSON null.
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> attempts = IntAdapter.fromJson(reader, customScalarAdapters)
          // chapter, class, topic, description and format use the Nullable adapters, so they may
          // be JSON null or absent and still pass through as null to the constructor.
          3 -> chapter = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> class_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> topic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
          // The decoded value is kept as Any. Callers must cast it themselves to the shape they
          // expect.
          8 -> other = AnyAdapter.fromJson(reader, customScalarAdapters)
          9 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          10 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> cover = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Decodes a JSON array where each element is an object read by Content. A JSON null here
          // would not be accepted, since list() is not wrapped in nullable().
          13 -> content = Content.obj().list().fromJson(reader, customScalarAdapters)
          // The collection-level submissions use Submission1 (option plus content_id), a different
          // shape from the per-content submissions that Submission decodes.
          14 -> submissions = Submission1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The local class_ is passed to the backticked `class` parameter. The other non-null locals
      // are asserted with !!, which throws NullPointerException for any required key left unset.
      return QuestionsQuery.Collection_by_pk(
        id = id!!,
        type = type!!,
        attempts = attempts!!,
        chapter = chapter,
        `class` = class_,
        title = title!!,
        topic = topic,
        status = status!!,
        other = other!!,
        duration = duration!!,
        description = description,
        cover = cover!!,
        format = format,
        content = content!!,
        submissions = submissions!!
      )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES, and nullable ones are written as
     * explicit nulls. Nested objects go through obj(), which writes their braces around
     * the pairs this method emits.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsQuery.Collection_by_pk) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("attempts")
      IntAdapter.toJson(writer, customScalarAdapters, value.attempts)
      writer.name("chapter")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chapter)
      // The JSON key stays "class" even though the Kotlin property is `class`.
      writer.name("class")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.`class`)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("topic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.topic)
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
      writer.name("format")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.format)
      writer.name("content")
      // The list adapter writes the array brackets, and each element goes through obj(), so every
      // Content is written as its own object.
      Content.obj().list().toJson(writer, customScalarAdapters, value.content)
      writer.name("submissions")
      Submission1.obj().list().toJson(writer, customScalarAdapters, value.submissions)
    }
  }

  /**
   * @see QuestionsQuery.Content
   */
  object Content : Adapter<QuestionsQuery.Content> {
    /**
     * One content entry. concept, question, re_order_question and case_study are separate nullable
     * slots, so one entry can carry any mix of them, and type is a required string alongside them.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "concept",
        "duration",
        "question",
        "re_order_question",
        "case_study",
        "type",
        "question_id",
        "submissions"
    )

    /**
     * Only duration, type and submissions are required. For example, {"duration": 30, "type": "x",
     * "submissions": []} builds a Content with all four nested slots null and question_id null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionsQuery.Content {
      var concept: QuestionsQuery.Concept? = null
      var duration: Int? = null
      var question: QuestionsQuery.Question? = null
      var re_order_question: QuestionsQuery.Re_order_question? = null
      var case_study: QuestionsQuery.Case_study? = null
      var type: String? = null
      var question_id: Int? = null
      var submissions: List<QuestionsQuery.Submission>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() means a JSON null here skips the Concept adapter entirely and leaves
          // concept null.
          0 -> concept = Concept.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> question = Question.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> re_order_question = Re_order_question.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> case_study = Case_study.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          // question_id is the only integer in this entry decoded with NullableIntAdapter, so JSON
          // null is accepted here, while duration must be a number.
          6 -> question_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Each element is read by Submission, whose two fields are both nullable, so an element
          // {} decodes to Submission(null, null).
          7 -> submissions = Submission.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // duration, type and submissions are asserted with !!. Every other field may be null.
      return QuestionsQuery.Content(
        concept = concept,
        duration = duration!!,
        question = question,
        re_order_question = re_order_question,
        case_study = case_study,
        type = type!!,
        question_id = question_id,
        submissions = submissions!!
      )
    }

    /**
     * Writes all eight keys in the order of RESPONSE_NAMES. Null nested slots are written as JSON
     * null rather than left out, so a round trip keeps every key present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsQuery.Content) {
      writer.name("concept")
      Concept.obj().nullable().toJson(writer, customScalarAdapters, value.concept)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("question")
      Question.obj().nullable().toJson(writer, customScalarAdapters, value.question)
      writer.name("re_order_question")
      Re_order_question.obj().nullable().toJson(writer, customScalarAdapters, value.re_order_question)
      writer.name("case_study")
      Case_study.obj().nullable().toJson(writer, customScalarAdapters, value.case_study)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("question_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.question_id)
      writer.name("submissions")
      Submission.obj().list().toJson(writer, customScalarAdapters, value.submissions)
    }
  }

  /**
   * @see QuestionsQuery.Concept
   */
  object Concept : Adapter<QuestionsQuery.Concept> {
    /**
     * A concept holds an id, a title and a list of images. All three are required.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "images",
        "title"
    )

    /**
     * A missing "images" key fails at images!!, while an empty array decodes to an empty list and
     * passes.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionsQuery.Concept {
      var id: Int? = null
      var images: List<QuestionsQuery.Image>? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // Each array element must be an object with both url and id. A single incomplete image
          // makes the whole Concept, and so the whole response, fail to decode.
          1 -> images = Image.obj().list().fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionsQuery.Concept(
        id = id!!,
        images = images!!,
        title = title!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsQuery.Concept) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("images")
      Image.obj().list().toJson(writer, customScalarAdapters, value.images)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * @see QuestionsQuery.Image
   */
  object Image : Adapter<QuestionsQuery.Image> {
    /**
     * Index 0 is "url" and index 1 is "id", which match branches 0 and 1 below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "url",
        "id"
    )

    /**
     * {"url": "a.png", "id": 7} gives Image(url = "a.png", id = 7). {"id": 7} leaves url null and
     * throws at url!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionsQuery.Image {
      var url: String? = null
      var id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionsQuery.Image(
        url = url!!,
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsQuery.Image) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * @see QuestionsQuery.Question
   */
  object Question : Adapter<QuestionsQuery.Question> {
    /**
     * Same seven keys as Question1. The two adapters decode the same JSON shape into separate
     * types, so a key change here must be made in Question1 as well.
     */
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
     * format is the only optional field. correct_option and id must be numbers, and text must be a
     * string.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionsQuery.Question {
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
          // created_at, options and other are read with AnyAdapter, so their values stay untyped,
          // for example a list of option strings or a map. Callers must interpret them.
          1 -> created_at = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> options = AnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> other = AnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Six of the seven fields are asserted non-null. Leaving out any of them throws here.
      return QuestionsQuery.Question(
        correct_option = correct_option!!,
        created_at = created_at!!,
        format = format,
        id = id!!,
        options = options!!,
        other = other!!,
        text = text!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsQuery.Question) {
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
   * @see QuestionsQuery.Re_order_question
   */
  object Re_order_question : Adapter<QuestionsQuery.Re_order_question> {
    /**
     * A re-order question adds correct_order to the question fields and has no correct_option.
     * options and correct_order are both untyped values.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "options",
        "text",
        "correct_order",
        "format",
        "other"
    )

    /**
     * Reads the same way as Question. format may be null, and every other key must be present.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionsQuery.Re_order_question {
      var id: Int? = null
      var options: Any? = null
      var text: String? = null
      var correct_order: Any? = null
      var format: String? = null
      var other: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> options = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          // correct_order is decoded with AnyAdapter like options, so its shape (such as an array
          // of indices or of strings) is left for the caller to interpret.
          3 -> correct_order = AnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> other = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Assertions run in parameter order, so a response missing several keys reports the first
      // missing one from id, options, text, correct_order and other.
      return QuestionsQuery.Re_order_question(
        id = id!!,
        options = options!!,
        text = text!!,
        correct_order = correct_order!!,
        format = format,
        other = other!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsQuery.Re_order_question) {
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
   * @see QuestionsQuery.Case_study
   */
  object Case_study : Adapter<QuestionsQuery.Case_study> {
    /**
     * A case study is a passage (text) with a list of sub-questions. Each sub-question wraps one
     * Content1.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "text",
        "sub_question"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionsQuery.Case_study {
      var id: Int? = null
      var text: String? = null
      var sub_question: List<QuestionsQuery.Sub_question>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          // Decodes an array of objects. Each must hold a non-null "content" object, or
          // Sub_question fails at content!!.
          2 -> sub_question = Sub_question.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionsQuery.Case_study(
        id = id!!,
        text = text!!,
        sub_question = sub_question!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsQuery.Case_study) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("sub_question")
      Sub_question.obj().list().toJson(writer, customScalarAdapters, value.sub_question)
    }
  }

  /**
   * @see QuestionsQuery.Sub_question
   */
  object Sub_question : Adapter<QuestionsQuery.Sub_question> {
    /**
     * One key only: the sub-question wraps a single content object.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "content"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionsQuery.Sub_question {
      var content: QuestionsQuery.Content1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the nested reads elsewhere, this one is not wrapped in nullable(), so
          // "content": null is rejected rather than stored as null.
          0 -> content = Content1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionsQuery.Sub_question(
        content = content!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsQuery.Sub_question) {
      writer.name("content")
      Content1.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * @see QuestionsQuery.Content1
   */
  object Content1 : Adapter<QuestionsQuery.Content1> {
    /**
     * A smaller content shape used inside case studies: an id and an optional question, with none
     * of Content's concept, duration, type or submission fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "question"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionsQuery.Content1 {
      var id: Int? = null
      var question: QuestionsQuery.Question1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // The nested question may be JSON null or missing. Both leave question null, and only id
          // is asserted.
          1 -> question = Question1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionsQuery.Content1(
        id = id!!,
        question = question
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsQuery.Content1) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("question")
      Question1.obj().nullable().toJson(writer, customScalarAdapters, value.question)
    }
  }

  /**
   * @see QuestionsQuery.Question1
   */
  object Question1 : Adapter<QuestionsQuery.Question1> {
    /**
     * Field list identical to Question's, and read and written the same way. It exists as a
     * separate type for questions nested under case-study content.
     */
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
     * Same rules as Question.fromJson: format may be null, and the six other keys are required and
     * asserted with !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionsQuery.Question1 {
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
      return QuestionsQuery.Question1(
        correct_option = correct_option!!,
        created_at = created_at!!,
        format = format,
        id = id!!,
        options = options!!,
        other = other!!,
        text = text!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsQuery.Question1) {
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
   * @see QuestionsQuery.Submission
   */
  object Submission : Adapter<QuestionsQuery.Submission> {
    /**
     * A per-content submission. It holds at most one result for a plain question and one for a
     * re-order question, each in its own nullable slot.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "submission_question",
        "submission_re_order_question"
    )

    /**
     * Neither key is required. An element {"submission_question": {...}} yields a Submission whose
     * submission_re_order_question is null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionsQuery.Submission {
      var submission_question: QuestionsQuery.Submission_question? = null
      var submission_re_order_question: QuestionsQuery.Submission_re_order_question? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> submission_question = Submission_question.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> submission_re_order_question = Submission_re_order_question.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No !! here, so this constructor cannot fail for missing keys. Failures can only come from
      // the nested objects' own required fields.
      return QuestionsQuery.Submission(
        submission_question = submission_question,
        submission_re_order_question = submission_re_order_question
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsQuery.Submission) {
      writer.name("submission_question")
      Submission_question.obj().nullable().toJson(writer, customScalarAdapters, value.submission_question)
      writer.name("submission_re_order_question")
      Submission_re_order_question.obj().nullable().toJson(writer, customScalarAdapters, value.submission_re_order_question)
    }
  }

  /**
   * @see QuestionsQuery.Submission_question
   */
  object Submission_question : Adapter<QuestionsQuery.Submission_question> {
    /**
     * status is listed first but is the only optional key. option and id must be numbers.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "status",
        "option",
        "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionsQuery.Submission_question {
      var status: String? = null
      var option: Int? = null
      var id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Here status uses NullableStringAdapter. The re-order submission below reads its status
          // with StringAdapter, so only that one rejects a null status.
          0 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> option = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"option": 2, "id": 5} builds Submission_question(status = null, option = 2,
      // id = 5).
      return QuestionsQuery.Submission_question(
        status = status,
        option = option!!,
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsQuery.Submission_question) {
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("option")
      IntAdapter.toJson(writer, customScalarAdapters, value.option)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * @see QuestionsQuery.Submission_re_order_question
   */
  object Submission_re_order_question : Adapter<QuestionsQuery.Submission_re_order_question> {
    /**
     * A re-order submission stores the order the user chose as an untyped options_order value,
     * next to a required status and id.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "status",
        "options_order",
        "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionsQuery.Submission_re_order_question {
      var status: String? = null
      var options_order: Any? = null
      var id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter accepts no JSON null here, and a missing key is caught by status!! at
          // construction.
          0 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> options_order = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return QuestionsQuery.Submission_re_order_question(
        status = status!!,
        options_order = options_order!!,
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsQuery.Submission_re_order_question) {
      writer.name("status")
      StringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("options_order")
      AnyAdapter.toJson(writer, customScalarAdapters, value.options_order)
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * @see QuestionsQuery.Submission1
   */
  object Submission1 : Adapter<QuestionsQuery.Submission1> {
    /**
     * A collection-level submission links a chosen option to a content entry through content_id,
     * which is required, while the question part may be null.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "submission_question",
        "content_id"
    )

    /**
     * content_id is asserted with !!. A JSON null for submission_question is accepted and stored
     * as null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionsQuery.Submission1 {
      var submission_question: QuestionsQuery.Submission_question1? = null
      var content_id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> submission_question = Submission_question1.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> content_id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // {"content_id": 9, "submission_question": null} builds Submission1(submission_question =
      // null, content_id = 9).
      return QuestionsQuery.Submission1(
        submission_question = submission_question,
        content_id = content_id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsQuery.Submission1) {
      writer.name("submission_question")
      Submission_question1.obj().nullable().toJson(writer, customScalarAdapters, value.submission_question)
      writer.name("content_id")
      IntAdapter.toJson(writer, customScalarAdapters, value.content_id)
    }
  }

  /**
   * @see QuestionsQuery.Submission_question1
   */
  object Submission_question1 : Adapter<QuestionsQuery.Submission_question1> {
    /**
     * Holds only the selected option. It is a narrower shape than Submission_question, which also
     * carries status and id.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "option"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionsQuery.Submission_question1 {
      var option: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> option = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A submission_question object without an "option" key throws here, even though the
      // enclosing Submission1 field is nullable. Nullability applies only to a JSON null object,
      // not to an incomplete one.
      return QuestionsQuery.Submission_question1(
        option = option!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionsQuery.Submission_question1) {
      writer.name("option")
      IntAdapter.toJson(writer, customScalarAdapters, value.option)
    }
  }
}
