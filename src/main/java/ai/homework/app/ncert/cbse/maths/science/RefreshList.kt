/*
 * Declares one callback, with no arguments or result, for refreshing a list.
 */
package ai.homework.app.ncert.cbse.maths.science

interface RefreshList {
    fun onRefreshList()
}
