package com.brararo.student.parent.portal.app.data.client

import com.brararo.student.parent.portal.app.utils.Constants
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Lazily builds one shared Retrofit instance; the getter is unsynchronized, so concurrent first
 * calls may each build one.
 */
object ApiClient {
    private var retrofit: Retrofit? = null
    private val okhttpClient = OkHttpClient.Builder()
        .build()

    val client: Retrofit?
        get() {
            // Built only on first access; later calls return the cached instance. The JVM
            // system property portal.baseUrl, when set, points it away from Constants.BASE_URL.
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("portal.baseUrl") ?: Constants.BASE_URL)
                    .client(okhttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
            return retrofit
        }
}
