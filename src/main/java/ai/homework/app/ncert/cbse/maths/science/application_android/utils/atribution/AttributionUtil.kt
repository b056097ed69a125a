/*
 * Stateless helpers for three jobs: picking values out of referral strings, formatting numbers and
 * names for display, and reporting screen views to WebEngage. The split-based getters cut a string
 * on a delimiter and take one piece. When the wanted index is past the end, they fall back to the
 * last piece.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.atribution

import android.net.UrlQuerySanitizer
import android.util.Log

import com.webengage.sdk.android.WebEngage

object AttributionUtil {

    /**
     * For "a:b:c" this returns "c". A string with no colon comes back whole.
     */
    fun getReferredBy(referrerUrl: String): String {
        val params = referrerUrl.split(":".toRegex())
        return params[params.size - 1]
    }

    fun getCustomReferralType(referrerUrl: String): String {
        val params = referrerUrl.split("=".toRegex())
        return params[params.size - 1]
    }

    /**
     * getCustomData("a:b:c", 1) gives "b", and getCustomData("a:b:c", 5) falls back to "c".
     */
    fun getCustomData(referrerUrl: String, size: Int): String {
        val arrData = referrerUrl.split(":".toRegex())
        return if(arrData.size>size) arrData[size] else arrData[arrData.size - 1]
    }

    /**
     * The delimiter is used as a regular expression, so characters such as "." or "|" act as regex
     * syntax, not literal text.
     */
    fun getGenericDataSplit(split: String, referrerUrl: String, size: Int): String {
        val arrData = referrerUrl.split(split.toRegex())
        return if(arrData.size>size) arrData[size] else arrData[arrData.size - 1]
    }

    fun getTokensForOrganic(referrerUrl: String): UrlQuerySanitizer {
        val sanitizer = UrlQuerySanitizer()
        // Keeps every query parameter, not just ones registered beforehand.
        sanitizer.allowUnregisteredParamaters = true
        sanitizer.parseQuery(referrerUrl)
        return sanitizer
    }

    /**
     * 1 gives "1st", 11 gives "11th", 22 gives "22nd", 113 gives "113th", and 0 gives "0" with no
     * suffix.
     */
    fun appendText(num: Int): String {
        val lastDigit = num % 10
        var suffix = if (num == 0) ""
        else "th"
        if (lastDigit == 1 && num % 100 != 11)
            suffix = "st"
        if (lastDigit == 2 && num % 100 != 12)
            suffix = "nd"
        if (lastDigit == 3 && num % 100 != 13)
            suffix = "rd"
        return "$num$suffix"
    }

    /**
     * "First Last" becomes "First \nLast", splitting only at the first space.
     */
    fun getFormattedName(name: String): String {
        var nameNew =  name
        val index = name.indexOf(" ")
        if(index != -1 && name.length > index)
            nameNew = "${name.subSequence(0,index).trim()} \n${name.subSequence(index+1,name.length).trim()}"
        return nameNew
    }

    /**
     * 7.0 gives "7", and 7.5 gives "7.5".
     */
    fun convertMarksForUIText(marks: Float):String{
        val marksText = marks.toString()
        val precisionIndex = marksText.indexOf('.')
        val firstDecimalDigit = marksText[precisionIndex+1]
        return if(firstDecimalDigit == '0')
            marks.toInt().toString()
        else
            marks.toString()
    }

    fun tagScreenOnWebengage(screenName: String,hwType :String = "",className :String = "",subjectName :String = "") {
       Log.d("webEngageTag",screenName+" "+hwType+" "+className+" "+subjectName)
        WebEngage.get().analytics().screenNavigated(
            screenName,
            hashMapOf<String, Any>(
                "screen_name" to screenName,
                "hw_type" to hwType,
                "class_name" to className,
                "subject_name" to subjectName
            )
        )
    }
}
