/*
 * Names the position of each attribute inside the auth attribute arrays, one group of int
 * constants per array, with the array itself taken from R.styleable and declared right after its
 * group. Within a group the constants count up from zero in the alphabetical order of the
 * attribute names. A constant is only meaningful as an index into the array of its own group. The
 * private constructor keeps the class from being instantiated.
 */
package com.calbeza.orchestrator;

public final class AuthStyleables {
    /**
     * The nine ImgCheckbox indexes run from 0 to 8, so the array they index must hold at least
     * nine attribute ids.
     */
    public static int auth_ImgCheckbox_auth_checked = 0;
    public static int auth_ImgCheckbox_auth_checked_img = 1;
    public static int auth_ImgCheckbox_auth_gap_img_txt = 2;
    public static int auth_ImgCheckbox_auth_img_height = 3;
    public static int auth_ImgCheckbox_auth_img_width = 4;
    public static int auth_ImgCheckbox_auth_text = 5;
    public static int auth_ImgCheckbox_auth_text_color = 6;
    public static int auth_ImgCheckbox_auth_text_size = 7;
    public static int auth_ImgCheckbox_auth_unchecked_img = 8;
    /**
     * One id can sit at a different position in each table. R.attr.auth_text is index 5 here, 12 in
     * auth_edit_box_x_v8 and 0 in auth_loading_button_v8, and each of those matches that table's
     * auth_text constant. Adding or removing an id shifts every later index in that table.
     */
    public static int[] auth_ImgCheckbox = R.styleable.auth_ImgCheckbox;
    /**
     * The circular loading array has a single named attribute, so its only index is 0.
     */
    public static int auth_circular_loading_auth_speed_ms = 0;
    public static int[] auth_circular_loading = R.styleable.auth_circular_loading;
    /**
     * The edit box group shares its first six names and their indexes 0 to 5 with the password box
     * group. From index 6 on the two groups diverge, because the password box adds its eye
     * attributes.
     */
    public static int auth_edit_box_x_v8_auth_background_drawable = 0;
    public static int auth_edit_box_x_v8_auth_error_background_drawable = 1;
    public static int auth_edit_box_x_v8_auth_height = 2;
    public static int auth_edit_box_x_v8_auth_hint = 3;
    public static int auth_edit_box_x_v8_auth_hint_color = 4;
    public static int auth_edit_box_x_v8_auth_hint_size = 5;
    public static int auth_edit_box_x_v8_auth_img_x_empty_txt = 6;
    public static int auth_edit_box_x_v8_auth_img_x_height = 7;
    public static int auth_edit_box_x_v8_auth_img_x_margin_right = 8;
    public static int auth_edit_box_x_v8_auth_img_x_non_empty_txt = 9;
    public static int auth_edit_box_x_v8_auth_img_x_width = 10;
    public static int auth_edit_box_x_v8_auth_shake_animation = 11;
    public static int auth_edit_box_x_v8_auth_text = 12;
    public static int auth_edit_box_x_v8_auth_text_color = 13;
    public static int auth_edit_box_x_v8_auth_text_size = 14;
    public static int[] auth_edit_box_x_v8 = R.styleable.auth_edit_box_x_v8;
    /**
     * This array has only the three text attributes, so auth_text is 0 here even though it is 12
     * and 17 in the box groups.
     */
    public static int auth_loading_button_v8_auth_text = 0;
    public static int auth_loading_button_v8_auth_text_color = 1;
    public static int auth_loading_button_v8_auth_text_size = 2;
    public static int[] auth_loading_button_v8 = R.styleable.auth_loading_button_v8;
    /**
     * With indexes 0 to 19, the highest being 19 for auth_text_size, the password box array needs
     * at least twenty ids.
     */
    public static int auth_password_box_x_v8_auth_background_drawable = 0;
    public static int auth_password_box_x_v8_auth_error_background_drawable = 1;
    public static int auth_password_box_x_v8_auth_height = 2;
    public static int auth_password_box_x_v8_auth_hint = 3;
    public static int auth_password_box_x_v8_auth_hint_color = 4;
    public static int auth_password_box_x_v8_auth_hint_size = 5;
    public static int auth_password_box_x_v8_auth_img_eye_empty_txt = 6;
    public static int auth_password_box_x_v8_auth_img_eye_gap_right = 7;
    public static int auth_password_box_x_v8_auth_img_eye_height = 8;
    public static int auth_password_box_x_v8_auth_img_eye_non_empty_txt = 9;
    public static int auth_password_box_x_v8_auth_img_eye_width = 10;
    public static int auth_password_box_x_v8_auth_img_x_empty_txt = 11;
    public static int auth_password_box_x_v8_auth_img_x_height = 12;
    public static int auth_password_box_x_v8_auth_img_x_margin_right = 13;
    public static int auth_password_box_x_v8_auth_img_x_non_empty_txt = 14;
    public static int auth_password_box_x_v8_auth_img_x_width = 15;
    public static int auth_password_box_x_v8_auth_shake_animation = 16;
    public static int auth_password_box_x_v8_auth_text = 17;
    public static int auth_password_box_x_v8_auth_text_color = 18;
    public static int auth_password_box_x_v8_auth_text_size = 19;
    public static int[] auth_password_box_x_v8 = R.styleable.auth_password_box_x_v8;

    /**
     * Private so the class is used only for its static fields.
     */
    private AuthStyleables() {
    }
}
