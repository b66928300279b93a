/* Stand-in for Material's ChipDrawable: the chip's close icon and whether it shows. */
package chip;

import android.graphics.drawable.Drawable;

public class ChipContentDrawable {
    public Drawable closeIcon;
    public boolean closeIconVisible;
}
