package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

/**
 * Replacement for the flask colour picker's view: a grid of colour buttons (density hues in four
 * shades, plus a row of greys from black to white); a tap selects a colour and marks it.
 */
public class ColorPickerView extends GridLayout {

    /**
     * Kept for the callers' wheelType; the grid does not depend on it.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private int selectedColor;
    private TextView selectedButton;

    /**
     * The library's view draws a colour wheel in which density sets the rings of dots. Here
     * density is the number of columns, giving five rows. An initial colour that matches no swatch
     * is still returned until a swatch is tapped.
     */
    public ColorPickerView(Context context, int density, int initialColor) {
        super(context);
        selectedColor = initialColor;
        setColumnCount(density);
        float[][] shades = {{1f, 0.5f}, {1f, 1f}, {0.6f, 1f}, {0.3f, 1f}};
        int cell = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7f / density);
        for (float[] shade : shades) {
            for (int i = 0; i < density; i++) {
                addColorButton(Color.HSVToColor(new float[]{360f * i / density, shade[0], shade[1]}), cell);
            }
        }
        for (int i = 0; i < density; i++) {
            int grey = 255 * i / (density - 1);
            addColorButton(Color.rgb(grey, grey, grey), cell);
        }
    }

    private void addColorButton(final int color, int cell) {
        final TextView button = new TextView(getContext());
        button.setBackgroundColor(color);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114 > 128 ? Color.BLACK : Color.WHITE);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = cell - 2;
        params.height = cell - 2;
        params.setMargins(1, 1, 1, 1);
        addView(button, params);
        if (color == selectedColor) {
            select(button, color);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(button, color);
            }
        });
    }

    private void select(TextView button, int color) {
        if (selectedButton != null) {
            selectedButton.setText("");
        }
        selectedButton = button;
        selectedColor = color;
        button.setText("✓");
    }

    public int getSelectedColor() {
        return selectedColor;
    }
}
