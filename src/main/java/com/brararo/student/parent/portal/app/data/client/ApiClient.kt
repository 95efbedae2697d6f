package com.brararo.student.parent.portal.app.data.client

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
            // Built only on first access; later calls return the cached instance.
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                    .baseUrl("https://parentportal.example/")
                    .client(okhttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
            return retrofit
        }
}
