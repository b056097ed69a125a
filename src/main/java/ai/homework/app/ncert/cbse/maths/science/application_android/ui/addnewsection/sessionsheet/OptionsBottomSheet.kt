/*
 * A bottom sheet that lists string options and reports the one tapped. newInstance puts the list
 * and callback into plain fields, not fragment arguments. onViewCreated then builds the
 * RecyclerView with BottomSheetRVAdapter and submits the list.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.sessionsheet

import ai.homework.app.ncert.cbse.maths.science.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OptionsBottomSheet : BottomSheetDialogFragment() {
    private var list: List<String> = emptyList()
    /**
     * lateinit, so it is read only after the isInitialized check in onViewCreated.
     */
    private lateinit var onOptionClick: OnOptionClick

    companion object {
        /**
         * apply sets the fields on the new instance with no Bundle, so the system does not restore
         * them when it re-creates the fragment.
         */
        fun newInstance(list: List<String>, onOptionClick: OnOptionClick): OptionsBottomSheet {
            return OptionsBottomSheet().apply {
                this.list = list
                this.onOptionClick = onOptionClick
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.layout_session,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs here, not in onCreateView, because requireView() throws until onCreateView has
        // returned a view. A sheet the system re-creates (rotation, process restore) has no
        // listener to take a pick, so it closes instead.
        if (::onOptionClick.isInitialized) setUpRV() else dismiss()
    }

    private fun setUpRV() {
        val bottomSheetRVAdapter = BottomSheetRVAdapter(onOptionClick)
        requireView().findViewById<RecyclerView>(R.id.rvOptions).apply {
            adapter = bottomSheetRVAdapter
            layoutManager = LinearLayoutManager(context)
            // This tells the RecyclerView that changes to its items do not change its own size.
            setHasFixedSize(true)
        }
        // The list is submitted only after the adapter is attached to the view.
        bottomSheetRVAdapter.submitList(list)
    }
}
