/*
 * Gives Apollo the selection tree for a query whose root field group returns groups nested three
 * levels deep, with each level's children described by its own field list. __root is the only
 * public list and the entry point into the tree. The lists are built in textual order when the
 * object is first used, and each initializer may only refer to lists above it, which is why the
 * deepest level is declared first.
 */
package ai.homework.app.ncert.cbse.maths.science.selections

import ai.homework.app.ncert.cbse.maths.science.type.GraphQLInt
import ai.homework.app.ncert.cbse.maths.science.type.GraphQLString
import ai.homework.app.ncert.cbse.maths.science.type.Group
import ai.homework.app.ncert.cbse.maths.science.type.Jsonb
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

// The response's selection tree, read off the operation document.
object InteractiveBooksQuerySelections {
  /**
   * Third level, with no children field, so the nesting stops here; it selects cover and
   * description, which the middle level does not.
   */
  private val __group_children_children = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "parent_id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "other",
      type = Jsonb.type
    ).build(),
    CompiledField.Builder(
      name = "cover",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )
  /**
   * Middle level: children is typed Group.type.notNull().list(), a nullable list of non-null
   * groups, each read with the list above.
   */
  private val __group_children = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "other",
      type = Jsonb.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "children",
      type = Group.type.notNull().list()
    ).selections(__group_children_children).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "parent_id",
      type = GraphQLInt.type
    ).build()
  )
  /**
   * Top level, the only one that selects every field of both lower levels; its children point at
   * the middle list.
   */
  private val __group = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "other",
      type = Jsonb.type
    ).build(),
    CompiledField.Builder(
      name = "cover",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "children",
      type = Group.type.notNull().list()
    ).selections(__group_children).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "parent_id",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * The root group field is a nullable list of non-null Group objects, each read with __group.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "group",
      type = Group.type.notNull().list()
    ).selections(__group).build()
  )
}

