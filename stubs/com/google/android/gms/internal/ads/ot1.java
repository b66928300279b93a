/* Stand-in for Material's theme boolean lookup: a boolean attribute of the context's theme, or the default. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

public final class ot1 {
    public static boolean t(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
