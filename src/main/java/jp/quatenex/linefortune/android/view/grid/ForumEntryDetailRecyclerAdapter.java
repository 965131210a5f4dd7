/*
 * Feeds a two-column staggered grid in which each slot is an optional header, a forum entry, or a
 * banner or ranking tile placed at the slot given by the banner's order_num. The entries list
 * holds one element per grid item, so list index and adapter position always match: a null at
 * index 0 stands for the header, and other nulls reserve banner slots. addEntry, setHeaderView,
 * removeEntry and resetEntries keep these placeholders in step. onBindViewHolder maps each
 * position back to a banner to choose the tile. Binding the last item fires the scroll-to-bottom
 * listener, which StaggeredGridView registers in setAdapter.
 */
package jp.quatenex.linefortune.android.view.grid;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.model.LFBanner;
import jp.quatenex.linefortune.android.model.LFEnum;
import jp.quatenex.linefortune.android.model.LFForumEntry;
import jp.quatenex.linefortune.android.util.ImageUtils;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.advice.forum.EntryDetailWithAdviceView;
import jp.quatenex.linefortune.android.view.advice.forum.ForumTellerRankingView;

public class ForumEntryDetailRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Holds null placeholders for the header and banner slots, so its size is the item count.
     */
    private List<LFForumEntry> entries = new ArrayList<>();
    private ImageLoader imageLoader = LFApplication.getImageLoader();
    /**
     * Set by StaggeredGridView.setAdapter and fired whenever the last position is bound.
     */
    private ForumEntryDetailRecyclerAdapter$OnScrollToBottomListener scrollToBottomListener;
    /**
     * A banner's order_num counts slots without the header, and removeEntry shifts it. The list is
     * kept by reference, so those changes reach the caller's banner objects.
     */
    private List<LFBanner> banners;
    /**
     * Non-null means position 0 is the header slot.
     */
    private View headerView;

    /**
     * False while hideHeaderView keeps the header view without its slot.
     */
    private boolean headerShown = true;

    private boolean hasHeaderView() {
        return headerView != null && headerShown;
    }

    @Override
    public final int getItemCount() {
        return entries.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 is only the header; entries and banners share type 0, so any tile view can be
        // recycled into any kind.
        return hasHeaderView()
                && position == 0
                ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup, final int viewType
    ) {
        if (viewType == 0) {
            // Each tile holds all three kinds of view, and binding chooses the visible one. The
            // parent is cast to StaggeredGridView because the tile reports clicks through it.
            final ForumEntryDetailRecyclerAdapter$AdviceForumTileView tileView =
                    new ForumEntryDetailRecyclerAdapter$AdviceForumTileView(viewGroup.getContext(), (StaggeredGridView) viewGroup);

            // Every side gets 4dp here; onBindViewHolder then resets the top margin for each row.
            StaggeredGridLayoutManager.LayoutParams lp =
                    new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = ViewUtils.dpToPx(4);
            lp.topMargin = ViewUtils.dpToPx(4);
            lp.rightMargin = ViewUtils.dpToPx(4);
            lp.bottomMargin = ViewUtils.dpToPx(4);
            tileView.setLayoutParams(lp);

            return new ForumEntryDetailRecyclerAdapter$ForumEntryViewHolder(tileView);
        } else {
            StaggeredGridLayoutManager.LayoutParams lp =
                    new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            headerView.setLayoutParams(lp);

            return new ForumEntryDetailRecyclerAdapter$ForumEntryViewHolder(headerView);
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                       int position) {
        // Header slots (type 1) bind nothing here; the header view arrives already filled.
        int viewType = getItemViewType(position);

        if (viewType == 0) {
            final ForumEntryDetailRecyclerAdapter$AdviceForumTileView tileView =
                    (ForumEntryDetailRecyclerAdapter$AdviceForumTileView) holder.itemView;

            // 広告のviewを出すべきかをチェック
            LFBanner curBanner = null;
            // order_num ignores the header, so it gains 1 when one is present. For example,
            // order_num 3 with a header matches position 4. The first match wins.
            if (banners != null) {
                for (LFBanner banner : banners) {
                    int realPosition = banner.order_num;
                    if (hasHeaderView()) {
                        realPosition += 1;
                    }

                    if (realPosition == position) {
                        curBanner = banner;
                        break;
                    }
                }
            }

            tileView.setPosition(position);

            // Runs on every bind of the last position, so rebinding that slot fires the listener
            // again.
            if (position == (getItemCount() - 1) && scrollToBottomListener != null) {
                scrollToBottomListener.onScrollToBottom();
            }

            StaggeredGridLayoutManager.LayoutParams lp =
                    (StaggeredGridLayoutManager.LayoutParams) tileView.getLayoutParams();

            // Tiles in the top row get a larger top margin
            if (position == 0
                    || position == 1
                    || hasHeaderView() && position == 2) {
                // With a header, position 0 is the header and positions 1 and 2 form the first
                // tile row. Without one, 0 and 1 do, and position 2 keeps 4dp.
                lp.topMargin = ViewUtils.dpToPx(14);
            } else {
                lp.topMargin = ViewUtils.dpToPx(4);
            }

            if (curBanner != null) {
                // Only uri and forum_service_ranking banners change the tile. Any other target
                // type leaves the visible child as it was on the last bind.
                if (curBanner.target_type == LFEnum.LFTargetType.uri) {
                    final ImageView imageView =
                            (ImageView) tileView.showTile(ForumEntryDetailRecyclerAdapter$TileType.BANNER);
                    // Clicks pass this view to the grid's item click listener, which can read the
                    // banner back from the tag.
                    imageView.setTag(curBanner);

                    // scale the banner to the column width
                    int curWidth = ViewUtils.getScreenWidth()/2 - ViewUtils.dpToPx(4);
                    float rate = curWidth / (float) curBanner.image.width;

                    imageView.setScaleType(ImageView.ScaleType.FIT_START);

                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // The height is set before the bitmap loads, so the tile reserves the scaled
                    // size. Example: with a 1080px screen and dpToPx(4) = 12, the width is 540 -
                    // 12 = 528. An image 264 wide gives a rate of 2.0, so a height of 100 becomes
                    // 200px.
                    layoutParams.height = (int)(rate * curBanner.image.height);
                    final LFBanner boundBanner = curBanner;
                    imageView.setImageDrawable(null);

                    // Volley can call onResponse once at once with a null bitmap while the image
                    // loads, then again with it, so the null check skips the first call. Errors
                    // are ignored, and the view stays empty.
                    imageLoader.get(
                            curBanner.image.url,
                            new ImageLoader.ImageListener() {
                                @Override
                                public void onResponse(ImageLoader.ImageContainer imageContainer,
                                                       boolean b) {
                                    Bitmap bitmap = imageContainer.getBitmap();
                                    if (bitmap != null && imageView.getTag() == boundBanner) {
                                        imageView.setImageBitmap(
                                                ImageUtils.roundCorners(
                                                        bitmap,
                                                        ViewUtils.dpToPx(9)
                                                )
                                        );
                                    }
                                }

                                @Override
                                public void onErrorResponse(VolleyError volleyError) {

                                }
                            }
                    );
                } else if (curBanner.target_type == LFEnum.LFTargetType.forum_service_ranking) {
                    ForumTellerRankingView rankingView =
                            (ForumTellerRankingView) tileView.showTile(ForumEntryDetailRecyclerAdapter$TileType.RANKING);

                    // The ranked services come from the banner's target_info.
                    rankingView.setRanking(curBanner.target_info.ranked_services);
                }
            } else {
                ((EntryDetailWithAdviceView) tileView.showTile(ForumEntryDetailRecyclerAdapter$TileType.ENTRY))
                        .setForumEntry(getEntry(position));
            }
        }
    }


    /**
     * The null placeholder is inserted only when no header exists yet, so replacing the header
     * keeps a single slot. The list shifts but banner order_num does not need to, because it
     * ignores the header. No mutator here notifies the RecyclerView.
     */
    public final void setHeaderView(View headerView) {
        if (this.headerView == null) {
            entries.add(0, null);
        }

        this.headerView = headerView;
    }

    /**
     * Must be set before entries are added, since only addEntry reserves banner slots.
     */
    public final void setBanners(List<LFBanner> banners) {
        this.banners = banners;
    }

    /**
     * Before appending, adds a null slot for each banner whose order_num equals the header-free
     * count. Example: header plus 3 entries gives a count of 4 and a realPosition of 3. A banner
     * with order_num 3 gets index 4, and the entry goes to index 5. The count is read again on
     * each pass, so a banner at 4 that follows one at 3 also gets its slot. Two banners with the
     * same order_num add two slots.
     */
    public final void addEntry(LFForumEntry entry) {
        // 広告のviewを追加すべきがどうかをチェック
        if (banners != null && !banners.isEmpty()) {
            for (LFBanner banner : banners) {
                int realPosition = getItemCount();
                if (hasHeaderView()) {
                    realPosition -= 1;
                }

                if (realPosition == banner.order_num) {
                    // 広告Viewを追加
                    entries.add(null);
                }
            }

            // 占い師Viewを追加
            entries.add(entry);
        } else {
            entries.add(entry);
        }
    }

    public final void setOnScrollToBottomListener(ForumEntryDetailRecyclerAdapter$OnScrollToBottomListener l) {
        this.scrollToBottomListener = l;
    }

    /**
     * Returns null for header and banner slots.
     */
    public final LFForumEntry getEntry(int position) {
        return entries.get(position);
    }

    /**
     * The entry must be in the list; indexOf finds the first equal element. Banners after the
     * removed index move up one so they stay beside the same entries.
     */
    public final void removeEntry(LFForumEntry entry) {
        int index = entries.indexOf(entry);
        int realIndex = hasHeaderView() ? index - 1 : index;

        if (banners != null) {
            // 削除対象より後ろの広告のorder_numは-1する（前詰め）
            for (LFBanner banner : banners) {
                if (banner.order_num > realIndex) {
                    banner.order_num = banner.order_num - 1;
                }
            }
        }

        entries.remove(index);
    }

    public final View getHeaderView() {
        return headerView;
    }

    /**
     * The header is dropped only while slot 0 is still its null placeholder.
     */
    public final void removeHeaderView() {
        if (headerView != null) {
            if (entries.get(0) == null) {
                headerView = null;
                entries.remove(0);
            }
        }
    }

    public final boolean isEmpty() {
        return entries.isEmpty();
    }

    /**
     * Unlike resetEntries, this also forgets the header.
     */
    public final void clear() {
        entries.clear();
        headerView = null;
    }

    /**
     * Keeps the header and restores its placeholder. Banners are left untouched, so addEntry
     * reserves their slots again as the list refills.
     */
    public final void resetEntries() {
        entries.clear();

        if (hasHeaderView()) {
            entries.add(null);
        }
    }

    /** Shows a header kept by hideHeaderView again, in slot 0. */
    public final void showHeaderView() {
        if (headerView != null && !headerShown) {
            entries.add(0, null);
            headerShown = true;
        }
    }

    /** Drops the header's slot but keeps the view for getHeaderView and a later showHeaderView. */
    public final void hideHeaderView() {
        if (hasHeaderView() && !entries.isEmpty() && entries.get(0) == null) {
            entries.remove(0);
            headerShown = false;
        }
    }

    /** clear, as the entry lists call it, then redraws. */
    public final void clearAll() {
        clear();
        headerShown = true;
        notifyDataSetChanged();
    }

    /** resetEntries, as the entry lists call it, then redraws. */
    public final void clearEntries() {
        resetEntries();
        notifyDataSetChanged();
    }

    public final void notifyEntriesChanged() {
        notifyDataSetChanged();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }
}
