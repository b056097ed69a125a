/*
 * Gives Apollo the selection shape for a query whose root field meme returns a nullable list of
 * non-null memes, each with flat scalar fields only.
 */
package ai.homework.app.ncert.cbse.maths.science.selections

import ai.homework.app.ncert.cbse.maths.science.type.GraphQLInt
import ai.homework.app.ncert.cbse.maths.science.type.GraphQLString
import ai.homework.app.ncert.cbse.maths.science.type.Meme
import ai.homework.app.ncert.cbse.maths.science.type.Timestamptz
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

// The response's selection tree, read off the operation document.
object MemeQuerySelections {
  /**
   * Every field here is a scalar; created_at and updated_at use Timestamptz, which Types.kt maps
   * to kotlin.Any rather than a date type.
   */
  private val __meme = listOf(
    CompiledField.Builder(
      name = "asset_url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "group",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "created_at",
      type = Timestamptz.type
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "updated_at",
      type = Timestamptz.type
    ).build(),
    CompiledField.Builder(
      name = "user_id",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Public entry point; __meme must be declared above it because initializers run in textual
   * order.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "meme",
      type = Meme.type.notNull().list()
    ).selections(__meme).build()
  )
}

