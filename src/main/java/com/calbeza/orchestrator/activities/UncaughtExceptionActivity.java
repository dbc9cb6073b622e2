/*
 * Crash screen that reads LogData as a JSON string extra, parses it with Gson and logs it as an
 * uncaught exception once, on first creation. Debug builds show the decoded parameter string as a
 * stack trace. Other builds show a plain layout whose logo group is hidden on phones in landscape.
 */
package com.calbeza.orchestrator.activities;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calbeza.component.ViewIds;
import com.calbeza.logging.builder.ParametersBuilder;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.OrchestratorIds;
import com.calbeza.orchestrator.OrchestratorLayouts;
import com.google.gson.Gson;

import constants.ClientConstantsSource;
import utility.DeviceInfo;
import logging.LogData;

public class UncaughtExceptionActivity extends AppCompatActivity {

    /**
     * The extra is read under the constant's name(), so senders must use that string as the key.
     */
    public enum BundleKey {
        LOG_DATA_AS_STRING

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after super so the activity closes even if super does not close it.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * Debug builds show the stack trace.
         */
        setContentView(AppDep.getDep().isDebug() ? OrchestratorLayouts.uncaught_exception_activity_stacktrace_layout : OrchestratorLayouts.uncaught_exception_activity_layout);
        String logDataAsString = getIntent().getStringExtra(BundleKey.LOG_DATA_AS_STRING.name());
        LogData logData = new Gson().fromJson(logDataAsString, LogData.class);
        // Skipped on recreation, such as a rotation, so one crash is logged once.
        if (savedInstanceState == null) {
            AppDep.getDep().getLogger().logUncaughtException(logData);
        }
        if (AppDep.getDep().isDebug()) {
            ParametersBuilder parametersBuilder = new ParametersBuilder(new ClientConstantsSource(AppDep.getDep().getClientConstantsProvider()));
            // Pluses become spaces before decoding, so an encoded %2B still comes out as a literal
            // plus. For example, "a=b&c=d+e" becomes the two lines "a=b" and "c=d e". The package
            // prefix is then shortened to "comp:".
            String stackTrace = Uri.decode(logData.getParametersString(parametersBuilder).replace('&', '\n').replace('+', ' ')).replace("com.calbeza.component.", "comp:");
            TextView stackTextView = findViewById(OrchestratorIds.textViewStackTrace);
            stackTextView.setText(stackTrace);

        } else {
            // Logos stay visible on tablets and on phones in portrait.
            boolean isPhoneAndLandScape = DeviceInfo.isPhone() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            findViewById(ViewIds.viewGroupLogos).setVisibility(isPhoneAndLandScape ? View.GONE : View.VISIBLE);
        }
    }

}
