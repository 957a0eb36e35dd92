/*
 * Interleaves native ads into another adapter's positions. isAd and pinIndex translate every grid
 * position into either an ad or an index in the wrapped adapter, and getItemCount keeps the two
 * counts in step. Only onChanged is forwarded from the wrapped adapter, so any change there
 * redraws the whole grid.
 */
package wallpaper;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adnetwork.AdNetwork;

/**
 * Wraps the grid's adapter and puts a native ad after every interval items of it. The wrapped
 * adapter binds its own items, and a change of its data, such as a search, redraws the grid.
 */
public class AdBanner extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The wrapped adapter must not use -1 as a view type of its own, or its items would be taken
     * for ads.
     */
    private static final int AD_TYPE = -1;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private final String layout;
    private final int interval;

    @SuppressWarnings("unchecked")
    private AdBanner(Builder builder) {
        // The Builder accepts an adapter of any holder type, so this cast is unchecked. Holders
        // that the wrapped adapter creates are only ever passed back to that same adapter.
        adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) builder.adapter;
        layout = builder.layout;
        interval = builder.interval;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Every (interval + 1)th position is an ad. With an interval of 4, positions 4, 9 and 14 are
     * ads and 0 to 3 are pins.
     */
    private boolean isAd(int position) {
        return (position + 1) % (interval + 1) == 0;
    }

    /** The wrapped adapter's position for a grid position that holds no ad. */
    private int pinIndex(int position) {
        // Subtracts the ads that come before the position. With an interval of 4, position 5
        // becomes 5 - 5 / 5 = 4, and position 73 becomes 73 - 14 = 59.
        return position - position / (interval + 1);
    }

    @Override
    public int getItemCount() {
        int items = adapter.getItemCount();
        // Adds one ad per full interval of items, so an ad can be the last item: 4 items with an
        // interval of 4 give 5 positions. Fewer items than the interval give no ads at all.
        return items + items / interval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? AD_TYPE : adapter.getItemViewType(pinIndex(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            // ViewHolder is abstract, so an empty anonymous subclass wraps the ad view that
            // AdNetwork builds.
            return new RecyclerView.ViewHolder(AdNetwork.nativeAd(parent.getContext(), layout)) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Ad holders are left unbound, because their view comes complete from AdNetwork.nativeAd.
        if (!isAd(position)) {
            adapter.onBindViewHolder(holder, pinIndex(position));
        }
    }

    public static class Builder {
        private final RecyclerView.Adapter<?> adapter;
        private final String layout;
        /**
         * Defaults to 0 unless interval() is called. build needs a positive value, because
         * getItemCount divides by it.
         */
        private int interval;

        private Builder(RecyclerView.Adapter<?> adapter, String layout) {
            this.adapter = adapter;
            this.layout = layout;
        }

        /**
         * The stand-in ad network serves every ad unit alike, so adUnitId is not kept; layout
         * names the size of the ad ("small").
         */
        public static Builder create(String adUnitId, RecyclerView.Adapter<?> adapter, String layout) {
            return new Builder(adapter, layout);
        }

        public Builder interval(int interval) {
            this.interval = interval;
            return this;
        }

        public AdBanner build() {
            return new AdBanner(this);
        }
    }
}
