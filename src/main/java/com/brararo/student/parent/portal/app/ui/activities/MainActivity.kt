/*
 * Shows a parent's students, loaded through DashBoardViewModel with the stored session token, and
 * opens course, grade book or attendance screens when a student is tapped. onCreate wires the
 * logout and swipe-refresh controls and starts observing dashboardResult before it requests data,
 * so the first response finds an observer. Every state except Loading hides the loading box and
 * stops the refresh spinner; Error, Warning and Info also open a one-button dialog from
 * launchCustomAlertDialog. Logging out clears the session and hands control to LoginActivity.
 */
package com.brararo.student.parent.portal.app.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brararo.student.parent.portal.app.R
import com.brararo.student.parent.portal.app.data.models.response.BaseResponse
import com.brararo.student.parent.portal.app.data.models.response.DashBoardResponse
import com.brararo.student.parent.portal.app.databinding.ActivityMainBinding
import com.brararo.student.parent.portal.app.ui.adapters.StudentAdapter
import com.brararo.student.parent.portal.app.ui.listeners.StudentListener
import com.brararo.student.parent.portal.app.ui.viewmodels.DashBoardViewModel
import com.brararo.student.parent.portal.app.utils.SessionManager

/**
 * Implementing StudentListener lets this activity be handed to StudentAdapter and receive row taps
 * in onStudentClick.
 */
class MainActivity : AppCompatActivity(), StudentListener {

    private lateinit var binding: ActivityMainBinding
    /**
     * These dialog fields are reassigned on each launchCustomAlertDialog call, and as lateinit
     * they must not be read before the first call.
     */
    private lateinit var customAlertDialogView: View
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder
    private lateinit var dialogButton: MaterialButton


    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes
     * while onCreate registers a fresh observer.
     */
    private val viewModel : DashBoardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding= ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // LOGOUT ALERT DIALOG
        binding.btnLogout.setOnClickListener {
            launchLogOutAlertDialog()
        }

        // SWIPE REFRESH
        binding.swipeContainer.setOnRefreshListener {
            // The token is read again on each refresh rather than cached; !! throws if no token is
            // stored.
            val token = SessionManager.getToken(this)!!
            viewModel.dashboardDetails(token)
        }


        // DASHBOARD DETAILS
        viewModel.dashboardResult.observe(this){
           when(it){
               is BaseResponse.Loading -> {
                   binding.loadingBox.visibility=View.VISIBLE
               }
               is BaseResponse.Success -> {
                   binding.loadingBox.visibility=View.GONE
                   binding.swipeContainer.isRefreshing=false
                   it.data?.let { data ->
                       val students = data.data[0].students
                       // A new adapter replaces the old one on each Success, so a refresh rebuilds
                       // the whole list.
                       binding.recyclerStudents.adapter = StudentAdapter(students,this,this)
                   }
               }
               is BaseResponse.Error -> {
                   binding.loadingBox.visibility=View.GONE
                   binding.swipeContainer.isRefreshing=false
                   // Type 1 picks the error colour with an OK label, while Warning and Info pass 0
                   // for the info style.
                   launchCustomAlertDialog("Error",it.msg.toString(),1)
               }
               is BaseResponse.Warning -> {
                   binding.loadingBox.visibility=View.GONE
                   binding.swipeContainer.isRefreshing=false
                   launchCustomAlertDialog("Warning",it.msg.toString(),0)
               }
               is BaseResponse.Info -> {
                   binding.loadingBox.visibility=View.GONE
                   binding.swipeContainer.isRefreshing=false
                   launchCustomAlertDialog("Info",it.msg.toString(),0)
               }
               else -> {
                   binding.loadingBox.visibility=View.GONE
                   binding.swipeContainer.isRefreshing=false
               }
           }
        }

        // The first load is requested only after the observer is registered above.
        val token = SessionManager.getToken(this)!!
        viewModel.dashboardDetails(token)

    }

    /**
     * Builds a fresh non-cancelable dialog from single_dialog_layout, fills its title and text,
     * and styles its single button by type.
     */
    private fun launchCustomAlertDialog(title: String,desc: String,type: Int){
        materialAlertDialogBuilder=MaterialAlertDialogBuilder(this)
        customAlertDialogView = LayoutInflater.from(this)
            .inflate(R.layout.single_dialog_layout, null, false)

        val dialogTitle = customAlertDialogView.findViewById<TextView>(R.id.txt_dialog_title)
        val dialogDescription =
            customAlertDialogView.findViewById<TextView>(R.id.txt_dialog_desc)
        dialogButton = customAlertDialogView.findViewById(R.id.btn_dialog)

        // SETTING VALUES
        dialogTitle.text = title
        dialogDescription.text = desc

        // For example, type 0 gives the info colour and "OK", 1 gives the error colour and "OK",
        // and any other value such as 2 gives the success colour and "Done".
        when(type){
            0->{
                // INFO
                dialogButton.setBackgroundColor(resources.getColor(R.color.info))
                dialogButton.text = "OK"
            }
            1->{
                // ERROR
                dialogButton.setBackgroundColor(resources.getColor(R.color.error))
                dialogButton.text = "OK"
            }
            else->{
                // SUCCESS
                dialogButton.setBackgroundColor(resources.getColor(R.color.success))
                dialogButton.text = "Done"
            }
        }

        // With setCancelable(false), back presses and outside taps leave the dialog open, so its
        // button is the only way to close it.
        val dialogBuilder =materialAlertDialogBuilder
            .setView(customAlertDialogView)
            .setCancelable(false)
            .create()

        dialogBuilder.show()

        // The click handler captures the dialog created above, so each button closes only its own
        // dialog.
        dialogButton.setOnClickListener {
            dialogBuilder.dismiss()
        }
    }

    /**
     * Shows a non-cancelable confirmation with logout and cancel buttons taken from
     * logout_dialog_layout.
     */
    private fun launchLogOutAlertDialog(){
        val builder= MaterialAlertDialogBuilder(this)
        val dialog=LayoutInflater.from(this).inflate(R.layout.logout_dialog_layout,null,false)
        val logoutBtn=dialog.findViewById<MaterialButton>(R.id.btn_dialog_logout)
        val cancelBtn=dialog.findViewById<MaterialButton>(R.id.btn_dialog_cancel)

        val dialogBuilder =builder
            .setView(dialog)
            .setCancelable(false)
            .create()

        dialogBuilder.show()

        logoutBtn.setOnClickListener {
            // Session data is cleared before opening login, and finish() removes this screen from
            // the back stack; the dialog is dismissed first so its window goes with it.
            dialogBuilder.dismiss()
            SessionManager.clearData(this)
            startActivity(Intent(this,LoginActivity::class.java))
            finish()
        }

        cancelBtn.setOnClickListener {
            dialogBuilder.dismiss()
        }

    }

    /**
     * Event 0 opens courses and 1 opens the grade book, each given only the student id; 2 opens
     * attendance with id, name, father name, registration number and degree; other values do
     * nothing.
     */
    override fun onStudentClick(data: DashBoardResponse.Data.Student, event: Int) {
       when(event){
           0->{
               startActivity(Intent(this,CourseActivity::class.java).putExtra("id",data.id))
           }
           1->{
               startActivity(Intent(this,GradeBookActivity::class.java).putExtra("id",data.id))
           }
           2->{
               startActivity(Intent(this,StudentAttendanceActivity::class.java)
                   .putExtra("id",data.id)
                   .putExtra("name",data.name)
                   .putExtra("father",data.fatherName)
                   .putExtra("reg",data.regNo)
                   .putExtra("degree",data.degree)
               )
           }
       }
    }


}
