/*
 * Shades the view with a translucent black circle while leaving a rounded-rectangle hole over a
 * highlighted area. Callers fill the public highlight, corner, offset and radius fields before the
 * first draw. onMeasure records the view's diagonal, and each onDraw posts a follow-up task to the
 * main thread 15 ms later.
 */
package quavotro.antispy.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.DispatchRunnable2;

public class ShowCaseView extends View {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Paint shadowPaint = new Paint();
    public final Path clipPath = new Path();

    /**
     * Passed to Path.addRoundRect, which needs at least eight values, an x and y radius per
     * corner; highlightRect must also be set before drawing.
     */
    public float[] cornerRadii;
    public RectF highlightRect;
    public float offsetX, offsetY;

    public double diagonal;
    public int spotlightRadius;
    public int highlightWidth, highlightHeight;

    public ShowCaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        setLayoutParams(layoutParams);

        // Length of the view's diagonal; for example 1080 by 1920 gives about 2203.
        diagonal = Math.sqrt(Math.pow(height, 2) + Math.pow(width, 2));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        clipPath.rewind();
        clipPath.addRoundRect(highlightRect, cornerRadii, Path.Direction.CCW);
        // DIFFERENCE keeps the shade off the highlight rectangle, so that area stays visible.
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);

        // Alpha D9 is 217 of 255, roughly 85% opaque black.
        shadowPaint.setColor(Color.parseColor("#D9000000"));

        // The circle centers on the middle of a highlightWidth by highlightHeight box shifted by
        // the offsets.
        float centerX = highlightWidth / 2.0f + offsetX;
        float centerY = highlightHeight / 2.0f + offsetY;
        int radius = spotlightRadius;
        canvas.drawCircle(centerX, centerY, radius, shadowPaint);

        // Schedule the next animation frame
        handler.postDelayed(new DispatchRunnable2(5, this), 15);
    }
}
