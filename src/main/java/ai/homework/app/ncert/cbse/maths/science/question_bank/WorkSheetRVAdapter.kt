/*
 * Binds one row per MarksDistribution entry: a title derived from the entry's marks, a prompt
 * showing the chosen question count, and a Spinner whose WorksheetDownAdapter is rebuilt on every
 * bind from that entry's total_questionsArray, the row position and the shared click callback.
 * Tapping a row's background highlights it and opens its spinner 50 ms later. Each holder
 * registers one window focus listener that calls notifyDataSetChanged when the window regains
 * focus. Because every bind ends by restoring the default background and down arrow, that refresh
 * clears the highlight left by the tap.
 */
package ai.homework.app.ncert.cbse.maths.science.question_bank

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.WorkSheetItemClicked
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants.AppConstants
import ai.homework.app.ncert.cbse.maths.science.model.MarksDistribution

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class WorkSheetRVAdapter(
    private var ctx: Context,
    private var itemClick: WorkSheetItemClicked,
    private var answerList: List<MarksDistribution>, private val isHomeWorkFlow: Boolean
) :
    RecyclerView.Adapter<WorkSheetRVAdapter.ViewHolder>() {
    /**
     * Same object as itemClick; it is handed to each row's WorksheetDownAdapter along with that
     * row's position.
     */
    private val itemClicked: WorkSheetItemClicked = itemClick

    /**
     * Holds the row views, looked up once per inflated layout. windowFocusListener stays null
     * until the first bind of this holder registers one, so later binds of a recycled holder do
     * not add a second listener.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitleGrades: TextView = itemView.findViewById(R.id.tvTitleGrades)
        val spinnerSubjects: Spinner = itemView.findViewById(R.id.spinnerSubjects)
        val tvSpinnerDefault: TextView =
            itemView.findViewById<View>(R.id.tvSpinnerDefault) as TextView
        val llBackground: LinearLayout =
            itemView.findViewById<View>(R.id.llBackground) as LinearLayout
        val ivImageDropDown: ImageView =
            itemView.findViewById<View>(R.id.ivImageDropDown) as ImageView
        var windowFocusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.worksheet_array_item, parent, false
        )
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {


        // subText is the count already chosen for this marks group. For subText 4 the prompt reads
        // "4 Questions" in the normal text colour; 0 or less shows the "Enter number" hint in the
        // disabled colour.
        if(answerList[position].subText>0) {
            holder.tvSpinnerDefault.setTextColor(ContextCompat.getColor(ctx, R.color.text_colour_1))
            holder.tvSpinnerDefault.text = answerList[position].subText.toString() + " Questions"
        }else{
            holder.tvSpinnerDefault.text = "Enter number"
            holder.tvSpinnerDefault.setTextColor(ContextCompat.getColor(ctx, R.color.disabled))
        }
        holder.tvTitleGrades.text = changeMarksToQuestionsType(answerList[position].marks,isHomeWorkFlow)

        // Stores the holder on the prompt view so it can be fetched back from that view alone.
        holder.tvSpinnerDefault.tag = holder


        // Built fresh on every bind, so a recycled spinner gets this row's options and position
        // rather than those of the row it showed before.
        val customAdapter =
            WorksheetDownAdapter(ctx, position, answerList[position].total_questionsArray,itemClicked)
        holder.spinnerSubjects.adapter = customAdapter

        holder.spinnerSubjects.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                pos: Int,
                id: Long
            ) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        holder.llBackground.setOnClickListener {
            // Highlights the field and opens the dropdown after a short delay.

            Handler(Looper.myLooper()!!).postDelayed({
                try {
                    // The red background and up arrow stay until this row is bound again, when the
                    // default background and down arrow come back.
                    holder.llBackground.setBackgroundResource(R.drawable.enter_number_red_bg)
                    holder.ivImageDropDown.setImageResource(R.drawable.octo_up_arrow)

                    // performClick opens the spinner's dropdown as though the user had tapped it.
                    holder.spinnerSubjects.performClick()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 50)
        }


        // Refreshes the list when the window regains focus, e.g. after the dropdown closes.
        if (holder.windowFocusListener == null) {
            // notifyDataSetChanged rebinds every row, not only this one, each time the window
            // gains focus.
            val listener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
                if (hasFocus) {
                    notifyDataSetChanged()

                }
            }
            // Saved before registering, so the null check above is false on every later bind of
            // this holder.
            holder.windowFocusListener = listener
            holder.tvSpinnerDefault.viewTreeObserver
                ?.addOnWindowFocusChangeListener(listener)
        }




        // Runs on every bind, resetting any highlight a previous tap set on this holder.
        holder.llBackground.setBackgroundResource(R.drawable.enter_number_bg)
        holder.ivImageDropDown.setImageResource(R.drawable.octo_down_arrow)


    }


    override fun getItemCount(): Int {
        return answerList.size
    }


    fun changeMarksToQuestionsType(marks:Int, isAutoGeneratedHWFlow:Boolean): String {
        if(!isAutoGeneratedHWFlow){
           return  "$marks Marks Questions."
        }
        if (AppConstants.DeepLinkStudentVariables.marksTitle!=null){
            val marksTitle= AppConstants.DeepLinkStudentVariables.marksTitle!!
            return  when(marks){
                1->{
                    marksTitle.one
                }
                2->{
                    marksTitle.two
                }
                3->{
                    marksTitle.three
                }
                4->{
                    marksTitle.four
                }
                5->{
                    marksTitle.five
                }
                7->{
                    marksTitle.seven
                }
                8->{
                    marksTitle.eight
                }
                10->{
                    marksTitle.ten
                }
                else -> {
                    marksTitle.ten
                }
            }
        }
        return  when(marks){
            1->{
                "Very Short Answer Questions :"
            }
            2->{
                "Short Answer Questions :"
            }
            3->{
                "Long Answer Questions :"
            }
            5->{
                "Very Long Answer Questions :"
            }
            else -> {
                "Very Very Long Answer Questions :"
            }
        }
    }

}
