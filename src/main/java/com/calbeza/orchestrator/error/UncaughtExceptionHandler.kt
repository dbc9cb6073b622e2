/*
 * Crash reporting here is one synchronous pass: the throwable's text and stack trace, the thread
 * name, app identity values from AppDep and a UTC time become a LogData, which Gson serialises
 * into the extra that UncaughtExceptionActivity reads before the process is ended.
 */
package com.calbeza.orchestrator.error

import android.content.Context
import android.content.Intent
import android.os.Process
import com.calbeza.logging.LogLevel
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.activities.UncaughtExceptionActivity
import com.google.gson.Gson
import logging.LogData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The app's handler of uncaught exceptions: it turns the exception into log data and shows
 * UncaughtExceptionActivity with it (the activity reports it to the remote log), then ends the
 * process.
 */
class UncaughtExceptionHandler(private val context: Context) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        val logData = LogData(
            AppDep.dep.productId,
            AppDep.dep.appVersionName,
            AppDep.dep.clientConstantsProvider.getAppVariant(),
            LogLevel.ERROR.name,
            timestamp(),
            throwable.toString(),
            mapOf(THREAD to thread.name),
            null,
            android.util.Log.getStackTraceString(throwable)
        )
        // NEW_TASK is required to start an activity from a context that is not an activity, and
        // CLEAR_TASK clears the task the activity starts in.
        val intent = Intent(context, UncaughtExceptionActivity::class.java)
            .putExtra(UncaughtExceptionActivity.BundleKey.LOG_DATA_AS_STRING.name, Gson().toJson(logData))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        Process.killProcess(Process.myPid())
    }

    /**
     * Locale.US and an explicit UTC zone keep the string the same whatever the device's settings
     * are; the trailing Z is literal text.
     */
    private fun timestamp(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    companion object {
        private const val THREAD = "thread"
    }
}
