/*
 * Lets a user request a password reset OTP by email. The Send OTP button trims the entered email
 * and hands it to ForgetPasswordViewModel, and the observer on forgetPasswordResult turns each
 * state into the loading overlay or a modal dialog. On success the email from the response is
 * stored with SessionManager, and a dialog is shown whose Done button opens
 * OtpResetPasswordActivity and closes this screen. Every dialog is built in
 * launchCustomAlertDialog, whose status code sets the button colour and decides whether navigation
 * follows.
 */
package com.brararo.student.parent.portal.app.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brararo.student.parent.portal.app.R
import com.brararo.student.parent.portal.app.data.models.response.BaseResponse
import com.brararo.student.parent.portal.app.databinding.ActivityForgetPasswordBinding
import com.brararo.student.parent.portal.app.ui.viewmodels.ForgetPasswordViewModel
import com.brararo.student.parent.portal.app.utils.SessionManager

class ForgetPasswordActivity : AppCompatActivity() {

    private lateinit var binding: ActivityForgetPasswordBinding
    /**
     * These dialog fields are overwritten on each launchCustomAlertDialog call, so they only refer
     * to the most recently built dialog.
     */
    private lateinit var customAlertDialogView: View
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder
    private lateinit var dialogButton: MaterialButton

    private val viewModel: ForgetPasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observer follows this activity's lifecycle and is registered before the click
        // listener can fire. Every branch except Loading hides the loading box.
        viewModel.forgetPasswordResult.observe(this) {
            when (it) {

                is BaseResponse.Warning -> {
                    binding.loadingBox.visibility = View.GONE
                    // Warnings reuse status 0, so they look the same as info dialogs.
                    launchCustomAlertDialog("Warning", "${it.msg}", 0)
                }

                is BaseResponse.Info -> {
                    binding.loadingBox.visibility = View.GONE
                    launchCustomAlertDialog("Info", "${it.msg}", 0)
                }

                is BaseResponse.Error -> {
                    binding.loadingBox.visibility = View.GONE
                    launchCustomAlertDialog("Error", "${it.msg}", 1)
                }

                is BaseResponse.Loading -> {
                    binding.loadingBox.visibility = View.VISIBLE
                }

                is BaseResponse.Success -> {
                    binding.loadingBox.visibility = View.GONE
                    val forgetPasswordResponse = it.data
                    if (forgetPasswordResponse != null) {
                        // The stored email is the first entry of the response's data list, not the
                        // text typed into the field.
                        SessionManager.saveEmail(this, forgetPasswordResponse.data[0].email)
                        // Status 2 is the only value that makes the dialog button open the OTP
                        // screen. If the response body is null, no dialog appears and the user
                        // stays on this screen.
                        launchCustomAlertDialog("Success", "${forgetPasswordResponse.noti.success[0]}", 2)
                    }
                }

                else -> {
                    binding.loadingBox.visibility = View.GONE
                }
            }
        }

        binding.btnSendOtp.setOnClickListener {
            // Trimming makes input of only spaces count as empty; there is no format check beyond
            // that.
            val email = binding.edtEmail.text.toString().trim()

            if (email.isNotEmpty()) {
                viewModel.forgetPassword(email)
            } else {
                launchCustomAlertDialog("Info", "Please enter your registered email address", 0)
            }
        }
    }

    // status: 0 = info, 1 = error, anything else = success (opens the OTP screen on dismiss)
    private fun launchCustomAlertDialog(title:String, desc: String, status: Int) {

        materialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
        customAlertDialogView = LayoutInflater.from(this).inflate(R.layout.single_dialog_layout, null, false)
        val txtDialogTitle = customAlertDialogView.findViewById<TextView>(R.id.txt_dialog_title)
        val txtDialogDesc = customAlertDialogView.findViewById<TextView>(R.id.txt_dialog_desc)
        dialogButton = customAlertDialogView.findViewById<MaterialButton>(R.id.btn_dialog)

        txtDialogTitle.text = title
        txtDialogDesc.text = desc

        // Any status other than 0 or 1 gets the success colour and Done text, but navigation
        // checks for exactly 2. For example, status 3 shows a Done button that only dismisses the
        // dialog.
        when(status) {
            0 -> {
                dialogButton.setBackgroundColor(resources.getColor(R.color.info))
                dialogButton.text = "OK"
            }
            1 -> {
                dialogButton.setBackgroundColor(resources.getColor(R.color.error))
                dialogButton.text = "OK"
            }
            else -> {
                dialogButton.setBackgroundColor(resources.getColor(R.color.success))
                dialogButton.text = "Done"
            }
        }

        // The dialog is not cancelable, so back presses and outside taps are ignored and the
        // button is the only way to close it. This keeps the success path from skipping the OTP
        // screen.
        val dialog = materialAlertDialogBuilder.setView(customAlertDialogView)
            .setCancelable(false)
            .create()

        dialog.show()

        dialogButton.setOnClickListener {
            dialog.dismiss()
            if (status == 2) {
                startActivity(Intent(this, OtpResetPasswordActivity::class.java))
                // Finishing removes this screen from the back stack, so going back from the OTP
                // screen does not return here.
                finish()
            }
        }
    }
}
