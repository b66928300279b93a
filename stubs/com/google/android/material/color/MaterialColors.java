/* Stand-in for Material's theme color lookup: a color attribute of the context's theme, or the default. */
package com.google.android.material.color;

import android.content.Context;
import android.util.TypedValue;

public final class MaterialColors {
    public static int getColor(Context context, int attr, int defaultColor) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultColor;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
