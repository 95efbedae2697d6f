/*
 * Fetches course details through DataRepository for a token, an sId and a start value, and turns
 * each reply into BaseResponse states that observers read from LiveData. The two fetch methods
 * make the same repository call and branch the same way. They differ only in which field they post
 * to and in whether Loading is posted first. Each call launches its own coroutine, so overlapping
 * calls post to the same field in whatever order their replies arrive.
 */
package com.brararo.student.parent.portal.app.ui.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brararo.student.parent.portal.app.data.models.response.BaseResponse
import com.brararo.student.parent.portal.app.data.models.response.CourseResponse
import com.brararo.student.parent.portal.app.repository.DataRepository

import kotlinx.coroutines.launch

class CourseViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each view model instance creates its own DataRepository, and both fetch methods share it.
     */
    private val dataRepository = DataRepository()
    /**
     * Receives Loading and then the outcome of courseDetails; coursePages never writes here.
     */
    var courseResult = MutableLiveData<BaseResponse<CourseResponse>>()
    /**
     * Receives only the final outcomes of coursePages, with no Loading state before them, so a
     * page fetch leaves courseResult untouched.
     */
    var coursePages = MutableLiveData<BaseResponse<CourseResponse>>()

    /**
     * Posts Loading first, then exactly one of Success, Error, Info or Warning; a non-success body
     * that carries no notification at all gives the general Error.
     */
    fun courseDetails(token: String, sId: Int, start: Int) {
        courseResult.postValue(BaseResponse.Loading())
        // viewModelScope cancels a request in flight when the view model is cleared, so nothing is
        // posted after that.
        viewModelScope.launch {
            try {
                // The Bearer prefix is added here, so callers pass the bare token.
                var response = dataRepository.coursesDetail("Bearer $token", sId, start)
                if (response != null && response.code() == 200) {
                    if (response.body()!=null){
                        // Only a body statusCode of 100200 counts as success. Any other value,
                        // even under HTTP 200, is reported from the body's notification lists.
                        if (response.body()!!.statusCode == 100200) {
                            courseResult.postValue(BaseResponse.Success(response.body()))
                        } else {
                            // Lists are checked in the order error, info, warning. Only the first
                            // element of the first non-empty list is posted, converted with
                            // toString().
                            if (response.body()!!.noti.error.isNotEmpty()) {
                                courseResult.postValue(BaseResponse.Error(response.body()!!.noti.error[0].toString()))
                            } else if (response.body()!!.noti.info.isNotEmpty()) {
                                courseResult.postValue(BaseResponse.Info(response.body()!!.noti.info[0].toString()))
                            } else if (response.body()!!.noti.warning.isNotEmpty()) {
                                courseResult.postValue(BaseResponse.Warning(response.body()!!.noti.warning[0].toString()))
                            } else {
                                courseResult.postValue(BaseResponse.Error("Something went wrong, try again"))
                            }
                        }
                    }else{
                        courseResult.postValue(BaseResponse.Error("Something went wrong, try again"))
                    }
                } else {
                    // Posts the HTTP status message; when response itself is null, Error carries a
                    // null message.
                    courseResult.postValue(BaseResponse.Error(response?.message()))
                }
            } catch (e: Exception) {
                // Any exception from the request or from reading the body lands here and is
                // reported with one fixed connectivity message, whatever its cause.
                courseResult.postValue(BaseResponse.Error("Failed to connect with server, or Internet connectivity error"))
            }
        }
    }

    /**
     * Sends the same request as courseDetails and branches the same way, but posts to coursePages
     * and skips the Loading step.
     */
    fun coursePages(token: String, sId: Int, start: Int) {
        viewModelScope.launch {
            try {
                var response = dataRepository.coursesDetail("Bearer $token", sId, start)
                if (response != null && response.code() == 200) {
                    if (response.body()!=null){
                        if (response.body()!!.statusCode == 100200) {
                            coursePages.postValue(BaseResponse.Success(response.body()))
                        } else {
                            if (response.body()!!.noti.error.isNotEmpty()) {
                                coursePages.postValue(BaseResponse.Error(response.body()!!.noti.error[0].toString()))
                            } else if (response.body()!!.noti.info.isNotEmpty()) {
                                coursePages.postValue(BaseResponse.Info(response.body()!!.noti.info[0].toString()))
                            } else if (response.body()!!.noti.warning.isNotEmpty()) {
                                coursePages.postValue(BaseResponse.Warning(response.body()!!.noti.warning[0].toString()))
                            } else {
                                coursePages.postValue(BaseResponse.Error("Something went wrong, try again"))
                            }
                        }
                    }else{
                        coursePages.postValue(BaseResponse.Error("Something went wrong, try again"))
                    }
                } else {
                    coursePages.postValue(BaseResponse.Error(response?.message()))
                }
            } catch (e: Exception) {
                coursePages.postValue(BaseResponse.Error("Failed to connect with server, or Internet connectivity error"))
            }
        }
    }

}
