/*
 * Shows one option string and reports a tap on it.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.sessionsheet

import ai.homework.app.ncert.cbse.maths.science.R

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class BottomSheetItemVIewHolder(view: View, optionClick: OnOptionClick) :
    RecyclerView.ViewHolder(view) {
    private val textView = view.findViewById<TextView>(R.id.tvOption)
    private val listener = optionClick
    fun bind(option: String) {
        textView.text = option
        // Each view gets its listener only once. Later binds change only the text, and the click
        // reads that text at tap time, so a recycled holder reports the option it now shows.
        if (!textView.hasOnClickListeners()) {
            textView.setOnClickListener {
                listener.onClick(textView.text.toString())
            }
        }
    }
}
