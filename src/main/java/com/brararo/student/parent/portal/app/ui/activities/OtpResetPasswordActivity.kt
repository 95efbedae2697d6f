/*
 * Runs the OTP password-reset screen, where the user enters a four-digit code and a new password
 * twice. Input is checked on the device before ResetPasswordViewModel is asked to reset the
 * password or resend the code, both using the email from SessionManager. Two LiveData observers
 * turn each BaseResponse state into the loading overlay's visibility and a modal dialog. The OTP
 * listener and the reset button share mOtp. Only a successful reset, dialog type 2, moves on to
 * LoginActivity and closes this screen.
 */
package com.brararo.student.parent.portal.app.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.brararo.student.parent.portal.app.R
import com.brararo.student.parent.portal.app.data.models.response.BaseResponse
import com.brararo.student.parent.portal.app.databinding.ActivityOtpResetPasswordBinding
import com.brararo.student.parent.portal.app.ui.viewmodels.ResetPasswordViewModel
import com.brararo.student.parent.portal.app.utils.SessionManager
import `in`.aabhasjindal.otptextview.OTPListener

class OtpResetPasswordActivity : AppCompatActivity() {

    private val viewModel: ResetPasswordViewModel by viewModels()
    /**
     * Holds the last completed code and stays empty until OTPListener reports completion, so the
     * reset button can test it by length alone.
     */
    private var mOtp = ""
    private lateinit var binding: ActivityOtpResetPasswordBinding
    /**
     * These three fields are replaced on every dialog launch, so they refer only to the most
     * recent dialog.
     */
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder
    private lateinit var customAlertDialogView: View
    private lateinit var dialogButton: MaterialButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // LiveData delivers to this observer only while the activity is at least started, and a
        // new observer receives the latest value, so a result still held by the ViewModel is shown
        // again when this screen is recreated.
        viewModel.resetPasswordResult.observe(this, Observer {
            when (it) {
                is BaseResponse.Error -> {
                    binding.loadingBox.visibility = View.GONE
                    launchCustomAlertDialog("Error", it.msg.toString(), 1)
                }
                is BaseResponse.Warning -> {
                    binding.loadingBox.visibility = View.GONE
                    launchCustomAlertDialog("Warning", it.msg.toString(), 0)
                }
                is BaseResponse.Info -> {
                    binding.loadingBox.visibility = View.GONE
                    launchCustomAlertDialog("Info", it.msg.toString(), 0)
                }
                is BaseResponse.Success -> {
                    binding.loadingBox.visibility = View.GONE
                    // A Success with null data only hides the overlay and shows no dialog. This
                    // branch expects noti.success to hold at least one message.
                    it.data?.let {
                        // Type 2 makes the dialog button open the login screen.
                        launchCustomAlertDialog("Success", it.noti.success[0].toString(), 2)
                    }
                }
                is BaseResponse.Loading -> {
                    binding.loadingBox.visibility = View.VISIBLE
                }
                else -> binding.loadingBox.visibility = View.GONE
            }
        })

        // Mirrors the reset observer, except that success uses type 3, which styles the dialog as
        // success but only dismisses it, leaving the user here to enter the new code.
        viewModel.resendOtpResult.observe(this, Observer {
            when (it) {
                is BaseResponse.Error -> {
                    binding.loadingBox.visibility = View.GONE
                    launchCustomAlertDialog("Error", it.msg.toString(), 1)
                }
                is BaseResponse.Warning -> {
                    binding.loadingBox.visibility = View.GONE
                    launchCustomAlertDialog("Warning", it.msg.toString(), 0)
                }
                is BaseResponse.Info -> {
                    binding.loadingBox.visibility = View.GONE
                    launchCustomAlertDialog("Info", it.msg.toString(), 0)
                }
                is BaseResponse.Success -> {
                    binding.loadingBox.visibility = View.GONE
                    it.data?.let {
                        launchCustomAlertDialog("Success", it.noti.success[0].toString(), 3)
                    }
                }
                is BaseResponse.Loading -> {
                    binding.loadingBox.visibility = View.VISIBLE
                }
                else -> binding.loadingBox.visibility = View.GONE
            }
        })

        binding.otpView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
                // Any change drops the code kept so far, so only a complete entry is sent.
                mOtp = ""
            }

            override fun onOTPComplete(otp: String) {
                // The listener sets the value only when the code is complete; each change before
                // that clears it.
                mOtp = otp
            }

        })

        binding.btnReset.setOnClickListener {
            // Trimming makes a spaces-only entry count as empty and removes surrounding spaces
            // from the password that is sent.
            val password = binding.edtPassword.text.toString().trim()
            val cnfrmPassword = binding.edtCnfrmPassword.text.toString().trim()
            val email = SessionManager.getEmail(this)
            // The checks run in order and only the first failure is reported, so a complete code
            // with a blank password shows "Please enter new password".
            if (mOtp.length != 4) {
                launchCustomAlertDialog("Info", "Please enter your OTP code", 0)
            } else if (password.isEmpty()) {
                launchCustomAlertDialog("Info", "Please enter new password", 0)
            } else if (cnfrmPassword.isEmpty()) {
                launchCustomAlertDialog("Info", "Please enter confirm password", 0)
            } else if (password != cnfrmPassword) {
                launchCustomAlertDialog(
                    "Info",
                    "Password not match with confirm password",
                    0
                )
            } else {
                // The !! requires SessionManager to hold an email; a null value would throw a
                // NullPointerException here.
                viewModel.resetPassword(email!!, mOtp, password, cnfrmPassword)
            }

        }
        binding.txtResend.setOnClickListener {
            val email = SessionManager.getEmail(this)
            // Resending needs only the email, and the same null rule applies.
            viewModel.resendOtp(email!!)
        }

    }

    /**
     * Builds a fresh dialog on every call. Type 0 is info, 1 is error, and any other value is
     * success, while type 2 also leads on to login.
     */
    private fun launchCustomAlertDialog(title: String, desc: String, type: Int) {

        materialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
        customAlertDialogView =
            LayoutInflater.from(this).inflate(R.layout.single_dialog_layout, null, false)
        val dTitle = customAlertDialogView.findViewById<TextView>(R.id.txt_dialog_title)
        val dMsg = customAlertDialogView.findViewById<TextView>(R.id.txt_dialog_desc)
        dialogButton = customAlertDialogView.findViewById(R.id.btn_dialog)

        dTitle.text = title
        dMsg.text = desc

        // For example, type 3 takes the else branch, so it gets the success colour and "Done"
        // without navigating.
        when (type) {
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

        // Show Alert Dialog
        val dialog = materialAlertDialogBuilder.setView(customAlertDialogView)
            .setCancelable(false)
            .create()
        dialog.show()

        // The listener captures the local dialog, so a later call that reassigns the fields still
        // dismisses this dialog.
        dialogButton.setOnClickListener {
            dialog.dismiss()
            if (type == 2) {
                startActivity(Intent(this, LoginActivity::class.java))
                // Finishing keeps this screen from remaining beneath the login screen after a
                // successful reset.
                finish()
            }
        }
    }
}
