/*
 * Checks the board chain against the sample data through AppRun: that the settings are fetched
 * first, that the twenty boards are requested in order, that the chain stops at a pin without an
 * image, that a failed settings host gives an error, and how search, clearing and Recent reload
 * the grid.
 */
package com.weltetro.asiancute.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import com.weltetro.asiancute.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import config.AdsHelper;
import config.AppConfig;
import pinsapi.PinsApiServer;

@RunWith(RobolectricTestRunner.class)
public class BoardsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Drops the ad items, so that counts and indexes refer to pins only.
     */
    private static List<String> pins(MainActivity activity) {
        List<String> pins = new ArrayList<>(AppRun.grid(activity));
        pins.removeAll(Collections.singleton("Ad"));
        return pins;
    }

    @Test
    public void onlineConfigNamesTheBoardsThenAllTwentyFillTheGridInOrder() throws Exception {
        try (AppRun run = AppRun.sample()) {
            MainActivity activity = run.launch();

            // The settings document is the first request, made before any board.
            assertEquals("/config.json", run.server.requests.get(0));
            // 20 boards of 3 pins each, so board k starts at pin index 3(k - 1). Index 3 is the
            // first pin of street-style, and index 59 is the last pin of sunset-walk.
            assertEquals(AppRun.sampleChain(), run.boards());
            List<String> pins = pins(activity);
            assertEquals(60, pins.size());
            assertEquals("portraits pink 1", pins.get(0));
            assertEquals("street style blue 1", pins.get(3));
            assertEquals("sunset walk blue 3", pins.get(59));
        }
    }

    @Test
    public void settingsHostDownShowsAnErrorAndLoadsNoBoard() throws Exception {
        try (AppRun run = AppRun.sample()) {
            PinsApiServer down = new PinsApiServer(Paths.get("stubs/sample"));
            // Closing the server right away leaves a settings URL on which nothing listens.
            down.close();
            AdsHelper.configUrl = down.configUrl();
            MainActivity activity = run.launch();

            // The error appears as a toast, and without settings no board request is sent.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
            assertEquals(Collections.emptyList(), run.boards());
            assertEquals(Collections.emptyList(), pins(activity));
            // A search with no grid yet narrows nothing.
            ((EditText) activity.findViewById(R.id.txtCari)).setText("pink");
            assertEquals(Collections.emptyList(), pins(activity));
        }
    }

    @Test
    public void offlineConfigStartsTheChainWithAppConfigsOwnValues() throws Exception {
        try (AppRun run = AppRun.sample()) {
            AppConfig.onlineConfig = "0";
            AppConfig.username = AppRun.USER;
            for (int i = 1; i <= 20; i++) {
                // Fills boardName1 to boardName20 by reflection, from the sample's list in order.
                AppConfig.class.getField("boardName" + i).set(null, AppRun.BOARDS.get(i - 1));
            }
            MainActivity activity = run.launch();

            // With onlineConfig "0", the settings document is never requested.
            assertFalse(run.server.requests.contains("/config.json"));
            assertEquals(AppRun.sampleChain(), run.boards());
            assertEquals(60, pins(activity).size());
        }
    }

    @Test
    public void aPinWithoutImageEndsTheChainAtItsBoard() throws Exception {
        Path data = folder.getRoot().toPath();
        Files.createDirectories(data.resolve(AppRun.USER));
        // Copies the sample into a temporary folder, so that one board can be rewritten without
        // touching stubs/sample.
        Files.copy(Paths.get("stubs/sample/config.json"), data.resolve("config.json"));
        for (String board : AppRun.BOARDS) {
            Files.copy(Paths.get("stubs/sample", AppRun.USER, board + ".txt"),
                    data.resolve(AppRun.USER).resolve(board + ".txt"));
        }
        // cherry-blossom is the third board. Its second pin line has "-" where the first line has
        // a value, and the test name calls that a pin without an image.
        Files.write(data.resolve(AppRun.USER).resolve("cherry-blossom.txt"),
                "1 e91e63 With image\n2 - Without image\n".getBytes());
        try (AppRun run = new AppRun(data)) {
            run.launch();

            // Only the first three boards, up to and including cherry-blossom, are requested.
            assertEquals(AppRun.sampleChain().subList(0, 3), run.boards());
        }
    }

    @Test
    public void searchNarrowsTheGridAndClearingReloadsEveryBoard() throws Exception {
        try (AppRun run = AppRun.sample()) {
            MainActivity activity = run.launch();
            SearchView search = activity.findViewById(R.id.scSearch);
            EditText txtCari = activity.findViewById(R.id.txtCari);

            // "PINK" matches names in lower case, because both sides are lowercased before they
            // are compared.
            search.setQuery("PINK", false);
            run.settle();
            List<String> pink = pins(activity);
            assertEquals(8, pink.size());
            for (String name : pink) {
                assertTrue(name, name.contains("pink"));
            }
            // Each query filters the whole list, not the last result.
            search.setQuery("portraits", false);
            run.settle();
            assertEquals(List.of("portraits pink 1", "portraits hour 2", "portraits warm 3"), pins(activity));

            // txtCari is a second search field that filters the same grid.
            txtCari.setText("kimono");
            run.settle();
            assertEquals(List.of("kimono calm 1", "kimono smile 2", "kimono pink 3"), pins(activity));

            txtCari.setText("");
            run.settle();
            // The first 20 board requests came from the launch. Clearing the field sends the whole
            // chain again as requests 20 to 39.
            assertEquals(AppRun.sampleChain(), run.boards().subList(20, 40));
            assertEquals(60, pins(activity).size());

            // Clearing again while that reload runs replaces it rather than running beside it.
            txtCari.setText("kimono");
            txtCari.setText("");
            txtCari.setText("kimono");
            txtCari.setText("");
            run.settle();
            assertEquals(60, pins(activity).size());
        }
    }

    @Test
    public void recentReloadsEveryBoardFromTheFirst() throws Exception {
        try (AppRun run = AppRun.sample()) {
            MainActivity activity = run.launch();

            shadowOf(activity).clickMenuItem(R.id.action_recent);
            run.settle();

            // Recent sends the twenty board requests again after the launch's twenty.
            assertEquals(AppRun.sampleChain(), run.boards().subList(20, 40));
            assertEquals(60, pins(activity).size());
        }
    }
}
