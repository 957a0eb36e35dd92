/*
 * Checks the in-app update and review wiring of the main activity. The first test only inspects
 * the state a plain launch leaves. The second swaps in Play Core's FakeAppUpdateManager and walks
 * a flexible update from offer through download to the restart that installs it. The main looper
 * is idled after each step so the listener's work on the screen runs before anything is checked.
 */
package com.weltetro.asiancute.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * The message the activity shows once a download completes; the test finds it on screen by
     * this text.
     */
    private static final String DOWNLOADED = "An update has just been downloaded.";

    @Test
    public void aLaunchRunsTheUpdateCheckAndTheReviewRequest() throws Exception {
        try (AppRun run = AppRun.sample()) {
            MainActivity activity = run.launch();

            assertTrue(activity.appUpdateTask.isComplete());
            // The update check ends complete but unsuccessful here, and the last assertion
            // requires the activity to survive that.
            assertFalse(activity.appUpdateTask.isSuccessful());
            assertNotNull(activity.reviewManager);
            assertFalse(activity.isDestroyed());
        }
    }

    @Test
    public void aDownloadedUpdateOffersARestartThatCompletesIt() throws Exception {
        try (AppRun run = AppRun.sample()) {
            MainActivity activity = run.launch();
            View screen = activity.getWindow().getDecorView();
            FakeAppUpdateManager fake = new FakeAppUpdateManager(activity);
            // Replacing the field and registering the activity's own listener route the fake's
            // install states into the activity's code.
            activity.appUpdateManager = fake;
            fake.registerListener(activity.installStateListener);
            // 2 is the available version code the fake reports.
            fake.setUpdateAvailable(2);
            AppUpdateInfo info = fake.getAppUpdateInfo().getResult();
            // The same request code goes to onActivityResult below, so the activity takes that
            // result as the outcome of this flow.
            fake.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 17326);
            fake.userAcceptsUpdate();
            // The flow's success result carries no data.
            activity.onActivityResult(17326, Activity.RESULT_OK, null);
            fake.downloadStarts();
            shadowOf(getMainLooper()).idle();
            // While the download has only started, no restart message may appear yet.
            assertNull(AppRun.withText(screen, DOWNLOADED));

            fake.downloadCompletes();
            shadowOf(getMainLooper()).idle();
            assertNotNull(AppRun.withText(screen, DOWNLOADED));
            AppRun.withText(screen, "RESTART").performClick();
            shadowOf(getMainLooper()).idle();
            // The fake shows its install splash only once completeUpdate() is called, so this
            // proves RESTART triggered it.
            assertTrue(fake.isInstallSplashScreenVisible());
        }
    }
}
