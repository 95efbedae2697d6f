/*
 * Requests a password reset for an email address through DataRepository, with no token, and
 * publishes the outcome in forgetPasswordResult. Loading is posted first, and the request runs in
 * viewModelScope. The reply is judged by HTTP code, then body statusCode, then notification lists,
 * and becomes Success, Error, Info or Warning.
 */
package com.brararo.student.parent.portal.app.ui.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brararo.student.parent.portal.app.data.models.response.BaseResponse
import com.brararo.student.parent.portal.app.data.models.response.ForgetPasswordResponse
import com.brararo.student.parent.portal.app.repository.DataRepository

import kotlinx.coroutines.launch

class ForgetPasswordViewModel(application: Application) : AndroidViewModel(application)  {
    private val dataRepository = DataRepository()
    /**
     * Holds the latest state of the reset request; each new call overwrites it, starting from
     * Loading.
     */
    var forgetPasswordResult = MutableLiveData<BaseResponse<ForgetPasswordResponse>>()

    fun forgetPassword(email: String) {
        forgetPasswordResult.postValue(BaseResponse.Loading())
        viewModelScope.launch {
            try {
                // The email goes to the repository exactly as given; no format check is made
                // before the request.
                var response = dataRepository.forgetPassword(email)
                if (response != null && response.code() == 200) {
                        if (response.body()!=null){
                        // A body statusCode of 100200 is the only success signal; HTTP 200 alone
                        // is not enough.
                        if (response.body()!!.statusCode == 100200) {
                            forgetPasswordResult.postValue(BaseResponse.Success(response.body()))
                        } else {
                            // The first message of the first non-empty list wins, checked as
                            // error, then info, then warning; with all empty the general error
                            // is posted.
                            if (response.body()!!.noti.error.isNotEmpty()) {
                                forgetPasswordResult.postValue(BaseResponse.Error(response.body()!!.noti.error[0].toString()))
                            } else if (response.body()!!.noti.info.isNotEmpty()) {
                                forgetPasswordResult.postValue(BaseResponse.Info(response.body()!!.noti.info[0].toString()))
                            } else if (response.body()!!.noti.warning.isNotEmpty()) {
                                forgetPasswordResult.postValue(BaseResponse.Warning(response.body()!!.noti.warning[0].toString()))
                            } else {
                                forgetPasswordResult.postValue(BaseResponse.Error("Something went wrong, try again"))
                            }
                        }
                    }else{
                        // An HTTP 200 reply with no body is treated as a general failure.
                        forgetPasswordResult.postValue(BaseResponse.Error("Something went wrong, try again"))
                    }
                } else {
                    // Uses the HTTP status message; Error gets null if response is null.
                    forgetPasswordResult.postValue(BaseResponse.Error(response?.message()))
                }
            } catch (e: Exception) {
                // Catches every Exception from the request and from reading the body, and posts
                // one fixed message.
                forgetPasswordResult.postValue(BaseResponse.Error("Failed to connect with server, or Internet connectivity error"))
            }
        }
    }

}
