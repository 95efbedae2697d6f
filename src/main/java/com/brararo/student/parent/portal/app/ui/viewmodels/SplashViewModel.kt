package com.brararo.student.parent.portal.app.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.Timer
import java.util.TimerTask

class SplashViewModel : ViewModel() {

    private var startTask: TimerTask? = null
    private val clock = Timer()
    val moveNext = MutableLiveData<Boolean>()

    fun onStartApp() {
        // The task is scheduled at most once per ViewModel, so repeated calls (for example after a
        // configuration change) do not post moveNext twice.
        if (startTask == null) {
            val task = object : TimerTask() {
                override fun run() {
                    moveNext.postValue(true) // postValue, as the timer does not run on the main thread
                }
            }
            // Fires once, 2000 ms after the first call.
            clock.schedule(task, 2000)
            startTask = task
        }
    }

    // The timer's thread ends with the ViewModel, and a task not yet run never fires.
    override fun onCleared() {
        clock.cancel()
    }
}
