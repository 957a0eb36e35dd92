/*
 * Drives the main screen through back presses, menu items and the exit panel's buttons, and checks
 * which intent each one starts and whether the panel is hidden afterwards. A last case turns the
 * redirect setting on before launch. Each test opens an AppRun with sample() and closes it through
 * try-with-resources. Started intents are read from Robolectric's queue in the order they were
 * started.
 */
package com.weltetro.asiancute.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.weltetro.asiancute.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    /**
     * Both the share menu item and the panel's Share button must send exactly this text.
     */
    private static final String SHARE_TEXT = "Do you like these wallpapers? Share them with your friends!"
            + " https://play.google.com/store/apps/details?id=com.example.wallpaperapp";

    @Test
    public void backTwiceWithinTwoSecondsShowsTheExitPanelAndCancelHidesIt() throws Exception {
        try (AppRun run = AppRun.sample()) {
            MainActivity activity = run.launch();
            View panel = activity.findViewById(R.id.layExit);

            activity.onBackPressed();
            assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, panel.getVisibility());
            // Waiting 2.5 seconds lets the window from the first press lapse, so the next press
            // only starts a new count and the panel stays hidden.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2500));
            activity.onBackPressed();
            assertEquals(View.GONE, panel.getVisibility());
            // This press follows the previous one with no time passing, inside the window, so the
            // panel opens.
            activity.onBackPressed();
            assertEquals(View.VISIBLE, panel.getVisibility());

            AppRun.withText(panel, "Cancel").performClick();
            assertEquals(View.GONE, panel.getVisibility());
        }
    }

    @Test
    public void menuItemsAndPanelButtonsStartTheirIntents() throws Exception {
        try (AppRun run = AppRun.sample()) {
            MainActivity activity = run.launch();
            View panel = activity.findViewById(R.id.layExit);

            for (int item : new int[]{R.id.action_share, R.id.more_app, R.id.about_me, R.id.action_rate}) {
                // Reopening the panel before each click lets the later GONE check prove that this
                // item, not an earlier one, hid it.
                panel.setVisibility(View.VISIBLE);
                shadowOf(activity).clickMenuItem(item);
                // getNextStartedActivity takes the intent off the queue, so each pass reads only
                // the one its own click started.
                Intent started = shadowOf(activity).getNextStartedActivity();
                if (item == R.id.action_share) {
                    assertEquals(Intent.ACTION_SEND, started.getAction());
                    assertEquals("text/plain", started.getType());
                    assertEquals(SHARE_TEXT, started.getStringExtra(Intent.EXTRA_TEXT));
                } else {
                    assertEquals(Intent.ACTION_VIEW, started.getAction());
                    // Only the scheme is checked, so the target links can change without failing
                    // this test.
                    assertEquals("https", started.getData().getScheme());
                }
                assertEquals(View.GONE, panel.getVisibility());
            }

            for (String button : new String[]{"Rate", "Install"}) {
                panel.setVisibility(View.VISIBLE);
                AppRun.withText(panel, button).performClick();
                Intent started = shadowOf(activity).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, started.getAction());
                assertEquals("https", started.getData().getScheme());
                assertEquals(View.GONE, panel.getVisibility());
            }

            panel.setVisibility(View.VISIBLE);
            AppRun.withText(panel, "Share").performClick();
            Intent shared = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, shared.getAction());
            assertEquals(SHARE_TEXT, shared.getStringExtra(Intent.EXTRA_TEXT));
            // Unlike the other buttons, Share leaves the panel open.
            assertEquals(View.VISIBLE, panel.getVisibility());
        }
    }

    @Test
    public void redirectOpensTheRedirectUrlAndFinishes() throws Exception {
        try (AppRun run = AppRun.sample()) {
            // Set before launch() so the activity already sees the redirect flag while it starts.
            AppConfig.redirectEnabled = "1";
            MainActivity activity = run.launch();

            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(AppConfig.redirectUrl, started.getDataString());
            assertTrue(activity.isFinishing());
        }
    }
}
