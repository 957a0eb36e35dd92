/*
 * Lists the stored favourite pins with PinAdapter's holder and layout. Each item's button removes
 * that pin from the list on screen and from FavoriteStore.
 */
package wallpaper;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltetro.asiancute.R;

import java.util.List;

/**
 * The favourite pins in the grid, shown as PinAdapter shows pins, each with a button that removes
 * it from the store and from the list.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<PinAdapter.PinHolder> {
    /**
     * The list is shared with the caller and changed in place when a pin is removed.
     */
    private final List<Pin> favorites;
    private final Context context;

    public FavoriteAdapter(List<Pin> favorites, Context context) {
        this.favorites = favorites;
        this.context = context;
    }

    @NonNull
    @Override
    public PinAdapter.PinHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PinAdapter.PinHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull PinAdapter.PinHolder holder, int position) {
        Pin pin = favorites.get(position);
        holder.bind(pin, R.string.remove_favorite, v -> {
            // The click looks up the pin's current index instead of using the bound position.
            // After an earlier removal, notifyItemRemoved does not rebind the items below it, so
            // their bind-time positions are stale. indexOf compares by identity, because Pin does
            // not override equals.
            int at = favorites.indexOf(pin);
            favorites.remove(at);
            new FavoriteStore().removeFavorite(context, pin);
            // The list shrinks before the notification, so getItemCount already agrees with the
            // removal when RecyclerView asks for it.
            notifyItemRemoved(at);
        });
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }
}
