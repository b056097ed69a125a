/*
 * Holds three text values that Gson reads from the JSON keys named in SerializedName; Expose keeps
 * each field when Gson only takes annotated fields.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.login.ui.login_choice.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginChoiceResponse (

   @Expose
   @SerializedName("visibility") var visibility : String,
   @Expose
   @SerializedName("whatsapp_btn_txt") var whatsapp_btn_txt : String,
   @Expose
   @SerializedName("phone_number_btn_txt") var phone_number_btn_txt : String
)
