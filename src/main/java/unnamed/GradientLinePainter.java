/*
 * Paints a shadow band along one line segment. It moves the canvas into a frame whose x-axis runs
 * from (startX, startY) toward the point in start, then fills a rectangle with a three-color
 * gradient across its thickness. The inherited renderMatrix and the static
 * ShadowColors.EDGE_COLORS are overwritten on every draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Draws a linear gradient shadow along the line from ({@code startX}, {@code startY}) to the
 * point held by {@code start}.
 */
public final class GradientLinePainter extends ShadowDrawOp {
    public final LineOp start;
    public final float startX;
    public final float startY;

    public GradientLinePainter(LineOp start, float startX, float startY) {
        this.start = start;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public final void draw(Matrix parentMatrix, ShadowColors paint, int shadowOffset, Canvas canvas) {
        final float length = (float) Math.hypot((start.y - startY), (start.x - startX));

        final RectF boundsRect = new RectF(0, 0, length, 0);
        final var matrix = renderMatrix;
        matrix.set(parentMatrix);
        matrix.preTranslate(startX, startY);
        matrix.preRotate(angleDegrees());
        // These two steps turn the zero-height rect into top -shadowOffset, bottom 0, which is a
        // band shadowOffset thick on one side of the line in the rotated frame.
        boundsRect.bottom += shadowOffset;
        boundsRect.offset(0, -shadowOffset);
        final int[] colors = ShadowColors.EDGE_COLORS;
        colors[0] = paint.startColor;
        colors[1] = paint.middleColor;
        colors[2] = paint.endColor;
        final Paint edgePaint = (Paint) paint.shadowPaint;
        edgePaint.setShader(new LinearGradient(
                boundsRect.left,
                boundsRect.top,
                boundsRect.left,
                boundsRect.bottom,
                colors,
                ShadowColors.EDGE_POSITIONS,
                Shader.TileMode.CLAMP));

        // The save/restore pair keeps the concatenated matrix from affecting later drawing on the
        // canvas.
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(boundsRect, edgePaint);
        canvas.restore();
    }

    public final float angleDegrees() {
        // The atan of the slope gives -90..90 degrees. A segment from (0,0) to (3,4) gives about
        // 53.13, and equal x values give ±90 through float division by zero.
        return (float)
                Math.toDegrees(Math.atan((start.y - startY) / (start.x - startX)));
    }
}
