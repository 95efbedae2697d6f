/*
 * Shows one subject's grades for a single semester. onCreate reads the subject id and semester
 * from the launching intent, subscribes to the view model's gradeBookResult, and only then asks
 * the view model to fetch the grade book with the token from SessionManager. Each BaseResponse
 * state sets the loading box's visibility. Warning, Info and Error open a dialog that can't be
 * cancelled, and Success filters the returned grades into a SubjectGradeAdapter on the recycler.
 */
package com.brararo.student.parent.portal.app.ui.activities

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
import com.brararo.student.parent.portal.app.data.models.response.GradeBookResponse
import com.brararo.student.parent.portal.app.databinding.ActivitySubjectGradeBookBinding
import com.brararo.student.parent.portal.app.ui.adapters.SubjectGradeAdapter
import com.brararo.student.parent.portal.app.ui.viewmodels.SubjectGradeBookViewModel
import com.brararo.student.parent.portal.app.utils.SessionManager

class SubjectGradeBookActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySubjectGradeBookBinding
    /**
     * Subject id from the "sid" extra, which stays 0 when the extra is absent.
     */
    var sId = 0
    var semester = ""
    private val viewModel: SubjectGradeBookViewModel by viewModels()
    private lateinit var materialAlertDialogBuilder: MaterialAlertDialogBuilder
    private lateinit var customAlertDialogView: View
    private lateinit var dialogButton: MaterialButton
    lateinit var subjectGradeAdapter: SubjectGradeAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubjectGradeBookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sId = intent.getIntExtra("sid", 0)
        // toString() on a missing extra gives the text "null", so no grade will match and the
        // empty-state text shows.
        semester = intent.getStringExtra("semester").toString()
        viewModel.gradeBookResult.observe(this, Observer { response ->
            when (response) {
                is BaseResponse.Warning -> {
                    binding.loadingBox.visibility = View.GONE
                    // Warning and Info use dialog type 0, an info-coloured OK button, while Error
                    // uses type 1.
                    launchCustomAlertDialog("Warning", response.msg.toString(), 0)
                }

                is BaseResponse.Info -> {
                    binding.loadingBox.visibility = View.GONE
                    launchCustomAlertDialog("Info", response.msg.toString(), 0)
                }

                is BaseResponse.Error -> {
                    binding.loadingBox.visibility = View.GONE
                    launchCustomAlertDialog("Error", response.msg.toString(), 1)
                }

                is BaseResponse.Loading -> {
                    binding.loadingBox.visibility = View.VISIBLE
                }

                is BaseResponse.Success -> {
                    binding.loadingBox.visibility = View.GONE
                    response.data?.let {
                        it.let {
                            // A reply with no data at all has no grades to show.
                            if (it.data.isEmpty()) {
                                binding.txtNoData.visibility = View.VISIBLE
                                // return@let leaves only the inner let, so the adapter is not
                                // replaced and txtNoData stays shown.
                                return@let
                            }
                            // keep only the grades of the selected semester
                            val filteredList =
                                arrayListOf<GradeBookResponse.Data.SemesterWise.Grade>()
                            // Only the first entry of the response's data list is read.
                            for (i in 0 until it.data[0].semesterWise.size) {
                                // For example, with semesterWise entries A and B and semester "2",
                                // the grades from A and then from B whose semester equals "2" are
                                // appended in that order.
                                for (j in it.data[0].semesterWise[i].grades) {
                                    if (j.semester == semester) {
                                        filteredList.add(j)
                                    }
                                }
                            }
                            val session = it.data[0].session
                            // The adapter is rebuilt on every Success and gets this activity plus
                            // the session of the first data entry.
                            subjectGradeAdapter = SubjectGradeAdapter(filteredList, this, session.toInt())
                            binding.recyclerSubjectGradebook.adapter = subjectGradeAdapter
                            // txtNoData is set both ways because an earlier Success may have left
                            // it visible.
                            if (filteredList.size>0){
                                binding.txtNoData.visibility = View.GONE
                            }else{
                                binding.txtNoData.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                else -> {
                    // Any other BaseResponse subtype just hides the loading box.
                    binding.loadingBox.visibility = View.GONE
                }
            }
        })
        // The !! makes a null token from SessionManager throw a NullPointerException here, before
        // the view model is asked to fetch anything.
        viewModel.gradeBookDetails(SessionManager.getToken(this)!!, sId)
    }

    /**
     * Builds a new dialog from single_dialog_layout on each call and stores the builder, view and
     * button in fields, overwriting the previous ones. Type 0 gives an info-coloured OK, 1 an
     * error-coloured OK, and any other value a success-coloured Done.
     */
    private fun launchCustomAlertDialog(title: String, desc: String, type: Int) {
        materialAlertDialogBuilder = MaterialAlertDialogBuilder(this)
        customAlertDialogView = LayoutInflater.from(this)
            .inflate(R.layout.single_dialog_layout, null, false)
        val txtTitle = customAlertDialogView.findViewById<TextView>(R.id.txt_dialog_title)
        val txtDesc = customAlertDialogView.findViewById<TextView>(R.id.txt_dialog_desc)
        dialogButton = customAlertDialogView.findViewById(R.id.btn_dialog)
        txtTitle.text = title
        txtDesc.text = desc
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
        // setCancelable(false) means the dialog closes only through its button, whose listener is
        // attached after show().
        val customAlertDialog =
            materialAlertDialogBuilder.setView(customAlertDialogView).setCancelable(false)
                .create()
        customAlertDialog.show()
        dialogButton.setOnClickListener {
            customAlertDialog.dismiss()
        }
    }
}
