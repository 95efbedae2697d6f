/*
 * Describes the login reply that Gson builds from JSON: a status code and message, a list of
 * account entries and a Noti block of notices. Each var takes the JSON key in its SerializedName
 * annotation.
 */
package com.brararo.student.parent.portal.app.data.models.response

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("data")
    var `data`: List<Data>,
    @SerializedName("message")
    var message: String,
    @SerializedName("noti")
    var noti: Noti,
    @SerializedName("status_code")
    var statusCode: Int
) {
    /**
     * Each entry holds the auth_token string next to the account's email and name, and two
     * separate integer ids read from the guardian_id and id keys.
     */
    data class Data(
        @SerializedName("auth_token")
        var authToken: String,
        @SerializedName("email")
        var email: String,
        @SerializedName("guardian_id")
        var guardianId: Int,
        @SerializedName("id")
        var id: Int,
        @SerializedName("name")
        var name: String
    )

    /**
     * Has the same fields as the Noti in ForgetPasswordResponse, but it is a separate nested type,
     * so the two cannot be used in place of each other.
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
