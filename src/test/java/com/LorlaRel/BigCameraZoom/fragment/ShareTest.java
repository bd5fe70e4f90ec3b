/*
 * Drives the save-and-share screen end to end under Robolectric. A 200 by 100 red picture is
 * handed over by path, one sharing app is installed in the shadow package manager, and then each
 * button is clicked in turn. Every getNextStartedActivity call reads the intent started by the
 * click just before it, so each click and its check must stay paired and in this order.
 */
package com.LorlaRel.BigCameraZoom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import com.LorlaRel.BigCameraZoom.AppTest;
import com.LorlaRel.BigCameraZoom.R;
import com.LorlaRel.BigCameraZoom.activity.MainActivity;
import com.LorlaRel.BigCameraZoom.activity.SubActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends AppTest {

    @Test
    public void shareScreenShowsThePictureAndSharesIt() throws Exception {
        Bundle args = new Bundle();
        args.putString("path", picture(savedFolder(), "IMG_1.jpg", 200, 100, Color.RED));
        // Only this package is installed, so the WhatsApp button can aim a send at it while the
        // Facebook button finds nothing to open.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        SubActivity sub = startSub(SaveShareFragment.class, args);
        SaveShareFragment share = (SaveShareFragment) shown(sub);
        // The drawable's width equals the screen width, not the picture's 200 pixels, so the
        // picture is scaled to fill the display width.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, share.image.getDrawable().getIntrinsicWidth());

        click(share.facebook);
        // With no Facebook package installed, the click shows a toast instead of starting an
        // activity.
        assertEquals(app.getString(R.string.facebook_not_found), ShadowToast.getTextOfLatestToast());

        click(share.whatsapp);
        Intent send = shadowOf(sub).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture goes out as a content URI under the app's provider authority, and the next
        // line proves the resolver can open it.
        assertEquals("com.LorlaRel.BigCameraZoom.provider", stream.getAuthority());
        assertNotNull(app.getContentResolver().openInputStream(stream));

        click(share.more);
        Intent chooser = shadowOf(sub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an inner send intent that carries the same stream URI as the WhatsApp
        // share.
        assertEquals(stream, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        click(share.home);
        assertEquals(MainActivity.class.getName(), shadowOf(sub).getNextStartedActivity().getComponent().getClassName());
        click(share.back);
        assertTrue(sub.isFinishing());
    }
}
