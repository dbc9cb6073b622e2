package com.calbeza.component.interfaces;

/**
 * A fragment that can be added without being shown (a preloaded game); it counts as the top
 * fragment only while it is displayed.
 */
public interface DisplayTrackable {

    boolean isDisplayed();
}
