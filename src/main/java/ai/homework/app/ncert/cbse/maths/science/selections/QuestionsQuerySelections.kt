/*
 * Describes, as Apollo compiled selections, the field tree of a GraphQL query that fetches one
 * collection by primary key, with its content items, question variants, case studies and
 * submissions. Each private list is the selection set of one object field and is attached to its
 * parent through selections(), so the lists nest from leaf fields such as image url and id up to
 * __root, the only public member. Object properties initialise top to bottom, so every list must
 * be declared above any list that references it, or the parent would capture null. The operation
 * variables collection_id, play_count, student_id and set_id are referenced only by name here and
 * get their values when the query runs.
 */
package ai.homework.app.ncert.cbse.maths.science.selections

import ai.homework.app.ncert.cbse.maths.science.type.Case_study
import ai.homework.app.ncert.cbse.maths.science.type.Case_study_content_map
import ai.homework.app.ncert.cbse.maths.science.type.Collection
import ai.homework.app.ncert.cbse.maths.science.type.Collection_content
import ai.homework.app.ncert.cbse.maths.science.type.Concept
import ai.homework.app.ncert.cbse.maths.science.type.Concept_image
import ai.homework.app.ncert.cbse.maths.science.type.GraphQLInt
import ai.homework.app.ncert.cbse.maths.science.type.GraphQLString
import ai.homework.app.ncert.cbse.maths.science.type.Jsonb
import ai.homework.app.ncert.cbse.maths.science.type.Question
import ai.homework.app.ncert.cbse.maths.science.type.Re_order_question
import ai.homework.app.ncert.cbse.maths.science.type.Submission
import ai.homework.app.ncert.cbse.maths.science.type.Submission_question
import ai.homework.app.ncert.cbse.maths.science.type.Submission_re_order_question
import ai.homework.app.ncert.cbse.maths.science.type.Timestamptz
import ai.homework.app.ncert.cbse.maths.science.type._Text

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Every member is an immutable list built once, when the object is first accessed; nothing here
 * changes after that.
 */
object QuestionsQuerySelections {
  /**
   * Leaf fields of each concept image; both are declared non-null, as String! and Int!.
   */
  private val __images: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  /**
   * The images field is typed [Concept_image!]!, so both the list and each entry are declared
   * non-null, and each entry is read with __images.
   */
  private val __concept: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "images",
      type = Concept_image.type.notNull().list().notNull()
    ).selections(__images)
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Fields read under content.question; format is the only nullable field here, and every other
   * one is declared non-null.
   */
  private val __question: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "correct_option",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "created_at",
      type = Timestamptz.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "format",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "options",
      type = _Text.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "other",
      type = Jsonb.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Fields read under content.re_order_question; there is no correct_option, options and
   * correct_order use the _Text scalar, and format is again the only nullable field.
   */
  private val __re_order_question: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "options",
      type = _Text.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "correct_order",
      type = _Text.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "format",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "other",
      type = Jsonb.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "correct_order",
      type = _Text.type.notNull()
    )
    .build()
  )

  /**
   * Holds the same seven fields as __question but is its own list because it sits at a different
   * path, content.case_study.sub_question.content.question, so editing one list leaves the other
   * unchanged.
   */
  private val __question1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "correct_option",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "created_at",
      type = Timestamptz.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "format",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "options",
      type = _Text.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "other",
      type = Jsonb.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Entry reached from each case-study sub-question: its id plus an optional question read with
   * __question1.
   */
  private val __content1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "question",
      type = Question.type
    ).selections(__question1)
    .build()
  )

  /**
   * Each sub-question element selects only its non-null content object.
   */
  private val __sub_question: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = Collection_content.type.notNull()
    ).selections(__content1)
    .build()
  )

  /**
   * The contents field carries the alias sub_question, so the server resolves contents but the
   * response holds the list under the key sub_question; code reading the result must use the
   * alias.
   */
  private val __case_study: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "contents",
      type = Case_study_content_map.type.notNull().list().notNull()
    ).alias("sub_question")
    .selections(__sub_question)
    .build()
  )

  /**
   * Answer recorded for a question: status is nullable while option and id are declared non-null.
   */
  private val __submission_question: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "option",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  /**
   * Unlike __submission_question, status is declared non-null here and the answer is the
   * options_order array rather than an option number.
   */
  private val __submission_re_order_question: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "options_order",
      type = _Text.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  /**
   * Both answer fields are nullable, so either may be absent in a given submission.
   */
  private val __submissions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "submission_question",
      type = Submission_question.type
    ).selections(__submission_question)
    .build(),
    CompiledField.Builder(
      name = "submission_re_order_question",
      type = Submission_re_order_question.type
    ).selections(__submission_re_order_question)
    .build()
  )

  /**
   * Each element of the collection's content list. concept, question, re_order_question and
   * case_study are all nullable, and duration and type are declared non-null. The submissions
   * field takes a where object of three entries, each of the form {_eq: variable}; for example,
   * with play_count set to 2 the play_count entry is sent as {_eq: 2}, and student_id and set_id
   * are filled the same way.
   */
  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "concept",
      type = Concept.type
    ).selections(__concept)
    .build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "question",
      type = Question.type
    ).selections(__question)
    .build(),
    CompiledField.Builder(
      name = "re_order_question",
      type = Re_order_question.type
    ).selections(__re_order_question)
    .build(),
    CompiledField.Builder(
      name = "case_study",
      type = Case_study.type
    ).selections(__case_study)
    .build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "question_id",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "submissions",
      type = Submission.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument(
        name = "where",
        value = mapOf(
          "play_count" to mapOf(
            "_eq" to CompiledVariable("play_count")
          ),
          "student_id" to mapOf(
            "_eq" to CompiledVariable("student_id")
          ),
          "set_id" to mapOf(
            "_eq" to CompiledVariable("set_id")
          )
        )
      )
    ))
    .selections(__submissions)
    .build()
  )

  /**
   * The collection-level answer selects only the chosen option.
   */
  private val __submission_question1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "option",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  /**
   * Adds content_id beside the answer, unlike the per-content __submissions, which is already
   * nested under its content item.
   */
  private val __submissions1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "submission_question",
      type = Submission_question.type
    ).selections(__submission_question1)
    .build(),
    CompiledField.Builder(
      name = "content_id",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  /**
   * Fields of the fetched collection. content is [Collection_content!]! read with __content, and
   * submissions repeats the same three-variable where filter as the per-content field but selects
   * __submissions1, so the two submission lists differ in shape.
   */
  private val __collection_by_pk: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "attempts",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "chapter",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "class",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "topic",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "other",
      type = Jsonb.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "cover",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "format",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "content",
      type = Collection_content.type.notNull().list().notNull()
    ).selections(__content)
    .build(),
    CompiledField.Builder(
      name = "submissions",
      type = Submission.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument(
        name = "where",
        value = mapOf(
          "play_count" to mapOf(
            "_eq" to CompiledVariable("play_count")
          ),
          "student_id" to mapOf(
            "_eq" to CompiledVariable("student_id")
          ),
          "set_id" to mapOf(
            "_eq" to CompiledVariable("set_id")
          )
        )
      )
    ))
    .selections(__submissions1)
    .build()
  )

  /**
   * Sole public entry point: the query's single root field collection_by_pk, whose id argument
   * takes the collection_id variable. Its type is nullable Collection, so this description allows
   * a null value at the root.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "collection_by_pk",
      type = Collection.type
    ).arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("collection_id")
      )
    ))
    .selections(__collection_by_pk)
    .build()
  )
}
