/*
 * Lets the user lay a mask picture over a background picture, move, scale, rotate and flip the
 * mask, then save the combined view as a JPEG. onCreateView decodes both pictures from the "path"
 * and "mask_path" arguments and waits for the first layout pass; only then are the views sized and
 * init wires the image views, touch listener and seek bars. On Done a background task captures
 * llLayout, writes it to the shared Pictures/BigCameraNew folder and opens SaveShareFragment in
 * SubActivity with the saved path. The mask bitmap, zoom value and angle are state shared by the
 * seek bars, flip button and save path.
 */
package com.LorlaRel.BigCameraZoom.fragment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.baseclass.BaseActivity;
import com.LorlaRel.BigCameraZoom.utils.Constants;
import com.LorlaRel.BigCameraZoom.utils.ICallback;
import com.LorlaRel.BigCameraZoom.utils.ImageUtility;
import com.LorlaRel.BigCameraZoom.utils.MultiTouchListener;
import com.LorlaRel.BigCameraZoom.utils.Utility;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class AdjustFragment extends Fragment {
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.clipImageView)
    ImageView clipImageView;
    @BindView(R.id.llBottomView)
    LinearLayout llBottomView;
    @BindView(R.id.headerText)
    TextView headerText;

    @BindView(R.id.llLayout)
    RelativeLayout llLayout;
    @BindView(R.id.llClipView)
    FrameLayout llClipView;
    @BindView(R.id.addFrameView)
    FrameLayout addFrameView;

    @BindView(R.id.llTopView)
    RelativeLayout llTopView;
    @BindView(R.id.spin_kit)
    SpinKitView spin_kit;

    @BindView(R.id.mDone)
    FloatingActionButton mDone;
    @BindView(R.id.mGallery)
    FloatingActionButton mGallery;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mFlip)
    ImageView mFlip;
    @BindView(R.id.mHowTo)
    ImageView mHowTo;

    @BindView(R.id.mSeekbarZoom)
    DiscreteSeekBar mSeekbarZoom;
    @BindView(R.id.mSeekbarX)
    DiscreteSeekBar mSeekbarX;

    @BindView(R.id.mSeekbarY)
    DiscreteSeekBar mSeekbarY;

    @BindView(R.id.mSeekbarRotate)
    DiscreteSeekBar mSeekbarRotate;
    @BindView(R.id.mZoomIn)
    ImageView mZoomIn;
    @BindView(R.id.mZoomOut)
    ImageView mZoomOut;
    @BindView(R.id.mRotateIn)
    ImageView mRotateIn;
    @BindView(R.id.mRotateOut)
    ImageView mRotateOut;

    /**
     * bitmap is the background and mask_bitmap the overlay; mask_bitmap is replaced on each flip,
     * so it always matches what clipImageView shows.
     */
    private Bitmap bitmap, mask_bitmap;
    private String path, mask_path;
    private Utility utility;
    private MultiTouchListener multiTouchListener;
    /**
     * Holds the last zoom scale computed by the mSeekbarZoom listener.
     */
    private float value;
    /**
     * FLIP_VERTICAL and FLIP_HORIZONTAL are the only type codes flipImage accepts; angle is the
     * last rotation in degrees from mSeekbarRotate.
     */
    private int FLIP_VERTICAL = 1, FLIP_HORIZONTAL = 2, angle = 0;
    /**
     * Assigned only on the save path for versions before Android 10.
     */
    File fileToBeSaved;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.adjust_fragment, container, false);
        ButterKnife.bind(this, v);
        multiTouchListener = new MultiTouchListener();

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),
                "LobsterTwo-Bold.otf");
        headerText.setTypeface(typeface);
        utility = new Utility();
        Bundle bundle = getArguments();
        if (bundle != null) {
            path = bundle.getString("path");
            mask_path = bundle.getString("mask_path");
        }
        // Both pictures must decode; if either is null the fragment pops its back stack entry and
        // init never runs, so the image views get no bitmap.
        bitmap = utility.compressImage(path, getActivity());
        mask_bitmap = utility.compressImage(mask_path, getActivity());
        if (bitmap == null || mask_bitmap == null) {
            Toast.makeText(getActivity(), "File not found...", Toast.LENGTH_SHORT).show();
            backpressed();
        } else {
            // Sizing needs the view's measured size, so it is deferred until layout, and init is
            // called from that callback rather than here.
            setWidthHeight(llLayout, new Point(bitmap.getWidth(), bitmap.getHeight()));
        }

        return v;
    }

    void init(View v) {
        imageview.setImageBitmap(bitmap);
        // The mask is scaled to the background's pixel size so both start out aligned.
        mask_bitmap = utility.resizen(mask_bitmap, getActivity(), bitmap.getWidth(), bitmap.getHeight());
        llClipView.setOnTouchListener(multiTouchListener);
        // Posted so it runs after the listeners below are installed; progress 4 gives a starting
        // scale of (4+3)/10 = 0.7.
        llClipView.post(new Runnable() {
            @Override
            public void run() {
                mSeekbarZoom.setProgress(4);
            }
        });
        clipImageView.setImageBitmap(mask_bitmap);
        // While a finger is on the mask both toolbars slide off screen, and they slide back when
        // it is lifted.
        multiTouchListener.iCallback = new ICallback() {
            @Override
            public void onTouchEvent() {
                slideUpTopView(llTopView);
                slideDownBottomView(llBottomView);
            }

            @Override
            public void onTouchUpEvent() {
                slideDownTopView(llTopView);
                slideUpBottomView(llBottomView);
            }
        };
        // With a maximum of 30 each scale bar covers (0+3)/10 = 0.3 up to (30+3)/10 = 3.3;
        // rotation covers 0 to 360 degrees.
        mSeekbarZoom.setMax(30);
        mSeekbarX.setMax(30);
        mSeekbarY.setMax(30);
        mSeekbarRotate.setMax(360);

        mSeekbarZoom.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // The +3 offset keeps the scale above zero; for example progress 7 becomes 10 and
                // a scale of 1.0, the mask's natural size.
                AdjustFragment.this.value = (value + 3) / 10f;
                llClipView.setScaleX(AdjustFragment.this.value);
                llClipView.setScaleY(AdjustFragment.this.value);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });
        // The X and Y bars use the same mapping but stretch one axis each, and they write the same
        // view properties as the zoom bar, so whichever bar moved last sets that axis.
        mSeekbarX.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                llClipView.setScaleX((value + 3) / 10f);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });

        mSeekbarY.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                llClipView.setScaleY((value + 3) / 10f);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });

        mSeekbarRotate.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                angle = value;
                llClipView.setRotation(angle);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
            }
        });

    }

    @OnClick({R.id.mBack, R.id.mDone, R.id.mGallery, R.id.mFlip, R.id.mHowTo})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBack:
                getActivity().finish();
                break;
            case R.id.mDone:
                saveImage();
                break;
            case R.id.mFlip:
                // The flip works on a mutable copy and the mirrored result becomes the new mask,
                // so pressing again restores the original orientation.
                Bitmap flip_bitmap = flipImage(mask_bitmap.copy(mask_bitmap.getConfig(), true), FLIP_HORIZONTAL);
                clipImageView.setImageBitmap(flip_bitmap);
                mask_bitmap = flip_bitmap;
                break;
            case R.id.mGallery:
                // The picked image comes back in onActivityResult under LOAD_IMAGE_RESULTS_BG and
                // replaces the background.
                Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(pickPhoto, Constants.LOAD_IMAGE_RESULTS_BG);
                break;
            default:
                break;
        }
    }

    void saveImage() {
        // The overlay frame and flip button are hidden before llLayout is captured, and nothing in
        // this class makes them visible again.
        addFrameView.setVisibility(View.GONE);
        mFlip.setVisibility(View.GONE);
        saveImageToStorage();
    }

    private void saveImageToStorage() {
        new ImageSaveAsync().execute();
    }

    /**
     * On Android 10 and later the picture goes through MediaStore into the relative folder, so no
     * storage path is needed; earlier versions write a file into the public Pictures directory.
     * Either way the bitmap is recycled after writing, so the caller must not use it again, and
     * the saved location goes to showSavedDialog. A null bitmap saves nothing and opens no screen.
     */
    private void saveImage(Bitmap finalBitmap, String image_name) throws IOException {
        if (finalBitmap == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = getActivity().getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, image_name);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/BigCameraNew");
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // An IOException from opening or writing this stream leaves the method before
            // showSavedDialog and reaches doInBackground, which cancels the task.
            OutputStream fos = resolver.openOutputStream(imageUri);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // Built only for the gallery refresh call; the next screen gets the path resolved from
            // imageUri instead.
            String path = contentValues.get(MediaStore.MediaColumns.RELATIVE_PATH) + "/" + contentValues.get(MediaStore.MediaColumns.DISPLAY_NAME) + ".jpg";
            ImageUtility.getInstance().updateGallery(getActivity(), path);
            if (finalBitmap != null && !finalBitmap.isRecycled()) {
                finalBitmap.recycle();
            }
            showSavedDialog(PathUtils.getPath(getActivity(), imageUri), imageUri);
        } else {
            File myDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "BigCameraNew");
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            // The ".jpg" suffix is added here, so image_name carries no extension.
            fileToBeSaved = new File(myDir + "/", image_name + ".jpg");
            FileOutputStream out = null;

            try {
                ByteArrayOutputStream bs = new ByteArrayOutputStream();

                out = new FileOutputStream(fileToBeSaved);
                // The JPEG is encoded fully into memory at quality 100 and then written to the
                // file in one call.
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);
                out.write(bs.toByteArray());
                out.flush();
                out.close();

                bs.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                throw e;
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            } finally {
                if (out != null) {
                    out.close();
                }
            }
            // Write failures above reach doInBackground, so the gallery refresh and the next
            // screen run only for a written file.
            ImageUtility.getInstance().updateGallery(getActivity(), fileToBeSaved.getPath());
            if (finalBitmap != null && !finalBitmap.isRecycled()) {
                finalBitmap.recycle();
            }
            showSavedDialog(fileToBeSaved.getPath(), Uri.fromFile(fileToBeSaved));
        }
    }

    /**
     * Shows the spinner on the UI thread, then captures and saves off it; the spinner is hidden by
     * showSavedDialog, or by onCancelled when the save fails, not by onPostExecute.
     */
    private class ImageSaveAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            spin_kit.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The file name is "IMG_" followed by ImageUtility's date-time string.
            String mImageName = "IMG_" + ImageUtility.getInstance().getDateTime();
            Bitmap mBitmap = utility.getBitmapFromView(llLayout);
            try {
                saveImage(mBitmap, mImageName);
            } catch (IOException e) {
                e.printStackTrace();
                cancel(false);
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            spin_kit.setVisibility(View.GONE);
            Toast.makeText(spin_kit.getContext(), "Image not saved....", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }


    /**
     * Called from doInBackground, so the spinner change is posted to the UI thread; if the
     * fragment is detached nothing happens and the spinner stays visible. The path reaches
     * SubActivity under the "path" key, with SaveShareFragment's class name as the action.
     */
    private void showSavedDialog(String path, Uri imageUri) {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                spin_kit.setVisibility(View.GONE);
            }
        });
        Bundle args = new Bundle();
        args.putString("path", path);
        ((BaseActivity) getActivity()).launchSubActivity(SaveShareFragment.class.getName(), args);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null result are checked. The content URI is turned into
        // a file path through the DATA column and decoded the same way as in onCreateView; the
        // layout is not resized for the new picture.
        if (requestCode == Constants.LOAD_IMAGE_RESULTS_BG && data != null) {
            Uri pickedImage = data.getData();
            String[] filePath = {MediaStore.Images.Media.DATA};
            Cursor cursor = getActivity().getContentResolver().query(pickedImage, filePath, null, null, null);
            cursor.moveToFirst();
            this.path = cursor.getString(cursor.getColumnIndex(filePath[0]));
            cursor.close();
            bitmap = utility.compressImage(path, getActivity());
            imageview.setImageBitmap(bitmap);
        }
    }

    /**
     * preScale with -1 on one axis mirrors the image; createBitmap returns a new bitmap of the
     * same size, and any other type code returns null.
     */
    public Bitmap flipImage(Bitmap src, int type) {
        Matrix matrix = new Matrix();
        if (type == FLIP_VERTICAL) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type == FLIP_HORIZONTAL) {
            matrix.preScale(-1.0f, 1.0f);

        } else {
            return null;
        }
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * The four slide methods move a view by its own height over 300 ms; fillAfter keeps it drawn
     * at the end position while its layout bounds stay put. Top views go up and bottom views go
     * down, and the paired reverse methods bring them back.
     */
    public void slideUpTopView(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                0,                 // fromYDelta
                -view.getHeight()); // toYDelta
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    public void slideDownTopView(View view) {
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                -view.getHeight(),                 // fromYDelta
                0); // toYDelta
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    public void slideUpBottomView(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                view.getHeight(),                 // fromYDelta
                0); // toYDelta
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    public void slideDownBottomView(View view) {
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                0,                 // fromYDelta
                view.getHeight()); // toYDelta
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * Waits for the first global layout so the view has a real size, then removes the listener so
     * updatelayout and init run once; the SDK check picks the removal method the device has. If
     * the observer is no longer alive nothing is scheduled and init never runs.
     */
    public void setWidthHeight(final View view, final Point pointBitmap) {
        if (view == null)
            return;
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    utility.updatelayout(view, pointBitmap);
                    init(view);
                }
            });
        }
    }

    /**
     * Called from onCreateView when either picture fails to decode.
     */
    public void backpressed() {
        getFragmentManager().popBackStack();
    }
}
