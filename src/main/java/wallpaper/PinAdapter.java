/*
 * Shows a list of pins in the grid through PinHolder, whose button adds a pin to FavoriteStore.
 * The filter narrows the shown list by case-insensitive name match, and PinHolder loads each image
 * through the shared Volley queue.
 */
package wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageRequest;
import com.weltetro.asiancute.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import networktools.RequestManager;

/**
 * The grid of pins, each with its image, its name and a button that adds it to the favourites.
 * The filter shows only the pins whose name holds the query, case aside.
 */
public class PinAdapter extends RecyclerView.Adapter<PinAdapter.PinHolder> implements Filterable {
    private final Context context;
    /**
     * The full list that every query searches, so each query starts again from all pins.
     */
    private final List<Pin> pins;
    /**
     * Starts as the very same list object as pins, and is replaced by each filter result.
     */
    private List<Pin> shown;

    public PinAdapter(Context context, List<Pin> pins) {
        this.context = context;
        this.pins = pins;
        this.shown = pins;
    }

    @NonNull
    @Override
    public PinHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PinHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull PinHolder holder, int position) {
        Pin pin = shown.get(position);
        // Clicking twice adds nothing more, because addFavorite skips ids that are already stored.
        holder.bind(pin, R.string.add_favorite,
                v -> new FavoriteStore().addFavorite(context, pin));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                // Locale.ROOT lowercasing stays the same on every device locale. An empty query is
                // contained in every name, so it shows all pins.
                String text = query.toString().toLowerCase(Locale.ROOT);
                List<Pin> matches = new ArrayList<>();
                // Filter runs performFiltering on a worker thread, so this loop only reads pins
                // and builds a new list.
                for (Pin pin : pins) {
                    if (pin.getName().toLowerCase(Locale.ROOT).contains(text)) {
                        matches.add(pin);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults results) {
                // publishResults runs on the main thread, so shown is replaced and the grid
                // redrawn there. The single notifyDataSetChanged reaches AdBanner as one
                // onChanged.
                shown = (List<Pin>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /** A grid item: the pin's image, loaded through Volley, its name and one button. */
    public static class PinHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final Button button;

        public PinHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pin, parent, false));
            image = itemView.findViewById(R.id.pinImage);
            name = itemView.findViewById(R.id.pinName);
            button = itemView.findViewById(R.id.pinButton);
        }

        void bind(Pin pin, int buttonText, View.OnClickListener onButton) {
            name.setText(pin.getName());
            button.setText(buttonText);
            button.setOnClickListener(onButton);
            image.setImageDrawable(null);
            // A recycled holder can still have an older request in flight. Clearing the image and
            // tagging the view with the current URL lets the callback below drop any bitmap that
            // arrives for a pin the holder no longer shows.
            image.setTag(pin.getImgUrl());
            // Width and height 0 keep the bitmap's full decoded size. RGB_565 uses two bytes per
            // pixel. A null error listener leaves the image blank when a load fails.
            RequestManager.newQueue(image.getContext()).add(new ImageRequest(pin.getImgUrl(),
                    bitmap -> {
                        if (pin.getImgUrl().equals(image.getTag())) {
                            image.setImageBitmap(bitmap);
                        }
                    }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.RGB_565, null));
        }
    }
}
