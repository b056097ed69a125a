/*
 * Callback that reports a picked date as its list position, display text and value.
 */
package ai.homework.app.ncert.cbse.maths.science.setup_class

interface DateClicked {
    fun onDateClicked(position:Int,text: String,value: String)

}
