/*
 * Exposes this package's layout resource ids as named constants, each equal to the R.layout field
 * of the same name.
 */
package com.calbeza.orchestrator;

/**
 * Layout resource ids under the names the code uses: the R.layout fields of this package.
 */
public final class OrchestratorLayouts {

    /**
     * The class cannot be instantiated; it only holds constants.
     */
    private OrchestratorLayouts() {
    }

    /**
     * A layout that is renamed or removed from the resources breaks compilation here first,
     * because each field reads R.layout directly.
     */
    public static final int auth_alert = R.layout.auth_alert;
    public static final int auth_circular_loading = R.layout.auth_circular_loading;
    public static final int auth_custom_checkbox = R.layout.auth_custom_checkbox;
    public static final int auth_div_line = R.layout.auth_div_line;
    public static final int auth_editbox_x_layout = R.layout.auth_editbox_x_layout;
    public static final int auth_loading = R.layout.auth_loading;
    public static final int auth_loading_button_v8 = R.layout.auth_loading_button_v8;
    public static final int auth_login_dialog_v8 = R.layout.auth_login_dialog_v8;
    public static final int uncaught_exception_activity_layout = R.layout.uncaught_exception_activity_layout;
    public static final int uncaught_exception_activity_stacktrace_layout = R.layout.uncaught_exception_activity_stacktrace_layout;
}
