/*
 * Keeps the favourite pins as one JSON array string under the key "pins" in the private
 * "favorites" preferences. Each entry holds id, imgUrl and name. Every add or remove loads the
 * whole array, changes the list and writes the whole array back.
 */
package wallpaper;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite pins, kept in the app's SharedPreferences so that they last across launches.
 */
public class FavoriteStore {
    private static final String PREFERENCES = "favorites";
    private static final String KEY = "pins";

    public List<Pin> loadFavorites(Context context) {
        List<Pin> favorites = new ArrayList<>();
        try {
            // A missing key reads as "[]", so the first launch gets an empty list.
            JSONArray array = new JSONArray(preferences(context).getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                favorites.add(new Pin(item.getInt("id"), item.getString("imgUrl"), item.getString("name")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return favorites;
    }

    /** Adds the pin unless a pin with its id is already kept. */
    public void addFavorite(Context context, Pin pin) {
        // Entries are compared by id, so clicking the same pin twice keeps a single entry, and
        // pins keep the order in which they were first added.
        List<Pin> favorites = loadFavorites(context);
        for (Pin favorite : favorites) {
            if (favorite.getId() == pin.getId()) {
                return;
            }
        }
        favorites.add(pin);
        save(context, favorites);
    }

    public void removeFavorite(Context context, Pin pin) {
        List<Pin> favorites = loadFavorites(context);
        // Removes every entry with the pin's id. An id that is not stored still rewrites the same
        // array.
        favorites.removeIf(favorite -> favorite.getId() == pin.getId());
        save(context, favorites);
    }

    private void save(Context context, List<Pin> favorites) {
        JSONArray array = new JSONArray();
        try {
            for (Pin pin : favorites) {
                array.put(new JSONObject().put("id", pin.getId())
                        .put("imgUrl", pin.getImgUrl()).put("name", pin.getName()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // apply updates the in-memory preferences at once and writes to disk later, so a
        // loadFavorites straight after this call already sees the change.
        preferences(context).edit().putString(KEY, array.toString()).apply();
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
