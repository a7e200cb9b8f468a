/*
 * Rendering state for a vector image: viewport and base size, root alpha, a tree of groups and
 * paths, and a reusable Path, Matrix, Paint and PathMeasure shared across draws. drawGroup walks
 * the tree depth first. It composes each group's local matrix onto its parent's and scales from
 * viewport to target size, then clips the canvas with clip paths or fills and strokes full paths.
 * The copy constructor duplicates the tree; paints and the path measure are built lazily at draw
 * time.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

import java.util.ArrayList;

public final class VectorState {

    public static final Matrix identityMatrix = new Matrix();
    /**
     * Scratch matrix reused for each path: the group's stacked matrix followed by the
     * viewport-to-target scale.
     */
    public final Matrix matrix = new Matrix();
    public float baseWidth = 0.0f;
    public float baseHeight = 0.0f;
    public float viewportWidth = 0.0f;
    public float viewportHeight = 0.0f;
    /**
     * Alpha on a 0 to 255 scale; getAlpha divides by 255 and setAlpha multiplies by 255.
     */
    public int rootAlpha = 255;
    public String name = null;
    public Boolean autoMirrored = null;
    public final NameMap namedChildren = new NameMap(0);
    /**
     * Scratch path rebuilt from a path's node data on every draw, still in viewport coordinates.
     */
    public final Path path;
    /**
     * Scratch path holding the transformed shape that is actually clipped or drawn.
     */
    public final Path renderPath;
    public final VectorGroup rootGroup;

    /**
     * Created on the first fill with Paint's anti-alias flag and reused for every filled path.
     */
    public Paint fillPaint;

    public Paint strokePaint;

    public PathMeasure pathMeasure;

    public VectorState() {
        this.rootGroup = new VectorGroup();
        this.path = new Path();
        this.renderPath = new Path();
    }

    public VectorState(final VectorState copy) {
        // Copies the group tree, handing it namedChildren, and copies both scratch paths.
        this.rootGroup = new VectorGroup(copy.rootGroup, this.namedChildren);
        this.path = new Path(copy.path);
        this.renderPath = new Path(copy.renderPath);
        this.baseWidth = copy.baseWidth;
        this.baseHeight = copy.baseHeight;
        this.viewportWidth = copy.viewportWidth;
        this.viewportHeight = copy.viewportHeight;
        this.rootAlpha = copy.rootAlpha;
        this.name = copy.name;
        final String str = copy.name;
        // The state itself is also registered under its own name.
        if (str != null) {
            this.namedChildren.put(str, this);
        }
        this.autoMirrored = copy.autoMirrored;
    }

    public final void drawGroup(
            VectorGroup node,
            Matrix currentMatrix,
            Canvas canvas,
            int w,
            int h
    ) {
        Matrix nastyMatrix = node.stackedMatrix;
        ArrayList nodes = node.children;

        // The group's stackedMatrix becomes the parent matrix with the group's local matrix
        // applied first, and is passed down to child groups.
        nastyMatrix.set(currentMatrix);
        nastyMatrix.preConcat(node.localMatrix);

        // Saved so clips set by clip paths in this group end at the matching restore below.
        canvas.save();

        for (int i = 0; i < nodes.size(); i++) {
            VectorNode child = (VectorNode) nodes.get(i);
            if (child instanceof VectorGroup) {
                drawGroup((VectorGroup) child, nastyMatrix, canvas, w, h);
            } else if (child instanceof VectorPath) {
                VectorPath path = (VectorPath) child;
                FullPath fullPath = null;
                // Viewport-to-target scale: a 24 by 24 viewport drawn at 48 by 48 gives 2 on both
                // axes.
                float scaleW = (float) w / this.viewportWidth;
                float scaleH = (float) h / this.viewportHeight;
                float minScale = Math.min(scaleW, scaleH);
                Matrix matrix = this.matrix;
                matrix.set(nastyMatrix);
                matrix.postScale(scaleW, scaleH);
                float[] v = new float[]{0f, 1f, 1f, 0f};
                // mapVectors ignores translation, so v holds the images of the unit vectors (0,1)
                // and (1,0) under the matrix's scale, rotation and skew.
                nastyMatrix.mapVectors(v);
                float sx = (float) Math.hypot(v[0], v[1]);
                float sy = (float) Math.hypot(v[2], v[3]);
                // Determinant of that 2x2 part; gz is its absolute value over the longer axis
                // length. A scale of 2 in x and 3 in y gives (0,3) and (2,0), so sx=3, sy=2,
                // det=-6 and gz=2.
                float f5 = v[0] * v[3] - v[1] * v[2];
                float maxScale = Math.max(sx, sy);
                float gz = 0.0f;
                if (maxScale > 0.0f) {
                    gz = Math.abs(f5) / maxScale;
                }
                // A zero factor means the transform collapses the path to a line or point, so
                // nothing is clipped or drawn.
                if (gz != 0.0f) {
                    Path path2 = this.path;
                    path2.reset();
                    PathNode[] pathData = path.nodes;
                    if (pathData != null) {
                        PathNode.nodesToPath(pathData, path2);
                    }
                    Path path3 = this.renderPath;
                    path3.reset();
                    boolean c = path instanceof ClipPath;
                    if (c) {
                        // Fill type 0 is winding and anything else even-odd; the clip lasts until
                        // the group's restore.
                        path3.setFillType(path.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                        path3.addPath(path2, matrix);
                        canvas.clipPath(path3);
                    } else {

                        fullPath = (FullPath) path;
                        float f6 = fullPath.trimPathStart;
                        if (f6 != 0.0f || fullPath.trimPathEnd != 1.0f) {
                            float f7 = fullPath.trimPathOffset;
                            // Start and end are shifted by the offset, wrapped into 0..1 and
                            // turned into lengths. Start 0.5, end 0.9, offset 0.3 on a length of
                            // 100 gives 80 and 20. Since start exceeds end, the segments 80..100
                            // and 0..20 are joined.
                            float f8 = (f6 + f7) % 1.0f;
                            float f9 = (fullPath.trimPathEnd + f7) % 1.0f;
                            if (this.pathMeasure == null) {
                                this.pathMeasure = new PathMeasure();
                            }
                            this.pathMeasure.setPath(path2, false);
                            float length = this.pathMeasure.getLength();
                            f8 *= length;
                            f9 *= length;
                            path2.reset();
                            if (f8 > f9) {
                                this.pathMeasure.getSegment(f8, length, path2, true);
                                this.pathMeasure.getSegment(0.0f, f9, path2, true);
                            } else {
                                this.pathMeasure.getSegment(f8, f9, path2, true);
                            }
                            path2.rLineTo(0.0f, 0.0f);
                        }
                        path3.addPath(path2, matrix);
                        ComplexColor f10 = fullPath.fillColor;
                        // Filled only when there is a shader or a non-zero color int.
                        if (((Shader) f10.shader != null) || (f10.color != 0)) {
                            if (this.fillPaint == null) {
                                this.fillPaint = new Paint(1);
                                this.fillPaint.setStyle(Paint.Style.FILL);
                            }
                            Paint paint = this.fillPaint;
                            Shader shader = (Shader) f10.shader;
                            if (shader != null) {
                                // The shader gets the path's full matrix so its coordinates follow
                                // the shape.
                                shader.setLocalMatrix(matrix);
                                paint.setShader(shader);
                                paint.setAlpha(Math.round(fullPath.fillAlpha * 255.0f));
                            } else {
                                paint.setShader(null);
                                paint.setAlpha(255);
                                int tint = f10.color;
                                float fraction = fullPath.fillAlpha;
                                PorterDuff.Mode tintMode = VectorImage.defaultTintMode;
                                // Scales only the alpha byte by fillAlpha and keeps RGB:
                                // 0x80FF0000 at 0.5 gives alpha 64, so 0x40FF0000.
                                paint.setColor(((int) (Color.alpha(tint) * fraction) << 24) | (tint & 0x00FFFFFF));
                            }
                            paint.setColorFilter(null);
                            path3.setFillType(fullPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                            canvas.drawPath(path3, paint);
                        }
                        ComplexColor bq = fullPath.strokeColor;
                        if (((Shader) bq.shader != null) || (bq.color != 0)) {
                            if (this.strokePaint == null) {
                                this.strokePaint = new Paint(1);
                                this.strokePaint.setStyle(Paint.Style.STROKE);
                            }
                            Paint pe = this.strokePaint;
                            // A null join or cap keeps whatever the reused stroke paint already
                            // holds.
                            Paint.Join joins = fullPath.strokeLineJoin;
                            if (joins != null) {
                                pe.setStrokeJoin(joins);
                            }
                            Paint.Cap caps = fullPath.strokeLineCap;
                            if (caps != null) {
                                pe.setStrokeCap(caps);
                            }
                            pe.setStrokeMiter(fullPath.strokeMiterLimit);
                            Shader shader = (Shader) bq.shader;
                            if (shader != null) {
                                shader.setLocalMatrix(matrix);
                                pe.setShader(shader);
                                pe.setAlpha(Math.round(fullPath.strokeAlpha * 255.0f));
                            } else {
                                pe.setShader(null);
                                pe.setAlpha(255);
                                int tint = bq.color;
                                float fraction = fullPath.strokeAlpha;
                                PorterDuff.Mode tintMode = VectorImage.defaultTintMode;
                                pe.setColor(((int) (Color.alpha(tint) * fraction) << 24) | (tint & 0x00FFFFFF));
                            }
                            pe.setColorFilter(null);
                            // Width 1 with minScale 2 and gz 2 strokes 4 pixels wide.
                            pe.setStrokeWidth(fullPath.strokeWidth * (minScale * gz));
                            canvas.drawPath(path3, pe);
                        }
                    }
                }
            }
        }

        canvas.restore();
    }

    public float getAlpha() {
        return (float) getRootAlpha() / 255.0f;
    }

    public int getRootAlpha() {
        return this.rootAlpha;
    }

    public void setAlpha(float alpha) {
        // Truncates instead of rounding: 0.5 becomes 127.
        setRootAlpha((int) (alpha * 255.0f));
    }

    public void setRootAlpha(int alpha) {
        this.rootAlpha = alpha;
    }
}
