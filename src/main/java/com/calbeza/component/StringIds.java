/*
 * Gives each string resource the code uses a constant named exactly like its R.string field,
 * copied when the class loads. The values are ids; the text comes from Context.getString or
 * Resources.getString, in the device's locale. Each line names its R field directly, so removing
 * or renaming a string resource fails the build here until the constant is changed too.
 */
package com.calbeza.component;

/**
 * String resource ids: the fields of {@code R.string} that the code reads under this name.
 */
public final class StringIds {
    /**
     * Private and empty, so no instance is ever made; the class only holds constants.
     */
    private StringIds() {
    }

    public static final int app_scheme = R.string.app_scheme;
    public static final int auth_not_now = R.string.auth_not_now;
    /**
     * The trailing underscore is part of the resource name too, because continue is a Java keyword
     * and cannot stand alone as an identifier in R.
     */
    public static final int continue_ = R.string.continue_;
    public static final int example_searches = R.string.example_searches;
    public static final int featured = R.string.featured;
    public static final int germany_cool_off = R.string.germany_cool_off;
    public static final int germany_cool_off_period = R.string.germany_cool_off_period;
    public static final int go_to_app_permissions = R.string.go_to_app_permissions;
    public static final int go_to_settings = R.string.go_to_settings;
    /**
     * Starts with a capital letter, as its resource does; the constant copies the name as it
     * stands rather than following Java naming style.
     */
    public static final int If_you_or_someone_you_know_has_a_gambling_problem = R.string.If_you_or_someone_you_know_has_a_gambling_problem;
    public static final int lines = R.string.lines;
    public static final int link_url_1_800_GAMBLER = R.string.link_url_1_800_GAMBLER;
    public static final int loading = R.string.loading;
    public static final int location_changed_dialog = R.string.location_changed_dialog;
    public static final int log_in = R.string.log_in;
    public static final int login_to_play_in = R.string.login_to_play_in;
    public static final int membersTab_Account = R.string.membersTab_Account;
    public static final int membersTab_MyOffers = R.string.membersTab_MyOffers;
    public static final int membersTab_Preferences = R.string.membersTab_Preferences;
    public static final int new_jersey = R.string.new_jersey;
    public static final int no_results_found = R.string.no_results_found;
    public static final int ok = R.string.ok;
    public static final int opt_in_already_opted_in = R.string.opt_in_already_opted_in;
    public static final int opt_in_failed = R.string.opt_in_failed;
    public static final int opt_in_success = R.string.opt_in_success;
    public static final int pennsylvania = R.string.pennsylvania;
    public static final int please_enable_locating_methods = R.string.please_enable_locating_methods;
    public static final int please_enable_location_se = R.string.please_enable_location_se;
    public static final int please_enable_precise_location = R.string.please_enable_precise_location;
    public static final int please_grant_location_permission = R.string.please_grant_location_permission;
    public static final int promotion = R.string.promotion;
    public static final int reels = R.string.reels;
    /**
     * An all-caps name, kept as it stands in the resource.
     */
    public static final int RTP = R.string.RTP;
    public static final int sort_by_default_option = R.string.sort_by_default_option;
    public static final int volatility = R.string.volatility;
    /**
     * The trailing underscore comes from the resource name; unlike continue_, it is not needed to
     * avoid a keyword.
     */
    public static final int we_believe_that_gambling_ = R.string.we_believe_that_gambling_;
    public static final int we_need_to_check_your_loc = R.string.we_need_to_check_your_loc;
    public static final int You_are_about_to_be_logged_out = R.string.You_are_about_to_be_logged_out;
    public static final int You_have_been_logged_out_of_your_account = R.string.You_have_been_logged_out_of_your_account;
    public static final int Your_requested_session_limit_is_about_to_be_reached = R.string.Your_requested_session_limit_is_about_to_be_reached;
}
