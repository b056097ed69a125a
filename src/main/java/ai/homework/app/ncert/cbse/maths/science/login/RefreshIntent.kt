/*
 * Callback contract with one method that asks an implementer to reload its list.
 */
package ai.homework.app.ncert.cbse.maths.science.login

interface RefreshIntent {
    fun onRefreshList()
}
