package chip;

import android.text.TextUtils;

import com.google.android.material.chip.Chip;
import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.R;

import java.util.ArrayList;

import nodeinfo.NodeAction;
import nodeinfo.NodeInfoWrapper;
import touchhelper.VirtualViewTouchHelper;

// Exposes the chip itself (virtual view 0) and its close icon (virtual view 1) to accessibility services.
public final class ChipAccessibilityHelper extends VirtualViewTouchHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {

        super(host);
        this.chip = chip;
    }

    @Override
    public final void addVisibleVirtualViews(ArrayList list) {
        // Flag that becomes 1 only when the chip drawable is non-null and its close icon is
        // visible.
        int i = 0;
        // The chip itself is always listed as virtual view 0, ahead of any close icon.
        list.add(0);
        if (chip.hasCloseIcon()) {
            ChipContentDrawable chipDrawable = chip.chipDrawable;
            if (chipDrawable != null && chipDrawable.closeIconVisible) {
                i = 1;
            }
            // Virtual view 1 is listed only when chip.hasCloseIcon() is true, the flag is set and
            // chip.onCloseIconClickListener is non-null.
            if (i != 0 && chip.onCloseIconClickListener != null) {
                list.add(1);
            }
        }
    }

    @Override
    public final void populateVirtualViewNode(int i, NodeInfoWrapper node) {
        String str = "";
        if (i == 1) {
            CharSequence closeIconDescription = chip.getCloseIconContentDescription();
            if (closeIconDescription != null) {
                node.info.setContentDescription(closeIconDescription);
            } else {
                // Without a custom close-icon description, one is built from the chip text; null
                // or empty text is replaced by an empty string, and the formatted result is
                // trimmed.
                CharSequence text = chip.getText();
                node.info.setContentDescription(chip.getContext()
                        .getString(R.string.mtrl_chip_close_icon_content_description,
                                TextUtils.isEmpty(text) ? str : text).trim());
            }
            node.info.setBoundsInParent(chip.getCloseIconTouchBoundsInt());
            // Only the close-icon node gets a click action and follows the chip's enabled state.
            node.addAction(NodeAction.CLICK);
            node.info.setEnabled(chip.isEnabled());
        } else {
            // Any id other than 1 gets an empty description and Chip.EMPTY_BOUNDS as its bounds.
            node.info.setContentDescription(str);
            node.info.setBoundsInParent(Chip.EMPTY_BOUNDS);
        }
    }
}
