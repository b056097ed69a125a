/*
 * Holds the "worksheets" array from a worksheet homework reply; the mapping extension converts
 * each element to the local worksheet model.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.explore_flow.worksheet_homework

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WorksheetHomeworkDataDTO(

	@Expose
	@SerializedName("worksheets")
	var worksheets: List<WorksheetHomeworkWorksheetDTO>
) : Serializable {
}
