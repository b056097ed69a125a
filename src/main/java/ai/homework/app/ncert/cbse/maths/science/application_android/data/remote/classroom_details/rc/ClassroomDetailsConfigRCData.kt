/*
 * Holds the archive-classroom settings that Gson parses from a JSON config object, mapping
 * snake_case keys onto Kotlin properties through @SerializedName; the outer class only wraps the
 * nested "archive_classroom" object.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classroom_details.rc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ClassroomDetailsConfigRCData(
    @Expose
    @SerializedName("archive_classroom")
    val archivedConfig: ArchiveClassroomConfig
) {
    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call;
     * keys absent from the JSON then keep these defaults, such as a pop-up frequency of 2 and both
     * display flags on.
     */
    data class ArchiveClassroomConfig(
        @Expose
        @SerializedName("archive_academic_year")
        val archivedAcademicYear: List<String> = listOf(),
        @Expose
        @SerializedName("archive_pop_up_display_frequency")
        val archivedPopUpDisplayFrequency: Int = 2,
        @Expose
        @SerializedName("show_archive_pop_up")
        val showArchivePopUp: Boolean = true,
        @Expose
        @SerializedName("show_archive_alert")
        val showArchiveAlert: Boolean = true,
        @Expose
        @SerializedName("alert_message")
        val alertMessage: String = "",
        @Expose
        @SerializedName("create_btn_cta")
        val createBtnCta: String = "",
        @Expose
        @SerializedName("archive_btn_cta")
        val archiveBtnCta: String = "",
        @Expose
        @SerializedName("bottom_sheet_title")
        val bottomSheetTitle: String = "",
        @Expose
        @SerializedName("bottom_sheet_subtitle")
        val bottomSheetSubtitle: String = "",
        @Expose
        @SerializedName("bottom_sheet_btn_cta")
        val bottomSheetBtnCta: String = "",
        )
}
