/*
 * Holds a layout anchor (adapter position, pixel coordinate, a direction flag and a validity flag)
 * plus a payload in data whose type depends on the constructor: nothing, a growable byte array, or
 * a LayoutHelperSource, with kind recording which. assignCoordinate and assignFromView cast data
 * to OrientationHelper and derive the coordinate from the padded edges or from a child view's
 * decorated bounds. advance, checkPosition, appendBytes and consumeOffset reuse the same fields:
 * layoutFromEnd gates their work, coordinate serves as an offset or write index, and valid marks a
 * consumed result.
 */
package unnamed;

import android.view.View;

import java.util.Arrays;

public final class AnchorInfo {
    public int position;
    public int coordinate;
    public boolean layoutFromEnd;
    public boolean valid;
    /**
     * Set once by each constructor to 0, 1 or 2; toString formats the anchor fields only for 0.
     */
    public final int kind;
    public Object data;

    public AnchorInfo() {
        this.kind = 0;
        this.reset();
    }

    public AnchorInfo(int input) {
        this.kind = 1;
        this.position = input;

        // Initial buffer for appendBytes, which writes at coordinate (0 here) and regrows the
        // array when it is too short.
        this.data = new byte[131];
        byte[] temp = (byte[])this.data;
        temp[2] = 1;
    }

    public AnchorInfo(LayoutHelperSource source) {
        this.kind = 2;
        this.data = source;
    }

    /**
     * Snaps the coordinate to the padded edge matching the direction: the end edge when laying out
     * from the end, else the start edge.
     */
    public void assignCoordinate() {
        OrientationHelper helper = (OrientationHelper)this.data;
        if (this.layoutFromEnd) {
            this.coordinate = helper.getEndAfterPadding();
        } else {
            this.coordinate = helper.getStartAfterPadding();
        }

    }

    public void assignFromView(View view, int newPosition) {
        OrientationHelper helper = (OrientationHelper)this.data;
        int spaceChange;
        // Integer.MIN_VALUE means no earlier total was recorded, so the change counts as zero; a
        // total of 1000 after 1200 gives -200 and takes the shrink path below.
        if (Integer.MIN_VALUE == helper.mLastTotalSpace) {
            spaceChange = 0;
        } else {
            spaceChange = helper.getTotalSpace() - helper.mLastTotalSpace;
        }

        // If space stayed the same or grew, the child's edge is used directly; from the end the
        // growth is added, so end 500 with 100 more space gives 600.
        if (spaceChange >= 0) {
            if (this.layoutFromEnd) {
                int childEnd = helper.getDecoratedEnd(view);
                this.coordinate = (Integer.MIN_VALUE != helper.mLastTotalSpace
                        ? helper.getTotalSpace() - helper.mLastTotalSpace : 0) + childEnd;
            } else {
                this.coordinate = helper.getDecoratedStart(view);
            }
            this.position = newPosition;
            return;
        }

        this.position = newPosition;
        if (this.layoutFromEnd) {
            // End margin before the shrink: end 900, change -100, child end 850 give 150, so
            // coordinate becomes 750.
            int previousEndMargin = helper.getEndAfterPadding() - spaceChange - helper.getDecoratedEnd(view);
            this.coordinate = helper.getEndAfterPadding() - previousEndMargin;
            if (previousEndMargin > 0) {
                int childSize = helper.getDecoratedMeasurement(view);
                int estimatedChildStart = this.coordinate - childSize;
                int layoutStart = helper.getStartAfterPadding();
                // Start overshoot of the child placed at the new coordinate; with coordinate 750,
                // size 800, start edge 0 and child start 50 this is -50.
                int startMargin = estimatedChildStart
                        - (Math.min(helper.getDecoratedStart(view) - layoutStart, 0) + layoutStart);
                if (startMargin < 0) {
                    // Shifts toward the end by the overshoot, capped at the old end margin:
                    // min(150, 50) turns 750 into 800.
                    this.coordinate = Math.min(previousEndMargin, -startMargin) + this.coordinate;
                }
            }
        } else {
            int childStart = helper.getDecoratedStart(view);
            int previousStartMargin = childStart - helper.getStartAfterPadding();
            this.coordinate = childStart;
            if (previousStartMargin > 0) {
                int estimatedChildEnd = helper.getDecoratedMeasurement(view) + childStart;
                int previousEndMargin = helper.getEndAfterPadding() - spaceChange - helper.getDecoratedEnd(view);
                // Example: start 100, start edge 20, size 300, end edge 350, change -50, child end
                // 400 give a previous end margin of 0 and an end margin of -50.
                int endMargin = helper.getEndAfterPadding() - Math.min(0, previousEndMargin) - estimatedChildEnd;
                if (endMargin < 0) {
                    // Moves the start back by the overflow, capped at the start margin: min(80,
                    // 50) turns 100 into 50.
                    this.coordinate -= Math.min(previousStartMargin, -endMargin);
                }
            }
        }

    }

    /**
     * invalidate below clears only the two flags and keeps position and coordinate.
     */
    public void reset() {
        this.position = -1;
        this.coordinate = Integer.MIN_VALUE;
        this.layoutFromEnd = false;
        this.valid = false;
    }

    public void invalidate() {
        this.layoutFromEnd = false;
        this.valid = false;
    }

    public void advance(int by) {
        // The flag becomes true only when its bit ORed with by is exactly 1: by 0 keeps it, by 1
        // sets it, by 2 clears it.
        this.layoutFromEnd = 1 == ((this.layoutFromEnd ? 1 : 0) | by);
        this.position += by;
    }

    /**
     * Passes StateChecks.checkState the requirement that the flag is clear, then sets it only when
     * currentIdx equals position; a match also overwrites coordinate and clears valid.
     */
    public void checkPosition(int currentIdx) {
        StateChecks.checkState(!this.layoutFromEnd);
        this.layoutFromEnd = currentIdx == this.position;
        if (this.layoutFromEnd) {
            this.coordinate = 3;
            this.valid = false;
        }
    }

    /**
     * Only while the flag is set, copies a[c..d) into the byte array at coordinate and advances
     * coordinate; a short array is replaced by a copy twice the required size, so 131 bytes,
     * coordinate 120 and count 20 give length 280.
     */
    public void appendBytes(byte[] a, int c, int d) {
        if (this.layoutFromEnd) {
            int count = d - c;
            byte[] oldArr = (byte[])this.data;
            int required = this.coordinate + count;
            if (oldArr.length < required) {
                this.data = Arrays.copyOf(oldArr, required + required);
            }

            System.arraycopy(a, c, (byte[])this.data, this.coordinate, count);
            this.coordinate += count;
        }

    }

    /**
     * Returns false and changes nothing unless the flag is set; otherwise subtracts offset, clears
     * the flag and marks the anchor valid.
     */
    public boolean consumeOffset(int offset) {
        if (!this.layoutFromEnd) {
            return false;
        }

        this.coordinate -= offset;
        this.layoutFromEnd = false;
        this.valid = true;
        return true;
    }

    @Override
    public String toString() {
        String result;
        switch(this.kind) {
            case 0:
                StringBuilder builder = new StringBuilder();
                builder.append("AnchorInfo{mPosition=");
                builder.append(this.position);
                builder.append(", mCoordinate=");
                builder.append(this.coordinate);
                builder.append(", mLayoutFromEnd=");
                builder.append(this.layoutFromEnd);
                builder.append(", mValid=");
                builder.append(this.valid);
                builder.append("}");
                result = builder.toString();
                break;
            default:
                result = super.toString();
        }

        return result;
    }

}
