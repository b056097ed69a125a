/*
 * Converts the JSON response of QuestionSetsQuery into its Kotlin data classes and writes those
 * classes back out as JSON, with one Adapter object per nested type. Data reads the question_sets
 * array, each Question_set holds one Collection, each Collection holds a list of Content, and each
 * Content may hold a Concept (with Images), a Question, a Re_order_question or a Case_study, whose
 * Sub_questions wrap Content1 and Question1. Every fromJson keeps the same pattern: it fills
 * nullable locals by name, then builds the object, failing on any required field that stayed null.
 * Every toJson writes the fields in a fixed order, and the obj() wrapper supplies the enclosing
 * braces.
 */
package ai.homework.app.ncert.cbse.maths.science.adapter

import ai.homework.app.ncert.cbse.maths.science.QuestionSetsQuery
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
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Holds no state of its own; each nested object is stateless and is reused wherever its type
 * appears, so one adapter serves both the top-level list and every nested occurrence.
 */
object QuestionSetsQuery_ResponseAdapter {

  /**
   * Case_study is reached only through Content, and it in turn reaches Sub_question and Content1,
   * so a case study nests question content two levels below the Content that holds it.
   */
  object Case_study : Adapter<QuestionSetsQuery.Case_study> {
    /**
     * selectName returns a position in this list, and the when branches in fromJson are keyed to
     * those positions, so reordering or inserting names without renumbering the branches sends
     * values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "text", "sub_question")

    /**
     * Expects the reader to be already inside the object, because the obj() wrapper opens it; this
     * method only walks its field names.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionSetsQuery.Case_study {
      // Locals start as null so that a field the response never sent can be told apart after the
      // loop and rejected by the non-null assertions below.
      var id: Int? = null
      var text: String? = null
      var sub_question: List<QuestionSetsQuery.Sub_question>? = null
      // Reads fields in whatever order they arrive in the JSON; a name that repeats simply
      // overwrites the earlier value, because each branch reassigns its variable.
      while (true) {
        // Any result that is not one of the listed indexes falls to the else branch, which ends
        // the loop and hands control to the constructor call.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the Sub_question adapter to each element, so an
          // empty array gives an empty list rather than null and passes the check below.
          2 ->
              sub_question =
                  Sub_question.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field of Case_study is required: if "text" was absent or null, text!! throws a
      // NullPointerException and no partial object is returned.
      return QuestionSetsQuery.Case_study(
        id = id!!,
        text = text!!,
        sub_question = sub_question!!
      )
    }

    /**
     * Writes only names and values; the enclosing braces come from the obj() wrapper that callers
     * place around this adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionSetsQuery.Case_study,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("text")
      StringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("sub_question")
      // Delegates each list element to Sub_question, which writes its own object through obj(), so
      // the nesting in the output mirrors the nesting of the data classes.
      Sub_question.obj().list().toJson(writer, customScalarAdapters, value.sub_question)
    }
  }

  /**
   * Collection has the widest set of fields in this response; five of them (chapter, class, topic,
   * description and format) may be null, while the rest must be present.
   */
  object Collection : Adapter<QuestionSetsQuery.Collection> {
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
      "content"
    )

    /**
     * For an input such as {"id":5,"type":"quiz","attempts":0,"chapter":null,...}, id becomes 5,
     * attempts 0 and chapter null, and the call succeeds only if every required name was also
     * seen.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionSetsQuery.Collection {
      var id: Int? = null
      var type: String? = null
      var attempts: Int? = null
      var chapter: String? = null
      // Backticks are needed because class is a Kotlin keyword; the JSON key itself is plain
      // "class", at index 4 of RESPONSE_NAMES.
      var `class`: String? = null
      var title: String? = null
      var topic: String? = null
      var status: String? = null
      // other is read with AnyAdapter, so it can hold any JSON value, such as a map, a list, a
      // string, a number or a boolean, and its structure is not checked here.
      var other: kotlin.Any? = null
      var duration: Int? = null
      var description: String? = null
      var cover: String? = null
      var format: String? = null
      var content: List<QuestionSetsQuery.Content>? = null
      // Each branch must match the kind of adapter to the field: the Nullable adapters accept a
      // JSON null, while IntAdapter and StringAdapter expect a real value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> attempts = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> chapter = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null for "class" leaves `class` null, which the constructor accepts because
          // this field is passed through without an assertion.
          4 -> `class` = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> topic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> other = AnyAdapter.fromJson(reader, customScalarAdapters)
          9 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          10 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> cover = StringAdapter.fromJson(reader, customScalarAdapters)
          12 -> format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // content is a list of Content objects and may contain any mix of the optional parts
          // handled by the Content adapter below.
          13 ->
              content = Content.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // attempts and duration are asserted non-null, so a count of 0 is accepted but a missing
      // count fails; the nullable strings are passed as they are.
      return QuestionSetsQuery.Collection(
        id = id!!,
        type = type!!,
        attempts = attempts!!,
        chapter = chapter,
        `class` = `class`,
        title = title!!,
        topic = topic,
        status = status!!,
        other = other!!,
        duration = duration!!,
        description = description,
        cover = cover!!,
        format = format,
        content = content!!
      )
    }

    /**
     * Emits the fields in the same order as RESPONSE_NAMES, so output written here and read back
     * with fromJson lands in the branches in order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionSetsQuery.Collection,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("attempts")
      IntAdapter.toJson(writer, customScalarAdapters, value.attempts)

      // NullableStringAdapter writes a JSON null for a null chapter, so the key is still written
      // rather than left out.
      writer.name("chapter")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chapter)

      writer.name("class")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.`class`)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("topic")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.topic)

      writer.name("status")
      StringAdapter.toJson(writer, customScalarAdapters, value.status)

      // AnyAdapter writes other back as whatever structure was read into it, keeping the value's
      // JSON shape.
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

      // The content list is written element by element through the Content adapter, including its
      // nullable sub-objects.
      writer.name("content")
      Content.obj().list().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Content is the item in a Collection's content list; only duration and type are required, and
   * every other part may be absent or null.
   */
  object Content : Adapter<QuestionSetsQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf(
      "concept",
      "duration",
      "question",
      "type",
      "question_id",
      "re_order_question",
      "case_study"
    )

    /**
     * Four of the seven fields are whole objects read through nullable(), so a JSON null for any
     * of them yields a null field instead of an exception.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionSetsQuery.Content {
      var concept: QuestionSetsQuery.Concept? = null
      var duration: Int? = null
      var question: QuestionSetsQuery.Question? = null
      var type: String? = null
      var question_id: Int? = null
      var re_order_question: QuestionSetsQuery.Re_order_question? = null
      var case_study: QuestionSetsQuery.Case_study? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null at once for a JSON null and otherwise hands the object to the
          // Concept adapter through obj().
          0 -> concept = Concept.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          2 ->
              question = Question.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          // question_id uses NullableIntAdapter, so a missing or null id is kept as null rather
          // than rejected.
          4 -> question_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> re_order_question = Re_order_question.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> case_study = Case_study.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only duration!! and type!! can throw here; a Content carrying none of the optional parts
      // is still built successfully.
      return QuestionSetsQuery.Content(
        concept = concept,
        duration = duration!!,
        question = question,
        type = type!!,
        question_id = question_id,
        re_order_question = re_order_question,
        case_study = case_study
      )
    }

    /**
     * Writes all seven keys every time, emitting a JSON null for each absent optional part, so the
     * output always has the same set of keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionSetsQuery.Content,
    ) {
      // The nullable() wrapper writes null directly when value.concept is null and otherwise
      // delegates to the Concept adapter.
      writer.name("concept")
      Concept.obj().nullable().toJson(writer, customScalarAdapters, value.concept)

      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)

      writer.name("question")
      Question.obj().nullable().toJson(writer, customScalarAdapters, value.question)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("question_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.question_id)

      writer.name("re_order_question")
      Re_order_question.obj().nullable().toJson(writer, customScalarAdapters, value.re_order_question)

      writer.name("case_study")
      Case_study.obj().nullable().toJson(writer, customScalarAdapters, value.case_study)
    }
  }

  /**
   * Concept pairs a title and id with a list of Images; all three fields are required.
   */
  object Concept : Adapter<QuestionSetsQuery.Concept> {
    val RESPONSE_NAMES: List<String> = listOf("id", "images", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionSetsQuery.Concept {
      var id: Int? = null
      var images: List<QuestionSetsQuery.Image>? = null
      var title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // images uses list() without nullable(), so the array must be present; an empty array is
          // accepted as an empty list.
          1 ->
              images = Image.obj().list().fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A Concept whose JSON lacked "images" fails here at images!! even though the array itself
      // may have been empty in other responses.
      return QuestionSetsQuery.Concept(
        id = id!!,
        images = images!!,
        title = title!!
      )
    }

    /**
     * Writes id, then images, then title, matching the positions in RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionSetsQuery.Concept,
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
   * Image is the smallest object in this response, holding a required url string and a required
   * integer id.
   */
  object Image : Adapter<QuestionSetsQuery.Image> {
    val RESPONSE_NAMES: List<String> = listOf("url", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionSetsQuery.Image {
      var url: String? = null
      var id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both url and id must have been read; either one missing throws before the Image is
      // created.
      return QuestionSetsQuery.Image(
        url = url!!,
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionSetsQuery.Image,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Question_set is one element of the top-level question_sets list; it holds the full Collection
   * object as well as the plain collection_id integer.
   */
  object Question_set : Adapter<QuestionSetsQuery.Question_set> {
    val RESPONSE_NAMES: List<String> = listOf(
      "collection",
      "collection_id",
      "id",
      "order",
      "group_id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionSetsQuery.Question_set {
      var collection: QuestionSetsQuery.Collection? = null
      var collection_id: Int? = null
      var id: Int? = null
      var order: Int? = null
      var group_id: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // collection uses obj() without nullable(), so a JSON null here is not accepted and the
          // Collection adapter must succeed for the set to be read.
          0 ->
              collection = Collection.obj().fromJson(reader, customScalarAdapters)
          1 -> collection_id = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> order = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> group_id = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All five fields are required; order and group_id are plain integers read with IntAdapter,
      // so each must be present and not null.
      return QuestionSetsQuery.Question_set(
        collection = collection!!,
        collection_id = collection_id!!,
        id = id!!,
        order = order!!,
        group_id = group_id!!
      )
    }

    /**
     * Writes the nested collection first, then the four integers, matching the field order in
     * RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionSetsQuery.Question_set,
    ) {
      // The collection is written in full through obj(), so the output repeats the whole nested
      // Collection, not only its id.
      writer.name("collection")
      Collection.obj().toJson(writer, customScalarAdapters, value.collection)

      writer.name("collection_id")
      IntAdapter.toJson(writer, customScalarAdapters, value.collection_id)

      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("order")
      IntAdapter.toJson(writer, customScalarAdapters, value.order)

      writer.name("group_id")
      IntAdapter.toJson(writer, customScalarAdapters, value.group_id)
    }
  }

  /**
   * Question reads the same seven names as Question1 with the same adapters; only format is
   * nullable, and three fields are kept as untyped values.
   */
  object Question : Adapter<QuestionSetsQuery.Question> {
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
     * correct_option is read as an Int, while options is read with AnyAdapter, so the code does
     * not check that the number falls within the options it was given.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionSetsQuery.Question {
      var correct_option: Int? = null
      var created_at: kotlin.Any? = null
      var format: String? = null
      var id: Int? = null
      var options: kotlin.Any? = null
      var other: kotlin.Any? = null
      var text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> correct_option = IntAdapter.fromJson(reader, customScalarAdapters)
          // created_at comes in through AnyAdapter, so it stays as whatever raw JSON value arrived
          // and is not parsed into a date type.
          1 -> created_at = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> options = AnyAdapter.fromJson(reader, customScalarAdapters)
          5 -> other = AnyAdapter.fromJson(reader, customScalarAdapters)
          6 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // created_at, options and other must all be non-null after reading, even though their
      // content is untyped; format alone may be null.
      return QuestionSetsQuery.Question(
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
     * Writes the untyped fields back through AnyAdapter, so their structure comes out as it was
     * read.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionSetsQuery.Question,
    ) {
      writer.name("correct_option")
      IntAdapter.toJson(writer, customScalarAdapters, value.correct_option)

      // The raw created_at value is written unchanged, since no conversion was done when it was
      // read.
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
   * Re_order_question keeps options and correct_order as untyped JSON values, so their shape and
   * the link between them are not checked in this adapter.
   */
  object Re_order_question : Adapter<QuestionSetsQuery.Re_order_question> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "options",
      "text",
      "correct_order",
      "format",
      "other"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionSetsQuery.Re_order_question {
      var id: Int? = null
      var options: kotlin.Any? = null
      var text: String? = null
      var correct_order: kotlin.Any? = null
      var format: String? = null
      var other: kotlin.Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> options = AnyAdapter.fromJson(reader, customScalarAdapters)
          2 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
          // correct_order is read with AnyAdapter and may be any JSON structure; only its presence
          // is checked, by the assertion below.
          3 -> correct_order = AnyAdapter.fromJson(reader, customScalarAdapters)
          4 -> format = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> other = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Everything except format is required; a null or missing correct_order throws here.
      return QuestionSetsQuery.Re_order_question(
        id = id!!,
        options = options!!,
        text = text!!,
        correct_order = correct_order!!,
        format = format,
        other = other!!
      )
    }

    /**
     * Writes the six fields in RESPONSE_NAMES order, with format as JSON null when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionSetsQuery.Re_order_question,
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
   * Sub_question holds exactly one field, a required Content1, and is reached only through the
   * list inside Case_study.
   */
  object Sub_question : Adapter<QuestionSetsQuery.Sub_question> {
    val RESPONSE_NAMES: List<String> = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionSetsQuery.Sub_question {
      var content: QuestionSetsQuery.Content1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without nullable() means a JSON null for "content" fails inside the wrapper
          // instead of reaching the content!! check.
          0 -> content = Content1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the "content" key never appears, the loop ends with content still null and content!!
      // throws.
      return QuestionSetsQuery.Sub_question(
        content = content!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionSetsQuery.Sub_question,
    ) {
      writer.name("content")
      Content1.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * Content1 is the inner content of a sub-question: a required id plus an optional Question1.
   */
  object Content1 : Adapter<QuestionSetsQuery.Content1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "question")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionSetsQuery.Content1 {
      var id: Int? = null
      var question: QuestionSetsQuery.Question1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
          // A sub-question whose "question" is null still produces a Content1 with a null
          // question, because nullable() stops before Question1 is called.
          1 ->
              question = Question1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is asserted here; question is passed through as it is, null or not.
      return QuestionSetsQuery.Content1(
        id = id!!,
        question = question
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionSetsQuery.Content1,
    ) {
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("question")
      Question1.obj().nullable().toJson(writer, customScalarAdapters, value.question)
    }
  }

  /**
   * Question1 is the question type used inside case-study sub-questions; its rules match Question
   * exactly, so a change to one usually needs the same change in the other.
   */
  object Question1 : Adapter<QuestionSetsQuery.Question1> {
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
     * Fills seven locals in any order the JSON gives, then checks that every field other than
     * format was set.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionSetsQuery.Question1 {
      var correct_option: Int? = null
      var created_at: kotlin.Any? = null
      var format: String? = null
      var id: Int? = null
      var options: kotlin.Any? = null
      var other: kotlin.Any? = null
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
      // As in Question, created_at, options and other must be non-null even though they are
      // untyped.
      return QuestionSetsQuery.Question1(
        correct_option = correct_option!!,
        created_at = created_at!!,
        format = format,
        id = id!!,
        options = options!!,
        other = other!!,
        text = text!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionSetsQuery.Question1,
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
   * Data is the root of the response and the entry point of the whole adapter chain; its one
   * field, question_sets, leads to every other adapter here.
   */
  object Data : Adapter<QuestionSetsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("question_sets")

    /**
     * Reads only question_sets; any result from selectName that is not index 0 ends the loop, so
     * the object is built from that one field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        QuestionSetsQuery.Data {
      var question_sets: List<QuestionSetsQuery.Question_set>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element of the array passes through Question_set and then down through Collection
          // and Content, so a failure in any nested required field fails the whole response.
          0 ->
              question_sets =
                  Question_set.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response whose data has no question_sets key throws here; an empty array gives a Data
      // with an empty list.
      return QuestionSetsQuery.Data(
        question_sets = question_sets!!
      )
    }

    /**
     * Writes the single root field, and through it the full tree of nested objects, in the same
     * shape that fromJson reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionSetsQuery.Data,
    ) {
      writer.name("question_sets")
      // list() writes a JSON array and applies Question_set with obj() to each element, so an
      // empty list is written as an empty array.
      Question_set.obj().list().toJson(writer, customScalarAdapters, value.question_sets)
    }
  }
}
