/*
 * Loads dashboard data for a bearer token through DataRepository and publishes the outcome in
 * dashboardResult as a BaseResponse state: Loading first, then one of Success, Error, Info or
 * Warning. The request runs in viewModelScope. Each repeated call starts a separate request, whose
 * result is posted when it arrives.
 */
package com.brararo.student.parent.portal.app.ui.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brararo.student.parent.portal.app.data.models.response.BaseResponse
import com.brararo.student.parent.portal.app.data.models.response.DashBoardResponse
import com.brararo.student.parent.portal.app.repository.DataRepository

import kotlinx.coroutines.launch

class DashBoardViewModel(application: Application) : AndroidViewModel(application) {
    private val dataRepository = DataRepository()
    var dashboardResult = MutableLiveData<BaseResponse<DashBoardResponse>>()

    fun dashboardDetails(token: String) {
        // Posted before the coroutine starts, so observers can show progress while the request is
        // pending.
        dashboardResult.postValue(BaseResponse.Loading())
        viewModelScope.launch {
            try {
                var response = dataRepository.dashboardDetails("Bearer $token")
                if (response != null && response.code() == 200) {
                    if (response.body()!=null){
                        // Success needs both HTTP 200 and a body statusCode of 100200; the whole
                        // body is then passed on to observers.
                        if (response.body()!!.statusCode == 100200) {
                            dashboardResult.postValue(BaseResponse.Success(response.body()))
                        } else {
                            // If all three notification lists are empty, the general error is
                            // posted, so observers do not remain on Loading.
                            if (response.body()!!.noti.error.isNotEmpty()) {
                                dashboardResult.postValue(BaseResponse.Error(response.body()!!.noti.error[0].toString()))
                            } else if (response.body()!!.noti.info.isNotEmpty()) {
                                dashboardResult.postValue(BaseResponse.Info(response.body()!!.noti.info[0].toString()))
                            } else if (response.body()!!.noti.warning.isNotEmpty()) {
                                dashboardResult.postValue(BaseResponse.Warning(response.body()!!.noti.warning[0].toString()))
                            } else {
                                dashboardResult.postValue(BaseResponse.Error("Something went wrong, try again"))
                            }
                        }
                    }else{
                        dashboardResult.postValue(BaseResponse.Error("Something went wrong, try again"))
                    }
                } else {
                    // Non-200 replies report the HTTP status message; a null response yields an
                    // Error with a null message.
                    dashboardResult.postValue(BaseResponse.Error(response?.message()))
                }
            } catch (e: Exception) {
                // Network failures and any other exception from the call or from reading the body
                // share this fixed message.
                dashboardResult.postValue(BaseResponse.Error("Failed to connect with server, or Internet connectivity error"))
            }
        }
    }

}
