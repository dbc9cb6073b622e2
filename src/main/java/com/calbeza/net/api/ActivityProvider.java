package com.calbeza.net.api;

import android.app.Activity;

/**
 * The activity a failing command may show its retry dialog over.
 */
public interface ActivityProvider {

    Activity getActivity();
}
