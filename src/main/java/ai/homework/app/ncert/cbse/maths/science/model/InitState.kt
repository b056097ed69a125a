/*
 * Singleton giving one shared default State, whose User starts with false flags and empty text.
 */
package ai.homework.app.ncert.cbse.maths.science.model

object InitState {
    val state = State(
        user = User(
            false, false, false,
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            false, false,
            "", "", "",
            false,
            "", "", "", ""
        )
    )
}
