/*
 * Builds the home screen: a grid of saved pictures sized to the screen, a request for read access
 * to images, and taps that lead to sub-screens. onCreate lays out the grid once and keeps
 * columnWidth. onResume reads the saved folder into filePaths and hands a new adapter that same
 * list with mItemListener, so a tapped position indexes the list on screen. Each button or item
 * opens a fragment through launchSubActivity with a Bundle. The picker's answer comes back through
 * onActivityResult, which turns the chosen URI into a file path for the clipping screen.
 */
package com.LorlaRel.BigCameraZoom.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.adapter.SaveFolderAdapter;
import com.LorlaRel.BigCameraZoom.baseclass.BaseActivity;
import com.LorlaRel.BigCameraZoom.fragment.ClippingFragment;
import com.LorlaRel.BigCameraZoom.fragment.FrameFragment;
import com.LorlaRel.BigCameraZoom.fragment.ShowHistoryFragment;
import com.LorlaRel.BigCameraZoom.utils.AppConstant;
import com.LorlaRel.BigCameraZoom.utils.Constants;
import com.LorlaRel.BigCameraZoom.utils.Utility;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.util.ArrayList;

/*
 * The home screen: Frames opens the collage frames, Bigger picks a picture to cut a part out of,
 * and the grid shows the saved pictures, read again whenever the screen shows.
 */
public class MainActivity extends BaseActivity {
    /**
     * Request code sent with the permission request in onCreate.
     */
    private static final int REQUEST_PERMISSION = 100;

    private GridView gridView;
    private Utility utility;
    /**
     * Computed once in onCreate and passed to every adapter that onResume builds.
     */
    private int columnWidth;
    /**
     * Replaced on each resume; mItemListener looks positions up here, so it must be the list the
     * current adapter shows.
     */
    private ArrayList<String> filePaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        utility = new Utility();

        TextView headerText = findViewById(R.id.headerText);
        headerText.setTypeface(Typeface.createFromAsset(getAssets(), "LobsterTwo-Bold.otf"));
        findViewById(R.id.mFrames).setOnClickListener(mFramesListener);
        findViewById(R.id.mBigger).setOnClickListener(mBiggerListener);

        gridView = findViewById(R.id.grid_view);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AppConstant.GRID_PADDING, getResources().getDisplayMetrics());
        // The row holds NUM_OF_COLUMNS + 1 gaps: the two edge paddings plus one spacing between
        // each pair of columns. For example, 1080 pixels, 3 columns and a 24-pixel padding give
        // (1080 - 4 * 24) / 3 = 328.
        columnWidth = (utility.getScreenWidth(this) - (AppConstant.NUM_OF_COLUMNS + 1) * padding) / AppConstant.NUM_OF_COLUMNS;
        gridView.setNumColumns(AppConstant.NUM_OF_COLUMNS);
        gridView.setColumnWidth(columnWidth);
        // NO_STRETCH keeps the columns at columnWidth, so the gaps stay as computed above.
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setPadding(padding, padding, padding, padding);
        gridView.setHorizontalSpacing(padding);
        gridView.setVerticalSpacing(padding);

        // From API 33 (Tiramisu), reading images needs READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            // Nothing waits for the answer: onResume reads the folder whether or not access is
            // granted.
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSION);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so pictures saved on a sub-screen show up on return.
        filePaths = utility.getFilePathsMyFolder();
        gridView.setAdapter(new SaveFolderAdapter(this, filePaths, columnWidth, mItemListener));
    }

    private View.OnClickListener mFramesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            launchSubActivity(FrameFragment.class.getName(), null);
        }
    };

    private View.OnClickListener mBiggerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Its answer arrives in onActivityResult under the same request code.
            startActivityForResult(pickPhoto, Constants.LOAD_IMAGE_RESULTS_SINGLE);
        }
    };

    private View.OnClickListener mItemListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The item view carries its position as a tag under the R.id.action_settings key; it
            // indexes filePaths.
            int position = (int) v.getTag(R.id.action_settings);
            Bundle bundle = new Bundle();
            bundle.putString("path", filePaths.get(position));
            bundle.putInt("position", position);
            launchSubActivity(ShowHistoryFragment.class.getName(), bundle);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.LOAD_IMAGE_RESULTS_SINGLE && data != null) {
            Bundle bundle = new Bundle();
            // PathUtils resolves the picked content URI to a file path, so the clipping screen
            // gets a path rather than a URI.
            bundle.putString("path", PathUtils.getPath(this, data.getData()));
            launchSubActivity(ClippingFragment.class.getName(), bundle);
        }
    }
}
