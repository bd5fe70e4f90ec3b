/*
 * Shows one saved image, read from the file path passed in the arguments and scaled through
 * Utility, and offers ways to share it or leave. Four app buttons each ask the package manager
 * whether a given package is installed, then send the image straight to that package, or show a
 * toast if it is missing. The "more" button sends the same intent through the system chooser
 * instead. Every share goes through shareImage, which wraps the file in a FileProvider content
 * Uri. Back finishes the host activity, and home returns to MainActivity.
 */
package com.LorlaRel.BigCameraZoom.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.activity.MainActivity;
import com.LorlaRel.BigCameraZoom.utils.Utility;

import java.io.File;

public class SaveShareFragment extends Fragment {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.home)
    ImageView home;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.facebook)
    ImageView facebook;
    @BindView(R.id.whatsapp)
    ImageView whatsapp;
    @BindView(R.id.twitter)
    ImageView twitter;
    @BindView(R.id.instagram)
    ImageView instagram;
    @BindView(R.id.more)
    ImageView more;

    /**
     * Read from the "path" argument in onCreateView; it is both the source of the preview bitmap
     * and the file that every share button sends.
     */
    private String path;
    /**
     * Used only for the preview; sharing reads the file at path, not this bitmap.
     */
    private Bitmap bitmap;

    private Utility utility;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_view_new, container, false);
        // Binding must come before any bound ImageView is touched below, because until then those
        // fields are null.
        ButterKnife.bind(this, view);

        // getArguments() must be non-null and carry a "path" string; a fragment created without
        // arguments throws a NullPointerException here.
        path = getArguments().getString("path");

        utility = new Utility();

        back.setColorFilter(ContextCompat.getColor(getActivity(), R.color.select));
        home.setColorFilter(ContextCompat.getColor(getActivity(), R.color.select));

        // The displayed bitmap takes two passes through Utility, first from the file path and then
        // resized against this activity; only the second result is shown.
        bitmap = utility.compressImage(path, getActivity());
        bitmap = utility.resize(bitmap, getActivity());
        image.setImageBitmap(bitmap);

        back.setOnClickListener(mBackListener);
        facebook.setOnClickListener(mFacebookClick);
        whatsapp.setOnClickListener(mWhatsappClick);
        twitter.setOnClickListener(mTwitterClick);
        instagram.setOnClickListener(mInstagramClick);
        more.setOnClickListener(mMoreListener);
        home.setOnClickListener(mHomeListener);

        return view;
    }

    /**
     * Finishes the whole host activity; backpressed below is the method that pops only the
     * fragment back stack.
     */
    private View.OnClickListener mBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().finish();
        }
    };

    /**
     * Returns true when getPackageInfo finds the package and false when it throws
     * NameNotFoundException; the GET_ACTIVITIES flag only widens what is loaded, so the result
     * depends solely on whether the lookup throws.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getActivity().getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Each app-specific listener follows the same steps: check the package, share directly to it
     * with the package set on the intent, or show that app's not-found string.
     */
    private View.OnClickListener mFacebookClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isAppInstalled = appInstalledOrNot("com.facebook.katana");
            if (isAppInstalled) {
                shareImage(getActivity(), path, "com.facebook.katana");
            } else {
                Toast.makeText(getActivity(), R.string.facebook_not_found, Toast.LENGTH_LONG).show();
            }

        }
    };

    private View.OnClickListener mTwitterClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isAppInstalled = appInstalledOrNot("com.twitter.android");
            if (isAppInstalled) {
                shareImage(getActivity(), path, "com.twitter.android");
            } else {
                Toast.makeText(getActivity(), R.string.twitter_not_found, Toast.LENGTH_LONG).show();
            }
        }
    };

    private View.OnClickListener mInstagramClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isAppInstalled = appInstalledOrNot("com.instagram.android");
            if (isAppInstalled) {
                shareImage(getActivity(), path, "com.instagram.android");
            } else {
                Toast.makeText(getActivity(), R.string.instagram_not_found, Toast.LENGTH_LONG).show();
            }
        }
    };

    private View.OnClickListener mWhatsappClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean isAppInstalled = appInstalledOrNot("com.whatsapp");
            if (isAppInstalled) {
                shareImage(getActivity(), path, "com.whatsapp");
            } else {
                Toast.makeText(getActivity(), R.string.whatsapp_not_found, Toast.LENGTH_LONG).show();
            }
        }
    };

    private View.OnClickListener mMoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A null package makes shareImage wrap the intent in the system chooser instead of
            // targeting one app.
            shareImage(getActivity(), path, null);
        }
    };

    private View.OnClickListener mHomeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Intent intent=new Intent(getActivity(),MainActivity.class);
            // CLEAR_TOP finishes the activities above an existing MainActivity in the task, so it
            // comes back to the top instead of a copy being stacked over this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        }
    };

    /**
     * Builds an ACTION_SEND intent of type image/jpeg whose stream is a content Uri from the
     * FileProvider whose authority is the app package name plus ".provider". The read-URI grant
     * lets the receiver open that Uri. With a package name the intent goes straight to that app;
     * with null it is wrapped in a chooser titled with the share string. Any exception is caught
     * and only printed, for example a file outside the provider's roots or no matching activity.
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
        // Pops the most recent transaction on the fragment manager this fragment belongs to.
        getFragmentManager().popBackStack();
    }

}
