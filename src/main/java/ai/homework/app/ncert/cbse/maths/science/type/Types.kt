/*
 * Defines the schema type objects that the selection lists refer to; each class exists only to
 * hold one companion value named type. A companion value is built when its class is first touched,
 * so each ObjectType or CustomScalarType is a single shared instance. ObjectType names must match
 * the schema's type names exactly, lower-case as written, since these strings are the schema
 * names. Each CustomScalarType pairs a GraphQL scalar name with the fully qualified Kotlin class
 * name it is read as.
 */
package ai.homework.app.ncert.cbse.maths.science.type

import com.apollographql.apollo3.api.CustomScalarType
import com.apollographql.apollo3.api.ObjectType

// The schema's types that the operations' selections name, one holder each, as Apollo's codegen
// writes them.

class Query_root {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "query_root").build()
  }
}

class Case_study {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "case_study").build()
  }
}

class Case_study_content_map {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "case_study_content_map").build()
  }
}

class Collection {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "collection").build()
  }
}

class Collection_content {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "collection_content").build()
  }
}

class Concept {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "concept").build()
  }
}

class Concept_image {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "concept_image").build()
  }
}

class Homework_summary_collection {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "homework_summary_collection").build()
  }
}

class Homework_summary_set {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "homework_summary_set").build()
  }
}

class Question {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "question").build()
  }
}

class Re_order_question {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "re_order_question").build()
  }
}

class Set_collection {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "set_collection").build()
  }
}

class Student {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "student").build()
  }
}

class Submission {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "submission").build()
  }
}

class Submission_question {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "submission_question").build()
  }
}

class Submission_re_order_question {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "submission_re_order_question").build()
  }
}

class Group {
  companion object {
    /**
     * Group is used both by InteractiveBooksQuerySelections' root field and by its children
     * fields, so one instance serves every nesting level.
     */
    val type: ObjectType = ObjectType.Builder(name = "group").build()
  }
}

class Group_collection {
  companion object {
    /**
     * group_collection is the schema name of the root field aliased question_sets in
     * QuestionSetsQuerySelections.
     */
    val type: ObjectType = ObjectType.Builder(name = "group_collection").build()
  }
}

class Meme {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "meme").build()
  }
}

class GraphQLInt {
  companion object {
    /**
     * The built-in Int, String and Boolean are also written as CustomScalarType, each mapped to
     * the matching Kotlin type.
     */
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}

class Jsonb {
  companion object {
    /**
     * jsonb, timestamptz, uuid and _text all map to kotlin.Any, so values of these scalars are not
     * converted to a specific Kotlin type here.
     */
    val type: CustomScalarType = CustomScalarType("jsonb", "kotlin.Any")
  }
}

class Timestamptz {
  companion object {
    val type: CustomScalarType = CustomScalarType("timestamptz", "kotlin.Any")
  }
}

class Uuid {
  companion object {
    val type: CustomScalarType = CustomScalarType("uuid", "kotlin.Any")
  }
}

class _Text {
  companion object {
    val type: CustomScalarType = CustomScalarType("_text", "kotlin.Any")
  }
}
