/*
 * Holds the preferences file name, the server base URL and the preference keys.
 */
package com.brararo.student.parent.portal.app.utils

object Constants {

    const val APP_PREFS = "parent_portal_pref"

    const val BASE_URL = "https://parentportal.campus.example/"

    const val USER_TOKEN_KEY = "token"

    const val USER_EMAIL_KEY = "email"


}
