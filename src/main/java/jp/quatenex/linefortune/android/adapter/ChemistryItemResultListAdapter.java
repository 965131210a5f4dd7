/*
 * Feeds a ListView with a friend list of compatibility results, mixed with marker rows for a
 * header, a favorites headline and a summary above the non-favorite friends. bindResult stores the
 * first page and its pager. addResults appends results and inserts those marker rows in order.
 * getView turns each position into a row, and near the end of the list it calls loadNextPage,
 * which fetches the following page and appends it the same way. Rows switch between a share layout
 * and a selection layout, and selectedIds is shared between the row click listeners and
 * getSelectedIds.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.ChemistryItemResultListActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.ChemistryShareResultFragment;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFChemistryResultMinimum;
import jp.quatenex.linefortune.android.model.LFExpectedBonus;
import jp.quatenex.linefortune.android.model.LFFriendStat;
import jp.quatenex.linefortune.android.model.LFPager;
import jp.quatenex.linefortune.android.model.result.ChemistryItemResultListResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.CustomNetworkImageView;
import jp.quatenex.linefortune.android.view.RatingBar;

import org.json.JSONObject;

public class ChemistryItemResultListAdapter extends ArrayAdapter<LFChemistryResultMinimum> {
    /**
     * Context cast to the owning activity in the constructor; used for string lookups, analytics
     * and the onListStateChanged callback after a page loads.
     */
    ChemistryItemResultListActivity activity;
    /**
     * Favorite counts shown in the headline row; set by bindResult, so a headline row must not be
     * drawn before that call.
     */
    private LFFriendStat friendStat;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    /**
     * Coin bonus passed to the share dialog; when it is null the dialog gets 0.
     */
    LFExpectedBonus expectedBonus;
    /**
     * Paging state from the last response; loadNextPage asks for page + 1 and does nothing when
     * this is null or has_next is false.
     */
    LFPager pager;
    /**
     * Friend ids picked in selection mode, in tap order; emptied whenever the mode changes or the
     * list is cleared.
     */
    ArrayList<String> selectedIds = new ArrayList<>();
    /**
     * Number of added results whose friend is not a favorite, counted in addItem and shown in the
     * summary row.
     */
    private int nonFavoriteCount = 0;
    private boolean selectionMode = false;
    /**
     * Stops a second page request while one is in flight; set once a request is sent and cleared
     * by either listener.
     */
    boolean loading = false;
    /**
     * Position of the last summary row inserted by addResults.
     */
    private int separatorPosition = 0;
    /**
     * Time of the last accepted share tap; 0 means none yet, which isDoubleClick always accepts.
     */
    private long lastClickTime = 0;

    // True when called again within 300 ms of the last accepted call
    final synchronized boolean isDoubleClick() {
        boolean tooSoon = true;
        long currentTime = System.currentTimeMillis();
        // Gaps are measured from the last accepted tap, not the last rejected one: with a tap
        // accepted at 1000 ms, a tap at 1200 is rejected and a tap at 1300 passes because 1300 -
        // 300 >= 1000.
        if (this.lastClickTime == 0 || currentTime - 300 >= this.lastClickTime) {
            tooSoon = false;
        }
        // Only an accepted tap moves the window, so a run of rejected taps can't keep pushing it
        // forward.
        if (!tooSoon) {
            this.lastClickTime = currentTime;
        }
        return tooSoon;
    }

    /**
     * The context must be a ChemistryItemResultListActivity or the cast throws ClassCastException;
     * the layout id given to super is not used by getView, which inflates its own layouts.
     */
    public ChemistryItemResultListAdapter(Context context) {
        super(context, R.layout.chemistry_share_friend_theme_list_item);
        this.activity = (ChemistryItemResultListActivity) context;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = LFApplication.getImageLoader();
    }

    /**
     * Stores the counts, bonus and pager, appends the results with their marker rows, then
     * refreshes the list; existing items are kept, so a second call appends rather than replaces.
     */
    public final void bindResult(LFFriendStat friendStat, ChemistryItemResultListResult result) {
        this.friendStat = friendStat;
        this.expectedBonus = result.expected_share_bonus;
        this.pager = result.pager;
        addResults(result.divine_results);
        notifyDataSetChanged();
    }

    /**
     * Switching mode either way drops the current picks, and the refresh redraws every row with
     * the layout for the new mode.
     */
    public final void setSelectionMode(boolean value) {
        this.selectedIds.clear();
        this.selectionMode = value;
        notifyDataSetChanged();
    }

    public final boolean isSelectionMode() {
        return this.selectionMode;
    }

    @Override
    public void add(LFChemistryResultMinimum item) {
        addItem(item);
    }

    public final boolean hasSelection() {
        return !this.selectedIds.isEmpty();
    }

    /**
     * Copies the picks into an array in tap order; no picks gives an empty array.
     */
    public final String[] getSelectedIds() {
        String[] ids = new String[this.selectedIds.size()];
        int size = this.selectedIds.size();
        for (int i = 0; i < size; i++) {
            ids[i] = this.selectedIds.get(i);
        }
        return ids;
    }

    @Override
    public void clear() {
        super.clear();
        this.selectedIds.clear();
        this.nonFavoriteCount = 0;
    }

    /**
     * Keeps the list laid out as header, optional favorites headline, favorites, summary row, then
     * the others. For a first page of favorites A and B and non-favorite C the list becomes 0
     * header, 1 headline, 2 A, 3 B, 4 summary, 5 C, with separatorPosition 4; if the first result
     * is not a favorite, the summary takes position 1 and no headline is added.
     */
    private void addResults(List<LFChemistryResultMinimum> chemistryResults) {
        // Only an empty list gets the header, so later pages never add a second one.
        if (getCount() == 0) {
            addItem(new TypedItem(0));
        }
        // The favorite flag of the item already last in the list carries across pages, so a page
        // that opens with non-favorites after a page that ended with favorites still gets its
        // summary row.
        LFChemistryResultMinimum lastItem = getCount() > 0 ? getItem(getCount() - 1) : null;
        boolean lastItemFav = lastItem != null && lastItem.friend != null && lastItem.friend.is_favorite;
        for (LFChemistryResultMinimum data : chemistryResults) {
            int pos = getCount();
            // Position 1 means only the header comes before this result, so the first result
            // decides between headline and summary.
            if (pos == 1) {
                if (data.friend.is_favorite) {
                    addItem(new TypedItem(1));
                } else {
                    this.separatorPosition = pos;
                    addItem(new TypedItem(2));
                }
            } else if (lastItemFav && !data.friend.is_favorite) {
                this.separatorPosition = pos;
                addItem(new TypedItem(2));
            }
            addItem(data);
            lastItemFav = data.friend.is_favorite;
        }
    }

    // Requests the next page unless there is none or one is already loading
    private synchronized void loadNextPage() {
        if (this.pager != null && this.pager.has_next && !this.loading) {
            LFApiListener listener = new LFApiListener(this.activity) {
                @Override
                public final void handleResponse(JSONObject response) {
                    ChemistryItemResultListResult chemistryResult;
                    // The anonymous TypeToken subclass keeps the generic type, so Gson builds the
                    // nested result object from the JSON.
                    Type type = new TypeToken<LFApiResponse<ChemistryItemResultListResult>>() {
                    }.getType();
                    LFApiResponse<ChemistryItemResultListResult> chemistryResponse = (LFApiResponse) new Gson().fromJson(response.toString(), type);
                    chemistryResult = (ChemistryItemResultListResult) chemistryResponse.result;
                    // The pager is replaced before appending, so the next scroll asks for the page
                    // after this one and reads has_next from this response.
                    ChemistryItemResultListAdapter.this.pager = chemistryResult.pager;
                    ChemistryItemResultListAdapter.this.addResults(((ChemistryItemResultListResult) chemistryResponse.result).divine_results);
                    ChemistryItemResultListAdapter.this.notifyDataSetChanged();
                    // Loading stays true until the new rows are in, so any loadNextPage call
                    // before this point does nothing.
                    ChemistryItemResultListAdapter.this.loading = false;
                    ChemistryItemResultListAdapter.this.activity.onListStateChanged();
                }
            };
            // A failed page ends the loading state and clears the flag, so a later scroll asks again.
            LFApiErrorListener errorListener = new LFApiErrorListener(this.activity) {
                @Override
                public final void handleError(VolleyError error) {
                    ChemistryItemResultListAdapter.this.loading = false;
                }
            };
            LFApiClient.getInstance();
            LFApiClient.getChemistryResultList(this.pager.page + 1, listener, errorListener);
            // Marked right after the request is queued, so repeated getView calls near the end
            // don't queue the same page again.
            this.loading = true;
        }
    }

    public final int getSeparatorPosition() {
        return this.separatorPosition;
    }

    /**
     * Reads the non-favorite count when the row is drawn, so it shows the total across every page
     * added so far, not the count at the time the row was inserted.
     */
    public final View createSummaryView() {
        View view = this.inflater.inflate(R.layout.chemistry_share_friends_theme_title_text, (ViewGroup) null);
        View yellow_badge = view.findViewById(R.id.share_friend_top_badge);
        TextView headText = view.findViewById(R.id.share_friend_top_text_text_view);
        yellow_badge.setVisibility(View.GONE);
        headText.setText(this.activity.getString(R.string.chemistry_result_all_done_label, new Object[]{Integer.valueOf(this.nonFavoriteCount)}));
        return view;
    }

    /**
     * Counts only results that have a friend who is not a favorite.
     */
    private void addItem(LFChemistryResultMinimum result) {
        super.add(result);
        if (result.friend != null && !result.friend.is_favorite) {
            this.nonFavoriteCount++;
        }
    }

    // Header rows are TypedItems carrying their own type; friend results are type 3
    @Override
    public int getItemViewType(int position) {
        LFChemistryResultMinimum o = getItem(position);
        if (o instanceof TypedItem) {
            return ((TypedItem) o).viewType;
        }
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        int viewType = getItemViewType(position);
        if (viewType == 3) {
            // A selection row shows thumbnail, name and a selection marker; tapping anywhere on
            // the row toggles the friend's id in selectedIds and the marker together.
            if (this.selectionMode) {
                View selectItemView = this.inflater.inflate(R.layout.chemistry_result_item_select, (ViewGroup) null);
                final View selectView = selectItemView.findViewById(R.id.select_view);
                CustomNetworkImageView friendThumbnail = selectItemView.findViewById(R.id.thumbnail_image_view);
                ImageView blueBadge = selectItemView.findViewById(R.id.blue_badge);
                ImageView yellowBadge = selectItemView.findViewById(R.id.yellow_badge);
                TextView name_text_view = selectItemView.findViewById(R.id.name_text_view);
                View accountFlag = selectItemView.findViewById(R.id.account_flag);
                final LFChemistryResultMinimum item = getItem(position);
                // The marker is restored from selectedIds because every redraw builds a new view.
                selectView.setSelected(this.selectedIds.contains(item.friend.id));
                friendThumbnail.setDefaultImageResId(R.drawable.chemistry_share_user_image_dammy_message_list);
                friendThumbnail.setImageUrl(item.friend.profile_image_url, this.imageLoader);
                // Position 2 holds the first favorite when a headline row precedes it, so only
                // that row gets the yellow badge; any other new friend gets the blue badge.
                if (position == 2 && item.friend.is_favorite) {
                    yellowBadge.setVisibility(View.VISIBLE);
                } else if (item.friend.is_new) {
                    blueBadge.setImageResource(R.drawable.divine_friend_list_new);
                    blueBadge.setVisibility(View.VISIBLE);
                }
                // Virtual friends get a narrower name width, leaving room for the account flag
                // shown for them; each width is the screen width minus a fixed dp margin.
                int textWidth = item.friend.is_virtual ? ViewUtils.getScreenWidth() - ViewUtils.dpToPx(205.0f) : ViewUtils.getScreenWidth() - ViewUtils.dpToPx(156.0f);
                name_text_view.setText(ViewUtils.ellipsizeText(item.friend.display_name, name_text_view.getPaint(), textWidth, 8));
                selectItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean select = !selectView.isSelected();
                        if (select) {
                            ChemistryItemResultListAdapter.this.selectedIds.add(item.friend.id);
                        } else {
                            ChemistryItemResultListAdapter.this.selectedIds.remove(item.friend.id);
                        }
                        selectView.setSelected(select);
                    }
                });
                if (item.friend.is_virtual) {
                    accountFlag.setVisibility(View.VISIBLE);
                } else {
                    accountFlag.setVisibility(View.GONE);
                }
                view = selectItemView;
            } else {
                View itemView = this.inflater.inflate(R.layout.chemistry_result_item, (ViewGroup) null);
                CustomNetworkImageView friendThumbnail = itemView.findViewById(R.id.thumbnail_image_view);
                ImageView blueBadge = itemView.findViewById(R.id.blue_badge);
                ImageView yellowBadge = itemView.findViewById(R.id.yellow_badge);
                RatingBar ratingBar = itemView.findViewById(R.id.rating_bar);
                TextView name_text_view = itemView.findViewById(R.id.name_text_view);
                View share_btn = itemView.findViewById(R.id.share_btn);
                View accountFlag = itemView.findViewById(R.id.account_flag);
                final int pos = position;
                final LFChemistryResultMinimum item = getItem(position);
                friendThumbnail.setDefaultImageResId(R.drawable.chemistry_share_user_image_dammy_message_list);
                friendThumbnail.setImageUrl(item.friend.profile_image_url, this.imageLoader);
                if (position == 2 && item.friend.is_favorite) {
                    yellowBadge.setVisibility(View.VISIBLE);
                } else if (item.friend.is_new) {
                    blueBadge.setImageResource(R.drawable.divine_friend_list_new);
                    blueBadge.setVisibility(View.VISIBLE);
                }
                ratingBar.setPoint(item.point);
                // Same width rule as in selection mode, with the margins of this layout.
                int virtualTextWidth = item.friend.is_virtual ? ViewUtils.getScreenWidth() - ViewUtils.dpToPx(194.0f) : ViewUtils.getScreenWidth() - ViewUtils.dpToPx(140.0f);
                name_text_view.setText(ViewUtils.ellipsizeText(item.friend.display_name, name_text_view.getPaint(), virtualTextWidth, 8));
                share_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Analytics are sent on every tap, before the double-tap check, so
                        // rejected taps are still counted; only accepted taps open the share
                        // dialog with the row position, friend data, score and expected coin
                        // bonus.
                        EasyTrackerUtils.sendEvent("chemistry_friend_list", "click", "message");
                        GA.trackEvent(ChemistryItemResultListAdapter.this.activity, Category.SEND_RESULT, Action.TAP);
                        if (!ChemistryItemResultListAdapter.this.isDoubleClick()) {
                            ChemistryShareResultFragment.newInstance(pos, item.friend.id, item.friend.display_name, item.friend.profile_image_url, item.point, ChemistryItemResultListAdapter.this.expectedBonus != null ? ChemistryItemResultListAdapter.this.expectedBonus.coin_amount : 0, "chemistry_friend_list").show(((FragmentActivity) ChemistryItemResultListAdapter.this.getContext()).getSupportFragmentManager(), null);
                        }
                    }
                });
                // Friends who can't be shared with get a selected, disabled button; the checks
                // below still decide whether it shows at all.
                if (!item.friend.is_sharable) {
                    share_btn.setSelected(true);
                    share_btn.setEnabled(false);
                }
                // A special friend is checked before a virtual one: both hide the share button
                // (INVISIBLE keeps its space), but only the virtual case shows the account flag.
                if (item.friend.is_special) {
                    share_btn.setVisibility(View.INVISIBLE);
                    accountFlag.setVisibility(View.GONE);
                } else if (item.friend.is_virtual) {
                    share_btn.setVisibility(View.INVISIBLE);
                    accountFlag.setVisibility(View.VISIBLE);
                } else {
                    share_btn.setVisibility(View.VISIBLE);
                    accountFlag.setVisibility(View.GONE);
                }
                view = itemView;
            }
        } else if (viewType == 0) {
            View headerView = this.inflater.inflate(R.layout.chemistry_result_header, (ViewGroup) null);
            // In selection mode the header is disabled and any click listener is removed.
            if (this.selectionMode) {
                headerView.setEnabled(false);
                headerView.setOnClickListener(null);
            }
            view = headerView;
        } else if (viewType == 1) {
            // The headline shows the favorite count and limit from friendStat.
            View headlineView = this.inflater.inflate(R.layout.chemistry_share_friends_theme_title_text, (ViewGroup) null);
            TextView head_text_view = headlineView.findViewById(R.id.share_friend_top_text_text_view);
            Context context = getContext();
            Object[] args = new Object[2];
            args[0] = Integer.valueOf(this.friendStat.favorite_num);
            args[1] = Integer.valueOf(this.friendStat.favorite_limit);
            head_text_view.setText(context.getString(R.string.chemistry_result_headline, args));
            view = headlineView;
        } else if (viewType != 2) {
            view = new View(getContext());
        } else {
            view = createSummaryView();
        }
        // Drawing any of the last 9 rows asks for the next page: with 30 items, positions 21 to 29
        // trigger it.
        if (position > getCount() - 10) {
            loadNextPage();
        }
        return view;
    }

    /**
     * Marker row with no result data of its own; getItemViewType reads viewType from it (0 header,
     * 1 favorites headline, 2 summary). As an inner class, each instance holds a reference to the
     * adapter.
     */
    public class TypedItem extends LFChemistryResultMinimum {
        private static final long serialVersionUID = 5560273278049767167L;
        public int viewType;

        public TypedItem(int type) {
            this.viewType = type;
        }
    }
}
