/*
 * Shows the answer options for a question, one row per item in the list it is given: a lettered
 * header, a text field, an optional image and a switch that marks the option correct. Every edit
 * is written straight back into that same list, which the caller can read back through array:
 * typed text, image removal, row removal and the correct flag. Image picking is passed to
 * ImageClicked with the row position. Each switch change calls CheckForEnabled.onCheck after the
 * flags are updated. The shared isAllowRender flag blocks all switch events for 250 ms after any
 * change, so the rebinds caused by that change do not act as new taps.
 */
package ai.homework.app.ncert.cbse.maths.science.add_question

import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.model.OprionsQuestions
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

class AddOptionsAdapter(
    dataList1: MutableList<OprionsQuestions>,
    context: Context,
    onImageClicked1: ImageClicked,
    checkForEnabled1: CheckForEnabled
) :
    RecyclerView.Adapter<AddOptionsAdapter.ViewHolder>() {
    /**
     * The caller's list itself, changed in place by every listener below; array returns this same
     * instance.
     */
    var dataList = dataList1
    var ctx=context
    var onImageClicked = onImageClicked1
    var checkForEnabled = checkForEnabled1
    var pos=-1

    /**
     * Looks up the add_options_item views once per inflated row, so rebinding only reassigns
     * content and listeners.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvOptionHeader: TextView = itemView.findViewById(R.id.tvOptionHeader)
        val ivUploadImageb: ImageView = itemView.findViewById(R.id.ivUploadImageb)
        val ivUploadImage: ImageView = itemView.findViewById(R.id.ivUploadImage)
        var switch1: SwitchCompat = itemView.findViewById(R.id.switch1)
        var etEditText: EditText = itemView.findViewById(R.id.etEditText)
        val textSwitch: TextView = itemView.findViewById(R.id.textSwitch)
        val ivCrossButton: ImageView = itemView.findViewById(R.id.ivCrossButton)
        val tvError: TextView = itemView.findViewById(R.id.tvError)
        val llBackground: LinearLayout = itemView.findViewById(R.id.llBackground)
        val llImageAdded: LinearLayout = itemView.findViewById(R.id.llImageAdded)
        val ivBin: ImageView = itemView.findViewById(R.id.ivBin)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.add_options_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {




        try {

            // getLetter is passed position+1, so position 0 reads "Option A" and position 2 reads
            // "Option C".
            holder.tvOptionHeader.text = "Option ${getLetter(position+1)}"
            holder.etEditText.hint= "Type Option ${getLetter(position+1)}"
            holder.switch1.tag=position
            // An image counts as present only when optionsImage is neither null nor Uri.EMPTY. In
            // that case the preview replaces the upload button and any error is hidden.
            if(dataList[position].optionsImage!=null && dataList[position].optionsImage!=Uri.EMPTY){
                holder.ivUploadImage.setImageURI(dataList[position].optionsImage)
                holder.ivUploadImage.visibility=View.VISIBLE
                holder.ivUploadImageb.visibility= View.GONE
                holder.tvError.visibility=View.GONE
                holder.llImageAdded.visibility=View.VISIBLE



            }
            else{
                holder.llImageAdded.visibility=View.GONE
                holder.ivUploadImage.visibility=View.GONE
                holder.ivUploadImageb.visibility= View.VISIBLE

            }

            if(dataList[position].optionsText!=null && dataList[position].optionsText!="") {
                holder.etEditText.setText(dataList[position].optionsText)
                // Only the last row grabs focus with the cursor at the end of its text. With three
                // options, position 2 does.
                if(dataList.size-1==position){
                    holder.etEditText.requestFocus()
                    holder.etEditText.setSelection(dataList[position].optionsText.length)
                }
            }
            else{
                holder.etEditText.setText("")
                // An empty row asks for focus only when there are at least two options and the
                // item's urlGenerated is empty.
                if(dataList.size>1) {
                    if (dataList[position].urlGenerated == "") {
                        holder.etEditText.requestFocus()
                    }
                }

            }


            // A row with neither text nor image has no switch. It shows its error only while
            // HomeWorkApp.isCheck is true.
            if((dataList[position].optionsImage==null || dataList[position].optionsImage==Uri.EMPTY) && (dataList[position].optionsText==null || dataList[position].optionsText=="")){
                holder.switch1.visibility=View.GONE
                holder.textSwitch.visibility=View.GONE
                holder.llBackground.setBackgroundResource(R.drawable.enter_number_bg_white)
                if(HomeWorkApp.isCheck){
                    holder.tvError.visibility=View.VISIBLE
                }
                else{
                    holder.tvError.visibility=View.GONE
                }

            }
            else{
                holder.switch1.visibility=View.VISIBLE
                holder.textSwitch.visibility=View.VISIBLE
                holder.tvError.visibility=View.GONE
                holder.llBackground.setBackgroundResource(R.drawable.enter_number_bg_white_eggplant)
            }

            // visibility 0 is View.VISIBLE, so only filled rows can show as correct. The old
            // listener is cleared first so that setting isChecked here does not fire a listener
            // left by an earlier bind.
            if(holder.switch1.visibility==0 && dataList[position].isChecked) {
                holder.switch1.setOnCheckedChangeListener(null)
                holder.switch1.isChecked = true
                holder.textSwitch.text = "Correct Answer"
            }
            else{
                holder.switch1.setOnCheckedChangeListener(null)
                holder.switch1.setChecked(false)
                holder.textSwitch.text = "Mark it as correct option"
            }

            holder.switch1.setOnCheckedChangeListener { btnView, isChecked ->

                try {
                    // Ignore changes caused by re-binding until the delayed reset below
                    if(isAllowRender){

                        if(isChecked) {
                            // Turning a switch on clears isChecked on every item, then sets it on
                            // this one.
                            isAllowRender=false
                            var l=dataList.size
                            if(l>0){
                                for(i in 0..l-1){
                                    dataList[i].isChecked=false
                                }
                            }
                            dataList[position].isChecked=true
                            // While HomeWorkApp.isCheck is true the list is not refreshed here, so
                            // other rows redraw their switches only on a later bind.
                            if(!HomeWorkApp.isCheck) {
                                Log.d("TEST","Notifying Data Set Changed.")
                                notifyDataSetChanged()
                            }
                            checkForEnabled.onCheck()
                        }
                        else{
                            holder.textSwitch.text="Mark it as correct option"
                            dataList[position].isChecked=false
                            isAllowRender=false
                            checkForEnabled.onCheck()
                        }

                        // The listener runs on the main thread, so myLooper is the main looper.
                        // After 250 ms switch events are accepted again for every row, because
                        // isAllowRender is shared.
                        Handler(Looper.myLooper()!!).postDelayed({
                            try {
                                isAllowRender = true
                            }
                            catch (e:Exception){e.printStackTrace()}
                        }, 250)

                    }
                }
                catch (e:Exception){
                    e.printStackTrace()
                }


            }

            holder.ivUploadImageb.setOnClickListener {

                    // Hands the caller the position captured at bind time.
                    onImageClicked.onImageClicked(position)


            }

            // A single-line text class with the Done action makes the soft keyboard show Done in
            // place of a newline key.
            holder.etEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            holder.etEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)

            holder.etEditText.setOnKeyListener { view, i, keyEvent ->
                if (i === KeyEvent.KEYCODE_ENTER && keyEvent.action === KeyEvent.ACTION_UP) {
                    dataList[position].optionsText = holder.etEditText.text.toString()
                    if (dataList[position].optionsText != null&&dataList[position].optionsText!="") {
                        hideSoftKeyboard(holder.etEditText)
                    }
                    return@setOnKeyListener true
                }
                false
            }

            // The soft keyboard's Done action saves the text the same way as Enter.
            holder.etEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    dataList[position].optionsText = holder.etEditText.text.toString()
                    if (dataList[position].optionsText != null&&dataList[position].optionsText!="") {
                        hideSoftKeyboard(holder.etEditText)
                    }
                    return@setOnEditorActionListener true
                }
                false
            }

            // Leaving the field also saves its text to the row it is currently bound to.
            holder.etEditText.setOnFocusChangeListener { _, hasFocus ->
                val p = holder.adapterPosition
                if (!hasFocus && p != RecyclerView.NO_POSITION && p < dataList.size) {
                    dataList[p].optionsText = holder.etEditText.text.toString()
                }
            }

            holder.ivCrossButton.setOnClickListener {

                // The full refresh re-letters the rows that remain: removing B from A, B, C turns
                // the old C into B.
                dataList.removeAt(position)
                    notifyDataSetChanged()

            }

            holder.ivBin.setOnClickListener {
                // Clearing both image fields returns a row without text to the empty-row state on
                // rebind. That hides its switch, even if isChecked stays set.
                dataList[position].optionsImage = null
                dataList[position].urlGenerated = ""
                notifyDataSetChanged()
            }
            // With one option left its cross is hidden, so this button cannot empty the list.
            if (dataList.size == 1) {
                holder.ivCrossButton.visibility=View.GONE
            }
            else{
                holder.ivCrossButton.visibility=View.VISIBLE
            }
        }catch (e:Exception){
        }
    }

    /**
     * Hides the keyboard through the field's window token with no flags.
     */
    private fun hideSoftKeyboard(v: View) {
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
        imm.hideSoftInputFromWindow(v.windowToken, 0);
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    val array: MutableList<OprionsQuestions>
        get() {
            with(dataList)
            {
                return dataList
            }
        }
    /**
     * Set false by every accepted switch change and reset to true by the delayed post above.
     */
    var isAllowRender=true

    // Maps 1 to 'A', 2 to 'B', ...
    private fun getLetter(n: Int): Char {
        // 'A'.code is 65, so n = 3 gives 67, which is 'C'.
        return ('A'.code + n - 1).toChar()
    }
}
