/*
 * Horizontal row at the start of a TextInputLayout that holds an inflated CheckableImageButton and
 * a prefix AppCompatTextView, both configured once from a TintTypedArray in the constructor.
 * Setting a drawable tints and shows the icon. Setting null hides it and strips its listeners and
 * description. Each change of icon visibility recomputes the prefix padding and the row's own
 * visibility, and every visibility update calls the parent's n(). onMeasure reapplies the padding
 * on every measure pass.
 */
package textinput;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.calbeza.bet365BingoApp.play.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import sc.q_2;
import vc.c_2;

/**
 * Holds the start icon ({@link CheckableImageButton}) and the prefix text shown at the start of a
 * {@link TextInputLayout}.
 */
@SuppressLint("ViewConstructor")
public final class StartIconLayout extends LinearLayout {

    public final AppCompatTextView prefixTextView;
    public final CheckableImageButton startIconView;

    /**
     * Read from the styled attributes and applied each time a non-null drawable is set.
     */
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;

    public View.OnLongClickListener startIconLongClickListener;

    /**
     * Null when the styled prefix text is empty, which keeps the prefix view hidden whatever
     * prefixHidden says.
     */
    public CharSequence prefixText;

    public final TextInputLayout textInputLayout;

    /**
     * When true, the prefix view stays hidden even with non-null prefixText; the row can still
     * show if the icon is visible.
     */
    public boolean prefixHidden;

    public StartIconLayout(TextInputLayout textInputLayout, TintTypedArray a) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;

        // Starts hidden; updateVisibility later in the constructor decides the real state once the
        // icon and prefix are configured.
        setVisibility(GONE);
        setOrientation(HORIZONTAL);
        setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START));

        // Inflate the design layout
        LayoutInflater    layoutInflater   = LayoutInflater.from(getContext());
        // Inflated without attaching to this row, so the order of children is set explicitly by
        // the addView calls at the end.
        CheckableImageButton startIconView = (CheckableImageButton) layoutInflater.inflate(
                R.layout.design_text_input_start_icon, this, false);
        this.startIconView = startIconView;

        AppCompatTextView prefixTextView = new AppCompatTextView(getContext());
        this.prefixTextView = prefixTextView;
        if (c_2.d(getContext())) {
            MarginLayoutParamsCompat.g((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
        }
        // The field is still null here, so both refresh calls run with no long-click listener and
        // the icon ends with no click handlers.
        View.OnLongClickListener longClickListener = startIconLongClickListener;
        startIconView.setOnClickListener(null);
        StartIconHelper.refreshIconClickable(startIconView, longClickListener);
        startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        StartIconHelper.refreshIconClickable(startIconView, null);
        // Tint list and mode are read before any drawable is set, because setStartIconDrawable
        // applies whatever tint the fields hold at that moment.
        if (a.hasValue(62)) {
            startIconTintList = c_2.b(getContext(), a, 62);
        }
        if (a.hasValue(63)) {
            startIconTintMode = q_2.c(a.h(63, -1), null);
        }
        // Content description and the checkable flag are only applied when a drawable attribute is
        // present; checkable defaults to true.
        if (a.hasValue(61)) {
            setStartIconDrawable(a.e(61));
            if (a.hasValue(60)) {
                CharSequence contentDescription = a.getText(60);
                if (startIconView.getContentDescription() != contentDescription) {
                    startIconView.setContentDescription(contentDescription);
                }
            }
            startIconView.setCheckable(a.getBoolean(59, true));
        }

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewCompat.g_2.f(prefixTextView, 1);
        prefixTextView.setTextAppearance(a.i(55, 0));
        if (a.hasValue(56)) {
            prefixTextView.setTextColor(a.getColorStateList(56));
        }
        // The raw text is shown even when empty, but the field stores null for empty text so
        // updateVisibility treats it as absent.
        CharSequence prefixText = a.getText(54);
        this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;
        prefixTextView.setText(prefixText);
        // Runs before the children are added, so textInputLayout.n() is already called during
        // construction.
        updateVisibility();

        // Icon first, then prefix, so in the horizontal row the prefix sits after the icon.
        addView(startIconView);
        addView(prefixTextView);
    }

    public final void setStartIconDrawable(Drawable startIconDrawable) {
        CheckableImageButton startIconView = this.startIconView;
        startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            ColorStateList colorStateList = startIconTintList;
            PorterDuff.Mode mode = startIconTintMode;
            TextInputLayout             textInputLayout = this.textInputLayout;
            // The stored tint is applied before the icon is made visible, and tint state is
            // applied after.
            StartIconHelper.applyIconTint(textInputLayout,
                    startIconView,
                    colorStateList,
                    mode);
            setStartIconVisible(true);
            StartIconHelper.applyIconTintState(textInputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            // Same reset sequence as the constructor: the old long-click listener is used for the
            // first refresh, then cleared and refreshed again with null.
            View.OnLongClickListener longClickListener = startIconLongClickListener;
            startIconView.setOnClickListener(null);
            StartIconHelper.refreshIconClickable(startIconView, longClickListener);
            startIconLongClickListener = null;
            startIconView.setOnLongClickListener(null);
            StartIconHelper.refreshIconClickable(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        CheckableImageButton startIconView = this.startIconView;
        // Evaluates as (visibility == VISIBLE) != visible, so no work is done when the icon
        // already matches; for example, true on a VISIBLE icon skips re-padding and
        // updateVisibility. GONE is used rather than INVISIBLE so a hidden icon takes no space.
        if (startIconView.getVisibility() == VISIBLE != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        TextView editText = textInputLayout.f;
        if (editText == null) {
            // Returns without change while textInputLayout.f is null, including when reached from
            // onMeasure.
            return;
        }

        boolean isStartIconVisible = startIconView.getVisibility() == VISIBLE;
        // Start padding is 0 when the icon is visible, otherwise what ViewCompat.e_2.f gives for
        // the edit text. Top and bottom copy the edit text's compound padding, and the end uses
        // the prefix-suffix padding dimension.
        int startIconMarginEnd = isStartIconVisible ? 0 : ViewCompat.e_2.f(editText);
        ViewCompat.e_2.k(prefixTextView, startIconMarginEnd,
                editText.getCompoundPaddingTop(),
                getContext().getResources()
                        .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding),
                editText.getCompoundPaddingBottom());
    }

    public final void updateVisibility() {
        // Example: prefixText "abc", prefixHidden false, icon GONE gives prefix VISIBLE and row
        // VISIBLE; prefixText null with icon GONE gives both GONE.
        boolean isPrefixVisible = prefixText != null && !prefixHidden;
        boolean isStartIconVisible = startIconView.getVisibility() == VISIBLE;
        // The layout is shown while either the start icon or the prefix text is shown
        boolean isPrefixLayoutVisible = isStartIconVisible || isPrefixVisible;
        int visibility = isPrefixLayoutVisible ? VISIBLE : GONE;
        setVisibility(visibility);
        prefixTextView.setVisibility(isPrefixVisible ? VISIBLE : GONE);
        // Called on every update, even when neither visibility changed.
        textInputLayout.n();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after the superclass measure on every pass, so the prefix padding keeps following
        // the edit text's current padding.
        updatePrefixPadding();
    }
}
