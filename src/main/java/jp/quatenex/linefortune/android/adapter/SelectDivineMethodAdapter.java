/*
 * Shows the name of each forum service method in its own row. Rows are inflated once, and their
 * name view is found through a ButterKnife-injected holder kept in the view's tag. After that,
 * only the text is rebound for the item at the given position.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.ButterKnife;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFForumServiceMethod;

public class SelectDivineMethodAdapter extends ArrayAdapter<LFForumServiceMethod>{
	private LayoutInflater inflater;
	
	public SelectDivineMethodAdapter(Context context, List<LFForumServiceMethod> objects) {
		super(context, 0, objects);
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(2130903172, parent, false);
			
			SelectDivineMethodAdapter$ViewHolder holder = new SelectDivineMethodAdapter$ViewHolder();
			ButterKnife.inject(holder, convertView);
			convertView.setTag(holder);
		}		
		SelectDivineMethodAdapter$ViewHolder holder = (SelectDivineMethodAdapter$ViewHolder) convertView.getTag();
		
		LFForumServiceMethod data = getItem(position);
		// The name is the only value bound, so nothing else on a reused row needs resetting.
		holder.nameView.setText(data.name);
		
		return convertView;
	}
}
