/*
 * Packs a class name and subject into a string map, keyed "class" and "subject", for a books
 * request.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.interactive_question_bank

import java.util.HashMap

class GetBooksRequestBody constructor(
    private val className: String,
    private val subject: String,
) {

    fun getRequestBody(): Map<String, String> {

        val map: MutableMap<String, String> = HashMap()
        map["class"] = className
        map["subject"] = subject
        return map
    }
}
