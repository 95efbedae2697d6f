/*
 * Declares the portal's HTTP endpoints as a Retrofit service generated from ApiClient's shared
 * Retrofit instance, so every path resolves against that client's base URL. The login, OTP-resend,
 * forgot-password and reset-password calls send no Authorization header. The student-data calls
 * need the caller's token and a numeric student id in the path. Every call is a suspend function
 * that returns the raw Response, so callers do their own status checks and body handling.
 */
package com.brararo.student.parent.portal.app.data.methods

import com.brararo.student.parent.portal.app.data.client.ApiClient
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
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface Api {
    companion object {
        /**
         * Each read calls create on ApiClient's cached Retrofit, which builds a new proxy object
         * every time. The nullable type only mirrors ApiClient.client, which is non-null once it
         * has been built.
         */
        val api: Api?
            get() = ApiClient.client?.create(Api::class.java)
    }

    /**
     * The Gson converter registered in ApiClient turns the LoginRequest body into JSON. A non-2xx
     * status comes back inside the Response rather than as an exception, while network failures
     * are thrown from the suspend call.
     */
    @POST("api/auth/login")
    @Headers("token:YOUR_API_TOKEN")
    suspend fun loginUser(@Body loginRequest: LoginRequest): Response<LoginResponse>

    /**
     * FormUrlEncoded sends this as a form body with a single email field instead of JSON;
     * forgetPassword below works the same way.
     */
    @FormUrlEncoded
    @POST("api/auth/resend-otp")
    @Headers("token:YOUR_API_TOKEN")
    suspend fun resendOtp(@Field("email") email: String): Response<ResendOtpResponse>

    @FormUrlEncoded
    @POST("api/auth/forget-password")
    @Headers("token:YOUR_API_TOKEN")
    suspend fun forgetPassword(@Field("email") email: String): Response<ForgetPasswordResponse>

    @POST("api/auth/reset-password")
    @Headers("token:YOUR_API_TOKEN")
    suspend fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest): Response<ResetPasswordResponse>

    /**
     * The Authorization value is sent exactly as passed, so any scheme prefix the server expects
     * must already be part of token.
     */
    @GET("api/students")
    @Headers("token:YOUR_API_TOKEN")
    suspend fun dashboardDetails(
        @Header("Authorization") token: String
    ): Response<DashBoardResponse>

    /**
     * This paged list endpoint and those below share the same seven query parameters. They all
     * have non-null types, so callers must pass values such as an empty search string rather than
     * leave them out.
     */
    @GET("api/get-student-turnstile/{sid}")
    @Headers("token:YOUR_API_TOKEN")
    suspend fun studentAttendance(
        @Header("Authorization") token: String,
        @Path("sid") sId: Int,
        @Query("columns[0][data]") id: String,
        @Query("draw") draw: Int,
        @Query("length") length: Int,
        @Query("order[0][column]") order: Int,
        @Query("order[0][dir]") desc: String,
        @Query("search[value]") search: String,
        @Query("start") start: Int
    ): Response<SingleStudentResponse>

    @GET("api/get-student-course/{sid}")
    @Headers("token:YOUR_API_TOKEN")
    suspend fun courses(
        @Header("Authorization") token: String,
        @Path("sid") sId: Int,
        @Query("columns[0][data]") id: String,
        @Query("draw") draw: Int,
        @Query("length") length: Int,
        @Query("order[0][column]") order: Int,
        @Query("order[0][dir]") desc: String,
        @Query("search[value]") search: String,
        @Query("start") start: Int
    ): Response<CourseResponse>

    /**
     * Path placeholders are filled by name, so sId and subId go to {sid} and {sub} whatever the
     * argument order.
     */
    @GET("api/get-student-course/{sid}/attendance/{sub}")
    @Headers("token:YOUR_API_TOKEN")
    suspend fun courseAttendance(
        @Header("Authorization") token: String,
        @Path("sid") sId: Int,
        @Path("sub") subId: Int,
        @Query("columns[0][data]") id: String,
        @Query("draw") draw: Int,
        @Query("length") length: Int,
        @Query("order[0][column]") order: Int,
        @Query("order[0][dir]") desc: String,
        @Query("search[value]") search: String,
        @Query("start") start: Int
    ): Response<CourseAttendanceResponse>

    @GET("api/student/{sid}/grade-book")
    @Headers("token:YOUR_API_TOKEN")
    suspend fun gradeBookDetails(
        @Header("Authorization") token: String,
        @Path("sid") sId: Int
    ): Response<GradeBookResponse>

    @GET("api/student/{sid}/result-per-semester")
    @Headers("token:YOUR_API_TOKEN")
    suspend fun semestersDetail(
        @Header("Authorization") token: String,
        @Path("sid") sId: Int,
        @Query("columns[0][data]") id: String,
        @Query("draw") draw: Int,
        @Query("length") length: Int,
        @Query("order[0][column]") order: Int,
        @Query("order[0][dir]") desc: String,
        @Query("search[value]") search: String,
        @Query("start") start: Int
    ): Response<SemesterResponse>


}
