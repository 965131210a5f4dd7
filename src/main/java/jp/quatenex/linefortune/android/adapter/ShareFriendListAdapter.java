/*
 * Lists friends with a name and a profile image loaded through the application's shared Volley
 * ImageLoader. A row is inflated once, and its two child views are found by id and stored in a
 * plain holder kept in the row's tag. Each call then sets the text and the image URL for the item
 * at that position.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFFriend;
import jp.quatenex.linefortune.android.view.CustomNetworkImageView;

public class ShareFriendListAdapter extends ArrayAdapter<LFFriend> {
	private LayoutInflater inflater;
	private ImageLoader imageLoader;

	public ShareFriendListAdapter(Context context, List<LFFriend> objects) {
		super(context, 0, objects);
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = LFApplication.getImageLoader();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShareFriendListAdapter$ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(2130903209, parent, false);
			holder = new ShareFriendListAdapter$ViewHolder();
			
			holder.nameView = convertView.findViewById(R.id.user_name);
			holder.iconView = convertView.findViewById(R.id.profile_image);
			// This is set only when the row is created, since reused rows already carry it.
			holder.iconView.setDefaultImageResId(2130837525);
			
			convertView.setTag(holder);
		} else {
			holder = (ShareFriendListAdapter$ViewHolder) convertView.getTag();
		}
		
		LFFriend data = getItem(position);
		
		holder.nameView.setText(data.display_name);
		// The URL is set on every bind, so a reused row switches to this friend's image.
		holder.iconView.setImageUrl(data.profile_image_url, imageLoader);
		
		return convertView;
	}
}
