/*
 * Saves and reads the login token and email as strings in one private SharedPreferences file named
 * by Constants.APP_PREFS. clearData empties that file. Saves use apply, so they are written to
 * disk in the background.
 */
package com.brararo.student.parent.portal.app.utils

import android.content.Context

object SessionManager {


    fun saveEmail(context: Context, token: String) {
        saveString(context, Constants.USER_EMAIL_KEY, token)
    }

    fun getEmail(context: Context): String? {
        return getString(context, Constants.USER_EMAIL_KEY)
    }

    fun saveToken(context: Context, token: String) {
        saveString(context, Constants.USER_TOKEN_KEY, token)
    }

    fun getToken(context: Context): String? {
        return getString(context, Constants.USER_TOKEN_KEY)
    }


    private fun saveString(context: Context, key: String, value: String) {
        val prefs = context.getSharedPreferences(Constants.APP_PREFS, Context.MODE_PRIVATE).edit()
        prefs.putString(key, value)
        prefs.apply()
    }

    private fun getString(context: Context, key:String): String? {
        val prefs = context.getSharedPreferences(Constants.APP_PREFS, Context.MODE_PRIVATE)
        // A key that was never saved, or has been cleared, returns the default empty string rather
        // than null.
        return prefs.getString(key, "")
    }

    /**
     * This removes every key in the preferences file, not only the token and email.
     */
    fun clearData(context: Context) {
        val prefs = context.getSharedPreferences(Constants.APP_PREFS, Context.MODE_PRIVATE).edit()
        prefs.clear()
        prefs.apply()
    }
}
