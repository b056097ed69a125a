/*
 * Defines a GraphQL query for Apollo Kotlin that takes no variables and reads the reply into Data,
 * a list of Meme records. The Apollo client sends the text from document() along with the name and
 * id. It parses the response through the generated adapter returned by adapter(). rootField()
 * describes the selection set under the query root.
 */
package ai.homework.app.ncert.cbse.maths.science

import ai.homework.app.ncert.cbse.maths.science.adapter.MemeQuery_ResponseAdapter
import ai.homework.app.ncert.cbse.maths.science.selections.MemeQuerySelections
import ai.homework.app.ncert.cbse.maths.science.type.Query_root
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class MemeQuery : Query<MemeQuery.Data> {
    /**
     * With no variables, every instance asks for the same thing, so any two MemeQuery objects
     * compare equal and share one hash code.
     */
    override fun equals(other: Any?): Boolean  = other != null && other::class == this::class
    override fun hashCode() : Int = this::class.hashCode()

    data class Meme(
        val asset_url:String, val group:String, val created_at:Any, val id:Int, val status:String,
        val updated_at:Any, val user_id:Int)

    data class Data(val meme: List<Meme>) : Query.Data

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = MemeQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", Query_root.type)
        .selections(MemeQuerySelections.__root)
        .build()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Writes nothing, as the query declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    companion object {
        const val OPERATION_ID: String = "0efe326ea09461b4575fab6cde4c172d277b1326d310668878b6e12b89d41d19"
        val OPERATION_DOCUMENT: String
            get() = "query MemeQuery { meme(limit: 10) { asset_url group created_at id status updated_at user_id } }"
        const val OPERATION_NAME: String = "MemeQuery"
    }

}
