/*
 * Retrofit callback that posts true to UpdatesConst.updateTimeline whenever any HTTP response
 * arrives, error codes included, so observers can reload the timeline. Network failures are
 * ignored.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details

import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.UpdatesConst
import ai.homework.app.ncert.cbse.maths.science.model.LinkSharedResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RecordSharingCallback : Callback<LinkSharedResponse?> {

    override fun onResponse(call: Call<LinkSharedResponse?>, response: Response<LinkSharedResponse?>) {
        UpdatesConst.updateTimeline.postValue(true)
    }

    override fun onFailure(call: Call<LinkSharedResponse?>, t: Throwable) {
    }
}
