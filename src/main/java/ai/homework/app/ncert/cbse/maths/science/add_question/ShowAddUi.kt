/*
 * Single-method callback interface; implementers react to onShowAdd.
 */
package ai.homework.app.ncert.cbse.maths.science.add_question

interface ShowAddUi {
    fun onShowAdd()
}
