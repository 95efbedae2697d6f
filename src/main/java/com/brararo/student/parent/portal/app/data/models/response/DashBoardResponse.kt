/*
 * Models the dashboard JSON reply as Gson-bound data classes: a status code and message, a list of
 * entries each pairing a user with students, and a notification block grouping messages by level.
 */
package com.brararo.student.parent.portal.app.data.models.response

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName names the JSON key that Gson reads into the property, so Kotlin names can
 * differ, as status_code fills statusCode.
 */
data class DashBoardResponse(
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
     * One element of the data array, holding a students list and a single user object.
     */
    data class Data(
        @SerializedName("students")
        var students: List<Student>,
        @SerializedName("user")
        var user: User
    ) {
        data class Student(
            @SerializedName("degree")
            var degree: String,
            @SerializedName("father_name")
            var fatherName: String,
            @SerializedName("guardian_id")
            var guardianId: Int,
            @SerializedName("id")
            var id: Int,
            @SerializedName("name")
            var name: String,
            @SerializedName("reg_no")
            var regNo: String,
            @SerializedName("relation")
            var relation: String,
            @SerializedName("relation_description")
            var relationDescription: String,
            @SerializedName("student_id")
            var studentId: Int
        )

        data class User(
            @SerializedName("email")
            var email: String,
            @SerializedName("guardian_id")
            var guardianId: Int,
            @SerializedName("id")
            var id: Int,
            @SerializedName("name")
            var name: String
        )
    }

    /**
     * Only success is typed as strings; Gson fills the List<Any> fields with its default types,
     * such as String, Double for numbers, or maps for objects.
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
