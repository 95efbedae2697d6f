/*
 * Wraps each remote call of Api.api in a suspend function that returns the Retrofit Response
 * unchanged, or null when no client is available. Callers supply a token and ids. The four paged
 * lookups add the same fixed list of literal arguments before the page number, so a screen only
 * chooses which student, subject and page to fetch. Nothing is cached or retried here, so each
 * call goes to the network.
 */
package com.brararo.student.parent.portal.app.repository

import com.brararo.student.parent.portal.app.data.methods.Api
import com.brararo.student.parent.portal.app.data.models.request.LoginRequest
import com.brararo.student.parent.portal.app.data.models.request.ResetPasswordRequest
import com.brararo.student.parent.portal.app.data.models.response.CourseAttendanceResponse
import com.brararo.student.parent.portal.app.data.models.response.CourseResponse
import com.brararo.student.parent.portal.app.data.models.response.DashBoardResponse
import com.brararo.student.parent.portal.app.data.models.response.ForgetPasswordResponse
import com.brararo.student.parent.portal.app.data.models.response.GradeBookResponse
import com.brararo.student.parent.portal.app.data.models.response.LoginResponse
import com.brararo.student.parent.portal.app.data.models.response.ResendOtpResponse
import com.brararo.student.parent.portal.app.data.models.response.ResetPasswordResponse
import com.brararo.student.parent.portal.app.data.models.response.SemesterResponse
import com.brararo.student.parent.portal.app.data.models.response.SingleStudentResponse

import retrofit2.Response

class DataRepository {

    /**
     * Returns null when Api.api yields no client, so every caller has to handle a null result
     * as well as an unsuccessful Response. The same holds for every method below.
     */
    suspend fun loginUser(loginRequest: LoginRequest): Response<LoginResponse>? {
        return Api.api?.loginUser(loginRequest)
    }

    /**
     * The email is passed through with no trimming or validation here, so any checking has to
     * happen before this call.
     */
    suspend fun forgetPassword(email: String): Response<ForgetPasswordResponse>? {
        return Api.api?.forgetPassword(email)
    }

    suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequest): Response<ResetPasswordResponse>? {
        return Api.api?.resetPassword(resetPasswordRequest)
    }

    suspend fun resendOtp(email: String): Response<ResendOtpResponse>? {
        return Api.api?.resendOtp(email)
    }

    suspend fun dashboardDetails(authToken: String): Response<DashBoardResponse>? {
        return Api.api?.dashboardDetails(authToken)
    }

    suspend fun studentAttendance(
        authToken: String,
        stdId: Int,
        pageNo: Int
    ): Response<SingleStudentResponse>? {
        // Uses the same literal arguments ("id", 1, 10, 0, "desc" and an empty string) as
        // coursesDetail, courseAttendance and semestersDetail. To change them for one screen, edit
        // only that call; to change them everywhere, edit all four paged methods.
        return Api.api
            ?.studentAttendance(authToken, stdId, "id", 1, 10, 0, "desc", "", pageNo)
    }

    suspend fun coursesDetail(
        authToken: String,
        stdId: Int,
        pageNo: Int
    ): Response<CourseResponse>? {
        return Api.api
            ?.courses(authToken, stdId, "id", 1, 10, 0, "desc", "", pageNo)
    }

    suspend fun courseAttendance(
        authToken: String,
        stdId: Int,
        subId: Int,
        page: Int
    ): Response<CourseAttendanceResponse>? {
        // subId sits between the student id and the shared literals. Both are Int, so the compiler
        // would not catch swapped arguments, and the order must match the Api signature by hand.
        return Api.api
            ?.courseAttendance(authToken, stdId, subId, "id", 1, 10, 0, "desc", "", page)
    }

    suspend fun semestersDetail(
        authToken: String,
        studentId: Int,
        pageNo: Int
    ): Response<SemesterResponse>? {
        return Api.api
            ?.semestersDetail(authToken, studentId, "id", 1, 10, 0, "desc", "", pageNo)
    }

    suspend fun gradeBookDetails(
        authToken: String,
        subjectAssignmentId: Int,
    ): Response<GradeBookResponse>? {
        // Unlike the paged lookups, this call takes no page number or fixed arguments, only the
        // token and one assignment id.
        return Api.api
            ?.gradeBookDetails(authToken, subjectAssignmentId)
    }
}
