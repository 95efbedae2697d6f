/*
 * Single-method callback that receives a selected SemesterResponse semester entry.
 */
package com.brararo.student.parent.portal.app.ui.listeners

import com.brararo.student.parent.portal.app.data.models.response.SemesterResponse

interface SemesterListener {
    fun onSemesterClick(data: SemesterResponse.Data.AaData)
}
