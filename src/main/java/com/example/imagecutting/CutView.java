/*
 * An ImageView whose image sits under a single matrix that the user pans with any number of
 * fingers and pinch-zooms between matrix scales 1 and 4. After each change, constrainImage shifts
 * the image so it covers the view, or centres it on an axis where it is smaller. onDraw recomputes
 * a full-width crop band inset top and bottom by cropInset, masks the strips outside it, and
 * strokes dashed grid lines and dot markers. setGridMode rebuilds those paths for 1 to 4 rows of 3
 * columns, using the crop size from the last onDraw, so it needs at least one draw first.
 * getCroppedBitmap maps the crop band back through the matrix into source bitmap pixels.
 */
package com.example.imagecutting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.photogrid.gt.app.R;

@SuppressLint({"NewApi", "DrawAllocation"})
public class CutView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener,
        View.OnTouchListener {

    // Written on every onDraw from cropRect and read by setGridMode. Both stay 0 until the view
    // has drawn once.
    public int cropWidth = 0;
    public int cropHeight = 0;

    // Crop band in view coordinates: full view width, top at cropInset, bottom at height minus
    // cropInset.
    public RectF cropRect = new RectF();
    public boolean dragging;
    // Together with dragging and lastFocusX/lastFocusY, this tracks the centroid of all touching
    // pointers between events, so a pan moves by the change in that centroid.
    public int lastPointerCount;
    public float lastFocusX;
    public float lastFocusY;

    // Limits compare against the raw MSCALE_X of imageMatrix, so scale 1 means the drawable at its
    // intrinsic size, not a fit-to-view size.
    public float maxScale = 4f;
    public float minScale = 1f;
    // Scratch buffer used by getScale; getCroppedBitmap fills its own local array instead.
    public final float[] matrixValues = new float[9];
    public int cropInset;
    public ScaleGestureDetector scaleDetector = null;
    // The only transform state. Every pan or zoom edits it, runs constrainImage, then hands it to
    // setImageMatrix.
    public final Matrix imageMatrix = new Matrix();
    // 0 turns off the downscaling step in getCroppedBitmap.
    public int maxWidth = 0;

    public Paint linePaint, maskPaint, pointPaint;
    public Path linePath, pointPath;
    public int pointRadius;

    // Makes onDraw add the initial two vertical lines only once; after that linePath changes only
    // through setGridMode.
    public boolean firstDraw = true;

    public CutView(Context context) {
        super(context);
        initView(context);
    }

    public CutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    // Shared by all three constructors. The MATRIX scale type is what makes setImageMatrix control
    // the drawing. Pixel sizes come from dp with round-to-nearest; for example, density 3 gives 22
    // * 3 + 0.5 = 66.5, so cropInset is 66 px, and pointRadius is 12.
    public final void initView(Context context) {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, this);
        this.setOnTouchListener(this);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(3);
        linePaint.setAntiAlias(true);

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(getResources().getColor(R.color.white_translucent));

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(Color.WHITE);

        linePath = new Path();
        pointPath = new Path();

        cropInset = (int) (22 * context.getResources().getDisplayMetrics().density + 0.5f);
        pointRadius = (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // The cast assumes a BitmapDrawable. Scale converts view pixels to bitmap pixels, and equals
    // the matrix scale when the drawable's intrinsic width matches the bitmap width. Worked
    // example: scale 2, transX -100, transY 0, cropRect left 0, top 66, width 1080 gives x = 50, y
    // = 33, and w = min(540, bitmapWidth - 50). Offsets are clamped at 0, and sizes are clamped so
    // the region ends at the bitmap edge.
    public Bitmap getCroppedBitmap() {
        Drawable displayed = getDrawable();
        Bitmap original = ((BitmapDrawable) displayed).getBitmap();

        // Calculate the scaling applied to the original image by examining
        // the display matrix
        final float[] matrixValues = new float[9];
        imageMatrix.getValues(matrixValues);
        final float scale = matrixValues[Matrix.MSCALE_X]
                * displayed.getIntrinsicWidth() / original.getWidth();
        final float transX = matrixValues[Matrix.MTRANS_X];
        final float transY = matrixValues[Matrix.MTRANS_Y];

        // Calculate the region of the original image to keep, within the bitmap where the image
        // does not fill the band
        final float x = Math.max(0, (-transX + cropRect.left) / scale);
        final float y = Math.max(0, (-transY + cropRect.top) / scale);
        float w = Math.min(cropRect.width() / scale, original.getWidth() - x);
        float h = Math.min(cropRect.height() / scale, original.getHeight() - y);

        final Matrix cropMatrix;

        // Only when maxWidth is set and the region is wider does the output shrink; for example,
        // maxWidth 500 with w 1000 gives ratio 0.5 in both axes. The null matrix otherwise keeps
        // the region at source size.
        if ((maxWidth > 0) && ((w > maxWidth))) {
            float ratio = (float) maxWidth / w;
            cropMatrix = new Matrix();
            cropMatrix.setScale(ratio, ratio);
        } else {
            cropMatrix = null;
        }

        // The float region is truncated to whole pixels; filtering is off for the optional
        // downscale.
        return Bitmap.createBitmap(original, (int) x, (int) y, (int) w,
                (int) h, cropMatrix, false);
    }

    public final float getScale() {
        imageMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    // cropRect and the crop size are recomputed on every draw, so they follow size changes. Only
    // the strips above and below the band are masked; the band itself shows the image unmasked.
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        cropRect.top = cropInset;
        cropRect.bottom = this.getHeight() - cropInset;
        cropRect.right = this.getWidth();

        cropRect.left = 0;
        cropWidth = (int) cropRect.width();
        cropHeight = (int) cropRect.height();

        canvas.drawRect(0, 0, getWidth(), cropRect.top, maskPaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), maskPaint);

        // Dash pattern: 20 px drawn, then 10 px skipped.
        linePaint.setPathEffect(new DashPathEffect(new float[]{20, 10}, 0));

        if (firstDraw) {
            // Vertical lines at one and two thirds of the width, using integer division; width
            // 1080 gives x = 360 and 720, matching grid mode 1.
            linePath.moveTo(cropWidth / 3, cropRect.top);
            linePath.lineTo(cropWidth / 3, cropRect.bottom);

            linePath.moveTo(cropWidth * 2 / 3, cropRect.bottom);
            linePath.lineTo(cropWidth * 2 / 3, cropRect.top);

            firstDraw = false;
        }

        canvas.drawPath(linePath, linePaint);
        // Empty until setGridMode adds circles where horizontal lines cross the vertical ones.
        canvas.drawPath(pointPath, pointPaint);
    }

    // Zooms only when growing below maxScale or shrinking above minScale, then trims the factor so
    // the result lands inside the range. For example, current 3.5 with factor 1.4 would reach 4.9,
    // so the factor becomes 4 / 3.5, about 1.143. The scale pivots on the gesture focus, then
    // constrainImage re-snaps the edges before the matrix is applied. Always returns true so the
    // detector keeps its running factor.
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        final float currentScale = getScale();
        float scaleFactor = detector.getScaleFactor();

        if (getDrawable() == null) {
            return true;
        }

        if (((currentScale < maxScale) && (scaleFactor > 1f))
                || ((currentScale > minScale) && (scaleFactor < 1f))) {
            if (scaleFactor * currentScale < minScale) {
                scaleFactor = minScale / currentScale;
            }

            if (scaleFactor * currentScale > maxScale) {
                scaleFactor = maxScale / currentScale;
            }

            imageMatrix.postScale(scaleFactor, scaleFactor,
                    detector.getFocusX(), detector.getFocusY());
            constrainImage();
            setImageMatrix(imageMatrix);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on and deliver onScale calls for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event goes to the scale detector first, so a two-finger pinch both zooms there and
        // pans below through the centroid.
        scaleDetector
                .onTouchEvent(event);

        int pointerCount = event.getPointerCount();

        float sumX = 0, sumY = 0;
        for (int i = 0; i < pointerCount; i++) {
            sumX += event.getX(i);
            sumY += event.getY(i);
        }

        // Centroid of all pointers; for example, fingers at (100, 200) and (300, 400) give (200,
        // 300).
        float focusX = sumX / pointerCount;
        float focusY = sumY / pointerCount;

        // When a finger is added or lifted, the centroid jumps. Resetting the baseline here keeps
        // that jump from turning into a pan.
        if (pointerCount != lastPointerCount) {
            dragging = false;
            lastFocusX = focusX;
            lastFocusY = focusY;
        }
        lastPointerCount = pointerCount;

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                float dx = focusX - lastFocusX, dy = focusY - lastFocusY;
                if (!dragging) {
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= 0;
                }
                // The translation is skipped while no drawable is set. Otherwise it is clamped by
                // constrainImage and applied at once.
                if (dragging && getDrawable() != null) {
                    imageMatrix.postTranslate(dx, dy);
                    constrainImage();
                    setImageMatrix(imageMatrix);
                }

                // Moving the baseline every move event makes dx and dy per-event increments rather
                // than totals since touch-down.
                lastFocusX = focusX;
                lastFocusY = focusY;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zeroing the count makes the next touch-down see a count change and start from a
                // fresh baseline.
                lastPointerCount = 0;
                break;
        }
        return true;
    }

    // Checks each axis against the full view, not the crop band. A gap at the top or left is
    // closed first, and the bottom or right check runs later, so it wins when both apply. If the
    // image is narrower than the view on an axis, it is centred instead. Example: view width 1080
    // and image from 0 to 800 give deltaX = 540 - 800 + 400 = 140, placing it from 140 to 940.
    // Only the matrix changes; callers apply it with setImageMatrix.
    public final void constrainImage() {
        RectF rect = getMatrixRectF();

        float deltaX = 0, deltaY = 0;
        final float width = getWidth();
        final float height = getHeight();

        if (rect.top > 0) {
            deltaY = -rect.top;
        }
        if (rect.bottom < height) {
            deltaY = height - rect.bottom;
        }
        if (rect.left > 0) {
            deltaX = -rect.left;
        }
        if (rect.right < width) {
            deltaX = width - rect.right;
        }

        if (rect.width() < width) {
            deltaX = (width * 0.5f - rect.right) + 0.5f * rect.width();
        }
        if (rect.height() < height) {
            deltaY = (height * 0.5f - rect.bottom) + 0.5f * rect.height();
        }

        imageMatrix.postTranslate(deltaX, deltaY);
    }

    // Drawable bounds mapped through the current matrix; with no drawable, it returns an empty
    // rect at the origin.
    private RectF getMatrixRectF() {
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (null != d) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            imageMatrix.mapRect(rect);
        }
        return rect;
    }

    // Rebuilds both paths from the crop size of the last onDraw. The two vertical third lines are
    // always present; the flag adds horizontal lines plus dots where they cross those verticals.
    // Flag 1 or an unknown value leaves just the verticals and no dots. invalidate then redraws
    // with the new paths.
    public void setGridMode(int flag) {
        linePath.reset();
        linePath.moveTo(cropWidth / 3, cropRect.top);
        linePath.lineTo(cropWidth / 3, cropRect.bottom);

        linePath.moveTo(cropWidth * 2 / 3, cropRect.bottom);
        linePath.lineTo(cropWidth * 2 / 3, cropRect.top);

        pointPath.reset();

        switch (flag) {
            case 1: // 1 row x 3 columns

                break;
            case 2: // 2 rows x 3 columns
                // Because the crop band is inset equally at top and bottom, half the view height
                // is also the middle of the band.
                linePath.moveTo(0, getHeight() / 2);
                linePath.lineTo(cropWidth, getHeight() / 2);

                pointPath.addCircle(cropWidth / 3, getHeight() / 2, pointRadius,
                        Path.Direction.CW);
                pointPath.addCircle(cropWidth * 2 / 3, getHeight() / 2,
                        pointRadius, Path.Direction.CW);
                break;
            case 3: // 3 rows x 3 columns
                // Row lines sit at thirds of the band height, offset by the top inset; cropHeight
                // 1000 with inset 66 gives y = 399 and 732.
                linePath.moveTo(0, cropHeight / 3 + cropInset);
                linePath.lineTo(getWidth(), cropHeight / 3 + cropInset);

                linePath.moveTo(0, cropHeight * 2 / 3 + cropInset);
                linePath.lineTo(getWidth(), cropHeight * 2 / 3 + cropInset);

                pointPath.addCircle(cropWidth / 3, cropHeight / 3 + cropInset,
                        pointRadius, Path.Direction.CW);
                pointPath.addCircle(cropWidth * 2 / 3,
                        cropHeight / 3 + cropInset, pointRadius, Path.Direction.CW);
                pointPath.addCircle(cropWidth / 3, cropHeight * 2 / 3
                        + cropInset, pointRadius, Path.Direction.CW);
                pointPath.addCircle(cropWidth * 2 / 3, cropHeight * 2 / 3
                        + cropInset, pointRadius, Path.Direction.CW);
                break;

            case 4: // 4 rows x 3 columns
                // Three lines split the band into quarters, and six dots mark where they cross the
                // two vertical lines.
                linePath.moveTo(0, cropHeight / 4 + cropInset);
                linePath.lineTo(getWidth(), cropHeight / 4 + cropInset);

                linePath.moveTo(0, cropHeight * 2 / 4 + cropInset);
                linePath.lineTo(getWidth(), cropHeight * 2 / 4 + cropInset);

                linePath.moveTo(0, cropHeight * 3 / 4 + cropInset);
                linePath.lineTo(getWidth(), cropHeight * 3 / 4 + cropInset);

                pointPath.addCircle(cropWidth / 3, cropHeight / 4 + cropInset,
                        pointRadius, Path.Direction.CW);
                pointPath.addCircle(cropWidth / 3, cropHeight * 2 / 4
                        + cropInset, pointRadius, Path.Direction.CW);
                pointPath.addCircle(cropWidth / 3, cropHeight * 3 / 4
                        + cropInset, pointRadius, Path.Direction.CW);

                pointPath.addCircle(cropWidth * 2 / 3,
                        cropHeight / 4 + cropInset, pointRadius, Path.Direction.CW);
                pointPath.addCircle(cropWidth * 2 / 3, cropHeight * 2 / 4
                        + cropInset, pointRadius, Path.Direction.CW);
                pointPath.addCircle(cropWidth * 2 / 3, cropHeight * 3 / 4
                        + cropInset, pointRadius, Path.Direction.CW);
                break;
        }

        invalidate();
    }
}
