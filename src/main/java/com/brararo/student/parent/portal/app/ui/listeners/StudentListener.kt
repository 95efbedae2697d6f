/*
 * Single-method callback that receives a selected DashBoardResponse student and an integer event.
 */
package com.brararo.student.parent.portal.app.ui.listeners

import com.brararo.student.parent.portal.app.data.models.response.DashBoardResponse

interface StudentListener {
    fun onStudentClick(data: DashBoardResponse.Data.Student, event: Int)
}
