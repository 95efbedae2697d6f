/*
 * Single-method callback that receives a selected CourseResponse course entry.
 */
package com.brararo.student.parent.portal.app.ui.listeners

import com.brararo.student.parent.portal.app.data.models.response.CourseResponse

interface CourseListener {
    fun onCourseClick(data: CourseResponse.Data.AaData)
}
