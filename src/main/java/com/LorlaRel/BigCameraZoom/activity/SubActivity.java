package com.LorlaRel.BigCameraZoom.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.baseclass.BaseActivity;
import com.LorlaRel.BigCameraZoom.fragment.FrameFragment;
import com.LorlaRel.BigCameraZoom.utils.Constants;

/*
 * Shows the fragment whose class name is the intent's action, with the extras as its arguments.
 * That first fragment is put on the back stack too, so that the screens' own Back buttons, which
 * pop the back stack, leave the activity once nothing is left on it.
 */
public class SubActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub);
        if (savedInstanceState == null) {
            replaceFragment(getIntent().getAction(), getIntent().getAction(), getIntent().getExtras());
        }
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    finish();
                }
            }
        });
    }

    /**
     * The picker is started from this activity (Matisse.from(getActivity())), so its result is
     * handed on to the fragment on screen: in the frames pager, to the page of the visible tab.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_CODE_CHOOSE) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_main);
            if (fragment instanceof FrameFragment) {
                fragment = fragment.getChildFragmentManager().findFragmentByTag(
                        "android:switcher:" + R.id.viewpager + ":" + Constants.viewpager_position);
            }
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
