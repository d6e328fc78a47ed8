package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

/**
 * Replacement for the flask colour picker's dialog builder: an AlertDialog holding a
 * ColorPickerView grid; OK hands the chosen colour to the listener. The one-letter members are
 * the names the (decompiled) callers use: c(int) title, b(int) initial colour, a(int) density
 * (hues per row), c() and b(boolean) options of the library's wheel that the grid has no use
 * for, b() build.
 */
public class ColorPickerDialogBuilder {
    private final Context context;
    private final AlertDialog.Builder builder;
    private int initialColor;
    private int density = 12;
    private ColorPickerView pickerView;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder c(int titleRes) {
        builder.setTitle(titleRes);
        return this;
    }

    /**
     * Ignored here; the library switches between its flower and circle wheel drawings.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder b(int initialColor) {
        this.initialColor = initialColor;
        return this;
    }

    public ColorPickerDialogBuilder a(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder c() {
        return this;
    }

    public ColorPickerDialogBuilder b(boolean option) {
        return this;
    }

    /**
     * Unlike the library, there is no lightness or alpha slider, so the colour passed on is always
     * one of the grid's swatches or the initial colour.
     */
    public ColorPickerDialogBuilder setPositiveButton(int textRes, final ColorPickerClickListener listener) {
        builder.setPositiveButton(textRes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int color = pickerView.getSelectedColor();
                listener.onClick(dialog, color, new Integer[]{color});
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textRes, listener);
        return this;
    }

    public AlertDialog b() {
        pickerView = new ColorPickerView(context, density, initialColor);
        builder.setView(pickerView);
        return builder.create();
    }
}
