/*
 * Draws a ring chart of four colored sections over a grey full-circle track, each labeled with a
 * string resource placed just outside the ring. Callers set the four section values and
 * sectionCount, and onDraw turns each value into a sweep of value/sectionCount of the circle. It
 * lays the sections end to end clockwise from the bottom of the circle. The ring shape comes from
 * clipping away an inner oval before the wedges are drawn, and one shared label paint is realigned
 * before each label.
 */
package quavotro.antispy.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import quavotro.antispy.R;

public class MultiSectionCircularChartView extends View {

    /**
     * One paint per section plus the track and label paints, all built once in the constructor;
     * only the label paint is not antialiased.
     */
    public final Paint trackPaint, firewallPaint, cameraPaint, micPaint, locationPaint, labelPaint;

    public final Path clipPath;

    /**
     * Field initializers run after the super constructor call, so getResources() already works
     * here. This is the ring thickness: the inner oval is shrunk by it on every side.
     */
    public final float strokeInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    /**
     * Label text size in pixels; onDraw also uses it to size the margin kept above and below the
     * ring for labels.
     */
    public final float labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
    /**
     * Labels sit at this multiple of the ring radius, so 1.2 puts them 20% beyond the outer edge;
     * it also scales the label margins in onDraw.
     */
    public final float radiusScale = 1.2f;

    /**
     * Section values are counts out of sectionCount, not percentages: 1 of 4 gives a 90 degree
     * sweep, and 0 hides both the wedge and its label. With the defaults the four sections take a
     * quarter each and close the circle.
     */
    public int firewallPercent = 1;
    public int cameraPercent = 1;
    public int micPercent = 1;
    public int locationPercent = 1;
    public int sectionCount = 4;

    /**
     * Reused and reset on each draw; the four section rectangles are always copies of outerBounds.
     */
    public final RectF outerBounds = new RectF();
    public final RectF innerBounds = new RectF();
    public final RectF firewallBounds = new RectF();
    public final RectF cameraBounds = new RectF();
    public final RectF micBounds = new RectF();
    public final RectF locationBounds = new RectF();

    /**
     * Colors come from app color resources; labels are white at labelTextSize.
     */
    public MultiSectionCircularChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        trackPaint = new Paint();
        trackPaint.setColor(context.getColor(R.color.colorDisabled));
        trackPaint.setAntiAlias(true);

        firewallPaint = new Paint();
        firewallPaint.setColor(context.getColor(R.color.colorRed));
        firewallPaint.setAntiAlias(true);

        cameraPaint = new Paint();
        cameraPaint.setColor(context.getColor(R.color.colorGreen));
        cameraPaint.setAntiAlias(true);

        micPaint = new Paint();
        micPaint.setColor(context.getColor(R.color.colorBlue));
        micPaint.setAntiAlias(true);

        locationPaint = new Paint();
        locationPaint.setColor(context.getColor(R.color.colorYellow));
        locationPaint.setAntiAlias(true);

        labelPaint = new Paint();
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(labelTextSize);

        clipPath = new Path();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the full spec size whatever the measure mode.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // One label margin is labelTextSize * radiusScale. With a 400 px tall view and 14 px text
        // the margin is 16.8, so outerSize is 366 and innerSize 332. The bounds are then 332 px
        // wide, centered horizontally, and run from 32 (16.8 truncated to 16, then doubled) down
        // to 366.
        int outerSize = (int) (getHeight() - labelTextSize * radiusScale * 2);
        int innerSize = (int) (getHeight() - labelTextSize * radiusScale * 2 * 2);

        int viewCenterX = getWidth() / 2;
        int leftBoundary = viewCenterX - innerSize / 2;
        int rightBoundary = viewCenterX + innerSize / 2;
        int topBoundary = (int) (labelTextSize * radiusScale) * 2;
        int bottomBoundary = outerSize;

        outerBounds.set(leftBoundary, topBoundary, rightBoundary, bottomBoundary);
        firewallBounds.set(outerBounds);
        cameraBounds.set(outerBounds);
        micBounds.set(outerBounds);
        locationBounds.set(outerBounds);

        // The oval of this rectangle is the hole in the middle of the ring.
        innerBounds.set(leftBoundary + strokeInset, topBoundary + strokeInset, rightBoundary - strokeInset, bottomBoundary - strokeInset);

        // Cut out the inner circle so the sections form a ring
        clipPath.rewind();
        clipPath.addArc(innerBounds, 0, 360);
        // Everything drawn afterwards, including the track, is masked inside the inner oval;
        // because the wedges use their center, this clip is what cuts the pie slices down to ring
        // segments.
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);

        // Android measures angles in degrees clockwise from the 3 o'clock direction, so 90 is the
        // bottom. Each section starts where the earlier ones end: with all values 1 and
        // sectionCount 4, firewall spans 90 to 180, camera 180 to 270, mic 270 to 360 and location
        // 360 to 450.
        float firewallSweepAngle = firewallPercent * 360f / sectionCount;
        float firewallStartAngle = 90;

        float cameraSweepAngle = cameraPercent * 360f / sectionCount;
        float cameraStartAngle = firewallSweepAngle + 90;

        float micSweepAngle = micPercent * 360f / sectionCount;
        float micStartAngle = firewallSweepAngle + cameraSweepAngle + 90;

        float locationSweepAngle = locationPercent * 360f / sectionCount;
        float locationStartAngle = firewallSweepAngle + cameraSweepAngle + micSweepAngle + 90;

        // The track is painted first, so any part of the ring not covered by a section shows the
        // disabled color.
        canvas.drawArc(outerBounds, 0, 360, false, trackPaint);

        // A zero value skips the wedge and label, and because its sweep is zero the later start
        // angles close up behind it.
        if (firewallPercent != 0) {
            canvas.drawArc(firewallBounds, firewallStartAngle, firewallSweepAngle, true, firewallPaint);

            float centerX = (firewallBounds.left + firewallBounds.right) / 2;
            float centerY = (firewallBounds.top + firewallBounds.bottom) / 2;
            // The label anchor lies at the wedge's middle angle, converted to radians, at
            // radiusScale times the half-width from the center. For the default firewall wedge the
            // middle is 135 degrees, which with y growing downward points down and to the left.
            double sweepAngleRadians = (firewallSweepAngle / 2 + firewallStartAngle) * (float) Math.PI / 180;
            float radius = ((firewallBounds.right - firewallBounds.left) / 2) * radiusScale;
            float xPos = (float) (centerX + Math.cos(sweepAngleRadians) * radius);
            float yPos = (float) (centerY + Math.sin(sweepAngleRadians) * radius);

            // Alignment makes text grow away from the ring: an anchor left of center is
            // right-aligned so the text ends there, one right of center starts there, and an exact
            // vertical match is centered. labelPaint is shared, so the previous label's alignment
            // must be replaced each time.
            if (xPos < centerX) {
                labelPaint.setTextAlign(Paint.Align.RIGHT);
            } else if (xPos > centerX) {
                labelPaint.setTextAlign(Paint.Align.LEFT);
            } else if (xPos == centerX) {
                labelPaint.setTextAlign(Paint.Align.CENTER);
            }
            canvas.drawText(getResources().getString(R.string.firewall), xPos, yPos, labelPaint);
        }

        if (cameraPercent != 0) {
            // Same wedge and label layout as the firewall section, using the camera start and
            // sweep.
            canvas.drawArc(cameraBounds, cameraStartAngle, cameraSweepAngle, true, cameraPaint);

            float centerX = (cameraBounds.left + cameraBounds.right) / 2;
            float centerY = (cameraBounds.top + cameraBounds.bottom) / 2;
            double sweepAngleRadians = (cameraSweepAngle / 2 + cameraStartAngle) * (float) Math.PI / 180;
            float radius = ((cameraBounds.right - cameraBounds.left) / 2) * radiusScale;
            float xPos = (float) (centerX + Math.cos(sweepAngleRadians) * radius);
            float yPos = (float) (centerY + Math.sin(sweepAngleRadians) * radius);

            if (xPos < centerX) {
                labelPaint.setTextAlign(Paint.Align.RIGHT);
            } else if (xPos > centerX) {
                labelPaint.setTextAlign(Paint.Align.LEFT);
            } else if (xPos == centerX) {
                labelPaint.setTextAlign(Paint.Align.CENTER);
            }
            canvas.drawText(getResources().getString(R.string.camera), xPos, yPos, labelPaint);
        }

        if (micPercent != 0) {
            // Same layout again for the mic section.
            canvas.drawArc(micBounds, micStartAngle, micSweepAngle, true, micPaint);

            float centerX = (micBounds.left + micBounds.right) / 2;
            float centerY = (micBounds.top + micBounds.bottom) / 2;
            double sweepAngleRadians = (micSweepAngle / 2 + micStartAngle) * (float) Math.PI / 180;
            float radius = ((micBounds.right - micBounds.left) / 2) * radiusScale;
            float xPos = (float) (centerX + Math.cos(sweepAngleRadians) * radius);
            float yPos = (float) (centerY + Math.sin(sweepAngleRadians) * radius);

            if (xPos < centerX) {
                labelPaint.setTextAlign(Paint.Align.RIGHT);
            } else if (xPos > centerX) {
                labelPaint.setTextAlign(Paint.Align.LEFT);
            } else if (xPos == centerX) {
                labelPaint.setTextAlign(Paint.Align.CENTER);
            }
            canvas.drawText(getResources().getString(R.string.mic), xPos, yPos, labelPaint);
        }

        if (locationPercent != 0) {
            // The location section closes the sequence; its start is the sum of all three earlier
            // sweeps plus 90.
            canvas.drawArc(locationBounds, locationStartAngle, locationSweepAngle, true, locationPaint);

            float centerX = (locationBounds.left + locationBounds.right) / 2;
            float centerY = (locationBounds.top + locationBounds.bottom) / 2;
            double sweepAngleRadians = (locationSweepAngle / 2 + locationStartAngle) * (float) Math.PI / 180;
            float radius = ((locationBounds.right - locationBounds.left) / 2) * radiusScale;
            float xPos = (float) (centerX + Math.cos(sweepAngleRadians) * radius);
            float yPos = (float) (centerY + Math.sin(sweepAngleRadians) * radius);

            if (xPos < centerX) {
                labelPaint.setTextAlign(Paint.Align.RIGHT);
            } else if (xPos > centerX) {
                labelPaint.setTextAlign(Paint.Align.LEFT);
            } else if (xPos == centerX) {
                labelPaint.setTextAlign(Paint.Align.CENTER);
            }
            canvas.drawText(getResources().getString(R.string.location), xPos, yPos, labelPaint);
        }

        super.onDraw(canvas);
    }
}
