/*
 * Lets the user trace an outline over an image loaded from the "path" argument and cuts that
 * region out onto a transparent background. After inflation the image is decoded and the layout is
 * fitted to its size once the first layout pass completes; only then does init show the bitmap and
 * wire up the DrawingView and the stroke seekbar. The toolbar buttons switch between cut, erase
 * and preview modes. Preview and done both turn the drawn path into a mask scaled to the bitmap
 * and apply it with DST_IN compositing. Done runs the masking, trimming of transparent borders and
 * file writing on an AsyncTask, and on success launches AdjustFragment with both the source path
 * and the cut-out path.
 */
package com.LorlaRel.BigCameraZoom.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.baseclass.BaseActivity;
import com.LorlaRel.BigCameraZoom.utils.Constants;
import com.LorlaRel.BigCameraZoom.utils.DrawingView;
import com.LorlaRel.BigCameraZoom.utils.ICallback;
import com.LorlaRel.BigCameraZoom.utils.Utility;
import com.LorlaRel.BigCameraZoom.view.ImageViewTouch;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ClippingFragment extends Fragment {

    @BindView(R.id.headerText)
    TextView headerText;


    @BindView(R.id.mBack)
   ImageView mBack;


    @BindView(R.id.mErase)
    RelativeLayout mErase;


    @BindView(R.id.mCut)
    RelativeLayout mCut;

    @BindView(R.id.mPng)
    RelativeLayout mPng;

    @BindView(R.id.llReset)
    LinearLayout llReset;


    @BindView(R.id.pngImage)
    ImageView pngImage;
    @BindView(R.id.pngImageShow)
    ImageView pngImageShow;





    @BindView(R.id.seekbar)
    DiscreteSeekBar seekbar;


    @BindView(R.id.mDone)
    FloatingActionButton mDone;


    @BindView(R.id.imageview)
   ImageViewTouch imageview;

    @BindView(R.id.video_view)
    RelativeLayout video_view;
    @BindView(R.id.videoshow)
    VideoView videoshow;


    @BindView(R.id.llLayout)
    RelativeLayout llLayout;


    @BindView(R.id.llBottomView)
    LinearLayout llBottomView;
    @BindView(R.id.llTopView)
    RelativeLayout llTopView;



    @BindView(R.id.mHowTo)
    TextView mHowTo;
    @BindView(R.id.isProgressView)
    RelativeLayout isProgressView;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;







    /**
     * Source image location taken from the arguments. It is passed unchanged to AdjustFragment
     * alongside mask_path.
     */
    private String path ;
    /**
     * Temp-file location of the cut-out. It is reset to null before each background run so that a
     * failed run shows up as null in onPostExecute.
     */
    private  String mask_path;
    private Utility utility;
    /**
     * Decoded source image. Its width and height set both the layout size and the size the mask is
     * scaled to.
     */
    private Bitmap bitmap;
    @BindView(R.id.drawingview)
   DrawingView drawingview;
    /**
     * Masked result. It is displayed by preview and written to a file by the task.
     */
    private Bitmap updated;
    /**
     * Brush width pushed to the DrawingView. It starts at 50 and then follows the seekbar.
     */
    private int stroke=50;
    /**
     * Bitmap of the drawn path, resized to the source dimensions before masking.
     */
    private Bitmap mask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.clipping_fragment,container,false);
        ButterKnife.bind(this,view);
        Typeface typeface=Typeface.createFromAsset(getActivity().getAssets(), "LobsterTwo-Bold.otf");
        headerText.setTypeface(typeface);
        utility=new Utility();
        Bundle bundle = getArguments();
        if (bundle != null) {
            path = bundle.getString("path");
        }
         // A null result from compressImage is treated as a missing file: the user is told and the
         // fragment is popped. Otherwise sizing is deferred until the layout has been measured.
         bitmap= utility.compressImage(path,getActivity());
        if (bitmap==null){
            Toast.makeText(getActivity(),"File not found...",Toast.LENGTH_SHORT).show();
            backpressed();
        }
        else {
            // init is called from inside the layout listener, not here, so the image and listeners
            // are set only once llLayout has real dimensions.
            setWidthHeight(llLayout,new Point(bitmap.getWidth(),bitmap.getHeight()));
        }



        return view;
    }



    /**
     * Runs once, after the first layout. It starts in cut mode, with cut highlighted and the other
     * two buttons cleared, shows the bitmap and hooks up the drawing callbacks.
     */
    void init(View view){
        seekbar.setProgress(stroke);
        imageview.setImageBitmap(bitmap);
        mCut.setBackgroundResource(R.drawable.rounded_corner_bg);
        mErase.setBackgroundResource(0);
        mPng.setBackgroundResource(0);
        // While a finger is down, the top and bottom bars slide off screen to uncover the image;
        // they slide back when the finger is lifted.
        drawingview.iCallback=new ICallback() {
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
        // Every seekbar change updates stroke and the DrawingView's brush width at once, so the
        // next stroke uses the new width.
        seekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                stroke=value;
                drawingview.setStroke(stroke);

            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

    }
    // Keeps only the parts of src that are covered by the mask's opaque pixels.
    public Bitmap mask(Bitmap src, Bitmap mask) {

        // The result takes the mask's size and src is drawn at the origin without scaling, so the
        // caller must first resize the mask to match src.
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(result);
        Paint tempPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tempPaint.setDither(true);
        // DST_IN keeps the pixels already drawn (src) and scales their alpha by the mask's alpha,
        // so clear areas of the mask become clear in the result. For example, a src pixel with
        // alpha 255 under a mask pixel with alpha 128 ends up with alpha of about 128.
        tempPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        tempCanvas.drawBitmap(src, 0, 0, null);
        tempCanvas.drawBitmap(mask, 0, 0, tempPaint);

        tempPaint.setXfermode(null);
        return result;
    }




  /**
   * Each mode button highlights itself with the rounded background and clears the other two; that
   * highlight is the only on-screen sign of the current mode.
   */
  @OnClick({R.id.llReset,R.id.mBack,R.id.mPng,R.id.mCut,R.id.mErase,R.id.mDone,R.id.mHowTo})
   void onClick(View view){
        switch (view.getId()){
            case R.id.llReset:
                mCut.setBackgroundResource(R.drawable.rounded_corner_bg);
                mErase.setBackgroundResource(0);
                mPng.setBackgroundResource(0);
                pngImage.setVisibility(View.GONE);
                pngImageShow.setVisibility(View.GONE);
                imageview.setVisibility(View.VISIBLE);
                drawingview.setVisibility(View.VISIBLE);
                // Reset wipes the drawn path and returns to cut mode.
                drawingview.clearCanvas();
                drawingview.setDisableErase(getActivity());
                break;
            case R.id.mBack:
                backpressed();
                pngImage.setVisibility(View.GONE);
                pngImageShow.setVisibility(View.GONE);
                imageview.setVisibility(View.VISIBLE);
                drawingview.setVisibility(View.VISIBLE);
                break;

            case R.id.mErase:
                mCut.setBackgroundResource(0);
                mErase.setBackgroundResource(R.drawable.rounded_corner_bg);
                mPng.setBackgroundResource(0);
                pngImage.setVisibility(View.GONE);
                pngImageShow.setVisibility(View.GONE);
                imageview.setVisibility(View.VISIBLE);
                drawingview.setVisibility(View.VISIBLE);
                drawingview.setEraseMode();
                break;
            case R.id.mCut:
                mCut.setBackgroundResource(R.drawable.rounded_corner_bg);
                mErase.setBackgroundResource(0);
                mPng.setBackgroundResource(0);
                pngImage.setVisibility(View.GONE);
                pngImageShow.setVisibility(View.GONE);
                imageview.setVisibility(View.VISIBLE);
                drawingview.setVisibility(View.VISIBLE);
                drawingview.setDisableErase(getActivity());
                break;
            case R.id.mPng:

                // An empty path would produce an empty mask, so preview is refused and the user is
                // prompted to draw.
                if (drawingview.getPathLength()==0) {
                    Toast.makeText(getActivity(), R.string.DrawPath, Toast.LENGTH_SHORT).show();
                }
                else {
                    mCut.setBackgroundResource(0);
                    mErase.setBackgroundResource(0);
                    mPng.setBackgroundResource(R.drawable.rounded_corner_bg);
                    mask = drawingview.getFinalBitmap();
                    drawingview.setVisibility(View.GONE);
                    // The mask is scaled to the source bitmap's width and height so that mask()
                    // lines up pixel for pixel.
                    mask = utility.resizen(mask, getActivity(), bitmap.getWidth(), bitmap.getHeight());

                    // Preview does the masking on the UI thread and swaps the touch image for the
                    // cut-out. The drawing view stays hidden until another mode button makes it
                    // visible again.
                    updated = mask(bitmap, mask);
                    pngImage.setVisibility(View.VISIBLE);
                    imageview.setVisibility(View.GONE);
                    pngImageShow.setVisibility(View.VISIBLE);
                    pngImageShow.setImageBitmap(updated);

                }
                break;
            case R.id.mHowTo:
              showVideoView();

                    break;
            case R.id.mDone:
                // Done also needs a drawn path before it does anything.
                if (drawingview.getPathLength()==0){
                    Toast.makeText(getActivity(),R.string.DrawPath,Toast.LENGTH_SHORT).show();}
                else {
                    mCut.setBackgroundResource(R.drawable.rounded_corner_bg);
                mErase.setBackgroundResource(0);
                mPng.setBackgroundResource(0);
                drawingview.setDisableErase(getActivity());
                pngImage.setVisibility(View.GONE);
                pngImageShow.setVisibility(View.GONE);
                imageview.setVisibility(View.VISIBLE);
                drawingview.setVisibility(View.VISIBLE);
                // The mask is captured and resized here on the UI thread; the task then reads this
                // field and bitmap in the background.
                mask= drawingview.getFinalBitmap();
                mask = utility.resizen(mask, getActivity(),bitmap.getWidth(),bitmap.getHeight());
                new ClipSaveAsync().execute();
            }
                break;

        }

    }

    /**
     * Plays a bundled video resource in an overlay. Playback starts once the video is prepared,
     * and the overlay hides itself on completion; backpressed can also close it early.
     */
    void showVideoView() {
        video_view.setVisibility(View.VISIBLE);

        Uri uri = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.how_to);
        videoshow.setVideoURI(uri);
        videoshow.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoshow.start();
            }
        });
        videoshow.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                video_view.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Moves the top bar up by its own height. fillAfter keeps it at the end position after the 300
     * ms animation, because TranslateAnimation does not change the view's real layout position.
     */
    public void slideUpTopView(View view){
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0, 0,0, -view.getHeight());
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }
    /**
     * Brings the top bar back from one height above to its laid-out position.
     */
    public void slideDownTopView(View view){
        TranslateAnimation animate = new TranslateAnimation(
                0, 0,-view.getHeight(), 0);
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);

    }
    /**
     * Brings the bottom bar back from one height below to its laid-out position.
     */
    public void slideUpBottomView(View view){
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(
                0, 0,view.getHeight(), 0);
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }
    /**
     * Moves the bottom bar down by its own height and holds it there, mirroring slideUpTopView.
     */
    public void slideDownBottomView(View view){
        TranslateAnimation animate = new TranslateAnimation(
                0, 0,0, view.getHeight());
        animate.setDuration(300);
        animate.setFillAfter(true);
        view.startAnimation(animate);

    }


    /**
     * Waits for the first global layout pass. The listener removes itself so it runs only once,
     * using removeOnGlobalLayoutListener from API 16 and the older method name before that. It
     * then fits the view to the bitmap's size through updatelayout and calls init.
     */
    public void setWidthHeight(final View view, final Point pointBitmap){
        if (view == null) return;
        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    utility.updatelayout(view,pointBitmap);
                    init(view);

                }
            });
        }

    }
    /**
     * Back first closes the how-to video if it is showing; only when the video is hidden is the
     * fragment popped off the back stack.
     */
    public void backpressed() {
        if (video_view.getVisibility()==View.VISIBLE){
            video_view.setVisibility(View.GONE);
            videoshow.stopPlayback();
        }else {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Runs the final cut on a worker thread while a progress overlay covers the screen, then hands
     * the result to AdjustFragment.
     */
    public class ClipSaveAsync extends AsyncTask<Void,Void,String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mask_path=null;
            isProgressView.setVisibility(View.VISIBLE);
            progress_bar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... params) {

            // Masking, trimming away transparent borders and saving all run off the UI thread. An
            // exception leaves mask_path null, which onPostExecute reports to the user.
            updated = mask(bitmap, mask);

            if (updated != null) {
                try {

                    updated =  utility.CropTransparentBitmap( updated);
                    mask_path = utility.createTempFile(getActivity(),updated );
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // If the fragment was detached while the task ran, there is no activity to show
            // results in, so nothing further is done.
            if (getActivity()==null){
                return;
            }
            progress_bar.setVisibility(View.GONE);
            isProgressView.setVisibility(View.GONE);
            // Both working bitmaps are recycled here whether or not saving worked. Only the file
            // path is carried forward, so these bitmaps must not be drawn after this point.
            if (mask!=null && !mask.isRecycled()){
                mask.recycle();
            }
            if (updated!=null && !updated.isRecycled()){
                updated.recycle();
            }
            if (mask_path == null) {
                Toast.makeText(getActivity(),R.string.DrawPath,Toast.LENGTH_SHORT).show();

            } else {
                // AdjustFragment is launched through the host BaseActivity with both paths and
                // Constants.clip_code as the request code.
                Bundle bundle = new Bundle();
                bundle.putString("path", path);
                bundle.putString("mask_path", mask_path);
                ((BaseActivity) getActivity()).launchSubActivityForResult(AdjustFragment.class.getName(), bundle, Constants.clip_code);
            }
        }

    }
}
