/*
 * Lists IntentValues as tappable rows with a checked or unchecked icon and colour, and lets at
 * most two be checked at once. A tap on either the row or its text toggles the item in the list
 * passed in, redraws that row and calls RefreshIntent.onRefreshList so the owner can react.
 * getArray hands back that same list so the owner can read the selections.
 */
package ai.homework.app.ncert.cbse.maths.science.login

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.IntentValues

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class IntentAdapter (
  private var subModuleList: MutableList<IntentValues>,
  context: Context,
  refreshIntent1: RefreshIntent): RecyclerView.Adapter<IntentAdapter.ViewHolder>() {
  private val ctx: Context = context
  private val refreshIntent: RefreshIntent = refreshIntent1

  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val cbCheckBoxIntent: TextView = itemView.findViewById(R.id.cbCheckBoxIntent)
    val clIntent: ConstraintLayout = itemView.findViewById(R.id.clIntent)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_intent, parent, false)
    return ViewHolder(view)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    holder.cbCheckBoxIntent.text = subModuleList[position].text

    if(subModuleList[position].isChecked) {
      holder.cbCheckBoxIntent.setTextColor(ContextCompat.getColor(ctx, R.color.eggplant))
      holder.cbCheckBoxIntent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checked_intent, 0, 0, 0)
    }
    else {
      holder.cbCheckBoxIntent.setTextColor(ContextCompat.getColor(ctx, R.color.text_spinner))
      holder.cbCheckBoxIntent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.unchecked_intent, 0, 0, 0)
    }

    // getCount is taken before the change: with two items checked, tapping a checked row unchecks
    // it, while tapping an unchecked row only shows the toast and changes nothing.
    holder.clIntent.setOnClickListener {
      val c = getCount()
      if(subModuleList[position].isChecked) {
        subModuleList[position].isChecked = false
        notifyItemChanged(position)
        refreshIntent.onRefreshList()
      } else if(c<2) {
        subModuleList[position].isChecked = true
        notifyItemChanged(position)
        refreshIntent.onRefreshList()
      } else {
        Toast.makeText(ctx, "Sorry! You can select only 2 items.", Toast.LENGTH_LONG).show()
      }
    }
    // The text view has its own listener with the same rules, so a tap on the text is handled here
    // instead of by the row's listener.
    holder.cbCheckBoxIntent.setOnClickListener {
      val c = getCount()

      if(subModuleList[position].isChecked) {
        subModuleList[position].isChecked = false
        notifyItemChanged(position)
        refreshIntent.onRefreshList()
      } else if(c<2) {
        subModuleList[position].isChecked = true
        notifyItemChanged(position)
        refreshIntent.onRefreshList()
      } else {
        Toast.makeText(ctx, "Sorry! You can select only 2 items.", Toast.LENGTH_LONG).show()
      }
    }


  }

  /**
   * Scans the whole list on each tap, so the limit always counts every checked item, including
   * rows not on screen.
   */
  private fun getCount(): Int {
    var count = 0
    for(i in subModuleList)
      if(i.isChecked)
        count+=1

    return count
  }

  /**
   * Returns the adapter's own list rather than a copy, so later toggles are seen by the caller and
   * the caller's changes affect the rows.
   */
  fun getArray(): MutableList<IntentValues> {
    return subModuleList
  }

  override fun getItemCount(): Int {
    return subModuleList.size
  }
}
