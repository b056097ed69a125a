/*
 * Holds the filters for a class report and turns them into a report request and a navigation
 * bundle. It also passes token calls through to userRepository. report and bundle have custom
 * getters, so each read uses whatever the fields hold at that moment. Callers must set from, to,
 * homeworkType, format and classroomId before reading report, and set fileUrl, className, section
 * and subject before reading bundle. The token save methods do nothing when given null.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.reports.class_report.fragment

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.renewtoken.RenewTokenResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.reports.ClassReportResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import android.os.Bundle
import androidx.lifecycle.LiveData

class ClassReportTransitionViewModel(
        private val userRepository: UserRepository,
        private val oldRepository: OldRepository
) : BaseViewModel() {

    var userId = ""
    var userName = ""
    var entity = ""
    var className = ""
    var section = ""
    var subject = ""
    var from = ""
    var to = ""
    var homeworkType = ""
    var format = ""
    var classroomId = "c7b25572-4118-40fe-b9f8-3332c073deee"
    var fileUrl = ""
    var showNewError = true

    /**
     * Nothing is cached: every read calls getClassReport again with the current fields and returns
     * whatever LiveData it gives, so a caller should read this once per request.
     */
    val report: LiveData<Resource<ClassReportResponse>>
        get() = oldRepository.getClassReport(from, to, homeworkType, format, classroomId)

    /**
     * Built fresh on each read, so it reflects the latest fileUrl and filter values.
     */
    val bundle: Bundle
        get() = BundleProvider.getBundleForClassReportProgressScreen(fileUrl, className, section, subject, from, to, homeworkType, format)

    /**
     * A null token is skipped, leaving whatever userRepository already stores.
     */
    fun saveToken(newAccessToken: String?){
        newAccessToken?.let {
            userRepository.saveToken(newAccessToken)
        }
    }

    fun saveRefreshToken(refreshToken: String?){
        refreshToken?.let {
            userRepository.saveRefreshToken(refreshToken)
        }
    }

    fun renewToken() : LiveData<Resource<RenewTokenResponse>> {
        return userRepository.renewToken()
    }

    fun getToken(): String {
        return userRepository.getToken()
    }

 }
