/*
 * Builds a collage editor that places one to four picked images into the slots of a chosen frame
 * overlay, then saves the composed layout as a JPEG. The image paths and an int array for the
 * frame strip arrive as fragment arguments. Once the container has been laid out, a one-shot
 * layout listener computes the scaled size and calls init, which decodes the bitmaps and applies
 * the frame at Constants.pos. Tapping a frame in the horizontal list re-runs the setFrameNList
 * that matches the image count; it picks slot coordinates from Collage1 to Collage4 and hands them
 * to setFrameN, which sizes and moves the image views. Saving renders the container to a bitmap in
 * an AsyncTask, writes it through MediaStore on Android 10 and later or to a file in the public
 * Pictures folder otherwise, and then opens SaveShareFragment with the saved path.
 */
package com.LorlaRel.BigCameraZoom.fragment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.adapter.RecycleFramePager;
import com.LorlaRel.BigCameraZoom.baseclass.BaseActivity;
import com.LorlaRel.BigCameraZoom.utils.Collage1;
import com.LorlaRel.BigCameraZoom.utils.Collage2;
import com.LorlaRel.BigCameraZoom.utils.Collage3;
import com.LorlaRel.BigCameraZoom.utils.Collage4;
import com.LorlaRel.BigCameraZoom.utils.Constants;
import com.LorlaRel.BigCameraZoom.utils.ImageData;
import com.LorlaRel.BigCameraZoom.utils.ImageUtility;
import com.LorlaRel.BigCameraZoom.utils.TouchImageView;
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
import java.util.ArrayList;

/**
 * Shares its decoded bitmaps and scaled layout size between the layout callback, the frame click
 * handler and the save task, so init must have run before a frame change reads them.
 */
public class EditFragment extends Fragment {

    /**
     * Its measured width drives the scale factor, and its drawn content is what getBitmapFromView
     * captures when saving.
     */
    @BindView(R.id.ll_layout)
    RelativeLayout ll_layout;
    /**
     * The four image slots are reused by every layout; setFrameN shows the first N of them and
     * sets the rest to GONE.
     */
    @BindView(R.id.display_image1)
    TouchImageView display_image1;
    @BindView(R.id.display_image2)
    TouchImageView display_image2;
    @BindView(R.id.display_image3)
    TouchImageView display_image3;
    @BindView(R.id.display_image4)
    TouchImageView display_image4;
    /**
     * Receives the decoded frame bitmap, which is replaced on every frame change.
     */
    @BindView(R.id.frame_image)
    ImageView frame_image;

    @BindView(R.id.headerText)
    TextView headerText;

    @BindView(R.id.mSave)
    ImageView mSave;

    @BindView(R.id.mDone)
    FloatingActionButton mDone;

    @BindView(R.id.recyclerview)
    RecyclerView recycleview;
    /**
     * Created in init, not in onCreateView, so it exists only after the first layout pass.
     */
    private RecycleFramePager recycleFramePager;

    /**
     * Each holder supplies x, y, width and height per slot for ten layouts, in the 600-wide
     * reference space.
     */
    private Collage1 collage1;
    private Collage2 collage2;
    private Collage3 collage3;
    private Collage4 collage4;

    /**
     * Decoded once in init and reused on every frame change, so tapping a frame never reloads the
     * images.
     */
    private Bitmap bitmap1,bitmap2,bitmap3,bitmap4;

    /**
     * Raw measured size of the container; only newPointView.x feeds the scale used by setFrameN.
     */
    private Point pointView;
    private Point newPointView;

    private Bitmap frame_bitmap;

    /**
     * Updated by the frame click handler to the tapped index.
     */
    private int selected_frame=0;


    private Utility utility;

    /**
     * Set only on the pre-Android 10 save path, to the JPEG file being written.
     */
    File fileToBeSaved;

    @BindView(R.id.mBack)
    ImageView mBack;

    @BindView(R.id.spin_kit)
    SpinKitView spin_kit;

    /**
     * Holds one to four image paths, and its size selects which Collage family and which
     * setFrameNList are used.
     */
    ArrayList<String> mSelected;
    private String path1,path2,path3,path4,path;
    /**
     * Passed unchanged to the frame list adapter.
     */
    private int[] cosplay;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.edit_fragment, container, false);
        // Binding has to happen before any @BindView field is used, including headerText on the
        // next lines.
        ButterKnife.bind(this, view);

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "LobsterTwo-Bold.otf");
        headerText.setTypeface(typeface);

        // Has to exist before the layout callback fires, because that callback calls
        // utility.updatelayout.
        utility=new Utility();

        collage1 = new Collage1();
        collage2 = new Collage2();
        collage3 = new Collage3();
        collage4 = new Collage4();

        // Both argument keys have to be present, because init reads mSelected.size() without a
        // null check.
        cosplay = getArguments().getIntArray("cosplay");
        mSelected=getArguments().getStringArrayList("mSelected");

        // View widths are still zero inside onCreateView, so sizing and the first frame wait for
        // the layout callback. 600 by 600 is the reference size in which the collage coordinates
        // are expressed.
        setWidthHeight(ll_layout, new Point(600, 600));


        return view;
    }


    /**
     * Runs from the layout callback after newPointView is assigned, since every setFrameN reads
     * newPointView.x to get its scale.
     */
    void init(View view){

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycleview.setLayoutManager(layoutManager);

        // The adapter receives the frame ids, the starting index and onItemFilterClick, which
        // reads the tapped position from the item view's tag.
        recycleFramePager = new RecycleFramePager(getActivity(),cosplay  ,Constants.pos, onItemFilterClick);

        recycleview.setAdapter(recycleFramePager);

        // A path list with zero or more than four entries matches no branch, so nothing is decoded
        // and no frame is shown.
        if (mSelected.size()==1){

            path1=mSelected.get(0);

            // A null result from compressImage counts as an unreadable image.
            bitmap1=utility.compressImage(path1,getActivity());

            if (bitmap1!=null){

                setFrame1List(Constants.pos);

            }else {

                // The user is told to pick another image and this fragment is popped, so no
                // half-built collage stays on screen.
                Toast.makeText(getActivity(), "Select any other image....", Toast.LENGTH_SHORT).show();
                backpressed();
            }


        }else if (mSelected.size()==2){

            path1=mSelected.get(0);
            path2=mSelected.get(1);

            // Both paths are decoded before the null check, so the second image is still loaded
            // even when the first one failed.
            bitmap1=utility.compressImage(path1,getActivity());
            bitmap2=utility.compressImage(path2,getActivity());

            if (bitmap1!=null && bitmap2!=null){

                setFrame2List(Constants.pos);

            }else {

                Toast.makeText(getActivity(), "Select any other image....", Toast.LENGTH_SHORT).show();
                backpressed();
            }

        }else if (mSelected.size()==3){

            path1=mSelected.get(0);
            path2=mSelected.get(1);
            path3=mSelected.get(2);

            bitmap1=utility.compressImage(path1,getActivity());
            bitmap2=utility.compressImage(path2,getActivity());
            bitmap3=utility.compressImage(path3,getActivity());

            // The layout is applied only if all three bitmaps decoded; one failure aborts the
            // whole collage.
            if (bitmap1!=null && bitmap2!=null && bitmap3!=null){

                setFrame3List(Constants.pos);

            }else {

                Toast.makeText(getActivity(), "Select any other image....", Toast.LENGTH_SHORT).show();
                backpressed();
            }

        }else if (mSelected.size()==4){

            path1=mSelected.get(0);
            path2=mSelected.get(1);
            path3=mSelected.get(2);
            path4=mSelected.get(3);

            bitmap1=utility.compressImage(path1,getActivity());
            bitmap2=utility.compressImage(path2,getActivity());
            bitmap3=utility.compressImage(path3,getActivity());
            bitmap4=utility.compressImage(path4,getActivity());

            // As with fewer images, a single null bitmap out of four sends the user back.
            if (bitmap1!=null && bitmap2!=null && bitmap3!=null && bitmap4!=null){

                setFrame4List(Constants.pos);

            }else {

                Toast.makeText(getActivity(), "Select any other image....", Toast.LENGTH_SHORT).show();
                backpressed();
            }
        }

    }



    /**
     * Index k selects the collage(k+1) field set of Collage1, so position 2 uses collage3_x,
     * collage3_y, collage3_w and collage3_h. Any index outside 0 to 9 falls through and leaves the
     * display unchanged.
     */
    void setFrame1List(int position) {

        if(position==0) {

            setFrame1(bitmap1,collage1.collage1_x, collage1.collage1_y, collage1.collage1_w, collage1.collage1_h,position);

        }else if(position==1) {

            setFrame1(bitmap1,collage1.collage2_x, collage1.collage2_y, collage1.collage2_w, collage1.collage2_h,position);

        }else if(position==2) {

            setFrame1(bitmap1,collage1.collage3_x, collage1.collage3_y, collage1.collage3_w, collage1.collage3_h,position);

        }else if(position==3) {

            setFrame1(bitmap1,collage1.collage4_x, collage1.collage4_y, collage1.collage4_w, collage1.collage4_h,position);

        }else if(position==4) {

            setFrame1(bitmap1,collage1.collage5_x, collage1.collage5_y, collage1.collage5_w, collage1.collage5_h,position);

        }else if(position==5) {

            setFrame1(bitmap1,collage1.collage6_x, collage1.collage6_y, collage1.collage6_w, collage1.collage6_h,position);

        }else if(position==6) {

            setFrame1(bitmap1,collage1.collage7_x, collage1.collage7_y, collage1.collage7_w, collage1.collage7_h,position);

        }else if(position==7) {

            setFrame1(bitmap1,collage1.collage8_x, collage1.collage8_y, collage1.collage8_w, collage1.collage8_h,position);

        }else if(position==8) {

            setFrame1(bitmap1,collage1.collage9_x, collage1.collage9_y, collage1.collage9_w, collage1.collage9_h,position);

        }else if(position==9) {

            setFrame1(bitmap1,collage1.collage10_x, collage1.collage10_y, collage1.collage10_w, collage1.collage10_h,position);

        }
    }

    /**
     * Arguments go in the order setFrame2 expects: both x values, then both y values, both widths
     * and both heights. Slot 1 always gets bitmap1.
     */
    void setFrame2List(int position) {

        if(position==0) {

            setFrame2(bitmap1,bitmap2,collage2.collage1_x1, collage2.collage1_x2, collage2.collage1_y1, collage2.collage1_y2, collage2.collage1_w1, collage2.collage1_w2, collage2.collage1_h1, collage2.collage1_h2,position);

        } else if(position==1) {

            setFrame2(bitmap1,bitmap2,collage2.collage2_x1, collage2.collage2_x2, collage2.collage2_y1, collage2.collage2_y2, collage2.collage2_w1, collage2.collage2_w2, collage2.collage2_h1, collage2.collage2_h2,position);

        } else if(position==2) {

            setFrame2(bitmap1,bitmap2,collage2.collage3_x1, collage2.collage3_x2, collage2.collage3_y1, collage2.collage3_y2, collage2.collage3_w1, collage2.collage3_w2, collage2.collage3_h1, collage2.collage3_h2,position);

        } else if(position==3) {

            setFrame2(bitmap1,bitmap2,collage2.collage4_x1, collage2.collage4_x2, collage2.collage4_y1, collage2.collage4_y2, collage2.collage4_w1, collage2.collage4_w2, collage2.collage4_h1, collage2.collage4_h2,position);

        } else if(position==4) {

            setFrame2(bitmap1,bitmap2,collage2.collage5_x1, collage2.collage5_x2, collage2.collage5_y1, collage2.collage5_y2, collage2.collage5_w1, collage2.collage5_w2, collage2.collage5_h1, collage2.collage5_h2,position);

        } else if(position==5) {

            setFrame2(bitmap1,bitmap2,collage2.collage6_x1, collage2.collage6_x2, collage2.collage6_y1, collage2.collage6_y2, collage2.collage6_w1, collage2.collage6_w2, collage2.collage6_h1, collage2.collage6_h2,position);

        } else if(position==6) {

            setFrame2(bitmap1,bitmap2,collage2.collage7_x1, collage2.collage7_x2, collage2.collage7_y1, collage2.collage7_y2, collage2.collage7_w1, collage2.collage7_w2, collage2.collage7_h1, collage2.collage7_h2,position);

        } else if(position==7) {

            setFrame2(bitmap1,bitmap2,collage2.collage8_x1, collage2.collage8_x2, collage2.collage8_y1, collage2.collage8_y2, collage2.collage8_w1, collage2.collage8_w2, collage2.collage8_h1, collage2.collage8_h2,position);

        } else if(position==8) {

            setFrame2(bitmap1,bitmap2,collage2.collage9_x1, collage2.collage9_x2, collage2.collage9_y1, collage2.collage9_y2, collage2.collage9_w1, collage2.collage9_w2, collage2.collage9_h1, collage2.collage9_h2,position);

        } else if(position==9) {

            setFrame2(bitmap1,bitmap2,collage2.collage10_x1, collage2.collage10_x2, collage2.collage10_y1, collage2.collage10_y2, collage2.collage10_w1, collage2.collage10_w2, collage2.collage10_h1, collage2.collage10_h2,position);
        }
    }


    /**
     * Follows the same index mapping as setFrame1List, with three values per coordinate grouped by
     * kind in the order setFrame3 declares.
     */
    void setFrame3List(int position) {

        if(position==0) {

            setFrame3(bitmap1,bitmap2,bitmap3,collage3.collage1_x1, collage3.collage1_x2, collage3.collage1_x3, collage3.collage1_y1, collage3.collage1_y2, collage3.collage1_y3, collage3.collage1_w1, collage3.collage1_w2, collage3.collage1_w3, collage3.collage1_h1, collage3.collage1_h2, collage3.collage1_h3,position);

        }else if(position==1) {

            setFrame3(bitmap1,bitmap2,bitmap3,collage3.collage2_x1, collage3.collage2_x2, collage3.collage2_x3, collage3.collage2_y1, collage3.collage2_y2, collage3.collage2_y3, collage3.collage2_w1, collage3.collage2_w2, collage3.collage2_w3, collage3.collage2_h1, collage3.collage2_h2, collage3.collage2_h3,position);

        }else if(position==2) {

            setFrame3(bitmap1,bitmap2,bitmap3,collage3.collage3_x1, collage3.collage3_x2, collage3.collage3_x3, collage3.collage3_y1, collage3.collage3_y2, collage3.collage3_y3, collage3.collage3_w1, collage3.collage3_w2, collage3.collage3_w3, collage3.collage3_h1, collage3.collage3_h2, collage3.collage3_h3,position);

        }else if(position==3) {

            setFrame3(bitmap1,bitmap2,bitmap3,collage3.collage4_x1, collage3.collage4_x2, collage3.collage4_x3, collage3.collage4_y1, collage3.collage4_y2, collage3.collage4_y3, collage3.collage4_w1, collage3.collage4_w2, collage3.collage4_w3, collage3.collage4_h1, collage3.collage4_h2, collage3.collage4_h3,position);

        }else if(position==4) {

            setFrame3(bitmap1,bitmap2,bitmap3,collage3.collage5_x1, collage3.collage5_x2, collage3.collage5_x3, collage3.collage5_y1, collage3.collage5_y2, collage3.collage5_y3, collage3.collage5_w1, collage3.collage5_w2, collage3.collage5_w3, collage3.collage5_h1, collage3.collage5_h2, collage3.collage5_h3,position);

        }else if(position==5) {

            setFrame3(bitmap1,bitmap2,bitmap3,collage3.collage6_x1, collage3.collage6_x2, collage3.collage6_x3, collage3.collage6_y1, collage3.collage6_y2, collage3.collage6_y3, collage3.collage6_w1, collage3.collage6_w2, collage3.collage6_w3, collage3.collage6_h1, collage3.collage6_h2, collage3.collage6_h3,position);

        }else if(position==6) {

            setFrame3(bitmap1,bitmap2,bitmap3,collage3.collage7_x1, collage3.collage7_x2, collage3.collage7_x3, collage3.collage7_y1, collage3.collage7_y2, collage3.collage7_y3, collage3.collage7_w1, collage3.collage7_w2, collage3.collage7_w3, collage3.collage7_h1, collage3.collage7_h2, collage3.collage7_h3,position);

        }else if(position==7) {

            setFrame3(bitmap1,bitmap2,bitmap3,collage3.collage8_x1, collage3.collage8_x2, collage3.collage8_x3, collage3.collage8_y1, collage3.collage8_y2, collage3.collage8_y3, collage3.collage8_w1, collage3.collage8_w2, collage3.collage8_w3, collage3.collage8_h1, collage3.collage8_h2, collage3.collage8_h3,position);

        }else if(position==8) {

            setFrame3(bitmap1,bitmap2,bitmap3,collage3.collage9_x1, collage3.collage9_x2, collage3.collage9_x3, collage3.collage9_y1, collage3.collage9_y2, collage3.collage9_y3, collage3.collage9_w1, collage3.collage9_w2, collage3.collage9_w3, collage3.collage9_h1, collage3.collage9_h2, collage3.collage9_h3,position);

        }else if(position==9) {

            setFrame3(bitmap1,bitmap2,bitmap3,collage3.collage10_x1, collage3.collage10_x2, collage3.collage10_x3, collage3.collage10_y1, collage3.collage10_y2, collage3.collage10_y3, collage3.collage10_w1, collage3.collage10_w2, collage3.collage10_w3, collage3.collage10_h1, collage3.collage10_h2, collage3.collage10_h3,position);
        }
    }


    /**
     * Index k again selects the collage(k+1) fields. The twenty coordinates are grouped x, y, w
     * and h, four of each, matching setFrame4's parameters.
     */
    void setFrame4List(int position) {

        if(position==0) {

            setFrame4(bitmap1,bitmap2,bitmap3,bitmap4,collage4.collage1_x1, collage4.collage1_x2, collage4.collage1_x3, collage4.collage1_x4, collage4.collage1_y1, collage4.collage1_y2, collage4.collage1_y3, collage4.collage1_y4, collage4.collage1_w1, collage4.collage1_w2, collage4.collage1_w3, collage4.collage1_w4, collage4.collage1_h1, collage4.collage1_h2, collage4.collage1_h3, collage4.collage1_h4,position);

        }else if(position==1) {

            setFrame4(bitmap1,bitmap2,bitmap3,bitmap4,collage4.collage2_x1, collage4.collage2_x2, collage4.collage2_x3, collage4.collage2_x4, collage4.collage2_y1, collage4.collage2_y2, collage4.collage2_y3, collage4.collage2_y4, collage4.collage2_w1, collage4.collage2_w2, collage4.collage2_w3, collage4.collage2_w4, collage4.collage2_h1, collage4.collage2_h2, collage4.collage2_h3, collage4.collage2_h4,position);

        }else if(position==2) {

            setFrame4(bitmap1,bitmap2,bitmap3,bitmap4,collage4.collage3_x1, collage4.collage3_x2, collage4.collage3_x3, collage4.collage3_x4, collage4.collage3_y1, collage4.collage3_y2, collage4.collage3_y3, collage4.collage3_y4, collage4.collage3_w1, collage4.collage3_w2, collage4.collage3_w3, collage4.collage3_w4, collage4.collage3_h1, collage4.collage3_h2, collage4.collage3_h3, collage4.collage3_h4,position);

        }else if(position==3) {

            setFrame4(bitmap1,bitmap2,bitmap3,bitmap4,collage4.collage4_x1, collage4.collage4_x2, collage4.collage4_x3, collage4.collage4_x4, collage4.collage4_y1, collage4.collage4_y2, collage4.collage4_y3, collage4.collage4_y4, collage4.collage4_w1, collage4.collage4_w2, collage4.collage4_w3, collage4.collage4_w4, collage4.collage4_h1, collage4.collage4_h2, collage4.collage4_h3, collage4.collage4_h4,position);

        }else if(position==4) {

            setFrame4(bitmap1,bitmap2,bitmap3,bitmap4,collage4.collage5_x1, collage4.collage5_x2, collage4.collage5_x3, collage4.collage5_x4, collage4.collage5_y1, collage4.collage5_y2, collage4.collage5_y3, collage4.collage5_y4, collage4.collage5_w1, collage4.collage5_w2, collage4.collage5_w3, collage4.collage5_w4, collage4.collage5_h1, collage4.collage5_h2, collage4.collage5_h3, collage4.collage5_h4,position);

        }else if(position==5) {

            setFrame4(bitmap1,bitmap2,bitmap3,bitmap4,collage4.collage6_x1, collage4.collage6_x2, collage4.collage6_x3, collage4.collage6_x4, collage4.collage6_y1, collage4.collage6_y2, collage4.collage6_y3, collage4.collage6_y4, collage4.collage6_w1, collage4.collage6_w2, collage4.collage6_w3, collage4.collage6_w4, collage4.collage6_h1, collage4.collage6_h2, collage4.collage6_h3, collage4.collage6_h4,position);

        }else if(position==6) {

            setFrame4(bitmap1,bitmap2,bitmap3,bitmap4,collage4.collage7_x1, collage4.collage7_x2, collage4.collage7_x3, collage4.collage7_x4, collage4.collage7_y1, collage4.collage7_y2, collage4.collage7_y3, collage4.collage7_y4, collage4.collage7_w1, collage4.collage7_w2, collage4.collage7_w3, collage4.collage7_w4, collage4.collage7_h1, collage4.collage7_h2, collage4.collage7_h3, collage4.collage7_h4,position);

        }else if(position==7) {

            setFrame4(bitmap1,bitmap2,bitmap3,bitmap4,collage4.collage8_x1, collage4.collage8_x2, collage4.collage8_x3, collage4.collage8_x4, collage4.collage8_y1, collage4.collage8_y2, collage4.collage8_y3, collage4.collage8_y4, collage4.collage8_w1, collage4.collage8_w2, collage4.collage8_w3, collage4.collage8_w4, collage4.collage8_h1, collage4.collage8_h2, collage4.collage8_h3, collage4.collage8_h4,position);

        }else if(position==8) {

            setFrame4(bitmap1,bitmap2,bitmap3,bitmap4,collage4.collage9_x1, collage4.collage9_x2, collage4.collage9_x3, collage4.collage9_x4, collage4.collage9_y1, collage4.collage9_y2, collage4.collage9_y3, collage4.collage9_y4, collage4.collage9_w1, collage4.collage9_w2, collage4.collage9_w3, collage4.collage9_w4, collage4.collage9_h1, collage4.collage9_h2, collage4.collage9_h3, collage4.collage9_h4,position);

        }else if(position==9) {

            setFrame4(bitmap1,bitmap2,bitmap3,bitmap4,collage4.collage10_x1, collage4.collage10_x2, collage4.collage10_x3, collage4.collage10_x4, collage4.collage10_y1, collage4.collage10_y2, collage4.collage10_y3, collage4.collage10_y4, collage4.collage10_w1, collage4.collage10_w2, collage4.collage10_w3, collage4.collage10_w4, collage4.collage10_h1, collage4.collage10_h2, collage4.collage10_h3, collage4.collage10_h4,position);
        }
    }


    /**
     * Shows only the first slot, loads the overlay for currentPosition, and scales the reference
     * coordinates to the container's actual width before placing the view.
     */
    public void setFrame1(final Bitmap bitmap, final int x1, final int y1, final int w1, final int h1,final int currentPosition){

        display_image1.setVisibility(View.VISIBLE);
        display_image2.setVisibility(View.GONE);
        display_image3.setVisibility(View.GONE);
        display_image4.setVisibility(View.GONE);


        // ImageData.frame1 is indexed by the same position as the coordinates, so it needs an
        // entry for every index 0 to 9 that the list can send.
        frame_bitmap = BitmapFactory.decodeResource(getResources(), ImageData.frame1[currentPosition]);
        frame_image.setImageBitmap(frame_bitmap);

        // Frame coordinates are given for a 600px wide reference layout
        final float scale = newPointView.x / 600.0F;

        ViewGroup.LayoutParams lp1= display_image1.getLayoutParams();
        // With newPointView.x at 900, scale is 1.5, so a width of 199 becomes (int) 298.5 = 298
        // px. The cast truncates, so scaled sizes can fall up to one pixel short.
        int w1i = (int) (w1 * scale);
        int h1i = (int) (h1 * scale);
        lp1.width = w1i;
        lp1.height = h1i;
        display_image1.setLayoutParams(lp1);

        // setX and setY take floats, so positions keep their fractional part while sizes do not.
        display_image1.setX(x1 * scale);

        display_image1.setY(y1 * scale);

        display_image1.invalidate();
        // The bitmap is assigned after the slot has its new size and position.
        display_image1.setImageBitmap(bitmap);

    }

    /**
     * Same scheme as setFrame1 for two slots. The parameters come grouped by coordinate kind, not
     * by slot, so x2 is the second argument after the bitmaps, not y1.
     */
    public void setFrame2(final Bitmap bitmap1,final Bitmap bitmap2, final int x1, final int x2, final int y1, final int y2, final int w1, final int w2, final int h1, final int h2,final int currentPosition){

        display_image1.setVisibility(View.VISIBLE);
        display_image2.setVisibility(View.VISIBLE);
        display_image3.setVisibility(View.GONE);
        display_image4.setVisibility(View.GONE);

        // Reads the overlay from the two-image frame table, indexed by the same position as the
        // coordinates.
        frame_bitmap = BitmapFactory.decodeResource(getResources(), ImageData.frame2[currentPosition]);

        frame_image.setImageBitmap(frame_bitmap);

        final float scale = newPointView.x / 600.0F;


        ViewGroup.LayoutParams lp1= display_image1.getLayoutParams();

        // Each slot is scaled by the same factor, so the slots keep their relative placement from
        // the 600 reference at any container width.
        final int w1i = (int) (w1 * scale);
        final int h1i = (int) (h1 * scale);
        final float x1i = x1 * scale;
        final float y1i = y1 * scale;

        lp1.width = w1i;
        lp1.height = h1i;
        display_image1.setLayoutParams(lp1);

        display_image1.setX(x1i);
        display_image1.setY(y1i);

        ViewGroup.LayoutParams lp2= display_image2.getLayoutParams();

        final int w2i = (int) (w2 * scale);
        final int h2i = (int) (h2 * scale);
        final float x2i = x2 * scale;
        final float y2i = y2 * scale;

        lp2.width = w2i;
        lp2.height = h2i;

        display_image1.setLayoutParams(lp1);
        display_image1.setX(x1i);
        display_image1.setY(y1i);

        display_image2.setLayoutParams(lp2);

        display_image2.setX(x2i);
        display_image2.setY(y2i);

        display_image1.invalidate();
        display_image2.invalidate();

        display_image1.setImageBitmap(bitmap1);
        display_image2.setImageBitmap(bitmap2);

    }

    /**
     * Handles three slots and hides only the fourth. The per-slot values are computed first, then
     * all views are resized and moved, then the bitmaps are set.
     */
    public void setFrame3(final Bitmap bitmap1, final Bitmap bitmap2, final Bitmap bitmap3, final int x1, final int x2, final int x3, int y1, int y2, int y3, final int w1, final int w2, final int w3, final int h1, final int h2, final int h3,final int currentPosition){

        display_image1.setVisibility(View.VISIBLE);
        display_image2.setVisibility(View.VISIBLE);
        display_image3.setVisibility(View.VISIBLE);
        display_image4.setVisibility(View.GONE);

        // The overlay comes from the three-image frame table at currentPosition.
        frame_bitmap = BitmapFactory.decodeResource(getResources(), ImageData.frame3[currentPosition]);

        frame_image.setImageBitmap(frame_bitmap);

        final float scale = newPointView.x / 600.0F;


        ViewGroup.LayoutParams lp1= display_image1.getLayoutParams();

        final int w1i = (int) (w1 * scale);
        final int h1i = (int) (h1 * scale);
        final float x1i = x1 * scale;
        final float y1i = y1 * scale;

        lp1.width = w1i;
        lp1.height = h1i;

        display_image1.setLayoutParams(lp1);
        display_image1.setX(x1i);
        display_image1.setY(y1i);

        ViewGroup.LayoutParams lp2= display_image2.getLayoutParams();

        final int w2i = (int) (w2 * scale);
        final int h2i = (int) (h2 * scale);
        final float x2i = x2 * scale;
        final float y2i = y2 * scale;

        lp2.width = w2i;
        lp2.height = h2i;

        // Each slot's LayoutParams object is edited in place and handed back through
        // setLayoutParams below, which triggers a new layout pass.
        ViewGroup.LayoutParams lp3= display_image3.getLayoutParams();

        final int w3i = (int) (w3 * scale);
        final int h3i = (int) (h3 * scale);
        final float x3i = x3 * scale;
        final float y3i = y3 * scale;

        lp3.width = w3i;
        lp3.height = h3i;

        display_image1.setLayoutParams(lp1);
        display_image1.setX(x1i);
        display_image1.setY(y1i);

        display_image2.setLayoutParams(lp2);
        display_image2.setX(x2i);
        display_image2.setY(y2i);

        display_image3.setLayoutParams(lp3);

        display_image3.setX(x3i);
        display_image3.setY(y3i);

        display_image1.invalidate();
        display_image2.invalidate();
        display_image3.invalidate();

        display_image1.setImageBitmap(bitmap1);
        display_image2.setImageBitmap(bitmap2);
        display_image3.setImageBitmap(bitmap3);
    }

    /**
     * Handles four slots with all four views visible. Argument order follows the x, y, w, h
     * grouping that setFrame4List passes.
     */
    public void setFrame4(final Bitmap bitmap1, final Bitmap bitmap2, final Bitmap bitmap3, final Bitmap bitmap4, final int x1, final int x2, final int x3, final int x4, int y1, int y2, int y3, final int y4, final int w1, final int w2, final int w3, final int w4, final int h1, final int h2, final int h3, final int h4,final int currentPosition){

        display_image1.setVisibility(View.VISIBLE);
        display_image2.setVisibility(View.VISIBLE);
        display_image3.setVisibility(View.VISIBLE);
        display_image4.setVisibility(View.VISIBLE);

        // The overlay comes from the four-image table, which needs entries for every index the
        // frame list can send.
        frame_bitmap = BitmapFactory.decodeResource(getResources(), ImageData.frame4[currentPosition]);

        frame_image.setImageBitmap(frame_bitmap);

        final float scale = newPointView.x / 600.0F;

        ViewGroup.LayoutParams lp1= display_image1.getLayoutParams();

        final int w1i = (int) (w1 * scale);
        final int h1i = (int) (h1 * scale);
        final float x1i = x1 * scale;
        final float y1i = y1 * scale;

        lp1.width = w1i;
        lp1.height = h1i;

        display_image1.setLayoutParams(lp1);
        display_image1.setX(x1i);
        display_image1.setY(y1i);

        ViewGroup.LayoutParams lp2= display_image2.getLayoutParams();

        final int w2i = (int) (w2 * scale);
        final int h2i = (int) (h2 * scale);
        final float x2i = x2 * scale;
        final float y2i = y2 * scale;

        lp2.width = w2i;
        lp2.height = h2i;

        ViewGroup.LayoutParams lp3= display_image3.getLayoutParams();

        final int w3i = (int) (w3 * scale);
        final int h3i = (int) (h3 * scale);
        final float x3i = x3 * scale;
        final float y3i = y3 * scale;

        lp3.width = w3i;
        lp3.height = h3i;

        ViewGroup.LayoutParams lp4= display_image4.getLayoutParams();

        // For example, with scale 0.5 a reference height of 301 becomes (int) 150.5 = 150 px.
        final int w4i = (int) (w4 * scale);
        final int h4i = (int) (h4 * scale);
        final float x4i = x4 * scale;
        final float y4i = y4 * scale;

        lp4.width = w4i;
        lp4.height = h4i;

        display_image1.setLayoutParams(lp1);
        display_image1.setX(x1i);
        display_image1.setY(y1i);

        display_image2.setLayoutParams(lp2);
        display_image2.setX(x2i);
        display_image2.setY(y2i);

        display_image3.setLayoutParams(lp3);
        display_image3.setX(x3i);
        display_image3.setY(y3i);

        display_image4.setLayoutParams(lp4);
        display_image4.setX(x4i);
        display_image4.setY(y4i);

        display_image1.invalidate();
        display_image2.invalidate();
        display_image3.invalidate();
        display_image4.invalidate();

        // The bitmaps are set last, after every slot has its final size and position for this
        // layout.
        display_image1.setImageBitmap(bitmap1);
        display_image2.setImageBitmap(bitmap2);
        display_image3.setImageBitmap(bitmap3);
        display_image4.setImageBitmap(bitmap4);

    }




    /**
     * Defers work until view has been measured, then records its size and the size
     * utility.updatelayout derives from pointBitmap, and finally calls init.
     */
    public void setWidthHeight(final View view, final Point pointBitmap) {

        // A null view returns without registering anything, so init never runs and no images load.
        if (view == null) {

            return;
        }
        ViewTreeObserver vto = view.getViewTreeObserver();
        // If the observer is no longer alive, no listener is added and init is never called.
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {


                    // The listener is removed before doing any work, so it fires only once.
                    // Without this, every later layout pass, including those caused by setFrameN
                    // changing layout params, would call init again, rebuild the adapter and
                    // re-decode all bitmaps. The older removal method is used below API 16.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }


                    // Width and height are non-zero here because the callback runs after layout.
                    pointView = new Point(view.getWidth(), view.getHeight());
                    // newPointView has to be set before init, since each setFrameN divides its x
                    // by 600.
                    newPointView = utility.updatelayout(view, pointBitmap);



                    // the layout size is known now, so the frames can be placed

                    init(view);



                }
            });
        }
    }

    /**
     * Handles taps on the frame list. Each item view must carry its position as an Integer tag,
     * which is unboxed by the cast below.
     */
    private View.OnClickListener onItemFilterClick = new View.OnClickListener() {



        @Override
        public void onClick(View v) {

            final int currentPosition = (int) v.getTag();



            // The position is stored on the adapter, and notifyDataSetChanged rebinds the visible
            // items so they show the new selection.
            RecycleFramePager adapter = (RecycleFramePager) recycleview.getAdapter();

            adapter.selected_position = currentPosition;

            selected_frame=currentPosition;

            adapter.notifyDataSetChanged();

            // Dispatches on the image count in the same way as init, reusing the bitmaps already
            // decoded there.
            if(mSelected.size()==1){

                setFrame1List(currentPosition);

            }else if(mSelected.size()==2){

                setFrame2List(currentPosition);

            }else if(mSelected.size()==3){

                setFrame3List(currentPosition);

            }else if(mSelected.size()==4){

                setFrame4List(currentPosition);
            }

        }
    };

    /**
     * ButterKnife routes both the back and done buttons here, matching on view id.
     */
    @OnClick({R.id.mBack,R.id.mDone})
    void onClick(View view){

        switch (view.getId()){

            case R.id.mBack:

                backpressed();

                break;

            case R.id.mDone:

                saveImage();

                break;
        }
    }


    /**
     * Starts the asynchronous save and returns at once; the result appears later through
     * showSavedDialog or onCancelled.
     */
    void saveImage(){

        saveImageToStorage();

    }

    private void saveImageToStorage() {

        new ImageSaveAsync().execute();

    }


    /**
     * Shows the spinner on the UI thread, then captures and writes the collage on a worker thread.
     * The spinner is hidden either by showSavedDialog after a successful write or by onCancelled
     * after an IOException.
     */
    private class ImageSaveAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            spin_kit.setVisibility(View.VISIBLE);

        }

        @Override
        protected Void doInBackground(Void... params) {

            // The file name is "IMG_" followed by the timestamp from getDateTime; the .jpg
            // extension is added only on the pre-Android 10 path.
            String imageFileName = "IMG_" + ImageUtility.getInstance().getDateTime();

            // Captures the container as it is currently drawn, so later frame changes do not
            // affect an ongoing save.
            Bitmap bitmapFromView = utility.getBitmapFromView(ll_layout);

            try {

                saveImage(bitmapFromView,imageFileName);

            } catch (IOException e) {
                e.printStackTrace();
                // cancel(false) makes AsyncTask call onCancelled on the UI thread instead of
                // onPostExecute, which hides the spinner and reports the failure.
                cancel(false);
            }

            return null;
        }

        @Override
        protected void onCancelled() {
            // Reached after an IOException during the write; it uses the spinner's context for the
            // toast.
            spin_kit.setVisibility(View.GONE);
            Toast.makeText(spin_kit.getContext(), "Image not saved....", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(Void result) {
            // Does nothing beyond the superclass call; on success the spinner is hidden in
            // showSavedDialog.
            super.onPostExecute(result);
        }
    }


    /**
     * Writes bitmap as a JPEG at quality 100, recycles it, and opens the share screen with the
     * resulting path. Any IOException reaches the caller, which cancels the task.
     */
    private void saveImage(Bitmap bitmap, @NonNull String name) throws IOException {

        // A null capture returns without writing anything or opening the share screen.
        if (bitmap == null)
            return;


        // From Android 10 the image is inserted through MediaStore under a relative path instead
        // of being written to a file path directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            ContentResolver resolver = getActivity().getContentResolver();
            ContentValues contentValues = new ContentValues();

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

            // MediaStore places the entry in a BigCameraNew folder under Pictures.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/BigCameraNew");


            // insert returns the content Uri that the stream below writes into.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            OutputStream fos = resolver.openOutputStream(imageUri);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            fos.flush();

            fos.close();

            Object relative_path = contentValues.get(MediaStore.MediaColumns.RELATIVE_PATH);

            Object file_name = contentValues.get(MediaStore.MediaColumns.DISPLAY_NAME);

            // Builds a path such as "Pictures/BigCameraNew/IMG_<timestamp>.jpg" from the stored
            // values for updateGallery.
            path=relative_path+"/"+file_name+".jpg";

            ImageUtility.getInstance().updateGallery(getActivity(), path);

            // The bitmap is not used again after the write, so its memory is freed here.
            if (bitmap != null && !bitmap.isRecycled()) {

                bitmap.recycle();

            }

            // PathUtils turns the content Uri into a file path string for the share screen.
            showSavedDialog(PathUtils.getPath(getActivity(), imageUri), imageUri);


        }else{

            // Before Android 10 the JPEG goes straight to the BigCameraNew folder inside the
            // public Pictures directory.
            File sd = new File(Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "BigCameraNew");

            // mkdirs also creates missing parent directories; its return value is not checked, so
            // a failure shows up when the stream is opened.
            if (!sd.exists()) {
                sd.mkdirs();
            }

            fileToBeSaved = new File(sd + "/" + name + ".jpg");

            FileOutputStream out = null;

            try {
                out = new FileOutputStream(fileToBeSaved);

                // The JPEG is compressed into memory first and then written to the file in one
                // call.
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                out.write(bytes.toByteArray());

                out.flush();
                out.close();
                bytes.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Both catch blocks print and rethrow, so the AsyncTask still sees the failure and
                // cancels.
                throw e;
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            } finally {
                if (out != null) {
                    out.close();
                }
            }


            // The gallery is told about the new file by its absolute path.
            ImageUtility.getInstance().updateGallery(getActivity(), fileToBeSaved.getPath());

            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            // The file path and a file Uri for the new JPEG are passed on.
            showSavedDialog(fileToBeSaved.getPath(), Uri.fromFile(fileToBeSaved));


        }


    }


    /**
     * Called from the worker thread, so the spinner change is posted to the UI thread. The path is
     * then handed to SaveShareFragment through BaseActivity under the key "path".
     */
    private void showSavedDialog(String file, Uri uri) {

        // A detached fragment has no activity, so nothing is shown and the spinner is left as it
        // is.
        if(getActivity()==null)
            return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                spin_kit.setVisibility(View.GONE);
            }
        });

        Bundle args = new Bundle();

        // Only the path string goes into the bundle; the Uri parameter is not added.
        args.putString("path", file);

        ((BaseActivity) getActivity()).launchSubActivity(SaveShareFragment.class.getName(), args);

    }



    /**
     * Pops the top back stack entry, which leaves this editor; the pop runs asynchronously.
     */
    public void backpressed() {

        getFragmentManager().popBackStack();
    }


}
