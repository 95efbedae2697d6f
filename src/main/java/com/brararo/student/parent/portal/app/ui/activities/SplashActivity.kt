/*
 * Shows the splash layout, asks SplashViewModel to start, then waits for its moveNext flag. Once
 * that flag emits true, the activity picks the next screen from the token SessionManager returns
 * and finishes itself, so Back does not come back here.
 */
package com.brararo.student.parent.portal.app.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brararo.student.parent.portal.app.databinding.ActivitySplashBinding
import com.brararo.student.parent.portal.app.ui.viewmodels.SplashViewModel
import com.brararo.student.parent.portal.app.utils.SessionManager

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    private lateinit var splashViewModel:SplashViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        splashViewModel = ViewModelProvider(this)[SplashViewModel::class.java]
        splashViewModel.onStartApp()
        splashViewModel.moveNext.observe(this, Observer {
            if (it) {
                // Any token other than the empty string opens MainActivity, and an empty one opens
                // LoginActivity. A false value from moveNext does nothing.
                if (SessionManager.getToken(this) != "") {
                    startActivity(Intent(this,MainActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this,LoginActivity::class.java))
                    finish()
                }
            }
        })
    }
}
