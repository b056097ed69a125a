/*
 * Holds the Compose state for a book list screen: the class, subject and section labels are set
 * together by updateClassSubject, and the book list arrives through updateBooks, which also hides
 * the loader.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveBook
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class AllBooksScreenViewModel : ViewModel(){

    private val _className = mutableStateOf("")
    val className: State<String> get() = _className

    private val _subject = mutableStateOf("")
    val subject: State<String> get() = _subject

    private val _section = mutableStateOf("")
    val section: State<String> get() = _section

    private val _books = mutableStateOf<List<InteractiveBook>>(emptyList())
    val books: State<List<InteractiveBook>> get() = _books

    /**
     * Starts true and is only cleared by updateBooks, so the loader stays visible until a list is
     * delivered, even an empty one.
     */
    private val _showLoader = mutableStateOf(true)
    val showLoader: State<Boolean> get() = _showLoader

    fun updateBooks(books: List<InteractiveBook>){
        _books.value = books
        _showLoader.value = false
    }

    fun updateClassSubject(className: String, subject: String, section: String){
        _className.value = className
        _subject.value = subject
        _section.value = section
    }
}
