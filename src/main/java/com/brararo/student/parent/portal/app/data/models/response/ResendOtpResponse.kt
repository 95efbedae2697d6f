package com.brararo.student.parent.portal.app.data.models.response

/**
 * The resend reply has the reset reply's shape: only the status and the notification lists are
 * read.
 */
typealias ResendOtpResponse = ResetPasswordResponse
