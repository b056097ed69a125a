// The view accessors the Kotlin Android Extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.activity_adding_question

import ai.homework.app.ncert.cbse.maths.science.R
import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * Each getter searches the Activity's current content view on every read and caches nothing.
 * setContentView with this layout must run first, and code that reads a view often should keep it
 * in a local variable.
 */
val Activity.autoCompleteTextView: AutoCompleteTextView get() = findViewById(R.id.autoCompleteTextView)
/**
 * The declared type is applied at each call site, so if the id belongs to a view of another class,
 * the read throws ClassCastException.
 */
val Activity.bottomSheetImage: ConstraintLayout get() = findViewById(R.id.bottomSheetImage)
val Activity.etQuestion: EditText get() = findViewById(R.id.etQuestion)
/**
 * finalQuestions is exposed only as View, so callers must cast it to reach any subclass members.
 */
val Activity.finalQuestions: View get() = findViewById(R.id.finalQuestions)
val Activity.flNextButton: FrameLayout get() = findViewById(R.id.flNextButton)
val Activity.ivBin: ImageView get() = findViewById(R.id.ivBin)
val Activity.ivCrossFQ: ImageView get() = findViewById(R.id.ivCrossFQ)
val Activity.ivCamera: ImageView get() = findViewById(R.id.ivCamera)
val Activity.ivCloseAddQuestion: ImageView get() = findViewById(R.id.ivCloseAddQuestion)
val Activity.ivGallery: ImageView get() = findViewById(R.id.ivGallery)
val Activity.ivImages: ImageView get() = findViewById(R.id.ivImages)
val Activity.ivUploadImage: ImageView get() = findViewById(R.id.ivUploadImage)
val Activity.ivUploadImagebtn: ImageView get() = findViewById(R.id.ivUploadImagebtn)
val Activity.llImageAdded: LinearLayout get() = findViewById(R.id.llImageAdded)
val Activity.llQuestionBorder: LinearLayout get() = findViewById(R.id.llQuestionBorder)
val Activity.nextButton: TextView get() = findViewById(R.id.nextButton)
val Activity.nextBtnFs: TextView get() = findViewById(R.id.nextBtnFs)
val Activity.radioMcqQ: AppCompatRadioButton get() = findViewById(R.id.radioMcqQ)
val Activity.radioSubQ: AppCompatRadioButton get() = findViewById(R.id.radioSubQ)
/**
 * rvOptionItem and rvOptions are separate ids and separate RecyclerViews. Mixing them up still
 * compiles but acts on the other list.
 */
val Activity.rvOptionItem: RecyclerView get() = findViewById(R.id.rvOptionItem)
val Activity.rvOptions: RecyclerView get() = findViewById(R.id.rvOptions)
val Activity.svScrollAddQ: NestedScrollView get() = findViewById(R.id.svScrollAddQ)
val Activity.tvCancel: TextView get() = findViewById(R.id.tvCancel)
val Activity.tvError: TextView get() = findViewById(R.id.tvError)
val Activity.tvErrorQuestion: TextView get() = findViewById(R.id.tvErrorQuestion)
val Activity.tvQuestion: TextView get() = findViewById(R.id.tvQuestion)
val Activity.tvScroll: TextView get() = findViewById(R.id.tvScroll)
/**
 * tvTypeAnotherOption is typed LinearLayout, not TextView, so TextView members cannot be reached
 * through it.
 */
val Activity.tvTypeAnotherOption: LinearLayout get() = findViewById(R.id.tvTypeAnotherOption)
val Activity.tvTypeAnotherOptionHeader: TextView get() = findViewById(R.id.tvTypeAnotherOptionHeader)
/**
 * type is an ordinary extension name. Inside an Activity subclass it can be read bare, but a
 * member or local variable named type shadows it.
 */
val Activity.type: TextView get() = findViewById(R.id.type)
