/*
 * A click on the pick view asks the system for one image. The result comes back in
 * onActivityResult, which passes the chosen URI to CutActivity as a string extra named uri.
 */
package com.example.imagecutting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.photogrid.gt.app.R;

/**
 * Lets the user pick one image from the device's images and opens CutActivity with it.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * The request code that ties the picker's result back to this request.
     */
    public static final int PICK_IMAGE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        findViewById(R.id.pick).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        startActivityForResult(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and results without a URI are ignored, so nothing
        // opens unless an image was chosen.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null
                && data.getData() != null) {
            Intent intent = new Intent(this, CutActivity.class);
            intent.putExtra("uri", data.getData().toString());
            startActivity(intent);
        }
    }
}
