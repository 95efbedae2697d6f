package com.brararo.student.parent.portal.app.data.models.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties from the JSON keys named in each SerializedName, so the semester
 * list arrives nested inside the data array, not at the top level.
 */
data class SemesterResponse(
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
     * Each entry holds the semester rows in aaData and the cumulative cgpa as text, beside integer
     * draw and record-count fields.
     */
    data class Data(
        @SerializedName("aaData")
        var aaData: List<AaData>,
        @SerializedName("cgpa")
        var cgpa: String,
        @SerializedName("draw")
        var draw: Int,
        @SerializedName("iTotalDisplayRecords")
        var iTotalDisplayRecords: Int,
        @SerializedName("iTotalRecords")
        var iTotalRecords: Int
    ) {
        data class AaData(
            @SerializedName("gpa")
            var gpa: String,
            @SerializedName("id")
            var id: Int,
            @SerializedName("semester_name")
            var semesterName: String
        ){
            /**
             * Builds a row with an empty gpa, id zero and an empty semester name, without any JSON
             * input.
             */
            constructor():this("",0,"")
        }
    }

    /**
     * Server messages grouped by kind; only success entries are typed as strings, while error,
     * info and warning accept any JSON value.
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
