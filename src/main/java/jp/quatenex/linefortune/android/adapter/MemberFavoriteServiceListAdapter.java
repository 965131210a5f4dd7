/*
 * Binds a list of favorite fortune items to rows that show a thumbnail, a name, a service name and
 * a short result read from the shared FavoriteServiceResultCache. When the cache has nothing
 * usable for a row, getView calls requestDetail. The callbacks of requestDetail write either a
 * text or an error message with a count into the cache, then call notifyDataSetChanged so the row
 * is bound again from the cache. requestedItems records which positions are already fetched or
 * settled, so rebinding does not start new requests in a loop. A tap does one of three things,
 * depending on the cached entry: it opens the item's result URL, retries the fetch, or opens a
 * profile or target fragment over the activity.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.content.Intent;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;

import jp.quatenex.linefortune.android.FavoriteServiceResultCache;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.ProfileMyselfConfirmFragment;
import jp.quatenex.linefortune.android.fragment.SelectTargetFragment;
import jp.quatenex.linefortune.android.model.LFApiErrorResponse;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFItemMinimum;
import jp.quatenex.linefortune.android.model.result.CpItemResultResult;
import jp.quatenex.linefortune.android.model.result.StarItemResultResult;
import jp.quatenex.linefortune.android.route.RouteManager;
import jp.quatenex.linefortune.android.view.EllipsizingTextView;
import jp.quatenex.linefortune.android.view.ProfileImageView;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

public class MemberFavoriteServiceListAdapter extends ArrayAdapter<LFItemMinimum> {
    private LayoutInflater inflater;
    /**
     * The context cast to BaseActivity; it supplies strings and the support fragment manager, and
     * it starts the result screen.
     */
    BaseActivity activity;

    private ImageLoader imageLoader;
    private int itemLayoutId;
    /**
     * Positions already fetched or settled while this adapter lives. Keys are list positions, not
     * item codes, and clear() replaces the whole map. A key that was never put reads as false.
     */
    SparseBooleanArray requestedItems;
    /**
     * Item most recently tapped into the profile or target flow; it is null until such a tap, and
     * getResultUrl reads it.
     */
    LFItemMinimum selectedItem;
    /**
     * Event category for ordinary taps sent through EasyTrackerUtils; it is "favorite_list" unless
     * the constructor was given another name.
     */
    String listName;
    /**
     * Optional GA event name; when it is null or empty, ordinary taps send no GA event.
     */
    String trackingName;

    /**
     * View lookups stored as each row's tag, so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        ProfileImageView thumbnailView;
        TextView nameView;
        TextView serviceNameView;
        EllipsizingTextView resultView;
        View loadingView;
    }

    public MemberFavoriteServiceListAdapter(Context context) {
        this(context, R.layout.list_item_member_favorite_service, "favorite_list");
    }

    public MemberFavoriteServiceListAdapter(Context context, int resource, String screenName) {
        // Resource 0 is passed because getView inflates itemLayoutId itself.
        super(context, 0);
        itemLayoutId = resource;
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) context;
        inflater = LayoutInflater.from(context);
        imageLoader = LFApplication.getImageLoader();
        requestedItems = new SparseBooleanArray();
        listName = screenName;
    }

    /**
     * Starts the lite-result request for one row and shows the spinner in place of the result
     * text. The position is marked before the request goes out, so rebinds during the request do
     * not fire it again. Both outcomes end in the cache plus a notifyDataSetChanged; the callbacks
     * never touch the holder.
     */
    final void requestDetail(final LFItemMinimum item, final int position, final ViewHolder holder) {
        final SparseBooleanArray marks = requestedItems;
        requestedItems.put(position, true);
        holder.resultView.setVisibility(View.GONE);
        holder.loadingView.setVisibility(View.VISIBLE);

        switch (item.service_type) {
            case cp: {
                // cp items are fetched by their item code, and the body of the first returned item
                // becomes the cached text.
                FortuneClient.cpItemLiteResult(item.item_code)
                        .execute(new Session.ResponseListener() {
                            @Override
                            public void onResponse(Session session, Response response) {
                                CpItemResultResult result = response.getResult(CpItemResultResult.class);
                                String text = result.divine_result.items.get(0).body;

                                FavoriteServiceResultCache.getInstance()
                                        .putItem(item.item_code, text);

                                // The position is marked in the map that was current when the
                                // request went out, not in a fresh map that clear() swapped in.
                                marks.put(position, true);
                                notifyDataSetChanged();
                            }
                        }, new Session.ErrorResponseListener() {
                            @Override
                            public void onError(Session session, LFApiStatus uiStatus, VolleyError error) {
                                String errorMessage = "";
                                // Count 2 marks a failure that a tap retries. Count 1 marks a
                                // failure that a tap sends to the profile or target flow instead
                                // (see onClick).
                                int count = 2;
                                if (error instanceof NetworkError) {
                                    errorMessage = activity.getString(R.string.network_error_message);
                                } else if (error.networkResponse != null && error.networkResponse.statusCode == 200) {
                                    LFApiErrorResponse errorResponse = new Gson().fromJson(
                                            new String(error.networkResponse.data),
                                            LFApiErrorResponse.class);
                                    errorMessage = errorResponse.status.error_message;
                                    if (errorResponse.status.code == 400) {
                                        count = 1;
                                    }
                                } else {
                                    // Any other failure, including one with no network response,
                                    // gets the generic server message.
                                    errorMessage = activity.getString(R.string.server_error_message);
                                }
                                // The message is cached like a result, so the row shows it after
                                // the rebind below. For example, an HTTP 500 response stores count
                                // 2 with the server message, and a later tap runs requestDetail
                                // again.
                                FavoriteServiceResultCache.getInstance()
                                        .putItemWithCount(item.item_code, count, errorMessage);

                                marks.put(position, true);
                                notifyDataSetChanged();
                            }
                        });
                break;
            }
            case star: {
                // The star request takes no item code, yet its total description is cached under
                // this item's code.
                FortuneClient.starItemLiteResult()
                        .execute(new Session.ResponseListener() {
                            @Override
                            public void onResponse(Session session, Response response) {
                                StarItemResultResult result = response.getResult(StarItemResultResult.class);
                                String description = result.divine_result.total.description;

                                FavoriteServiceResultCache.getInstance()
                                        .putItem(item.item_code, description);

                                marks.put(position, true);
                                notifyDataSetChanged();
                            }
                        }, new Session.ErrorResponseListener() {
                            @Override
                            public void onError(Session session, LFApiStatus uiStatus, VolleyError error) {
                                // The classification is the same as in the cp error handler:
                                // network message, API error message with count 1 on code 400, or
                                // server message with count 2.
                                String errorMessage = "";
                                int count = 2;
                                if (error instanceof NetworkError) {
                                    errorMessage = activity.getString(R.string.network_error_message);
                                } else if (error.networkResponse != null && error.networkResponse.statusCode == 200) {
                                    LFApiErrorResponse errorResponse = new Gson().fromJson(
                                            new String(error.networkResponse.data),
                                            LFApiErrorResponse.class);
                                    errorMessage = errorResponse.status.error_message;
                                    if (errorResponse.status.code == 400) {
                                        count = 1;
                                    }
                                } else {
                                    errorMessage = activity.getString(R.string.server_error_message);
                                }

                                FavoriteServiceResultCache.getInstance()
                                        .putItemWithCount(item.item_code, count, errorMessage);

                                marks.put(position, true);
                                notifyDataSetChanged();
                            }
                        });
            }
        }
    }

    /**
     * Returns the result URL of the item last sent to the profile or target screen, or null if no
     * such tap has happened yet.
     */
    public final String getResultUrl() {
        return selectedItem == null ? null : selectedItem.result_url;
    }

    /**
     * Turns on GA tap events under this name; passing null or an empty string turns them off.
     */
    public final void setTrackingName(String name) {
        trackingName = name;
    }

    @Override
    public void clear() {
        // Dropping every requested mark means rows bound after a refill fetch again, unless the
        // cache already holds a plain result.
        super.clear();
        requestedItems = new SparseBooleanArray();
    }

    /**
     * Binds one row from the cache and decides between three outcomes: show the text, start a
     * request, or show the spinner while a request is pending.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View row;
        final ViewHolder holder;
        if (convertView == null) {
            row = inflater.inflate(itemLayoutId, parent, false);
            holder = new ViewHolder();
            holder.thumbnailView = row.findViewById(R.id.image);
            holder.nameView = row.findViewById(R.id.name);
            holder.serviceNameView = row.findViewById(R.id.service_name);
            holder.resultView = row.findViewById(R.id.result);
            holder.loadingView = row.findViewById(R.id.progress_bar);
            row.setTag(holder);
        } else {
            row = convertView;
            holder = (ViewHolder) row.getTag();
        }

        final LFItemMinimum item = getItem(position);
        holder.thumbnailView.setImageUrl(item.parent_service.thumbnail_image.url, imageLoader);
        holder.nameView.setText(item.name);
        holder.serviceNameView.setText(item.parent_service.name);

        // Items missing member or target parameters are never fetched. They get a fixed prompt
        // with count 1 and are marked requested, so no request is sent and a tap opens the profile
        // or target flow. This runs on every bind and overwrites any earlier cache entry for the
        // code.
        if (item.missing_param != null &&
                (item.missing_param.hasMemberParam() || item.missing_param.hasTargetParam())) {
            FavoriteServiceResultCache.getInstance()
                    .putItemWithCount(item.item_code, 1,
                            activity.getString(R.string.need_profile_or_relationship_settings));
            requestedItems.put(position, true);
        }

        final FavoriteServiceResultCache.ItemResult result =
                FavoriteServiceResultCache.getInstance().getItem(item.item_code);

        // hasCount is true only for a counted entry that existed before this position was marked,
        // such as one cached before clear(); that entry is refetched instead of shown. Trace for a
        // fresh position whose cache holds count 2: requested is false and hasCount is true, so
        // requestDetail runs. After its error callback, requested is true and hasCount is false,
        // so the message is shown.
        final boolean requested = requestedItems.get(position);
        final boolean hasCount = !requested &&
                result != null && result.hasCount;
        if (result != null && !hasCount) {
            // Line breaks, ASCII spaces and ideographic spaces (U+3000) are removed before
            // display.
            holder.resultView.setText(result.value.replaceAll("[\n \u3000]", ""));
            holder.resultView.setVisibility(View.VISIBLE);
            holder.loadingView.setVisibility(View.GONE);
        } else if (!requested) {
            requestDetail(item, position, holder);
        } else {
            holder.resultView.setVisibility(View.GONE);
            holder.loadingView.setVisibility(View.VISIBLE);
        }

        // Dims the row to 0.6 alpha while pressed and restores it on release or cancel. Returning
        // false lets the click listener still receive the tap.
        row.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    row.setAlpha(0.6f);
                } else if (event.getAction() == MotionEvent.ACTION_UP ||
                        event.getAction() == MotionEvent.ACTION_CANCEL) {
                    row.setAlpha(1.0f);
                }
                return false;
            }
        });

        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // result is the entry captured at bind time; if there was none, for example while
                // a request is running, the tap does nothing.
                if (result == null) {
                    return;
                }

                if (result.hasCount) {
                    // Count 1 means the item needs user input first; any other count retries the
                    // request.
                    if (result.count == 1) {
                        if (item.missing_param != null && item.missing_param.hasMemberParam()) {
                            Fragment f1 = activity.getSupportFragmentManager()
                                    .findFragmentByTag(
                                            ProfileMyselfConfirmFragment.class.getName());
                            // An existing fragment with this tag means the screen is already open,
                            // so a second tap does not stack another copy.
                            if (f1 != null) {
                                return;
                            }
                            // Taps into the profile and target flows always log under the literal
                            // "favorite_list", whatever listName holds.
                            EasyTrackerUtils.sendEvent("favorite_list", "click", item.result_url);
                            selectedItem = item;
                            Fragment f2 = null;
                            // When a target user is needed, the fragment gets the missing member
                            // fields plus the target fields from required_param; otherwise it gets
                            // only the member fields.
                            if (item.need_target_user) {
                                f2 = ProfileMyselfConfirmFragment.newInstance(
                                        item.missing_param.member.toArray(new String[] {}),
                                        item.required_param.target_member.toArray(new String[] {})
                                );
                            } else {
                                f2 = ProfileMyselfConfirmFragment.newInstance(
                                        item.missing_param.member.toArray(new String[] {})
                                );
                            }
                            FragmentManager fm = activity.getSupportFragmentManager();
                            // The fragment is added over android.R.id.content and put on the back
                            // stack, so Back removes it.
                            fm.beginTransaction()
                                    .setCustomAnimations(R.anim.slide_up, android.R.anim.fade_out)
                                    .add(android.R.id.content, f2, ProfileMyselfConfirmFragment.class.getName())
                                    .addToBackStack(null)
                                    .commit();
                        } else if (item.required_param != null && item.missing_param != null
                                && item.missing_param.hasTargetParam()) {
                            // Reached when member params are complete but target params are
                            // missing; it opens target selection with the required target fields.
                            Fragment f1 = activity.getSupportFragmentManager()
                                    .findFragmentByTag(
                                            SelectTargetFragment.class.getName());
                            if (f1 != null) {
                                return;
                            }
                            EasyTrackerUtils.sendEvent("favorite_list", "click", item.result_url);
                            selectedItem = item;
                            SelectTargetFragment f2 = SelectTargetFragment.newInstance(
                                    item.required_param.target_member.toArray(new String[]{}));
                            FragmentManager fm = activity.getSupportFragmentManager();
                            fm.beginTransaction()
                                    .setCustomAnimations(R.anim.slide_up, android.R.anim.fade_out)
                                    .add(android.R.id.content, f2, SelectTargetFragment.class.getName())
                                    .addToBackStack(null)
                                    .commit();
                        }
                    } else {
                        // 再度リクエストを送る
                        requestDetail(item, position, holder);
                    }
                } else {
                    // A plain cached result: the tap is logged, then the item's result URL opens
                    // as a modal screen flagged as coming from the favorites list.
                    EasyTrackerUtils.sendEvent(listName, "click", item.result_url);
                    if (!TextUtils.isEmpty(trackingName)) {
                        GA.trackEventWithLabel(trackingName, Category.TOP_FAVORITE, Action.TAP,
                                item.result_url);
                    }
                    Intent intent = RouteManager.resolveIntent(activity, item.result_url);
                    intent.putExtra("is_from_favorite_service", true);
                    // TransitionType.MODAL serves as the request code that the activity receives
                    // back in onActivityResult.
                    activity.startActivityForResult(intent, TransitionType.MODAL);
                }
            }
        });
        return row;
    }
}
