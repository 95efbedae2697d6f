/*
 * Drives the password reset screen. One call submits the OTP together with the new password, and
 * the other asks for a fresh OTP for an email. Each method sets its own LiveData to Loading, then
 * launches a coroutine in viewModelScope that awaits the repository and maps the Retrofit reply to
 * one final BaseResponse, so the two flows never overwrite each other's state. Both methods check
 * the reply in the same order: a null result, a non-200 HTTP code, a null body, status 100200 for
 * success, and then the notification lists. Unlike login, values are assigned with setValue. This
 * requires the main thread, and viewModelScope resumes on the main dispatcher after each
 * suspension.
 */
package com.brararo.student.parent.portal.app.ui.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brararo.student.parent.portal.app.data.models.request.ResetPasswordRequest
import com.brararo.student.parent.portal.app.data.models.response.BaseResponse
import com.brararo.student.parent.portal.app.data.models.response.ResendOtpResponse
import com.brararo.student.parent.portal.app.data.models.response.ResetPasswordResponse
import com.brararo.student.parent.portal.app.repository.DataRepository
import kotlinx.coroutines.launch

class ResetPasswordViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * This repository instance is separate from the login view model's, and both methods in this
     * class share it.
     */
    private val dataRepository = DataRepository()

    /**
     * Holds the state of the latest reset attempt. A second call made while one is running sets
     * Loading again, and whichever request finishes last sets the final value.
     */
    var resetPasswordResult: MutableLiveData<BaseResponse<ResetPasswordResponse>> =
        MutableLiveData()
    /**
     * Kept separate from resetPasswordResult so that resending an OTP does not replace the reset
     * form's Loading or result state.
     */
    var resendOtpResult: MutableLiveData<BaseResponse<ResendOtpResponse>> = MutableLiveData()

    fun resetPassword(
        email: String,
        otp: String,
        password: String,
        confirmPassword: String
    ) {
        // Assigning value updates observers synchronously, so the caller must be on the main
        // thread. Observers see Loading before the request is even built.
        resetPasswordResult.value = BaseResponse.Loading()
        viewModelScope.launch {
            try {
                // Nothing here compares confirmPassword with password. Both go into the request
                // exactly as given, the confirmation under the field name password_confirmation.
                val resetPasswordRequest = ResetPasswordRequest(
                    email = email,
                    otp = otp,
                    password = password,
                    password_confirmation = confirmPassword
                )
                val result = dataRepository.resetPassword(resetPasswordRequest)
                // If the repository returns null, the result is Error(null) and the observer
                // decides what message to show.
                if (result != null) {
                    // A non-200 reply, such as 422, skips the body and reports result.message(),
                    // the HTTP status message.
                    if (result.code() == 200) {
                        val response = result.body()
                        if (response != null) {
                            when (response.statusCode) {
                                // success
                                100200 -> resetPasswordResult.value = BaseResponse.Success(result.body())
                                else -> {
                                    // The error, info and warning lists are checked in that order,
                                    // and only the first entry of the first non-empty list is
                                    // shown. If all are empty, the general error is the final
                                    // result.
                                    if (response.noti.error.isNotEmpty())
                                        resetPasswordResult.value =
                                            BaseResponse.Error(response.noti.error[0].toString())
                                    else if (response.noti.info.isNotEmpty())
                                        resetPasswordResult.value =
                                            BaseResponse.Info(response.noti.info[0].toString())
                                    else if (response.noti.warning.isNotEmpty())
                                        resetPasswordResult.value =
                                            BaseResponse.Warning(response.noti.warning[0].toString())
                                    else
                                        resetPasswordResult.value =
                                            BaseResponse.Error("Something went wrong, try again")
                                }
                            }
                        } else { // something went wrong
                            // The reply was 200 but had no body, so there is no statusCode or
                            // notification list to read.
                            resetPasswordResult.value =
                                BaseResponse.Error("Something went wrong, try again")
                        }
                    } else resetPasswordResult.value = BaseResponse.Error(result.message())
                } else { // something went wrong
                    resetPasswordResult.value = BaseResponse.Error(null)
                }
            } catch (e: Exception) {
                // Catches any failure from building the request, the network call or reading the
                // reply. The reset state then ends in a fixed connectivity message.
                resetPasswordResult.value =
                    BaseResponse.Error("Failed to connect with server, or Internet connectivity error")
            }
        }
    }

    fun resendOtp(
        email: String
    ) {
        // Resend sets its own Loading, so a reset in progress keeps showing its own state on
        // resetPasswordResult.
        resendOtpResult.value = BaseResponse.Loading()
        viewModelScope.launch {
            try {
                // Only the email is passed to the repository for this call, and no request object
                // is built in this class.
                val result = dataRepository.resendOtp(
                    email = email
                )
                if (result != null) {
                    // This follows the same order as resetPassword: a non-200 code reports the
                    // HTTP status message, and a null body reports the general error.
                    if (result.code() == 200) {
                        val response = result.body()
                        if (response != null) {
                            when (response.statusCode) {
                                // success
                                100200 -> resendOtpResult.value = BaseResponse.Success(result.body())
                                else -> {
                                    // This uses the same priority as the reset flow. With empty
                                    // lists and a status other than 100200, resendOtpResult gets the
                                    // general error.
                                    if (response.noti.error.isNotEmpty())
                                        resendOtpResult.value =
                                            BaseResponse.Error(response.noti.error[0].toString())
                                    else if (response.noti.info.isNotEmpty())
                                        resendOtpResult.value =
                                            BaseResponse.Info(response.noti.info[0].toString())
                                    else if (response.noti.warning.isNotEmpty())
                                        resendOtpResult.value =
                                            BaseResponse.Warning(response.noti.warning[0].toString())
                                    else
                                        resendOtpResult.value =
                                            BaseResponse.Error("Something went wrong, try again")
                                }
                            }
                        } else { // something went wrong
                            resendOtpResult.value =
                                BaseResponse.Error("Something went wrong, try again")
                        }
                    } else resendOtpResult.value = BaseResponse.Error(result.message())
                } else { // something went wrong
                    // A null result gives an Error with no message, just as in the reset flow.
                    resendOtpResult.value = BaseResponse.Error(null)
                }
            } catch (e: Exception) {
                // Any exception from the resend call or from reading its reply becomes the same
                // connectivity message used by the reset flow.
                resendOtpResult.value =
                    BaseResponse.Error("Failed to connect with server, or Internet connectivity error")
            }
        }
    }

}
