package com.brararo.student.parent.portal.app.data.models.request

import com.google.gson.annotations.SerializedName

/**
 * The login body; serialized names are the wire keys.
 */
data class LoginRequest(
    @SerializedName("email") var email: String,
    @SerializedName("password") var password: String
)
