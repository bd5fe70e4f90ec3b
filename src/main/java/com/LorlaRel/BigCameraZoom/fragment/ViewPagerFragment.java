/*
 * Shows a two-column grid built from the int array passed under "cosplay" and handles taps on it.
 * A tap records the chosen index in the adapter and in Constants.pos, and tells the parent
 * FrameFragment to switch to that array entry. If the parent already holds an image path, the app
 * moves straight to EditFragment with it. Otherwise the Matisse picker opens with a limit of one
 * to four images chosen by Constants.viewpager_position, and onActivityResult turns the picked
 * Uris into file paths for EditFragment.
 */
package com.LorlaRel.BigCameraZoom.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.adapter.RecycleViewPager;
import com.LorlaRel.BigCameraZoom.baseclass.BaseActivity;
import com.LorlaRel.BigCameraZoom.utils.Constants;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerFragment extends Fragment {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Read in onCreate; indexed by the tapped position and also forwarded whole to EditFragment.
     */
    private int[] cosplay;
    List<Uri> mSelected;
    int REQ_CODE = Constants.REQUEST_CODE_CHOOSE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null when this fragment is created, or this line throws.
        cosplay = getArguments().getIntArray("cosplay");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.view_pager_item, container, false);
        ButterKnife.bind(this, view);

        recycleview.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // Every item shares one click listener. Each item view must carry its index as an Integer
        // tag, which the listener reads back.
        recycleview.setAdapter(new RecycleViewPager(getActivity(), cosplay, onItemFilterClick));

        return view;
    }

    private View.OnClickListener onItemFilterClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {

            // The cast requires the parent to be a FrameFragment, otherwise it throws
            // ClassCastException. With no parent at all, frameFragment is null and changeCosplay
            // below throws.
            final FrameFragment frameFragment = (FrameFragment) getParentFragment();
            int pos = (int) v.getTag();

            RecycleViewPager recycleViewAdapter = (RecycleViewPager) recycleview.getAdapter();
            recycleViewAdapter.selected_position = pos;
            Constants.pos = pos;
            // Setting selected_position and then calling notifyDataSetChanged makes the adapter
            // redraw every item with the new selection.
            recycleViewAdapter.notifyDataSetChanged();
            frameFragment.changeCosplay(cosplay[pos]);

            // A non-null parent path skips the picker, and that single path goes to EditFragment
            // under "mSelected", the same key onActivityResult uses.
            if (frameFragment.path != null) {

                Bundle bundle = new Bundle();
                ArrayList<String> chooseImagePath = new ArrayList<>();
                chooseImagePath.add(frameFragment.path);
                bundle.putStringArrayList("mSelected",chooseImagePath);
                bundle.putIntArray("cosplay", cosplay);
                ((BaseActivity) getActivity()).replaceFragment(EditFragment.class.getName(), getTag(), bundle);
            } else {

                // viewpager_position 0 to 3 maps to a limit of 1 to 4 selectable images; position
                // 2, for example, allows 3. Any other value opens nothing.
                if (Constants.viewpager_position == 0) {
                    openGallery(1,true,true);
                } else if (Constants.viewpager_position == 1) {
                    openGallery(2,true,true);
                } else if (Constants.viewpager_position == 2) {
                    openGallery(3,true,true);
                } else if (Constants.viewpager_position == 3) {
                    openGallery(4,true,true);
                }
            }
        }
    };

    /**
     * Launches the Matisse picker for images only, locked to portrait, with Glide thumbnails at
     * 0.85 scale and no original-size option. The preview argument sets countable numbering. The
     * request code REQUEST_CODE_CHOOSE is the one onActivityResult matches.
     */
    public void openGallery(int maxSelectable,boolean screenReordable,boolean preview) {

        Matisse.from(getActivity())
                .choose(MimeType.ofImage(), false)
                .theme(R.style.Matisse_Dracula)
                .countable(preview)
                .maxSelectable(maxSelectable)
                .showPreview(false)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showSingleMediaType(true)
                .originalEnable(false)
                .forResult(Constants.REQUEST_CODE_CHOOSE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and a non-null intent are checked. Each picked Uri is converted to
        // a file path with PathUtils in the picker's order, and the list goes to EditFragment
        // together with the cosplay array.
        if (requestCode == Constants.REQUEST_CODE_CHOOSE && data != null) {
            mSelected = Matisse.obtainResult(data);
            Log.d("Matisse", "mSelected: " + mSelected);

            ArrayList<String> chooseImagePath=new ArrayList<>();
            for(int pos=0; pos< mSelected.size(); pos++){
                chooseImagePath.add(PathUtils.getPath(getActivity(),mSelected.get(pos)));
            }

            Bundle bundle = new Bundle();
            bundle.putStringArrayList("mSelected", chooseImagePath);
            bundle.putIntArray("cosplay", cosplay);
            ((BaseActivity) getActivity()).replaceFragment(EditFragment.class.getName(), getTag(), bundle);
        }
    }

}
