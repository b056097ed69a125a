/*
 * Holds one carousel entry that Gson fills from the JSON keys image_url, text_1, text_2 and
 * text_3; any key that is missing leaves its property null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.splash

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Carousel(

	@field:Expose
	@field:SerializedName("image_url")
    var imageUrl: String? = null,

	@field:Expose
	@field:SerializedName("text_1")
    var text1: String? = null,


	@field:Expose
	@field:SerializedName("text_2")
    var text2: String? = null,

	@field:Expose
	@field:SerializedName("text_3")
    var text3: String? = null
)
