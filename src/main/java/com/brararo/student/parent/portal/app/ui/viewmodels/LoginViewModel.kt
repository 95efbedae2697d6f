/*
 * Runs the login request and reports the outcome through one LiveData. loginUser posts Loading at
 * once, then launches a coroutine in viewModelScope that builds a LoginRequest, awaits the
 * repository call and maps the Retrofit reply to exactly one more BaseResponse: Success, Error,
 * Info or Warning. postValue hands values to the main thread later, so if the reply arrives before
 * the Loading post is delivered, observers may only see the final state.
 */
package com.brararo.student.parent.portal.app.ui.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brararo.student.parent.portal.app.data.models.request.LoginRequest
import com.brararo.student.parent.portal.app.data.models.response.BaseResponse
import com.brararo.student.parent.portal.app.data.models.response.LoginResponse
import com.brararo.student.parent.portal.app.repository.DataRepository
import kotlinx.coroutines.launch

class LoginViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each view model creates its own repository instance, and nothing in this class passes it
     * elsewhere.
     */
    private val dataRepository = DataRepository()

    /**
     * The UI observes this. Every loginUser call writes it exactly twice: first Loading, then one
     * outcome from the branches below.
     */
    var loginResult: MutableLiveData<BaseResponse<LoginResponse>> = MutableLiveData()

    fun loginUser(email: String, password: String) {
        // postValue can be called from any thread, so every write in this method uses the same
        // call, inside or outside the coroutine.
        loginResult.postValue(BaseResponse.Loading())
        viewModelScope.launch {
            try {
                val loginRequest = LoginRequest(email = email, password = password)
                val result = dataRepository.loginUser(loginRequest)
                // A null result means the repository gave back no response at all. That case posts
                // an Error with a null message, so the observer has to supply its own text.
                if (result != null) {
                    // Only HTTP 200 goes on to read the body. Any other code, such as 401, posts
                    // an Error that carries result.message(), the HTTP status message.
                    if (result.code() == 200) {
                        val response = result.body()
                        if (response != null) {
                            when (response.statusCode) {
                                // success
                                100200 -> loginResult.postValue(BaseResponse.Success(result.body()))
                                else -> {
                                    // A non-success status code picks one message by priority:
                                    // error first, then info, then warning. If all three lists are
                                    // empty, the general error is posted.
                                    if (response.noti.error.isNotEmpty())
                                        loginResult.postValue(BaseResponse.Error(response.noti.error[0].toString()))
                                    else if (response.noti.info.isNotEmpty())
                                        loginResult.postValue(BaseResponse.Info(response.noti.info[0].toString()))
                                    else if (response.noti.warning.isNotEmpty())
                                        loginResult.postValue(BaseResponse.Warning(response.noti.warning[0].toString()))
                                    else
                                        loginResult.postValue(BaseResponse.Error("Something went wrong, try again"))
                                }
                            }
                        } else { // something went wrong
                            loginResult.postValue(BaseResponse.Error("Something went wrong, try again"))
                        }
                    } else loginResult.postValue(BaseResponse.Error(result.message()))
                } else { // something went wrong
                    loginResult.postValue(BaseResponse.Error(null))
                }
            } catch (e: Exception) {
                // Any exception thrown while building the request, making the network call or
                // reading the reply ends up here as one fixed connectivity message.
                loginResult.postValue(BaseResponse.Error("Failed to connect with server, or Internet connectivity error"))
            }
        }
    }

}
