/*
 * Runs a sign-in screen. A tap on the login button checks that both trimmed fields are non-empty,
 * then passes them to the view model, whose loginResult LiveData drives the UI. Loading shows the
 * loading box, while warning, info and error results hide it and open a modal dialog with the
 * message. Success stores the first returned auth token through SessionManager, opens MainActivity
 * and closes this screen.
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
import com.brararo.student.parent.portal.app.databinding.ActivityLoginBinding
import com.brararo.student.parent.portal.app.ui.viewmodels.LoginViewModel
import com.brararo.student.parent.portal.app.utils.SessionManager

class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding
    private lateinit var dialogButton: MaterialButton
    private lateinit var customAlertDialogView: View
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder

    private val viewModel by viewModels<LoginViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observer uses this activity as its lifecycle owner, so results are delivered only
        // while the screen is at least started, and delivery stops once it is destroyed.
        viewModel.loginResult.observe(this) { response ->
            when (response) {

                is BaseResponse.Warning -> {
                    binding.loadingBox.visibility = View.GONE
                    launchCustomAlertDialog("Warning", response.msg.toString(), 0)
                }

                is BaseResponse.Info -> {
                    binding.loadingBox.visibility = View.GONE
                    launchCustomAlertDialog("Info", response.msg.toString(), 0)
                }

                is BaseResponse.Error -> {
                    binding.loadingBox.visibility = View.GONE
                    // Error differs from Warning and Info only in passing 1, which colours the
                    // dialog button with the error colour instead of the info colour.
                    launchCustomAlertDialog("Error", response.msg.toString(), 1)
                }

                is BaseResponse.Loading -> {
                    binding.loadingBox.visibility = View.VISIBLE
                }

                is BaseResponse.Success -> {
                    binding.loadingBox.visibility = View.GONE
                    // A Success with null data does nothing beyond hiding the loader. Otherwise
                    // the token is read from the first entry, so the response must hold at least
                    // one.
                    response.data?.let { loginResponse ->
                        SessionManager.saveToken(
                            this,
                            loginResponse.data[0].authToken
                        )
                        startActivity(Intent(this, MainActivity::class.java))
                        // Finishing removes the login screen from the back stack, so pressing back
                        // from MainActivity does not return here.
                        finish()
                    }
                }

                else -> {
                    binding.loadingBox.visibility = View.GONE
                }
            }
        }

        binding.btnLogin.setOnClickListener {
            val email = binding.edtEmail.text.toString().trim()
            val password = binding.edtPassword.text.toString().trim()

            // Email is checked before password, so with both fields empty only the email prompt
            // appears. Only emptiness is checked here.
            if (email.isNotEmpty()) {
                if (password.isNotEmpty()) {
                    viewModel.loginUser(email, password)
                } else {
                    launchCustomAlertDialog("Info", "Please enter your password", 0)
                }
            } else {
                launchCustomAlertDialog("Info", "Please enter your email address", 0)
            }
        }

        binding.txtForgetPassword.setOnClickListener {
            startActivity(Intent(this, ForgetPasswordActivity::class.java))
        }
    }

    /**
     * The button value picks the dialog button's look: 0 gives the info colour, 1 the error
     * colour, and any other value the success colour with the label "Done". Each caller here
     * passes 0 or 1. A new builder and view are made on every call, so dialogs shown in a row
     * stack up.
     */
    private fun launchCustomAlertDialog(title: String, desc: String, button: Int) {
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
        customAlertDialogView = LayoutInflater.from(this)
            .inflate(R.layout.single_dialog_layout, null, false)

        customAlertDialogView.findViewById<TextView>(R.id.txt_dialog_title).text = title
        customAlertDialogView.findViewById<TextView>(R.id.txt_dialog_desc).text = desc
        dialogButton = customAlertDialogView.findViewById(R.id.btn_dialog)

        when (button) {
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

        // Show alert dialog
        val customDialog = materialAlertDialogBuilder.setView(customAlertDialogView)
            .setCancelable(false)
            .create()

        customDialog.show()

        // The dialog was built with setCancelable(false), so back presses and outside taps leave
        // it open and this listener is the only way to close it.
        dialogButton.setOnClickListener {
            customDialog.dismiss()
        }
    }
}
