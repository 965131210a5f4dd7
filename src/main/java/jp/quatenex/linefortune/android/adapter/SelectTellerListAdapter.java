/*
 * Lists tellers to pick one from, mixing selectable entries with header rows added through
 * addPlaceholder. A row counts as enabled only when its item has a service_code. Placeholders
 * carry only a name, so they are drawn as headers and cannot be chosen. Real entries show their
 * price for the entry type and a check mark for the single selection.
 */
package jp.quatenex.linefortune.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.constants.ForumEntryType;
import jp.quatenex.linefortune.android.model.LFForumServiceDetail;
import jp.quatenex.linefortune.android.view.SelectTellerListItemView;

public class SelectTellerListAdapter extends RadioArrayAdapter<LFForumServiceDetail>{

	private ForumEntryType entryType;

	public SelectTellerListAdapter(Context context, ForumEntryType type) {
		super(context, new ArrayList<LFForumServiceDetail>());
		this.entryType = type;
	}

	public final void addPlaceholder(String label) {
		LFForumServiceDetail service = new LFForumServiceDetail();
		service.name = label;
		service.can_entry = false;

		add(service);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectTellerListItemView itemView = (SelectTellerListItemView)(convertView == null ?
				new SelectTellerListItemView(getContext(), (ListView)parent) : convertView);

		LFForumServiceDetail serviceDetail = getItem(position);

		itemView.setPosition(position);

		if (isEnabled(position)) {
			// For a private entry type the extra price argument is -1. Otherwise it is the private
			// price from the payment details.
			itemView.setTellerInfo(serviceDetail, serviceDetail.getPriceBy(entryType),
					entryType.isPrivate() ? -1 : serviceDetail.payment.private_price);
			itemView.setChecked(isSelected(position));
		} else {
			itemView.showHeader(serviceDetail.name);
		}

		return itemView;
	}

	@Override
	public boolean isEnabled(int position) {
		LFForumServiceDetail serviceDetail = getItem(position);
		return serviceDetail.service_code != null;
	}
}
