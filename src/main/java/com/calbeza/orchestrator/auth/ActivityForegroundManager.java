package com.calbeza.orchestrator.auth;

import androidx.fragment.app.FragmentManager;

/**
 * The host activity as AuthLifecycleHandler follows it: its fragment manager while it exists, and
 * whether it is resumed.
 */
final class ActivityForegroundManager {

    private FragmentManager fragmentManager;
    private boolean resumed;

    void addActivity(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    void removeActivity() {
        fragmentManager = null;
        resumed = false;
    }

    void updateActivity(boolean resumed) {
        this.resumed = resumed;
    }

    void updateActivity(boolean resumed, FragmentManager fragmentManager) {
        this.resumed = resumed;
        this.fragmentManager = fragmentManager;
    }

    boolean hasResumedActivity() {
        return resumed && fragmentManager != null;
    }

    FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
