/*
 * Gives the view ids of this package's resources names of their own in a class that holds only
 * constants. The code can then read them as OrchestratorIds fields instead of through R.id
 * directly.
 */
package com.calbeza.orchestrator;

/**
 * View ids: the fields of {@code R.id} that the code reads under this name.
 */
public final class OrchestratorIds {
    /**
     * The private constructor keeps the class from being instantiated; it only holds constants.
     */
    private OrchestratorIds() {
    }

    /**
     * Each value is taken from R.id when the class is initialised, and each field has the same
     * name as its resource, so a view id renamed in a layout must be renamed here too.
     */
    public static final int auth_title_text = R.id.auth_title_text;
    public static final int btnLogin = R.id.btnLogin;
    public static final int btnLostLogin = R.id.btnLostLogin;
    public static final int btnOK = R.id.btnOK;
    public static final int chkBoxKeepMeLoggedIn = R.id.chkBoxKeepMeLoggedIn;
    public static final int custom_checkbox_imageview = R.id.custom_checkbox_imageview;
    public static final int custom_checkbox_text = R.id.custom_checkbox_text;
    /**
     * A generic id such as imageView or textView stands for that id in every layout that declares
     * it, since Android shares ids across layouts.
     */
    public static final int imageView = R.id.imageView;
    public static final int imgViewX = R.id.imgViewX;
    public static final int inputEditTxt = R.id.inputEditTxt;
    public static final int lnLayoutLoginContainer = R.id.lnLayoutLoginContainer;
    public static final int loginCloseBtn = R.id.loginCloseBtn;
    public static final int not_recognised = R.id.not_recognised;
    public static final int not_recognised_button = R.id.not_recognised_button;
    public static final int not_recognised_description = R.id.not_recognised_description;
    public static final int not_recognised_message = R.id.not_recognised_message;
    public static final int not_recognised_title = R.id.not_recognised_title;
    public static final int password_input = R.id.password_input;
    public static final int problem_gambling_helpline_text = R.id.problem_gambling_helpline_text;
    public static final int progressBar = R.id.progressBar;
    public static final int progressBarWrapperView = R.id.progressBarWrapperView;
    public static final int rlLayout_LostJoin = R.id.rlLayout_LostJoin;
    public static final int textView = R.id.textView;
    public static final int textViewStackTrace = R.id.textViewStackTrace;
    public static final int txtView_header = R.id.txtView_header;
    public static final int txtView_txt = R.id.txtView_txt;
    public static final int txtViewLogin = R.id.txtViewLogin;
    public static final int username_input = R.id.username_input;
}
