/*
 * Gson target for a response holding a status code, a message, notification lists and pages of
 * date, time, location and status records.
 */
package com.brararo.student.parent.portal.app.data.models.response

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each property from its SerializedName key, so that string must match the JSON, not the
 * property name.
 */
data class SingleStudentResponse(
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
        @SerializedName("aaData")
        var aaData: List<AaData>,
        @SerializedName("draw")
        var draw: Int,
        @SerializedName("iTotalDisplayRecords")
        var iTotalDisplayRecords: Int,
        @SerializedName("iTotalRecords")
        var iTotalRecords: Int
    ) {
        /**
         * Every parameter has a default, so Gson can use the generated no-argument constructor and
         * a missing key stays an empty string.
         */
        data class AaData(
            @SerializedName("date")
            var date: String="",
            @SerializedName("location")
            var location: String="",
            @SerializedName("status")
            var status: String="",
            @SerializedName("time")
            var time: String=""
        )
    }

    /**
     * Gson reads elements of the Any lists as strings, doubles, lists or maps, following the JSON.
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
