/*
 * Drives SubActivity's navigation in two ways. First, it swaps the shown fragment with or without
 * a back-stack entry, treats the toolbar home item as back, and builds the options menu. Second,
 * it starts further SubActivity instances whose intent action names the fragment class and whose
 * extras hold the fragment arguments. Robolectric's shadow records those starts without running
 * them, and the test reads them back from it.
 */
package com.LorlaRel.BigCameraZoom.baseclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.LorlaRel.BigCameraZoom.AppTest;
import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.activity.SubActivity;
import com.LorlaRel.BigCameraZoom.fragment.AdjustFragment;
import com.LorlaRel.BigCameraZoom.fragment.FrameFragment;
import com.LorlaRel.BigCameraZoom.fragment.SaveShareFragment;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

public class NavigationTest extends AppTest {

    @Test
    public void fragmentsSwapWithAndWithoutBackStackAndUpActsAsBack() throws Exception {
        Bundle args = new Bundle();
        args.putString("path", picture(savedFolder(), "IMG_1.jpg", 20, 20, Color.RED));
        SubActivity sub = startSub(FrameFragment.class, null);
        int entries = sub.getSupportFragmentManager().getBackStackEntryCount();

        // A null back-stack name replaces the fragment in place, so the entry count stays where
        // the start left it.
        sub.replaceFragment(SaveShareFragment.class.getName(), null, args);
        idle();
        assertTrue(shown(sub) instanceof SaveShareFragment);
        assertEquals(entries, sub.getSupportFragmentManager().getBackStackEntryCount());

        // A named replace adds one entry. The home item then pops it, bringing SaveShareFragment
        // back with the same path argument.
        sub.replaceFragment(FrameFragment.class.getName(), "frames", null);
        idle();
        assertTrue(shown(sub) instanceof FrameFragment);
        sub.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idle();
        assertTrue(shown(sub) instanceof SaveShareFragment);
        assertEquals(args.getString("path"), shown(sub).getArguments().getString("path"));

        RoboMenu menu = new RoboMenu(sub);
        sub.onCreateOptionsMenu(menu);
        assertNotNull(menu.findItem(R.id.action_settings));
    }

    @Test
    public void subActivitiesCarryTheFragmentAndItsArguments() {
        SubActivity sub = startSub(FrameFragment.class, null);
        // Under test the interstitial call starts no activity, which leaves the started-activity
        // queue empty for the check below.
        sub.showInterstitialAd();
        assertNull(shadowOf(sub).getNextStartedActivity());
        Bundle args = new Bundle();
        args.putString("path", "/pictures/a.jpg");

        sub.launchSubActivity(SaveShareFragment.class.getName(), args);
        Intent intent = shadowOf(sub).getNextStartedActivity();
        assertEquals(SaveShareFragment.class.getName(), intent.getAction());
        assertEquals("/pictures/a.jpg", intent.getStringExtra("path"));
        // The plain launch sets exactly FLAG_ACTIVITY_CLEAR_TOP and no other flag. The for-result
        // launch below keeps request code 7 and must not carry that flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());

        sub.launchSubActivityForResult(AdjustFragment.class.getName(), args, 7);
        ShadowActivity.IntentForResult forResult = shadowOf(sub).getNextStartedActivityForResult();
        assertEquals(7, forResult.requestCode);
        assertEquals(AdjustFragment.class.getName(), forResult.intent.getAction());
        assertEquals("/pictures/a.jpg", forResult.intent.getStringExtra("path"));
        assertEquals(0, forResult.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
