package ai.homework.app.ncert.cbse.maths.science.setup_class

/*
This interface is used to return classId,className and position of the class selected for set up
 */
interface ClassSelected {
    /**
     * Both strings are nullable, so implementers must handle a missing name or id.
     */
    fun onClassSelected(text: String?, value: String?, pos: Int)
}
