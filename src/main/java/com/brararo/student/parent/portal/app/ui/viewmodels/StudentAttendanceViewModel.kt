/*
 * Loads one page of a student's attendance through DataRepository and maps the Retrofit reply into
 * a BaseResponse on LiveData. studentAttendanceDetails posts Loading, then one result, to
 * studentAttendanceResult; studentAttendancePages runs the same request and checks but posts only
 * the final result, to studentAttendancePages. The checks run in order: thrown exception, null
 * response, HTTP code other than 200, null body, body statusCode other than 100200, then the
 * notification lists. Each call starts its own coroutine in viewModelScope, which ends with the
 * ViewModel.
 */
package com.brararo.student.parent.portal.app.ui.viewmodels

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brararo.student.parent.portal.app.data.models.response.BaseResponse
import com.brararo.student.parent.portal.app.data.models.response.SingleStudentResponse
import com.brararo.student.parent.portal.app.repository.DataRepository

import kotlinx.coroutines.launch

class StudentAttendanceViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created with the ViewModel, so each instance holds its own repository for all its requests.
     */
    private val dataRepository: DataRepository = DataRepository()
    /**
     * Set only by studentAttendanceDetails, which posts Loading ahead of each reply.
     */
    var studentAttendanceResult = MutableLiveData<BaseResponse<SingleStudentResponse>>()
    /**
     * Set only by studentAttendancePages and never given Loading, so a paging request leaves
     * studentAttendanceResult and its observers untouched.
     */
    var studentAttendancePages= MutableLiveData<BaseResponse<SingleStudentResponse>>()

    fun studentAttendanceDetails(token: String, sId: Int, start: Int) {
        // Posted on the calling thread before launch; postValue keeps only the latest pending
        // value, so a fast reply can replace Loading before observers see it.
        studentAttendanceResult.postValue(BaseResponse.Loading())
        // Only this entry and the success branch log under this tag; the failure branches post
        // without logging.
        Log.d("TAGREFERESH", "viewmodel")
        viewModelScope.launch {
            try {
                // The prefix is joined to the bare token here, and sId and start go to the
                // repository unchanged.
                val response = dataRepository.studentAttendance("Bearer "+token,sId, start)
                if (response !=null) {
                    if (response.code() == 200) {
                        val data = response.body()
                        if (data != null) {
                            // For example, HTTP 200 with statusCode 100200 posts Success, while
                            // HTTP 200 with any other statusCode falls through to the notification
                            // lists below.
                            if(data.statusCode == 100200) {
                                Log.d("TAGREFERESH", "viewmodel success")
                                // The whole body is posted, the same object already checked as
                                // data.
                                studentAttendanceResult.postValue(BaseResponse.Success(response.body()))
                            }else{
                                val msg = data.noti
                                // Error wins over info, and info over warning, and only the first
                                // entry of the chosen list is posted. If all three lists are
                                // empty, the general error is posted.
                                if(msg.error.isNotEmpty()){
                                    studentAttendanceResult.postValue(BaseResponse.Error("${msg.error[0]}"))
                                }else if(msg.info.isNotEmpty()){
                                    studentAttendanceResult.postValue(BaseResponse.Info("${msg.info[0]}"))
                                }else if(msg.warning.isNotEmpty()){
                                    studentAttendanceResult.postValue(BaseResponse.Warning("${msg.warning[0]}"))
                                }else{
                                    studentAttendanceResult.postValue(BaseResponse.Error("Something went wrong, try again"))
                                }
                            }
                        } else {
                            // A 200 reply with no body is treated as a general failure, not as an
                            // empty success.
                            studentAttendanceResult.postValue(BaseResponse.Error("Something went wrong, try again"))
                        }
                    } else {
                        // Any other HTTP code, such as 500, posts the HTTP status message from the
                        // response, not anything from the body.
                        studentAttendanceResult.postValue(BaseResponse.Error(response.message()))
                    }
                } else {
                    // Reached only when the repository returns null, so the message passed on is
                    // null.
                    studentAttendanceResult.postValue(BaseResponse.Error(response?.message()))
                }
            } catch (e: Exception) {
                // Every exception thrown in the try block gets this single connectivity message,
                // whatever its cause.
                studentAttendanceResult.postValue(BaseResponse.Error("Failed to connect with server, or Internet connectivity error"))
            }
        }
    }

    /**
     * Same request and branching as studentAttendanceDetails, with results going to
     * studentAttendancePages instead.
     */
    fun studentAttendancePages(token: String, sId: Int, start: Int) {
        // No Loading is posted; calls for several start values run in separate coroutines, so
        // replies may arrive out of order and the last one posted wins.
        viewModelScope.launch {
            try {
                val response = dataRepository.studentAttendance("Bearer "+token,sId, start)
                if (response !=null) {
                    if (response.code() == 200) {
                        val data = response.body()
                        if (data != null) {
                            if(data.statusCode == 100200) {
                                studentAttendancePages.postValue(BaseResponse.Success(response.body()))
                            }else{
                                val msg = data.noti
                                if(msg.error.isNotEmpty()){
                                    studentAttendancePages.postValue(BaseResponse.Error("${msg.error[0]}"))
                                }else if(msg.info.isNotEmpty()){
                                    studentAttendancePages.postValue(BaseResponse.Info("${msg.info[0]}"))
                                }else if(msg.warning.isNotEmpty()){
                                    studentAttendancePages.postValue(BaseResponse.Warning("${msg.warning[0]}"))
                                }else{
                                    studentAttendancePages.postValue(BaseResponse.Error("Something went wrong, try again"))
                                }
                            }
                        } else {
                            studentAttendancePages.postValue(BaseResponse.Error("Something went wrong, try again"))
                        }
                    } else {
                        studentAttendancePages.postValue(BaseResponse.Error(response.message()))
                    }
                } else {
                    // As above, the response is null here, so the posted message is null.
                    studentAttendancePages.postValue(BaseResponse.Error(response?.message()))
                }
            } catch (e: Exception) {
                studentAttendancePages.postValue(BaseResponse.Error("Failed to connect with server, or Internet connectivity error"))
            }
        }
    }
}
