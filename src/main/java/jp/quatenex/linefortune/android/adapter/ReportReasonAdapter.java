/*
 * Lists report reasons with the single selection of the radio adapter. Each row is inflated once,
 * and its child views are cached in a ButterKnife-bound holder stored as the row's tag.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFReportReason;

public class ReportReasonAdapter extends RadioArrayAdapter<LFReportReason> {
	
	private LayoutInflater inflater;
	
	public ReportReasonAdapter(Context context, List<LFReportReason> objects) {
		super(context, objects);
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(2130903171, parent, false);
			
			ReportReasonAdapter$ViewHolder holder = new ReportReasonAdapter$ViewHolder();
			ButterKnife.inject(holder, convertView);
			convertView.setTag(holder);
		}		
		ReportReasonAdapter$ViewHolder holder = (ReportReasonAdapter$ViewHolder) convertView.getTag();
		
		LFReportReason data = getItem(position);
		holder.reasonTextView.setText(data.text);
		
		// isSelected is false while selection mode is off, so every row then shows the unchecked
		// image. The image is set in both branches because rows are reused.
		if (isSelected(position)) {
			holder.checkIconView.setImageResource(2130837771);
		} else {
			holder.checkIconView.setImageResource(2130837770);
		}
		
		return convertView;
	}
}
