/*
 * Checks through AppRun that the favourite button stores pins without duplicates, that favourites
 * survive a relaunch, that they can be removed again, and that the favourites screen keeps its
 * list while Recent reloads.
 */
package com.weltetro.asiancute.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.weltetro.asiancute.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import wallpaper.FavoriteStore;
import wallpaper.Pin;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * Binds a detached holder for the item and clicks its button, which runs the same listener a
     * real tap would.
     */
    private static void clickButtonOf(MainActivity activity, int item) {
        AppRun.item(activity, item).itemView.findViewById(R.id.pinButton).performClick();
    }

    @Test
    public void favouritesLastAcrossLaunchesAndCanBeRemoved() throws Exception {
        try (AppRun run = AppRun.sample()) {
            MainActivity activity = run.launch();
            clickButtonOf(activity, 0);
            clickButtonOf(activity, 1);
            // Clicking the first pin a second time adds nothing, so two favourites remain.
            clickButtonOf(activity, 0);
            shadowOf(activity).clickMenuItem(R.id.action_fav);
            assertEquals(List.of("portraits pink 1", "portraits hour 2"), AppRun.grid(activity));

            // A new activity reads the same preferences, which shows the favourites last across
            // launches.
            MainActivity again = run.launch();
            shadowOf(again).clickMenuItem(R.id.action_fav);
            assertEquals(List.of("portraits pink 1", "portraits hour 2"), AppRun.grid(again));

            // On the favourites screen, the button of item 0 removes "portraits pink 1" from both
            // the list and the store.
            clickButtonOf(again, 0);
            assertEquals(List.of("portraits hour 2"), AppRun.grid(again));
            List<String> stored = new ArrayList<>();
            for (Pin pin : new FavoriteStore().loadFavorites(again)) {
                stored.add(pin.getName());
            }
            assertEquals(List.of("portraits hour 2"), stored);

            // Favourites opened while Recent reloads the boards stay on screen.
            shadowOf(again).clickMenuItem(R.id.action_recent);
            shadowOf(again).clickMenuItem(R.id.action_fav);
            run.settle();
            assertEquals(List.of("portraits hour 2"), AppRun.grid(again));
        }
    }
}
