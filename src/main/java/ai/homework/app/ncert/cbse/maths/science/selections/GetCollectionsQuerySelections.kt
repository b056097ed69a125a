/*
 * Describes the field tree of the GetCollections query as Apollo CompiledField objects, giving the
 * fields requested from the server together with their GraphQL types and nullability. Each private
 * list is the selection set of one object type. It is plugged into its parent field through
 * selections(), forming a chain from __root through collections and content down to concepts,
 * questions, re-order questions and case studies. An object's properties are initialized top to
 * bottom, so every list must be declared above the list that references it. Moving one lower would
 * hand its parent a null at run time. Only __root is visible outside the object.
 */
package ai.homework.app.ncert.cbse.maths.science.selections

import ai.homework.app.ncert.cbse.maths.science.type.Case_study
import ai.homework.app.ncert.cbse.maths.science.type.Case_study_content_map
import ai.homework.app.ncert.cbse.maths.science.type.Collection
import ai.homework.app.ncert.cbse.maths.science.type.Collection_content
import ai.homework.app.ncert.cbse.maths.science.type.Concept
import ai.homework.app.ncert.cbse.maths.science.type.Concept_image
import ai.homework.app.ncert.cbse.maths.science.type.GraphQLBoolean
import ai.homework.app.ncert.cbse.maths.science.type.GraphQLInt
import ai.homework.app.ncert.cbse.maths.science.type.GraphQLString
import ai.homework.app.ncert.cbse.maths.science.type.Jsonb
import ai.homework.app.ncert.cbse.maths.science.type.Question
import ai.homework.app.ncert.cbse.maths.science.type.Re_order_question
import ai.homework.app.ncert.cbse.maths.science.type.Set_collection
import ai.homework.app.ncert.cbse.maths.science.type.Timestamptz
import ai.homework.app.ncert.cbse.maths.science.type._Text
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The annotation only silences compiler warnings and has no effect on the selections at run time.
 */
@Suppress("unused", "RedundantVisibilityModifier", "USELESS_CAST", "UNCHECKED_CAST", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
internal object GetCollectionsQuerySelections {
  /**
   * Fields read for each entry of a collection's sets list. All four are non-null ints, so a null
   * from the server for any of them would not fit the declared type.
   */
  private val __sets = listOf(
    CompiledField.Builder(
      name = "order",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "set_id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "collection_id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Image rows of a concept: url is a required string and id is a required int.
   */
  private val __images = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Concept selection. images is typed as a non-null list of non-null Concept_image, so an empty
   * list fits but a null list or a null entry does not.
   */
  private val __concept = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "images",
      type = Concept_image.type.notNull().list().notNull()
    ).selections(__images).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Question fields requested directly under a collection content item. format is the only
   * nullable field here, and options and other use the custom scalar types _Text and Jsonb rather
   * than plain strings.
   */
  private val __question = listOf(
    CompiledField.Builder(
      name = "correct_option",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "created_at",
      type = Timestamptz.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "format",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "options",
      type = _Text.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "other",
      type = Jsonb.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Re-order question fields. options and correct_order use the _Text scalar, other uses Jsonb,
   * and format is the only nullable field.
   */
  private val __re_order_question = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "options",
      type = _Text.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "correct_order",
      type = _Text.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "format",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "other",
      type = Jsonb.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "correct_order",
      type = _Text.type.notNull()
    ).build()
  )

  /**
   * Holds the same fields as __question but is a separate list, used for the question nested
   * inside a case study's sub-questions. Editing one list does not change the other.
   */
  private val __question1 = listOf(
    CompiledField.Builder(
      name = "correct_option",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "created_at",
      type = Timestamptz.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "format",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "options",
      type = _Text.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "other",
      type = Jsonb.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Content item inside a case study. Only its id and an optional question are fetched, unlike the
   * top-level content, which also carries concepts, re-order questions and case studies.
   */
  private val __content1 = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "question",
      type = Question.type
    ).selections(__question1).build()
  )

  /**
   * Each sub-question wraps a required content object with the __content1 fields.
   */
  private val __sub_question = listOf(
    CompiledField.Builder(
      name = "content",
      type = Collection_content.type.notNull()
    ).selections(__content1).build()
  )

  /**
   * Case study selection. The server field contents is aliased to sub_question, so the response
   * key is sub_question rather than contents.
   */
  private val __case_study = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "contents",
      type = Case_study_content_map.type.notNull().list().notNull()
    ).alias("sub_question")
    .selections(__sub_question).build()
  )

  /**
   * Top-level content item. concept, question, re_order_question and case_study are all nullable,
   * so any of them may be absent from a given item. type is a required string, while question_id
   * and concept_id are optional ints.
   */
  private val __content = listOf(
    CompiledField.Builder(
      name = "concept",
      type = Concept.type
    ).selections(__concept).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "question",
      type = Question.type
    ).selections(__question).build(),
    CompiledField.Builder(
      name = "re_order_question",
      type = Re_order_question.type
    ).selections(__re_order_question).build(),
    CompiledField.Builder(
      name = "case_study",
      type = Case_study.type
    ).selections(__case_study).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "question_id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "concept_id",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Fields of each returned collection. The sets field takes its own where argument, set_id equal
   * to the id variable, so only set rows matching that id are listed. For example, with id = 7, a
   * collection linked to sets 3 and 7 returns just the row for set 7.
   */
  private val __collections = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "cover",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "chapter",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "topic",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "attempts",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "show_memes",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "format",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "sets",
      type =
          Set_collection.type.notNull().list().notNull()
      ).arguments(listOf(
      CompiledArgument(
        name = "where",
        value = mapOf<String, Any?>("set_id" to mapOf<String, Any?>("_eq" to CompiledVariable("id")))
      )
    )).selections(__sets).build(),
    CompiledField.Builder(
      name = "content",
      type =
          Collection_content.type.notNull().list().notNull()
      ).selections(__content).build(),
    CompiledField.Builder(
      name = "other",
      type = Jsonb.type.notNull()
    ).build()
  )

  /**
   * Entry point of the selection tree. The collection field is aliased to collections and filtered
   * to collections that have a set whose set_id equals the id variable and whose status is exactly
   * the string active. The same id variable also filters the nested sets, so both filters must be
   * kept in step if the variable is renamed.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "collection",
      type =
          Collection.type.notNull().list().notNull()
      ).alias("collections")
    .arguments(listOf(
      CompiledArgument(
        name = "where",
        value = mapOf<String, Any?>("sets" to mapOf<String, Any?>("set_id" to mapOf<String, Any?>("_eq" to CompiledVariable("id"))),
            "status" to mapOf<String, Any?>("_eq" to "active"))
      )
    )).selections(__collections).build()
  )
}
