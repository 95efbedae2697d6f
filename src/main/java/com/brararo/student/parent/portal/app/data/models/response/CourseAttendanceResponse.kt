/*
 * Gson maps a JSON reply into these nested data classes: a top-level envelope with message, status
 * code and notification lists wraps a list of Data blocks, and each block holds paging counts and
 * a list of per-lecture attendance rows.
 */
package com.brararo.student.parent.portal.app.data.models.response

import com.google.gson.annotations.SerializedName

data class CourseAttendanceResponse(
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
     * The three counts sit beside the rows but are separate JSON values, so nothing ties them to
     * the size of aaData.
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
        data class AaData(
            @SerializedName("attendance")
            var attendance: String,
            @SerializedName("date")
            var date: String,
            @SerializedName("lecture")
            var lecture: String,
            @SerializedName("lecture_type")
            var lectureType: String,
            @SerializedName("semester")
            var semester: String,
            @SerializedName("subject_code")
            var subjectCode: String,
            @SerializedName("subject_name")
            var subjectName: String,
            @SerializedName("teacher")
            var teacher: String
        ) {
            /**
             * Gson calls this no-argument constructor when present, so any row key missing from
             * the JSON stays an empty string rather than null.
             */
            constructor()  : this("", "", "", "", "", "", "", "")
        }
    }

    /**
     * Only success is typed as strings; the other lists take whatever JSON values arrive.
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
