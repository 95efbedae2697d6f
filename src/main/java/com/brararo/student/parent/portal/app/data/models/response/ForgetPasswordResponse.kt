/*
 * Describes the forgot-password reply that Gson builds from JSON: a status code and message, a
 * list of matched accounts carrying email, id, name and an integer otp, and a Noti block of
 * notices. Each var takes the JSON key named in its SerializedName annotation, so renaming a
 * property keeps the mapping.
 */
package com.brararo.student.parent.portal.app.data.models.response

import com.google.gson.annotations.SerializedName

data class ForgetPasswordResponse(
    @SerializedName("data")
    var `data`: List<Data>,
    @SerializedName("message")
    var message: String,
    @SerializedName("noti")
    var noti: Noti,
    @SerializedName("status_code")
    var statusCode: Int
) {
    data class Data(
        @SerializedName("email")
        var email: String,
        @SerializedName("id")
        var id:Int,
        @SerializedName("name")
        var name: String,
        @SerializedName("otp")
        var otp: Int
    )

    /**
     * Only success is typed as strings; error, info and warning are List<Any>, so their elements
     * keep whatever form Gson gives the incoming JSON values.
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
