/*
 * Does all its work once in onCreate: it reads the row count and the image URI from the launching
 * intent, decodes the image, then for each cell, row by row, cuts one piece, saves it and adds it
 * to the grid.
 */
package com.example.imagecutting;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.photogrid.gt.app.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Cuts the crop at the "bitmapUri" extra into "flag" rows of 3 equal pieces, shows them in
 * reading order and stores each piece in the shared image collection.
 */
public class CutResultActivity extends Activity {
    public GridLayout grid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cut_result_layout);
        grid = findViewById(R.id.grid);

        // flag arrives as a string and is parsed into the row count; a missing or non-numeric
        // value throws here.
        int rows = Integer.parseInt(getIntent().getStringExtra("flag"));
        Bitmap crop;
        // Try-with-resources closes the stream once the image is decoded; an I/O failure ends the
        // activity before anything is shown.
        try (InputStream in = getContentResolver().openInputStream(
                Uri.parse(getIntent().getStringExtra("bitmapUri")))) {
            crop = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            finish();
            return;
        }

        // Integer division drops any remainder. For example, a 1000×700 crop with 2 rows gives
        // 333×350 pieces, so the last pixel column on the right is never used.
        int width = crop.getWidth() / 3;
        int height = crop.getHeight() / rows;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < 3; column++) {
                Bitmap piece = Bitmap.createBitmap(crop, column * width, row * height, width, height);
                // Each piece is saved to the shared image collection, with no title or
                // description, before it is displayed.
                MediaStore.Images.Media.insertImage(getContentResolver(), piece, null, null);

                ImageView view = new ImageView(this);
                view.setAdjustViewBounds(true);
                view.setImageBitmap(piece);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                        GridLayout.spec(row), GridLayout.spec(column, 1f));
                params.width = 0;
                grid.addView(view, params);
            }
        }
    }
}
