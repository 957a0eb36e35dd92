/*
 * Checks that every launch of the main activity meets a licence refusal: a dialog that cannot be
 * cancelled, a false result saved in preferences, a grid that fills behind the dialog anyway, and
 * an activity that finishes once the dialog's button is pressed.
 */
package com.weltetro.asiancute.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LicenceTest {

    @Test
    public void everyLaunchIsRefusedWhileTheGridStillLoadsBehindTheDialog() throws Exception {
        try (AppRun run = AppRun.sample()) {
            MainActivity activity = run.launch();

            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertFalse(shadowOf(dialog).isCancelable());
            assertTrue(shadowOf(dialog).getMessage().toString().contains("not licensed"));
            // The default of true makes this fail when nothing was stored, so it proves a false
            // value was actually written.
            assertFalse(activity.getSharedPreferences("my_app_preferences", Context.MODE_PRIVATE)
                    .getBoolean("valid_license", true));
            assertEquals(75, AppRun.grid(activity).size());

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The dialog's button click is handled through the main looper, so idling runs it and
            // lets finish() take effect before the check.
            shadowOf(getMainLooper()).idle();
            assertTrue(activity.isFinishing());
        }
    }
}
