/*
 * Trampoline activity that hands the incoming deep link URI to MainActivity and then finishes,
 * both on creation and on each new intent. An OAuth callback link brings an existing MainActivity
 * forward with the URI as intent data. Any other link starts MainActivity in a fresh task and
 * leaves the URI with the deep link handler as pending.
 */
package com.calbeza.orchestrator.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calbeza.orchestrator.AppDep;

public class DeepLinkActivity extends AppCompatActivity {

    private void handleIntentData() {
        Uri deepLinkUri = getIntent().getData();
        Intent intent;

        if (deepLinkUri != null) {
            // Matches the host "oauth" in any case together with a path containing
            // "/external/callback".
            if (deepLinkUri.getHost().equalsIgnoreCase("oauth") && deepLinkUri.getPath().contains("/external/callback")) {
                intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setData(deepLinkUri);
            } else {
                intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //an already running instance of the MainActivity would be dismissed.
                // The URI goes to the handler rather than into the intent, so MainActivity must
                // read it from there.
                AppDep.getDep().getDeepLinkHandler().setPendingDeepLink(deepLinkUri);
            }
            startActivity(intent);
        }
        // Runs even without data, so this activity never stays on screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntentData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntentData();
    }
}
