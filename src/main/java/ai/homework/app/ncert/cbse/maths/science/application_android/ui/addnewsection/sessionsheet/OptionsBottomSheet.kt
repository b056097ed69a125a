package ai.homework.app.ncert.cbse.maths.science.application_android.ui.addnewsection.sessionsheet

import ai.homework.app.ncert.cbse.maths.science.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OptionsBottomSheet(private val list: List<String>, private val onOptionClick: OnOptionClick) :
    BottomSheetDialogFragment() {
    companion object {
        fun newInstance(list: List<String>, onOptionClick: OnOptionClick): OptionsBottomSheet {
            return OptionsBottomSheet(list, onOptionClick)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(
            R.layout.layout_session,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs here, not in onCreateView, because requireView() throws until onCreateView has
        // returned a view.
        setUpRV()
    }

    private fun setUpRV() {
        val bottomSheetRVAdapter = BottomSheetRVAdapter(onOptionClick)
        requireView().findViewById<RecyclerView>(R.id.rvOptions).apply {
            adapter = bottomSheetRVAdapter
            layoutManager = LinearLayoutManager(context)
            // Sizing does not depend on the item count.
            setHasFixedSize(true)
        }
        // The list is submitted after the adapter and layout manager are attached to the
        // RecyclerView.
        bottomSheetRVAdapter.submitList(list)
    }
}
