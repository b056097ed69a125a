/*
 * Option entry whose transient image Uri is serialized by hand as a string.
 */
package ai.homework.app.ncert.cbse.maths.science.model

import android.net.Uri
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

data class OprionsQuestions(var optionsText: String,
                            @Transient var optionsImage: Uri?,
                            var isChecked: Boolean,
                            var urlGenerated: String) : Serializable {

    /**
     * Default fields go first, then the Uri as a string or null.
     */
    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        out.writeObject(optionsImage?.toString())
    }

    /**
     * Must read in writeObject's order; null stays null, else Uri.parse rebuilds it.
     */
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        optionsImage = (input.readObject() as String?)?.let { Uri.parse(it) }
    }
}
