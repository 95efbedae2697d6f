package com.brararo.student.parent.portal.app.data.models.response

import com.google.gson.annotations.SerializedName

/**
 * Only the status and the notification lists are read; 100200 is success and its message is the
 * first entry of noti.success.
 */
data class ResetPasswordResponse(
    @SerializedName("noti")
    var noti: Noti,
    @SerializedName("status_code")
    var statusCode: Int
) {
    /**
     * Only success is typed as text; the other lists accept whatever elements the server sends, so
     * nothing else may be read from them as strings.
     */
    data class Noti(
        @SerializedName("error")
        var error: List<Any>,
        @SerializedName("info")
        var info: List<Any>,
        @SerializedName("success")
        var success: List<String>,
        @SerializedName("warning")
        var warning: List<Any>
    )
}
