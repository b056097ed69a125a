/*
 * Shows each page of a chosen PDF as a bitmap in a scrolling list and lets the user go on to the
 * details screen only after rendering yields pages. setupView copies the PDF Uri from the shared
 * view model into this screen's view model, starts rendering, attaches click handlers and the
 * observer, then disables Next. When fileUploaded emits true, the observer either shows a retry
 * snackbar and keeps Next disabled, or hands the pages to the shared view model, enables Next and
 * builds the list.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.fragment

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.FragmentComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.activity.AddOwnHomeworkViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.adapter.PDFReviewRVAdapter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseFragment
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject

class PdfReviewFragment : BaseFragment<PdfReviewFragmentViewModel>() {
    @Inject
    lateinit var sharedViewModel: AddOwnHomeworkViewModel

    private lateinit var navController: NavController

    /* *********************************************************************
      Life cycle callbacks and helpers
      ********************************************************************* */
    override fun provideLayoutId(): Int {
        return R.layout.fragment_pdf_review
    }

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun setupView(view: View) {
        navController = Navigation.findNavController(view)

        // Must come before getPdf, because the background render reads the lateinit pdfUri and
        // would throw if it were still unassigned.
        viewModel.pdfUri = sharedViewModel.pdfUri
        viewModel.getPdf(requireContext())

        setupListeners()
        setObservers()

        // Setting a click listener makes a view clickable, so Next has to be made unclickable
        // after setupListeners has run, not before.
        this.view!!.findViewById<Button>(R.id.btnNext).isClickable = false
    }

    private fun setupListeners() {
        view!!.run {
            findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
                navController.popBackStack()
            }
            findViewById<Button>(R.id.btnNext).setOnClickListener {
                // Also records the tap with the class and subject names held by the shared view
                // model.
                navController.navigate(R.id.action_pdfReviewFragment_to_setDetailFragment)
                viewModel.trackUploadPDFNextClicked(
                    sharedViewModel.classRoomName,
                    sharedViewModel.subjectName
                )
            }
        }
    }

    private fun View.setupRv() {
        // The adapter receives the same list that was handed to the shared view model, so both
        // refer to one set of bitmaps.
        val adapter = PDFReviewRVAdapter(viewModel.renderedPDF)
        findViewById<RecyclerView>(R.id.rvPdfReview).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            setHasFixedSize(true)
        }
        // Hides the spinner only once the list is in place; the empty-result branch hides it
        // separately.
        findViewById<ProgressBar>(R.id.progress_circular).visibility = View.GONE
    }

    private fun setObservers() {
        viewModel.fileUploaded.observe(viewLifecycleOwner) {
            if (it) {
                // An empty page list is treated as a failed render, even though the view model
                // still posted true.
                if (viewModel.renderedPDF.isEmpty()) {
                    Snackbar.make(view!!.findViewById(R.id.clRoot),
                                  "Something went wrong. Please try again.",
                                  Snackbar.LENGTH_INDEFINITE)
                            .setAction("Try Again") {
                                // "Try Again" returns to the previous screen instead of rendering
                                // the PDF again here.
                                navController.popBackStack()
                            }
                            .show()
                    view!!.findViewById<Button>(R.id.btnNext).background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.button_primary_disabled_bg
                    )
                    view!!.findViewById<Button>(R.id.btnNext).isClickable = false
                    view!!.findViewById<ProgressBar>(R.id.progress_circular).visibility =
                        View.GONE
                } else {
                    // Keeps the pages in the shared view model so later screens can use them after
                    // this fragment is gone.
                    sharedViewModel.renderedPages = viewModel.renderedPDF
                    view!!.findViewById<Button>(R.id.btnNext).background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.button_bg1
                    )
                    view!!.findViewById<Button>(R.id.btnNext).isClickable = true
                    view!!.setupRv()
                }
            }
        }
    }
}
