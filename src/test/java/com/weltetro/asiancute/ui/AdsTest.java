/*
 * Checks through AppRun that the grid mixes one native ad into every run of nativeAdInterval pins,
 * that a search redraws the grid through AdBanner, that turning ads off leaves only pins, and that
 * the banner lands in layAds.
 */
package com.weltetro.asiancute.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.weltetro.asiancute.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void nativeAdsFollowEveryIntervalPinsFollowASearchAndCanBeTurnedOff() throws Exception {
        try (AppRun run = AppRun.sample()) {
            MainActivity activity = run.launch();
            List<String> grid = AppRun.grid(activity);
            // 60 sample pins plus 60 / 4 = 15 ads gives 75 items.
            assertEquals(60 + 60 / AppConfig.nativeAdInterval, grid.size());
            for (int i = 0; i < grid.size(); i++) {
                // Each position must be an ad exactly when AdBanner.isAd says so, and a pin
                // everywhere else.
                assertEquals("item " + i, (i + 1) % (AppConfig.nativeAdInterval + 1) == 0, grid.get(i).equals("Ad"));
            }
            // Position 5 maps to pin index 4, the second pin of the second board.
            assertEquals("street style light 2", grid.get(AppConfig.nativeAdInterval + 1));

            RecyclerView recycler = activity.findViewById(R.id.recWall);
            // A one-element array lets the anonymous observer count the changes.
            int[] changes = {0};
            recycler.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    changes[0]++;
                }
            });
            ((SearchView) activity.findViewById(R.id.scSearch)).setQuery("portraits", false);
            run.settle();
            // One query must arrive as exactly one onChanged on the wrapping adapter. The three
            // matches are fewer than the interval, so no ad is mixed in.
            assertEquals(1, changes[0]);
            assertEquals(List.of("portraits pink 1", "portraits hour 2", "portraits warm 3"), AppRun.grid(activity));

            // The static setting stays "0" until the next AppRun constructor sets it back to "1".
            AppConfig.nativeAdsEnabled = "0";
            MainActivity plain = run.launch();
            assertEquals(60, AppRun.grid(plain).size());
            assertFalse(AppRun.grid(plain).contains("Ad"));
        }
    }

    @Test
    public void theBannerFillsLayAds() throws Exception {
        try (AppRun run = AppRun.sample()) {
            MainActivity activity = run.launch();
            ViewGroup layAds = activity.findViewById(R.id.layAds);

            assertEquals(1, layAds.getChildCount());
            assertNotNull(AppRun.withText(layAds, "Ad"));
        }
    }
}
