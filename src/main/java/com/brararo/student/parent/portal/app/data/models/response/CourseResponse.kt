/*
 * Models a JSON response that Gson fills by the @SerializedName keys: a status code and message, a
 * list of data blocks each holding course rows with draw and record counts, and a notification
 * block that groups messages by level.
 */
package com.brararo.student.parent.portal.app.data.models.response

import com.google.gson.annotations.SerializedName

data class CourseResponse(
    @SerializedName("data")
    var data: List<Data>,
    @SerializedName("message")
    var message: String,
    @SerializedName("noti")
    var noti: Noti,
    @SerializedName("status_code")
    var statusCode: Int
) {
    /**
     * Each block pairs its rows in aaData with draw and with the total and displayed record
     * counts.
     */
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
         * Every field, credit hours and ids included, is a String, so any numeric use needs
         * parsing.
         */
        data class AaData(
            @SerializedName("credit_hours")
            var creditHours: String,
            @SerializedName("semester")
            var semester: String,
            @SerializedName("subject_code")
            var subjectCode: String,
            @SerializedName("subject_id")
            var subjectId: String,
            @SerializedName("subject_name")
            var subjectName: String,
            @SerializedName("subject_offer_id")
            var subjectOfferId: String
        ) {
            /**
             * The no-argument constructor gives every field an empty string.
             */
            constructor() : this("", "", "", "", "", "")
        }
    }

    /**
     * Only success is typed as strings; error, info and warning take List<Any>, so Gson fills them
     * with generic JSON values.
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
