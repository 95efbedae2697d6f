/*
 * Gson-mapped model of a grade book reply: a status code and message, a Noti block of message
 * lists, and one Data entry per session holding a CGPA and per-semester lists of subject grades.
 * Marks, percentages, credit hours and CGPA all arrive as strings, so callers must parse them
 * before any arithmetic.
 */
package com.brararo.student.parent.portal.app.data.models.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills properties by reflection, so a key missing from the JSON leaves even a non-nullable
 * property null at runtime.
 */
data class GradeBookResponse(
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
     * cgpa is a single session-level value, while semesterWise groups that session's grades by
     * semester.
     */
    data class Data(
        @SerializedName("cgpa")
        var cgpa: String,
        @SerializedName("semester_wise")
        var semesterWise: List<SemesterWise>,
        @SerializedName("session")
        var session: String
    ) {
        data class SemesterWise(
            @SerializedName("grades")
            var grades: List<Grade>,
            @SerializedName("semester")
            var semester: String
        ) {
            /**
             * Keys mix upper and lower case, so each SerializedName must match the server's
             * spelling exactly; omarksPractical is the only field declared nullable.
             */
            data class Grade(
                @SerializedName("creditHours")
                var creditHours: String,
                @SerializedName("GRADE")
                var grade: String,
                @SerializedName("gsw")
                var gsw: String,
                @SerializedName("NOTI_SIGNED_F")
                var notiSignedF: String,
                @SerializedName("OMARKS_QUIZ")
                var omarksQuiz: String,
                @SerializedName("OMARKS_SESSIONAL")
                var omarksSessional: String,
                @SerializedName("omarks_assignment")
                var omarksAssignment: String,
                @SerializedName("omarks_final")
                var omarksFinal: String,
                @SerializedName("omarks_mid")
                var omarksMid: String,
                @SerializedName("omarks_practical")
                var omarksPractical: String?,
                @SerializedName("PERC")
                var perc: String,
                @SerializedName("semester")
                var semester: String,
                @SerializedName("subject_code")
                var subjectCode: String,
                @SerializedName("subject_name")
                var subjectName: String,
                @SerializedName("TOTAL_MARKS")
                var totalMarks: String,
                @SerializedName("TOTAL_OMARKS")
                var totalOmarks: String
            )
        }
    }

    /**
     * Only success is typed as strings; the other lists are List<Any>, so Gson fills them with
     * generic values such as maps or doubles.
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
