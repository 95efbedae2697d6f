/*
 * Sealed states for a request: loading, success with optional data, and error, warning or info
 * messages. Using Nothing lets the non-success states fit any BaseResponse<T>.
 */
package com.brararo.student.parent.portal.app.data.models.response

sealed class BaseResponse<out T> {
    data class Loading(val nothing: Nothing? = null) : BaseResponse<Nothing>()
    data class Success<out T>(val data: T? = null) : BaseResponse<T>()

    data class Error(val msg: String?) : BaseResponse<Nothing>()
    data class Warning(val msg: String?) : BaseResponse<Nothing>()
    data class Info(val msg: String?) : BaseResponse<Nothing>()
}
