/*
 * Fetches one grade book by id through DataRepository and publishes its progress as BaseResponse
 * values on one LiveData. Each call first posts Loading. A coroutine in viewModelScope then posts
 * one outcome: Success, Error, Info or Warning.
 */
package com.brararo.student.parent.portal.app.ui.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brararo.student.parent.portal.app.data.models.response.BaseResponse
import com.brararo.student.parent.portal.app.data.models.response.GradeBookResponse
import com.brararo.student.parent.portal.app.repository.DataRepository

import kotlinx.coroutines.launch

class SubjectGradeBookViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Every call to gradeBookDetails shares this one stream. If calls overlap, their results
     * arrive in whatever order the requests finish.
     */
    var gradeBookResult = MutableLiveData<BaseResponse<GradeBookResponse>>()

    private val dataRepository = DataRepository()

    fun gradeBookDetails(token:String, sId: Int) {
        // This is posted before the coroutine starts so observers can show progress at once.
        // postValue works from any thread.
        gradeBookResult.postValue(BaseResponse.Loading())
        viewModelScope.launch {
            try {
                // The Bearer scheme is added here, so callers pass the bare token.
                val response = dataRepository.gradeBookDetails("Bearer $token", sId)
                // Only HTTP 200 goes on to body checks. Any other status, even another 2xx, ends
                // in the Error branch below.
                if (response != null && response.code() == 200) {
                    val result = response.body()
                    if(result != null) {
                        // 100200 is the API's success status; otherwise report the first notification
                        if(result.statusCode == 100200) {
                            gradeBookResult.postValue(BaseResponse.Success(response.body()))
                        } else {
                            val noti = result.noti
                            // Error wins over info, and info over warning; if all three lists are
                            // empty the general error is posted.
                            if (noti.error.isNotEmpty()) {
                                gradeBookResult.postValue(BaseResponse.Error(noti.error[0].toString()))
                            } else if (noti.info.isNotEmpty()) {
                                gradeBookResult.postValue(BaseResponse.Info(noti.info[0].toString()))
                            } else if (noti.warning.isNotEmpty()) {
                                gradeBookResult.postValue(BaseResponse.Warning(noti.warning[0].toString()))
                            } else {
                                gradeBookResult.postValue(BaseResponse.Error("Something went wrong, try again"))
                            }
                        }
                    } else {
                        // A 200 reply with a null body gets the generic message.
                        gradeBookResult.postValue(BaseResponse.Error("Something went wrong, try again"))
                    }
                } else {
                    // The message is the HTTP status text. If the response itself is null, the
                    // Error carries null.
                    gradeBookResult.postValue(BaseResponse.Error(response?.message()))
                }
            } catch (e: Exception) {
                // Any exception, whether from the network or from parsing, gets this same
                // connection message. The exception's details are dropped.
                gradeBookResult.postValue(BaseResponse.Error("Failed to connect with server, or Internet connectivity error"))
            }
        }
    }

}
