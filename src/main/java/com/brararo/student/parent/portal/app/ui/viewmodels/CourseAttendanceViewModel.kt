/*
 * Fetches course attendance for a student and subject through DataRepository and publishes the
 * outcome as BaseResponse values on LiveData. Both methods make the same repository call with a
 * Bearer token and apply the same checks. HTTP 200, a non-null body and statusCode 100200 give
 * Success; other outcomes become Error, Info or Warning. They differ in which LiveData receives
 * the outcome, and only courseAttendanceDetails posts Loading first, which keeps the first load
 * apart from later page fetches.
 */
package com.brararo.student.parent.portal.app.ui.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brararo.student.parent.portal.app.data.models.response.BaseResponse
import com.brararo.student.parent.portal.app.data.models.response.CourseAttendanceResponse
import com.brararo.student.parent.portal.app.repository.DataRepository

import kotlinx.coroutines.launch

class CourseAttendanceViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository per ViewModel instance, shared by both request methods.
     */
    private val dataRepository: DataRepository = DataRepository()

    /**
     * Gets Loading, then one outcome per courseAttendanceDetails call.
     */
    var courseAttendanceResult: MutableLiveData<BaseResponse<CourseAttendanceResponse?>> =
        MutableLiveData()
    /**
     * Gets only outcomes, never Loading, from courseAttendancePages calls.
     */
    var courseAttendancePages: MutableLiveData<BaseResponse<CourseAttendanceResponse?>> =
        MutableLiveData()

    /**
     * Each call launches a new coroutine without cancelling earlier ones, so overlapping calls
     * post their outcomes in the order the responses arrive.
     */
    fun courseAttendanceDetails(token: String, sId: Int, subId: Int, start: Int) {

        // postValue hands the value to the main thread. If an outcome is posted before that
        // happens, observers receive only the outcome and never see Loading.
        courseAttendanceResult.postValue(BaseResponse.Loading())
        // viewModelScope cancels the request when the ViewModel is cleared, so nothing is posted
        // after that.
        viewModelScope.launch {
            try {
                val response = dataRepository.courseAttendance(
                    "Bearer $token",
                    sId,
                    subId,
                    start
                )
                // A null response also fails this check and reaches the else branch, which posts
                // an Error built from a null message.
                if (response?.code() == 200) {
                    val body = response.body()
                    if (body != null) {
                        // HTTP 200 alone is not success: the body's statusCode must also be
                        // 100200, otherwise the noti lists decide what is posted.
                        if (body.statusCode == 100200) {
                            courseAttendanceResult.postValue(BaseResponse.Success(response.body()))
                        } else {
                            val noti = body.noti
                            // Only the first message of the first non-empty list is posted,
                            // checked as error, then info, then warning; if all three are empty
                            // the general error is posted, so Loading does not stay current.
                            when {
                                noti.error.isNotEmpty() -> {
                                    courseAttendanceResult.postValue(BaseResponse.Error(noti.error[0].toString()))
                                }
                                noti.info.isNotEmpty() -> {
                                    courseAttendanceResult.postValue(BaseResponse.Info(noti.info[0].toString()))
                                }
                                noti.warning.isNotEmpty() -> {
                                    courseAttendanceResult.postValue(BaseResponse.Warning(noti.warning[0].toString()))
                                }
                                else -> courseAttendanceResult.postValue(BaseResponse.Error("Something went wrong, try again"))
                            }
                        }
                    } else
                        courseAttendanceResult.postValue(BaseResponse.Error("Something went wrong, try again"))
                } else {
                    // Carries the HTTP status message of the response.
                    courseAttendanceResult.postValue(BaseResponse.Error(response?.message()))
                }
            } catch (e: Exception) {
                // Any exception from the request or from reading the response lands here, so a
                // failed request still replaces Loading with an error.
                courseAttendanceResult.postValue(BaseResponse.Error("Failed to connect with server, or Internet connectivity error"))
            }
        }

    }

    /**
     * Same request and checks as courseAttendanceDetails, but no Loading is posted and every
     * outcome goes to courseAttendancePages. Fetching further pages therefore leaves
     * courseAttendanceResult and its observers untouched.
     */
    fun courseAttendancePages(token: String, sId: Int, subId: Int, start: Int) {

        viewModelScope.launch {

            try {
                val response = dataRepository.courseAttendance(
                    "Bearer $token",
                    sId,
                    subId,
                    start
                )
                if (response?.code() == 200) {
                    val body = response.body()
                    if (body != null) {
                        if (body.statusCode == 100200) {
                            courseAttendancePages.postValue(BaseResponse.Success(response.body()))
                        } else {
                            val noti = body.noti
                            // Same priority as the first load: error, then info, then warning; all
                            // empty posts the general error.
                            when {
                                noti.error.isNotEmpty() -> {
                                    courseAttendancePages.postValue(BaseResponse.Error(noti.error[0].toString()))
                                }
                                noti.info.isNotEmpty() -> {
                                    courseAttendancePages.postValue(BaseResponse.Info(noti.info[0].toString()))
                                }
                                noti.warning.isNotEmpty() -> {
                                    courseAttendancePages.postValue(BaseResponse.Warning(noti.warning[0].toString()))
                                }
                                else -> courseAttendancePages.postValue(BaseResponse.Error("Something went wrong, try again"))
                            }
                        }
                    } else
                        courseAttendancePages.postValue(BaseResponse.Error("Something went wrong, try again"))
                } else {
                    courseAttendancePages.postValue(BaseResponse.Error(response?.message()))
                }
            } catch (e: Exception) {
                // Connection failures while paging are reported here, separate from the first-load
                // result.
                courseAttendancePages.postValue(BaseResponse.Error("Failed to connect with server, or Internet connectivity error"))
            }
        }

    }

}
