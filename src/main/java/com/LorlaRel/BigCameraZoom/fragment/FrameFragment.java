/*
 * Shows a header, a tab strip and a swipeable pager of frame pages, with one page or four chosen
 * from the fragment arguments. onCreateView inflates the layout, binds the annotated views,
 * applies a font loaded from assets and reads the arguments. It then builds the pager, which must
 * come after binding because it uses the bound viewpager and tabs. The selected page index is
 * written to Constants.viewpager_position when the adapter is set and on every page change, so
 * other code can read which frame is shown. The back view pops the fragment back stack.
 */
package com.LorlaRel.BigCameraZoom.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.adapter.ViewPagerAdapter;
import com.LorlaRel.BigCameraZoom.utils.Constants;
import com.LorlaRel.BigCameraZoom.utils.ImageData;
import com.google.android.material.tabs.TabLayout;

public class FrameFragment extends Fragment  {



    /**
     * Selector read from the frame_list argument: 1 means a single page, and any other value,
     * including the default 0, means four pages.
     */
    private int no = 0;
    @BindView(R.id.headerText)
    TextView headerText;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mDone)
    ImageView mDone;
    /**
     * Image path passed in through the arguments. It stays null when no arguments are given.
     */
    public String path = null;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frame_fragment, container, false);
        ButterKnife.bind(this, view);



        // Loading the font needs the activity's assets, so this assumes the fragment is attached
        // while its view is being created.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),"LobsterTwo-Bold.otf");
        headerText.setTypeface(typeface);

        if (getArguments() != null) {
            // getInt returns 0 when the key is missing, so a bundle without frame_list gets the
            // four-page layout.
            no =getArguments().getInt("frame_list");
            path =getArguments().getString("path");

        }
        setupViewPager(viewpager);
        tabs.setupWithViewPager(viewpager);

        return view;
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the page fragments' lifecycle to this fragment rather
        // than to the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        // Example: frame_list 1 gives one tab, Frame 1. A frame_list of 2 or 0 gives Frame 1 to
        // Frame 4, each page with its own ImageData resource.
        if (no==1){

              adapter.addFrag(new ViewPagerFragment(), "Frame 1",ImageData.frame1_low);

            
        }else{

             adapter.addFrag(new ViewPagerFragment(), "Frame 1",ImageData.frame1_low);
             adapter.addFrag(new ViewPagerFragment(), "Frame 2",ImageData.frame2_low);
             adapter.addFrag(new ViewPagerFragment(), "Frame 3",ImageData.frame3_low);
             adapter.addFrag(new ViewPagerFragment(), "Frame 4",ImageData.frame4_low);

          }

        viewPager.setAdapter(adapter);
        // Seeds the shared index as soon as the adapter is attached, because onPageSelected fires
        // only on later changes.
        Constants.viewpager_position = viewPager.getCurrentItem();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int viewpager_position) {

                // Shared static state: whichever page the user swipes or taps to becomes the index
                // that other code reads.
                Constants.viewpager_position=viewpager_position;

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    public void changeCosplay(int cosparRes) {
        Log.e("cosparRes",String.valueOf(cosparRes));

    }

    @OnClick({R.id.mBack, R.id.mDone})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.mBack:
                backpressed();
                break;
            case R.id.mDone:

                break;


        }

    }

    public void backpressed(){

        // Pops the most recent back stack entry, so this returns to a previous screen only when a
        // transaction was added to the back stack.
        getFragmentManager().popBackStack();

    }


}
