/*
 * Backs a list of friends who can be invited, loading them page by page from the API and letting
 * the user send an invitation through a confirmation dialog. appendFriends stores the latest pager
 * and expected bonus and adds the rows. getView binds each row, and when a row near the end is
 * drawn it calls loadNextPage, whose parsed response goes back into appendFriends. The pager and
 * the loading flag are shared between these paths so that only one page request is in flight at a
 * time. Nothing pages until a first appendFriends call has supplied a pager.
 */
package jp.quatenex.linefortune.android.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.ChemistryInviteFriendFragment;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFExpectedBonus;
import jp.quatenex.linefortune.android.model.LFFriendWithInvited;
import jp.quatenex.linefortune.android.model.LFPager;
import jp.quatenex.linefortune.android.model.result.FriendNonUserListResult;
import jp.quatenex.linefortune.android.model.result.FriendResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;
import jp.quatenex.linefortune.android.view.ChemistoryInviteButtonView;
import jp.quatenex.linefortune.android.view.CustomNetworkImageView;

import org.json.JSONObject;

public class ChemistryInviteFriendListAdapter extends ArrayAdapter<LFFriendWithInvited> {

    /**
     * Caches a row's child views so findViewById runs only once per inflated row; stored as the
     * row's tag and read back when the row is recycled.
     */
    private class ViewHolder {
        public CustomNetworkImageView image;
        public TextView name;
        public ChemistoryInviteButtonView inviteButton;
    }

    private ImageLoader imageLoader;
    private LayoutInflater inflater;
    /**
     * Null until appendFriends runs; while null, loadNextPage does nothing.
     */
    private LFPager pager;
    BaseActivity activity;
    private LFExpectedBonus expectedBonus;
    /**
     * Set when a page request is issued and cleared when its answer or error arrives;
     * inviteFriend's success handler also clears it.
     */
    boolean loading = false;

    public ChemistryInviteFriendListAdapter(Context context) {
        super(context, R.layout.chemistory_invite_list_row);
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        this.activity = (BaseActivity) context;
        inflater = LayoutInflater.from(context);
        imageLoader = LFApplication.getImageLoader();
    }

    private synchronized void loadNextPage() {
        // Skips the request with no first page yet, on the last page, or while a request is still
        // pending.
        if (pager == null || !pager.has_next || loading) {
            return;
        }
        LFApiListener successListener = new LFApiListener(activity) {
            @Override
            public void handleResponse(JSONObject response) {
                Type resultType = new TypeToken<LFApiResponse<FriendNonUserListResult>>() {}.getType();
                Gson g = new Gson();
                LFApiResponse<FriendNonUserListResult> result = 
                        g.fromJson(response.toString(), resultType);
                // Rows are appended only on a 200 status, but loading is cleared either way so a
                // later getView can request again.
                if (result.status.code == 200) {
                    final FriendNonUserListResult userResult = result.result;
                    appendFriends(userResult);
                }
                loading = false;
            }
        };
        LFApiErrorListener errorListener = new LFApiErrorListener(activity) {
            @Override
            public void handleError(VolleyError error) {
                showErrorToast(error);
                loading = false;
            }
        };
        LFApiClient.getInstance();
        // Asks for the page after the current one, e.g. pager.page 2 requests page 3.
        LFApiClient.getNonUserFriends(pager.page + 1, successListener, errorListener);
        // Because the method is synchronized, a second call from getView sees this flag and
        // returns early.
        loading = true;
    }

    private long lastClickTime = 0;

    // Returns true when called again within 300 ms of the last accepted call.
    final synchronized boolean isThrottled() {
        long now = System.currentTimeMillis();
        // Example: last accepted at 1000, now 1250 gives 950 < 1000, so throttled and the
        // timestamp is kept; at 1400, 1100 is not below 1000, so the call is accepted and 1400 is
        // recorded.
        if (lastClickTime != 0 &&  now - 300 < lastClickTime) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public final void inviteFriend(final int position, String uid) {
        LFApiListener successListener = new LFApiListener(activity) {
            @Override
            public void handleResponse(JSONObject response) {
                Type resultType = new TypeToken<LFApiResponse<FriendResult>>() {}.getType();
                Gson g = new Gson();
                LFApiResponse<FriendResult> result = 
                        g.fromJson(response.toString(), resultType);
                if (result.status.code == 200) {
                    // The position was captured when the row was bound; the item is looked up
                    // again only when the response arrives.
                    LFFriendWithInvited item = getItem(position);
                    item.is_invited = true;
                    notifyDataSetChanged();
                    if (ChemistryInviteFriendListAdapter.this.activity != null) {
                    	Toast.makeText(ChemistryInviteFriendListAdapter.this.activity, R.string.invite_friend_success_text, Toast.LENGTH_LONG).show();
                    }
                }
                loading = false;
            }
        };
        LFApiErrorListener errorListener = new LFApiErrorListener(activity) {
            @Override
            public void handleError(VolleyError error) {
                showErrorToast(error);
            }
        };
        LFApiClient.getInstance();
        LFApiClient.inviteFriend(uid, successListener, errorListener);
    }

    public final void appendFriends(FriendNonUserListResult data) {
        // Each page overwrites the bonus and the pager, so getView shows the newest bonus and
        // loadNextPage continues from the newest page.
        expectedBonus = data.expected_bonus;
        pager = data.pager;
        List<LFFriendWithInvited> friends = data.friends;
        // ArrayAdapter.addAll exists only from Honeycomb; older platforms add the friends one at a
        // time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            addAll(friends);
        } else {
            for (LFFriendWithInvited friend : friends) {
                add(friend);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chemistory_invite_list_row, parent, false);
            // Setting a listener, even null, makes the view clickable, so taps on the row itself
            // are consumed.
            convertView.setOnClickListener(null);

            holder = new ViewHolder();
            holder.image = convertView.findViewById(R.id.image);
            holder.name = convertView.findViewById(R.id.name);
            holder.inviteButton = convertView.findViewById(R.id.button);
            // The corner radius, default image and click handling are set once at inflation,
            // because they are the same for every friend.
            holder.image.setCornerRadius(10);
            holder.image.setDefaultImageResId(R.drawable.unknown_user);
            holder.image.setOnClickListener(null);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final LFFriendWithInvited friend = getItem(position);
        holder.image.setImageUrl(friend.profile_image_url, imageLoader);
        holder.name.setText(friend.display_name);
        // Already-invited friends get a disabled button; the flag is set by inviteFriend's success
        // handler.
        holder.inviteButton.setEnabled(!friend.is_invited);
        // Shows 0 coins when no page has supplied an expected bonus yet.
        holder.inviteButton.setBonusCoin(expectedBonus != null ? expectedBonus.coin_amount : 0);
        // A fresh listener is set on every bind so a recycled row invites the friend it currently
        // shows, not the one it was inflated for.
        holder.inviteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Both analytics events are sent before the throttle check, so throttled taps are
            	// still counted.
            	EasyTrackerUtils.sendEvent("chemistry_friend_invite", "click", "invitation");
            	GA.trackClassEvent(getContext(), ChemistryInviteFriendFragment.class, Category.INVITE, Action.TAP);
                if (isThrottled()) return;
                final Dialog dialog = new Dialog(getContext());
                // The title feature must be requested before setContentView.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.chemistoru_invite_dialog);
                // A full-screen window with a transparent background lets the dialog layout draw
                // its own backdrop.
                dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                View cancel = dialog.findViewById(R.id.button_cancel);
                View invite = dialog.findViewById(R.id.button_invite);
                cancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                invite.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Sends the invitation only after the user confirms, using the friend's id
                        // and the row position for the success update.
                        inviteFriend(position, friend.id);
                    }
                });
                dialog.show();
            }
        });
        // Triggers paging for the last nine positions, e.g. with 30 rows, positions 21 to 29.
        if (position > getCount() - 10) {
            loadNextPage();
        }
        return convertView;
    }

}
