package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Replacement for the flask colour picker's positive-button listener: gets the chosen colour
 * (allColors holds just that one).
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
