/*
 * Shows the hidden-friends list page by page and lets each row be unhidden. addResults appends a
 * fetched page and stores its pager. getView binds a row, wires its button to
 * FriendHiddenListAdapter$1, and asks loadNextPage for more once a row among the last ten is
 * shown. loadNextPage requests page + 1 through LFApiClient only when a pager exists, has_next is
 * true and no request is pending. The loading flag it sets is cleared by FriendHiddenListAdapter$2
 * on success or by $3 on error, so addResults must receive the first page before paging can start.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.model.LFFriend;
import jp.quatenex.linefortune.android.model.LFPager;
import jp.quatenex.linefortune.android.model.result.FriendHiddenListResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.util.ViewUtils;
import jp.quatenex.linefortune.android.view.CustomNetworkImageView;

public class FriendHiddenListAdapter extends ArrayAdapter<LFFriend> {
    /**
     * Cast from the constructor's context, so the adapter must be created with a BaseActivity or
     * the cast throws; the listeners also use it.
     */
    BaseActivity activity;
    /**
     * True while a page request is pending; package-private so the listeners can reset it.
     */
    boolean loading;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private LFPager pager;

    public FriendHiddenListAdapter(Context context) {
        super(context, 2130903152);

        this.activity = (BaseActivity) context;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = LFApplication.getImageLoader();
    }

    private synchronized final void loadNextPage() {
        if (this.pager != null && pager.has_next && !this.loading) {
            FriendHiddenListAdapter$2 successListener = new FriendHiddenListAdapter$2(this, this.activity);
            FriendHiddenListAdapter$3 errorListener = new FriendHiddenListAdapter$3(this, this.activity);
            LFApiClient.getInstance().getFriendHiddenListPage(this.pager.page + 1,
                successListener, errorListener);

            loading = true;
        }
    }

    public final void addResults(FriendHiddenListResult hiddenListResult) {
        this.pager = hiddenListResult.pager;
        List<LFFriend> list = hiddenListResult.friends;
        // addAll is used only from API 11 on; older devices add the friends one at a time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.addAll(list);
        } else {
            for (LFFriend friend : list) {
                this.add(friend);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final FriendHiddenListAdapter$ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(2130903152, parent, false);
            viewHolder = new FriendHiddenListAdapter$ViewHolder(this);
            viewHolder.thumbnailView = convertView.findViewById(2131427566);
            viewHolder.nameView = convertView.findViewById(2131427567);
            viewHolder.actionButton = convertView.findViewById(2131427893);
            viewHolder.thumbnailView.setDefaultImageResId(2130837794);
            viewHolder.actionButton.setGravity(Gravity.CENTER);
            ViewUtils.setMaxWidthWithMargin(viewHolder.nameView, 155.0F);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FriendHiddenListAdapter$ViewHolder) convertView.getTag();
        }

        final LFFriend friend = getItem(position);
        viewHolder.thumbnailView.setImageUrl(friend.profile_image_url, imageLoader);
        viewHolder.nameView.setText(friend.display_name);
        viewHolder.actionButton.setOnClickListener(new FriendHiddenListAdapter$1(this, position, friend));

        // Load the next page when getting close to the end of the list
        if (position > getCount() - 10) {
            this.loadNextPage();
        }

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

}
