/*
 * Gson body for the reset-password call. The annotations fix the JSON keys, including the
 * snake_case password_confirmation.
 */
package com.brararo.student.parent.portal.app.data.models.request

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("email") var email:String,
    @SerializedName("otp") var otp:String,
    @SerializedName("password") var password: String,
    @SerializedName("password_confirmation") var password_confirmation: String
)
