/*
 * Fetches one page of semester details through DataRepository and turns the Retrofit reply into a
 * BaseResponse posted to LiveData for the UI to observe. semesterDetails and semesterPages send
 * the same request and run the same chain of checks: thrown exception, null response, HTTP code,
 * null body, body status code, then the first notification message. They differ only in the
 * LiveData they post to, and in that semesterDetails posts Loading first. Each call launches its
 * own coroutine in viewModelScope, so overlapping calls can post in any order.
 */
package com.brararo.student.parent.portal.app.ui.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brararo.student.parent.portal.app.data.models.response.BaseResponse
import com.brararo.student.parent.portal.app.data.models.response.SemesterResponse
import com.brararo.student.parent.portal.app.repository.DataRepository

import kotlinx.coroutines.launch

class SemesterViewModel (application: Application) : AndroidViewModel(application){

    /**
     * Built here rather than passed in, so each instance of this ViewModel has its own repository.
     */
    private val dataRepository: DataRepository = DataRepository()
    /**
     * Receives Loading, then exactly one of Success, Error, Info or Warning per call to
     * semesterDetails; a non-success reply with all three message lists empty gives the general
     * Error.
     */
    var semesterResult = MutableLiveData<BaseResponse<SemesterResponse>>()
    /**
     * Filled only by semesterPages, which never posts Loading, so observers of this field see only
     * final replies and nothing from semesterDetails.
     */
    var semesterPages = MutableLiveData<BaseResponse<SemesterResponse>>()

    fun semesterDetails(token: String, sId: Int, start: Int) {
        // Posted before the coroutine starts; postValue keeps only the latest pending value, so a
        // reply that comes before the main thread runs can replace Loading unseen.
        semesterResult.postValue(BaseResponse.Loading())
        viewModelScope.launch {
            try {
                // The caller passes the bare token and the prefix is added here, so a token that
                // already carries it is sent with it twice.
                val response = dataRepository.semestersDetail("Bearer "+token,sId, start)
                if (response !=null) {
                    if (response.code() == 200) {
                        val data = response.body()
                        if (data != null) {
                            // HTTP 200 alone is not success, because the body's statusCode must
                            // also equal 100200. For example, a 200 reply with another statusCode,
                            // an empty error list and one info message posts Info with that
                            // message.
                            if(data.statusCode == 100200) {
                                semesterResult.postValue(BaseResponse.Success(response.body()))
                            }else{
                                val msg = data.noti
                                if(msg.error.isNotEmpty()){
                                    semesterResult.postValue(BaseResponse.Error("${msg.error[0]}"))
                                }else if(msg.info.isNotEmpty()){
                                    semesterResult.postValue(BaseResponse.Info("${msg.info[0]}"))
                                }else if(msg.warning.isNotEmpty()){
                                    semesterResult.postValue(BaseResponse.Warning("${msg.warning[0]}"))
                                }else{
                                    semesterResult.postValue(BaseResponse.Error("Something went wrong, try again"))
                                }
                            }
                        } else {
                            semesterResult.postValue(BaseResponse.Error("Something went wrong, try again"))
                        }
                    } else {
                        // Any other HTTP code, such as 404, posts the response's HTTP status
                        // message, not anything from the body.
                        semesterResult.postValue(BaseResponse.Error(response.message()))
                    }
                } else {
                    // Reached only when the repository returns null, so the message passed on is
                    // null.
                    semesterResult.postValue(BaseResponse.Error(response?.message()))
                }
            } catch (e: Exception) {
                // Every exception thrown in the try block gets this same connectivity message,
                // whatever its cause.
                semesterResult.postValue(BaseResponse.Error("Failed to connect with server, or Internet connectivity error"))
            }
        }
    }

    /**
     * Sends the same request as semesterDetails; calls with different start values run in separate
     * coroutines, so replies may land out of order and observers keep the last one posted.
     */
    fun semesterPages(token: String, sId: Int, start: Int) {
        viewModelScope.launch {
            try {
                val response = dataRepository.semestersDetail("Bearer "+token,sId, start)
                if (response !=null) {
                    if (response.code() == 200) {
                        val data = response.body()
                        if (data != null) {
                            if(data.statusCode == 100200) {
                                semesterPages.postValue(BaseResponse.Success(response.body()))
                            }else{
                                val msg = data.noti
                                if(msg.error.isNotEmpty()){
                                    semesterPages.postValue(BaseResponse.Error("${msg.error[0]}"))
                                }else if(msg.info.isNotEmpty()){
                                    semesterPages.postValue(BaseResponse.Info("${msg.info[0]}"))
                                }else if(msg.warning.isNotEmpty()){
                                    semesterPages.postValue(BaseResponse.Warning("${msg.warning[0]}"))
                                }else{
                                    semesterPages.postValue(BaseResponse.Error("Something went wrong, try again"))
                                }
                            }
                        } else {
                            semesterPages.postValue(BaseResponse.Error("Something went wrong, try again"))
                        }
                    } else {
                        semesterPages.postValue(BaseResponse.Error(response.message()))
                    }
                } else {
                    semesterPages.postValue(BaseResponse.Error(response?.message()))
                }
            } catch (e: Exception) {
                semesterPages.postValue(BaseResponse.Error("Failed to connect with server, or Internet connectivity error"))
            }
        }
    }
}
