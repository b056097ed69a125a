/*
 * Gives Apollo the selection tree for a query on group_collection, returned under the alias
 * question_sets, where each entry points to one collection and each collection holds a list of
 * content items. A content item may carry a concept with images, a question, a re-order question
 * or a case study, each a nullable single object with its own field list. A case study's contents
 * field is aliased sub_question, and its entries hold content lists whose items again select a
 * question. Each private list is named by the path of response names from the root, so
 * __question_sets_collection_content_concept is the concept inside a content item inside a
 * collection.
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
import ai.homework.app.ncert.cbse.maths.science.type.Group_collection
import ai.homework.app.ncert.cbse.maths.science.type.Jsonb
import ai.homework.app.ncert.cbse.maths.science.type.Question
import ai.homework.app.ncert.cbse.maths.science.type.Re_order_question
import ai.homework.app.ncert.cbse.maths.science.type.Timestamptz
import ai.homework.app.ncert.cbse.maths.science.type._Text
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

// The response's selection tree, read off the operation document.
object QuestionSetsQuerySelections {
  /**
   * Leaf of the concept branch: each image's url and id; the images field above wraps this as a
   * nullable list of non-null Concept_image.
   */
  private val __question_sets_collection_content_concept_images = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build()
  )
  /**
   * Concept of a content item, a single nullable object, so an item without a concept yields null
   * here.
   */
  private val __question_sets_collection_content_concept = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "images",
      type = Concept_image.type.notNull().list()
    ).selections(__question_sets_collection_content_concept_images).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build()
  )
  /**
   * Question fields for a top-level content item; the case-study branch uses an identical but
   * separate list, so a field added here is not selected there.
   */
  private val __question_sets_collection_content_question = listOf(
    CompiledField.Builder(
      name = "correct_option",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "created_at",
      type = Timestamptz.type
    ).build(),
    CompiledField.Builder(
      name = "format",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "options",
      type = _Text.type
    ).build(),
    CompiledField.Builder(
      name = "other",
      type = Jsonb.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build()
  )
  /**
   * Re-order question fields; options is _Text and other is Jsonb, both mapped to kotlin.Any in
   * Types.kt, so they reach Kotlin untyped.
   */
  private val __question_sets_collection_content_re_order_question = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "options",
      type = _Text.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "correct_order",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "format",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "other",
      type = Jsonb.type
    ).build(),
    CompiledField.Builder(
      name = "correct_order",
      type = GraphQLString.type
    ).build()
  )
  /**
   * Question fields inside a case study's sub-question content, matching the top-level question
   * list field for field.
   */
  private val __question_sets_collection_content_case_study_sub_question_content_question = listOf(
    CompiledField.Builder(
      name = "correct_option",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "created_at",
      type = Timestamptz.type
    ).build(),
    CompiledField.Builder(
      name = "format",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "options",
      type = _Text.type
    ).build(),
    CompiledField.Builder(
      name = "other",
      type = Jsonb.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build()
  )
  /**
   * One content item of a sub-question: only its id and its question, without the concept,
   * re-order or case-study branches of the top-level item.
   */
  private val __question_sets_collection_content_case_study_sub_question_content = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "question",
      type = Question.type
    ).selections(__question_sets_collection_content_case_study_sub_question_content_question).build()
  )
  /**
   * Each sub_question entry selects only content, a nullable list of non-null items typed
   * Collection_content.
   */
  private val __question_sets_collection_content_case_study_sub_question = listOf(
    CompiledField.Builder(
      name = "content",
      type = Collection_content.type.notNull().list()
    ).selections(__question_sets_collection_content_case_study_sub_question_content).build()
  )
  /**
   * Case study: the alias makes the server's contents field appear as sub_question in the
   * response, so code reading the data must use that key, while the schema field name stays
   * contents.
   */
  private val __question_sets_collection_content_case_study = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "contents",
      type = Case_study_content_map.type.notNull().list()
    ).alias("sub_question").selections(__question_sets_collection_content_case_study_sub_question).build()
  )
  /**
   * A content item: duration and type are scalars beside the four nullable object branches, and
   * question_id is selected alongside the question object.
   */
  private val __question_sets_collection_content = listOf(
    CompiledField.Builder(
      name = "concept",
      type = Concept.type
    ).selections(__question_sets_collection_content_concept).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "question",
      type = Question.type
    ).selections(__question_sets_collection_content_question).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "question_id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "re_order_question",
      type = Re_order_question.type
    ).selections(__question_sets_collection_content_re_order_question).build(),
    CompiledField.Builder(
      name = "case_study",
      type = Case_study.type
    ).selections(__question_sets_collection_content_case_study).build()
  )
  /**
   * Collection fields; class is only a string here, so the Kotlin keyword needs no escaping, and
   * content links the content-item list above.
   */
  private val __question_sets_collection = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "attempts",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "chapter",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "class",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "topic",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "other",
      type = Jsonb.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "cover",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "format",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "content",
      type = Collection_content.type.notNull().list()
    ).selections(__question_sets_collection_content).build()
  )
  /**
   * Each group_collection row: collection is a single nullable Collection, so a row without one
   * yields null there while its scalar fields are still read.
   */
  private val __question_sets = listOf(
    CompiledField.Builder(
      name = "collection",
      type = Collection.type
    ).selections(__question_sets_collection).build(),
    CompiledField.Builder(
      name = "collection_id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "order",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "group_id",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Root selection: the response name is the alias question_sets, while the query still asks the
   * server for group_collection, a nullable list of non-null rows.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "group_collection",
      type = Group_collection.type.notNull().list()
    ).alias("question_sets").selections(__question_sets).build()
  )
}

