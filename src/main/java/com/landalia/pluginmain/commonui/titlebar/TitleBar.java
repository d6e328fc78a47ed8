/*
 * Inflates a three-part layout into this RelativeLayout and reads the starting texts from the
 * TitleBar styleable attributes. Clicks on each part go to the matching method of one
 * OnTitleBarListener. The right part is visible only while it has text or an icon. Clicks that
 * arrive before a listener is set are dropped.
 */
package com.landalia.pluginmain.commonui.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landalia.pluginmain.R;

/**
 * A title bar with a back part on the left, a title in the middle and an optional right part.
 * Layouts may set the texts with app:leftTitle, app:title and app:rightTitle.
 */
public class TitleBar extends RelativeLayout implements View.OnClickListener {
    private TextView leftView;
    private TextView titleView;
    private TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the layout's views become children of this bar, so the
        // findViewById calls below can only find them after this line.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        leftView = findViewById(R.id.left_txt);
        titleView = findViewById(R.id.title_txt);
        rightView = findViewById(R.id.right_txt);
        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);

        // When the one-argument constructor is used, attrs is null; any attribute the layout
        // leaves unset comes back from getString as null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        leftView.setText(a.getString(R.styleable.TitleBar_leftTitle));
        titleView.setText(a.getString(R.styleable.TitleBar_title));
        // This goes through setRightTitle rather than setText, so a missing rightTitle also hides
        // the right part.
        setRightTitle(a.getString(R.styleable.TitleBar_rightTitle));
        // The TypedArray is handed back to the system here and must not be read after this line.
        a.recycle();
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setLeftTitle(CharSequence text) {
        leftView.setText(text);
    }

    public void setLeftTitle(int resId) {
        leftView.setText(resId);
    }

    public void setRightTitle(CharSequence text) {
        rightView.setText(text);
        // Both null and "" hide the view with GONE, so it takes no room in the bar; any non-empty
        // text shows it.
        rightView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setRightIcon(int resId) {
        // The icon is drawn at the left of any right text, and the view is shown even when that
        // text is empty.
        rightView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        rightView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click is ignored rather than throwing a NullPointerException.
        if (listener == null) {
            return;
        }
        // The clicked view is matched by identity against the three views registered in the
        // constructor.
        if (v == leftView) {
            listener.onLeftClick(v);
        } else if (v == titleView) {
            listener.onTitleClick(v);
        } else if (v == rightView) {
            listener.onRightClick(v);
        }
    }
}
