package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.AbsoluteCornerSize;

/**
 * Material's AbsoluteCornerSize (a SizeSpec) under the name the code uses.
 */
public final class FixedSize implements SizeSpec {
    public final AbsoluteCornerSize size;

    public FixedSize(float size) {
        this.size = new AbsoluteCornerSize(size);
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size.getCornerSize(bounds);
    }
}
