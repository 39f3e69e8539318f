/*
 * Robolectric tests that walk the image cutter from the launcher to the stored pieces, each
 * against a fresh MediaStoreStub on the media authority. The launch intent leads through
 * SplashActivity to MainActivity, and a picked image's URI reaches CutActivity as the "uri" extra.
 * OK there stores the crop and starts CutResultActivity for a result, passing "bitmapUri" and
 * "flag", and that screen cuts the crop into pieces and stores each one. Stored images are read
 * back through the content resolver, so the stub's id order, 1 for a test's first insert, is part
 * of what is checked.
 */
package com.example.imagecutting;

import android.Net;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.photogrid.gt.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The image cutter's screens, from the launcher through to the stored pieces.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /** The colours of a 300 x 200 image's six 100 x 100 blocks, in reading order. */
    static final int[] BLOCKS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};

    Application app;
    MediaStoreStub media;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registered before any activity is built, so every media-store call the app makes finds
        // this provider.
        media = MediaStoreStub.register();
    }

    String storeBlocks() {
        Bitmap image = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < BLOCKS.length; i++) {
            for (int x = 0; x < 100; x++) {
                for (int y = 0; y < 100; y++) {
                    // Block i sits at column i % 3 and row i / 3: for i = 4 (CYAN), x and y both
                    // run from 100 to 199.
                    image.setPixel(i % 3 * 100 + x, i / 3 * 100 + y, BLOCKS[i]);
                }
            }
        }
        return MediaStore.Images.Media.insertImage(app.getContentResolver(), image, null, null);
    }

    Bitmap read(String uri) throws Exception {
        try (InputStream in = app.getContentResolver().openInputStream(Uri.parse(uri))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Compares blue, green and red (shifts 0, 8 and 16) within 24 each and ignores alpha, so
     * channels that drift in a stored image still pass: 0xFFF00A05 matches RED.
     */
    static void assertColor(int expected, int actual) {
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals(expected >> shift & 0xff, actual >> shift & 0xff, 24);
        }
    }

    CutActivity openCut(String uri) throws InterruptedException {
        CutActivity activity = Robolectric.buildActivity(CutActivity.class,
                new Intent().putExtra("uri", uri)).setup().get();
        // Glide decodes off the main thread and hands the image over through the main looper.
        for (int i = 0; i < 250 && activity.cutView.getDrawable() == null; i++) {
            // Runs the main looper's queued work and then sleeps; after 250 rounds of 20 ms, about
            // 5 s, the activity is returned even with no drawable, and the caller's assertions
            // fail.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @Test
    public void startOpensMainScreenFromLauncher() {
        assertTrue(app instanceof CutApp);
        // The application is the object held in Net.Holder.INSTANCE.context.
        assertSame(app, Net.Holder.INSTANCE.context);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pickedImageOpensCutScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.pick).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        // A cancelled pick, with null data, starts nothing.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // An OK result passes the picked URI on as a string in the cut screen's "uri" extra.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent cut = shadowOf(main).getNextStartedActivity();
        assertEquals(CutActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals(picked.toString(), cut.getStringExtra("uri"));
    }

    @Test
    public void cutScreenShowsImageAndSwitchesTabs() throws Exception {
        CutActivity activity = openCut(storeBlocks());
        assertTrue(activity.cutView.getDrawable() instanceof BitmapDrawable);
        assertTrue(activity.oneTab.isSelected());

        activity.threeTab.performClick();
        // threeTab sets selectFlag to "3" and takes the selection from oneTab.
        assertEquals("3", activity.selectFlag);
        assertTrue(activity.threeTab.isSelected());
        assertFalse(activity.oneTab.isSelected());

        activity.back.performClick();
        assertTrue(activity.isFinishing());

        // A GIF, one red pixel, is shown as a bitmap as well, so that it can be cut.
        Uri gif = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        // With empty values the stub gives this row, the test's second, id 2 and no MIME type, so
        // getType returns null for it.
        try (OutputStream out = app.getContentResolver().openOutputStream(gif)) {
            out.write(new byte[]{'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, (byte) 0xff, 0, 0,
                    0, 0, 0, ',', 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 'D', 1, 0, ';'});
        }
        assertTrue(openCut(gif.toString()).cutView.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void cutStoresCropAndTabReturnsAfterResult() throws Exception {
        CutActivity activity = openCut(storeBlocks());
        // The band is measured when the view draws.
        activity.cutView.draw(new Canvas(Bitmap.createBitmap(
                activity.cutView.getWidth(), activity.cutView.getHeight(), Bitmap.Config.ARGB_8888)));
        activity.twoTab.performClick();
        activity.ok.performClick();
        // While the result screen is open no tab is selected; the chosen count travels as "2" in
        // the "flag" extra.
        assertFalse(activity.twoTab.isSelected());

        ShadowActivity.IntentForResult result = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CutResultActivity.class.getName(), result.intent.getComponent().getClassName());
        assertEquals("2", result.intent.getStringExtra("flag"));
        Bitmap crop = read(result.intent.getStringExtra("bitmapUri"));
        // The stored crop's size equals cropRect's width and height with their fractions dropped
        // by the int casts.
        assertEquals((int) activity.cutView.cropRect.width(), crop.getWidth());
        assertEquals((int) activity.cutView.cropRect.height(), crop.getHeight());

        // An OK result puts the selection back on the tab chosen before the cut.
        shadowOf(activity).receiveResult(result.intent, Activity.RESULT_OK, null);
        assertTrue(activity.twoTab.isSelected());

        // A crop that the media store can't take is reported and opens nothing.
        Robolectric.setupContentProvider(UnwritableMediaStore.class, MediaStore.AUTHORITY);
        activity.ok.performClick();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(app.getString(R.string.cut_not_stored), ShadowToast.getTextOfLatestToast());
    }

    /** A media store that takes an image's row but can't write its bytes. */
    public static class UnwritableMediaStore extends MediaStoreStub {
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every open throws, whatever the URI or mode.
            throw new FileNotFoundException(uri.toString());
        }
    }

    @Test
    public void resultCutsRowsOfThreeInReadingOrderAndStoresThem() throws Exception {
        CutResultActivity result = Robolectric.buildActivity(CutResultActivity.class, new Intent()
                .putExtra("bitmapUri", storeBlocks()).putExtra("flag", "2")).setup().get();

        // From the 300 x 200 block image the screen makes six 100 x 100 pieces whose grid order is
        // reading order.
        assertEquals(BLOCKS.length, result.grid.getChildCount());
        // The source is row 1 and the pieces follow as rows 2 to 7 in grid order, so piece i is
        // read back from id i + 2.
        assertEquals(1 + BLOCKS.length, media.images.size());
        for (int i = 0; i < BLOCKS.length; i++) {
            View child = result.grid.getChildAt(i);
            Bitmap piece = ((BitmapDrawable) ((ImageView) child).getDrawable()).getBitmap();
            assertEquals(100, piece.getWidth());
            assertEquals(100, piece.getHeight());
            // (50, 50) is each block's middle, 50 pixels from any other block.
            assertColor(BLOCKS[i], piece.getPixel(50, 50));
            assertColor(BLOCKS[i], read("content://media/external/images/media/" + (i + 2)).getPixel(50, 50));
        }
    }
}
