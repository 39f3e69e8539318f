/*
 * Drives CutView, laid out 300 x 300 with a 600 x 400 bitmap, through onTouch, onScale and
 * getCroppedBitmap, checking imageMatrix's limits and the crop's mapping back to bitmap pixels.
 */
package com.example.imagecutting;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScaleGestureDetector;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * CutView's rules: panning and zooming stay within the view, and the crop band maps back to the
 * bitmap's pixels.
 */
@RunWith(RobolectricTestRunner.class)
public class CutViewTest {
    CutView view;

    @Before
    public void setUp() {
        view = new CutView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 300, 300);
        view.setImageBitmap(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888));
    }

    void drag(float dx, float dy) {
        // The pointer goes down at the centre and then moves by (dx, dy), so the drag displaces
        // exactly dx and dy.
        view.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 150, 0));
        view.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150 + dx, 150 + dy, 0));
        view.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 150 + dx, 150 + dy, 0));
    }

    void assertTranslation(float x, float y) {
        float[] values = new float[9];
        view.imageMatrix.getValues(values);
        assertEquals(x, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(y, values[Matrix.MTRANS_Y], 0.01f);
    }

    @Test
    public void panStopsAtEdgesAndCentresSmallerImage() {
        drag(-100, -50);
        assertTranslation(-100, -50);
        drag(-1000, 1000);
        // The free first drag shows a start at (0, 0) and scale 1, so x may range from 300 - 600 =
        // -300 to 0 and y from 300 - 400 = -100 to 0, and this drag stops at (-300, 0).
        assertTranslation(-300, 0);

        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        drag(-40, 0);
        // A 200 x 100 image is centred at (300 - 200) / 2 = 50 and (300 - 100) / 2 = 100, and the
        // drag leaves it there.
        assertTranslation(50, 100);
    }

    @Test
    public void zoomStaysBetweenMinAndMaxScale() {
        ShadowScaleGestureDetector detector = shadowOf(view.scaleDetector);
        detector.setScaleFactor(10f);
        view.onScale(view.scaleDetector);
        assertEquals(view.maxScale, view.getScale(), 0.001f);

        detector.setScaleFactor(0.01f);
        view.onScale(view.scaleDetector);
        assertEquals(view.minScale, view.getScale(), 0.001f);
    }

    @Test
    public void cropMapsBandToBitmapPixelsAndShrinksToMaxWidth() {
        Bitmap image = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        image.setPixel(50, 41, Color.RED);
        view.setImageBitmap(image);
        view.imageMatrix.setScale(2, 2);
        view.imageMatrix.postTranslate(-100, -60);
        view.cropRect.set(0, 22, 300, 278);

        // Through scale 2 and shift (-100, -60) the band maps to x (0 + 100) / 2 = 50 to (300 +
        // 100) / 2 = 200 and y (22 + 60) / 2 = 41 to (278 + 60) / 2 = 169, so the crop is 150 x
        // 128 with the red pixel (50, 41) at its corner.
        Bitmap crop = view.getCroppedBitmap();
        assertEquals(150, crop.getWidth());
        assertEquals(128, crop.getHeight());
        assertEquals(Color.RED, crop.getPixel(0, 0));
        assertEquals(0, crop.getPixel(1, 0));

        view.maxWidth = 75;
        crop = view.getCroppedBitmap();
        // maxWidth 75 scales the crop while keeping its shape: 128 x 75 / 150 = 64.
        assertEquals(75, crop.getWidth());
        assertEquals(64, crop.getHeight());

        // An image smaller than the view, centred, is kept whole rather than read past its edges.
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        view.imageMatrix.reset();
        view.constrainImage();
        view.maxWidth = 0;
        crop = view.getCroppedBitmap();
        assertEquals(200, crop.getWidth());
        assertEquals(100, crop.getHeight());
    }
}
