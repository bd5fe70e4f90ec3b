/*
 * Full-screen pager over the images that Utility lists from the app's folder, opened at the
 * position given in the arguments. A page-change listener keeps currentPosition in step with the
 * visible page, and getImagePath turns that index into a file path for each action. The bigger and
 * scenes buttons hide the EditView panel that llEdit toggles, then hand the current path to
 * ClippingFragment or FrameFragment through BaseActivity.replaceFragment. Delete removes the file
 * and rebuilds the adapter, and share sends the file through the system chooser. Back pops this
 * fragment off the back stack.
 */
package com.LorlaRel.BigCameraZoom.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.adapter.ShowImagePagerAdapter;
import com.LorlaRel.BigCameraZoom.baseclass.BaseActivity;
import com.LorlaRel.BigCameraZoom.utils.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShowHistoryFragment extends Fragment {
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.llBigger)
    RelativeLayout llBigger;
    @BindView(R.id.llScences)
    RelativeLayout llScences;
    @BindView(R.id.mDelete)
    ImageView mDelete;
    @BindView(R.id.mShare)
    ImageView mShare;
    @BindView(R.id.llEdit)
    RelativeLayout llEdit;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.EditView)
    LinearLayout EditView;

    ShowImagePagerAdapter showImagePagerAdapter;
    private Utility utility;
    private String path;

    /**
     * Index of the visible page. It starts at 0, is updated by the page-change listener and after
     * a delete, and is read by getImagePath.
     */
    int currentPosition;
    @BindView(R.id.edit)
    ImageView edit;

    int pos;

    /**
     * Set to 1 by the scenes button and passed to FrameFragment under "frame_list".
     */
    private int frame_list = 0;
    /**
     * Snapshot of the folder listing, reloaded in onCreateView and after each delete; getImagePath
     * indexes into it.
     */
    private ArrayList<String> filePaths = new ArrayList<>();
    List<Uri> mSelected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.history_fragment, container, false);
        ButterKnife.bind(this, view);
        utility = new Utility();

        // getArguments() must be non-null here; it supplies both "path" and, below, the starting
        // "position".
        path = getArguments().getString("path");

        edit.setColorFilter(ContextCompat.getColor(getActivity(), R.color.textcolor));
        mBack.setOnClickListener(mBackListener);
        llBigger.setOnClickListener(mllBiggerListener);
        llScences.setOnClickListener(mllScencesListener);
        llEdit.setOnClickListener(mllEditListener);
        mDelete.setOnClickListener(mDeleteListener);
        mShare.setOnClickListener(mShareListener);

        // The adapter and filePaths come from two separate calls to getFilePathsMyFolder, so page
        // indexes match filePaths only while the folder listing is the same both times.
        showImagePagerAdapter = new ShowImagePagerAdapter(getActivity(),utility.getFilePathsMyFolder());

        filePaths = utility.getFilePathsMyFolder();
        pos = getArguments().getInt("position");
        view_pager.setAdapter(showImagePagerAdapter);

        view_pager.setPageTransformer(true, new ZoomOutPageTransformer());
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Moving to a nonzero start page fires onPageSelected and sets currentPosition. A start of
        // 0 fires nothing, but the default of 0 already matches.
        view_pager.setCurrentItem(pos);

        return view;
    }

    private View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            backpressed();
        }
    };

    private View.OnClickListener mllBiggerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hides the panel, resolves the visible page's path, and replaces this fragment with
            // ClippingFragment, sending that path under "path".
            EditView.setVisibility(View.GONE);
            path = getImagePath(filePaths);

            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            ((BaseActivity) getActivity()).replaceFragment(ClippingFragment.class.getName(), ShowHistoryFragment.class.getName(), bundle);
        }
    };

    private View.OnClickListener mllScencesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same steps as the bigger button, but the target is FrameFragment and frame_list, now
            // 1, is sent as well.
            frame_list = 1;
            EditView.setVisibility(View.GONE);
            path = getImagePath(filePaths);
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            bundle.putInt("frame_list", frame_list);
            ((BaseActivity) getActivity()).replaceFragment(FrameFragment.class.getName(), ShowHistoryFragment.class.getName(), bundle);
        }
    };


    private View.OnClickListener mDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EditView.setVisibility(View.GONE);
            deleteImage();
            // deleteImage has reloaded filePaths by this point, so an empty folder pops this
            // fragment because no page is left.
            if (filePaths.size() == 0) {
                backpressed();
            }
        }
    };

    private View.OnClickListener mShareListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EditView.setVisibility(View.GONE);
            shareImage(getActivity(), getImagePath(filePaths), null);
        }
    };

    /**
     * Deletes the file behind the current page and asks Utility to drop it from the media store.
     * It then builds a new adapter from a fresh folder listing and reloads filePaths, and finally
     * re-reads currentPosition from the pager. Does nothing when filePaths is empty.
     */
    void deleteImage() {
        if (filePaths.size() != 0) {
            File f = new File(getImagePath(filePaths));
            f.delete();
            utility.deleteFileFromMediaStore(getActivity().getContentResolver(), f);
            if (filePaths.size() == 0) {
                backpressed();
            }
            // Read before the adapter is replaced, because setting a new adapter starts the pager
            // over.
            int pos = view_pager.getCurrentItem();
            Toast.makeText(getActivity(), "Image Deleted....", Toast.LENGTH_SHORT).show();
            showImagePagerAdapter = new ShowImagePagerAdapter(getActivity(),utility.getFilePathsMyFolder());
            view_pager.setAdapter(showImagePagerAdapter);

            filePaths = utility.getFilePathsMyFolder();

            if (pos != 0) {
                view_pager.setCurrentItem(pos);
                pos = pos + 1;
            }
            if (pos == filePaths.size()) {
                view_pager.setCurrentItem(pos);
            }
            currentPosition = view_pager.getCurrentItem();
        }
    }

    /**
     * Returns filePaths.get(currentPosition) when currentPosition is a valid index, and null
     * otherwise. For example, with three paths and currentPosition 3, no loop index matches and
     * null comes back. The result is also written to the path field.
     */
    public String getImagePath(ArrayList<String> filePaths) {
        path = null;
        for (int pos=0; pos<=filePaths.size()-1; pos++){
            if(currentPosition==pos){
                path=filePaths.get(currentPosition);
            }
        }
        return path;
    }

    private View.OnClickListener mllEditListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // isShown is also false when an ancestor is hidden, so in that case this branch makes
            // the panel visible.
            if (EditView.isShown()) {
                EditView.setVisibility(View.GONE);
            } else {
                EditView.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * Same intent construction as SaveShareFragment's share. A null path from getImagePath makes
     * new File throw a NullPointerException, which the catch prints, and no share starts.
     */
    public void shareImage(Context context, String path, String packageName) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            File newFile = new File(path);
            Uri imageUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", newFile);

            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name));
            if (packageName != null) {
                share.setPackage(packageName);
                context.startActivity(share);
            } else {
                context.startActivity(Intent.createChooser(share, context.getString(R.string.share)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void backpressed() {
        // Pops the most recent transaction on this fragment's fragment manager, which removes this
        // screen when it was added to the back stack.
        getFragmentManager().popBackStack();
    }

    /**
     * Scales, shifts and fades each page by its offset from centre: offsets from -1 to 1 are the
     * pages on screen, and anything further out is made fully transparent.
     */
    public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.5f;

        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            if (position < -1) {
                view.setAlpha(0);

            } else if (position <= 1) {
                // Scale shrinks with distance from centre but never below MIN_SCALE. At position
                // 0.1 scale is 0.9 and alpha is 0.5 + (0.05 / 0.15) × 0.5 ≈ 0.667. From |position|
                // 0.15 outward, scale stays at 0.85 and alpha at 0.5.
                float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // For a 1080×1920 page at scale 0.9, vertMargin is 96 and horzMargin is 54. A page
                // right of centre is then shifted by -54 + 48 = -6 px, and a page left of centre
                // by +6.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

                view.setAlpha(MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                                (1 - MIN_SCALE) * (1 - MIN_ALPHA));

            } else {
                view.setAlpha(0);
            }
        }
    }

}
