package com.calbeza.component.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.calbeza.component.R;

/**
 * One item of the bottom navigation bar: an icon over a label, both given by the layout. The item
 * whose view was chosen shows as selected, the others as not selected.
 */
public class NavigationItem extends LinearLayout {

    private final ImageView imageView;

    private final TextView textView;

    public NavigationItem(Context context) {
        this(context, null);
    }

    public NavigationItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setClickable(true);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationItem);
        imageView.setImageDrawable(a.getDrawable(R.styleable.NavigationItem_image_src));
        textView.setText(a.getText(R.styleable.NavigationItem_text));
        a.recycle();
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Selects this item when it is the chosen one and clears it otherwise; the state reaches the
     * icon and the label too.
     */
    public void onNavBarItemSelected(View selected) {
        setSelected(selected == this);
    }
}
