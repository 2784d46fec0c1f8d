/*
 * Uses one pair of Object fields for two shapes of data, chosen by kind, and casts them on each
 * use. toSlotIndex and findSlot need the kind 1 form, and getRoot needs kind 0. toString prints a
 * row table only for kind 1. Calling a method on the wrong kind throws ClassCastException.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import detection.RowBounds;
import detection.RowEntry;

import java.util.Formatter;

public class SlotGridBinding implements ViewBinding {
    // 0: root layout with an image, 1: table of row entries covering the given bounds
    public final int kind;
    public final Object source;
    public final Object slots;

    public SlotGridBinding(ConstraintLayout rootView, ImageView loadingIndicator) {
        this.kind = 0;
        this.source = rootView;
        this.slots = loadingIndicator;
    }

    public SlotGridBinding(RowBounds config) {
        this.kind = 1;
        this.source = new RowBounds(config);
        // There is one slot per row from minY to maxY inclusive; for example, minY 10 and maxY 14
        // give 5 slots.
        this.slots = new RowEntry[config.maxY - config.minY + 1];
    }

    public int toSlotIndex(int index) {
        // Maps a row to its slot; with minY 10, row 12 becomes slot 2. Rows outside the bounds
        // give indexes that the array rejects.
        return index - ((RowBounds) this.source).minY;
    }

    /**
     * Returns the entry for the row, or the nearest one found within four rows above or below.
     */
    public RowEntry findSlot(int index) {
        RowEntry[] slots = (RowEntry[]) this.slots;

        RowEntry slot = slots[toSlotIndex(index)];

        if (slot != null) {
            return slot;
        }

        // Searches outward one step at a time up to distance 4, trying the lower index before the
        // higher one; so with slots 1 and 3 both filled, a miss on slot 2 returns slot 1.
        for (int i = 1; i < 5; i++) {
            int first = toSlotIndex(index) - i;
            if (first >= 0 && slots[first] != null) {
                return slots[first];
            }

            int last = toSlotIndex(index) + i;
            if (last < slots.length) {
                if (slots[last] != null) {
                    return slots[last];
                }
            }
        }

        return null;
    }

    @NonNull
    @Override
    public View getRoot() {
        return (ConstraintLayout) this.source;
    }

    @NonNull
    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                try (Formatter formatter = new Formatter()) {
                    int i = 0;
                    for (RowEntry slot : (RowEntry[]) this.slots) {
                        if (slot == null) {
                            // Empty slots print blank columns so that every row keeps the same
                            // width.
                            formatter.format("%3d:    |   %n", i++);
                        } else {
                            formatter.format("%3d: %3d|%3d%n", i++, slot.rowNumber, slot.value);
                        }
                    }
                    return formatter.toString();
                }
            default:
                return super.toString();
        }
    }

}
