/*
 * Shared base for the app's activities: it swaps fragments into the content_main container, opens
 * SubActivity with a fragment class name carried as the intent action, keeps the ad helper created
 * in onCreate, and inflates the main menu whose items subclasses can show or hide.
 */
package com.LorlaRel.BigCameraZoom.baseclass;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.activity.SubActivity;
import com.LorlaRel.BigCameraZoom.utils.InterstitialUtil;

public class BaseActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate; showInterstitialAd dereferences it, so it must not be called before
     * onCreate has run.
     */
    private InterstitialUtil mInterstitialAd;
    protected MenuItem menuDone;
    protected MenuItem menuAdd;
    protected MenuItem menuPrivacyPolicy;

    /**
     * The tag doubles as the class name given to Fragment.instantiate, so it must name a Fragment
     * class. A fragment already holding that tag is removed first. A non-null stackName puts the
     * replace on the back stack so Back returns to the previous fragment; null makes it a plain
     * swap.
     */
    public void replaceFragment(String tag, String stackName, Bundle args) {
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            this.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }

        Fragment containerFragment = Fragment.instantiate(this, tag, args);
        if (stackName != null) {
            this.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_main, containerFragment, tag)
                    .addToBackStack(stackName).commitAllowingStateLoss();
        } else {
            this.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_main, containerFragment, tag)
                    .commitAllowingStateLoss();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInterstitialAd = InterstitialUtil.getInstance(this);
    }

    public void showInterstitialAd() {
        mInterstitialAd.showInterstitial();
    }


    /**
     * The tag travels as the intent action, for example SaveShareFragment's class name, and the
     * Bundle as extras. CLEAR_TOP finishes activities above an existing SubActivity instead of
     * stacking another one.
     */
    public void launchSubActivity(String tag, Bundle arg) {
        Intent intent = new Intent(this, SubActivity.class);
        intent.setAction(tag);
        if (arg != null) {
            intent.putExtras(arg);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Same intent as launchSubActivity but without CLEAR_TOP; the result arrives in
     * onActivityResult with reqCode.
     */
    public void launchSubActivityForResult(String tag, Bundle arg, int reqCode) {
        Intent intent = new Intent(this, SubActivity.class);
        intent.setAction(tag);
        if (arg != null) {
            intent.putExtras(arg);
        }
        startActivityForResult(intent,reqCode);
    }



    /**
     * The null checks turn these calls into no-ops while the matching field is unassigned.
     */
    public void showMenuDone(boolean flag) {
        if (menuDone != null)
        menuDone.setVisible(flag);
    }
    public void showMenuAdd(boolean flag){
        if (menuAdd != null)
            menuAdd.setVisible(flag);
    }
    public void showMenuPrivacyPolicy(boolean flag){
        if (menuPrivacyPolicy != null)
            menuPrivacyPolicy.setVisible(flag);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        showMenuPrivacyPolicy(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            // The action bar's Up arrow acts exactly like the Back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
