/*
 * Loads the image named by the "uri" extra into a CutView and lets the user pick one of four grid
 * layouts with the tabs. On OK it saves the cropped bitmap to the media store and opens
 * CutResultActivity, passing the stored image URI and the chosen layout. The chosen layout lives
 * in selectFlag as "1" to "4". Tab clicks set it, OK sends it as the "flag" extra, and
 * onActivityResult reads it to highlight the matching tab again, because every click first clears
 * all tab highlights.
 */
package com.example.imagecutting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.photogrid.gt.app.R;

public class CutActivity extends Activity implements View.OnClickListener {
    public CutView cutView;
    public ImageView back;
    public TextView ok;

    public TextView oneTab, twoTab, threeTab, fourTab;
    /**
     * Starts at "1" so that it matches the first tab, which onCreate highlights, and the default
     * two-column grid that CutView draws on its first draw.
     */
    public String selectFlag = "1";

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cut_layout);

        cutView = this.findViewById(R.id.image);
        back = this.findViewById(R.id.back);
        ok = this.findViewById(R.id.ok);
        oneTab = this.findViewById(R.id.one);
        twoTab = this.findViewById(R.id.two);
        threeTab = this.findViewById(R.id.three);
        fourTab = this.findViewById(R.id.four);
        back.setOnClickListener(this);
        ok.setOnClickListener(this);
        oneTab.setOnClickListener(this);
        twoTab.setOnClickListener(this);
        threeTab.setOnClickListener(this);
        fourTab.setOnClickListener(this);
        // Glide loads this string directly; the crop view stays empty until that load finishes.
        final String uri = getIntent().getStringExtra("uri");

        Glide.with(this)  //在上下文中使用这种方式绑定Glide的生命周期
                .asBitmap()  // getCroppedBitmap needs a BitmapDrawable, also for a GIF
                .load(uri)  //加载这个图片
                .into(cutView);  //将图片加载到这个控件中

        // No setGridMode call is needed here, because CutView's first draw already lays out the
        // single-row, three-column grid.
        oneTab.setSelected(true);
    }

    /**
     * Runs at the start of every click, including OK and back, so afterwards no tab is highlighted
     * until a tab click or onActivityResult selects one again.
     */
    public void clearTabSelection() {
        oneTab.setSelected(false);
        twoTab.setSelected(false);
        threeTab.setSelected(false);
        fourTab.setSelected(false);
    }

    /**
     * Request code 1 is the CutResultActivity launch from the OK button. The result code and data
     * are ignored; only the highlight for the current selectFlag is restored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                int selectPosition = -1;
                // Maps the flag to a tab position, for example "3" to 2, which selects threeTab.
                // Any other value leaves -1, and no tab is highlighted.
                switch (selectFlag){
                    case "1":
                        selectPosition = 0;
                        break;
                    case "2":
                        selectPosition = 1;
                        break;
                    case "3":
                        selectPosition = 2;
                        break;
                    case "4":
                        selectPosition = 3;
                        break;
                }
                switch (selectPosition){
                    case 0:
                        oneTab.setSelected(true);
                        break;
                    case 1:
                        twoTab.setSelected(true);
                        break;
                    case 2:
                        threeTab.setSelected(true);
                        break;
                    case 3:
                        fourTab.setSelected(true);
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        clearTabSelection();
        switch (v.getId()) {
            case R.id.ok:
                Intent intent = new Intent(this, CutResultActivity.class);
                // The view's drawable must already be a loaded BitmapDrawable, so pressing OK
                // before Glide has delivered the image does not yield a crop.
                Bitmap bit = cutView.getCroppedBitmap();
                // Returns the string form of the new media store entry's URI, or null when the
                // image could not be stored. In that case only a toast is shown and no result
                // screen starts.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bit, null, null);
                if (path == null) {
                    Toast.makeText(this, R.string.cut_not_stored, Toast.LENGTH_SHORT).show();
                    break;
                }
                Uri uri = Uri.parse(path);
                intent.putExtra("bitmapUri", uri.toString());
                intent.putExtra("flag",selectFlag);
                // Request code 1 ties the return to the first case in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.one:
                oneTab.setSelected(true);
                cutView.setGridMode(1);
                selectFlag = "1";
                break;
            case R.id.two:
                twoTab.setSelected(true);
                cutView.setGridMode(2);
                selectFlag = "2";
                break;
            case R.id.three:
                threeTab.setSelected(true);
                cutView.setGridMode(3);
                selectFlag = "3";
                break;
            case R.id.four:
                fourTab.setSelected(true);
                cutView.setGridMode(4);
                selectFlag = "4";
                break;
            default:
                break;
        }
    }
}
