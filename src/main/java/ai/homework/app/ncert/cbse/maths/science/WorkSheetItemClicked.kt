/*
 * Declares one callback carrying a position, an integer text, chapter id, marks and chapter name.
 */
package ai.homework.app.ncert.cbse.maths.science

interface WorkSheetItemClicked {
    fun onWorkSheetItemClicked(position:Int, text:Int, chapterId:String, marks:Int, chapterName:String)
}
