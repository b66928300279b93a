/*
 * Stand-in for Material Components' Chip: a text view with an optional close icon at its end,
 * which ChipAccessibilityHelper describes to accessibility services.
 */
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import chip.ChipAccessibilityHelper;
import chip.ChipContentDrawable;

public class Chip extends TextView {
    public static final Rect EMPTY_BOUNDS = new Rect();

    public ChipContentDrawable chipDrawable;
    public View.OnClickListener onCloseIconClickListener;
    public CharSequence closeIconContentDescription;

    public Chip(Context context) {
        super(context);
        setAccessibilityDelegate(new ChipAccessibilityHelper(this, this));
    }

    /** Whether the chip has a close icon. */
    public final boolean hasCloseIcon() {
        return chipDrawable != null && chipDrawable.closeIcon != null;
    }

    /** The close icon's bounds: a square as tall as the chip at its end. */
    public Rect getCloseIconTouchBoundsInt() {
        return new Rect(getWidth() - getHeight(), 0, getWidth(), getHeight());
    }

    public CharSequence getCloseIconContentDescription() {
        return closeIconContentDescription;
    }
}
