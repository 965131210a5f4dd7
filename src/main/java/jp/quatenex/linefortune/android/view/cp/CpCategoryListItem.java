/*
 * Builds a fixed-height row for a category list, with a name and one trailing icon. The viewType
 * given to the constructor decides which icon is used. The subcategory icon belongs to
 * SEARCH_CP_ITEM_FROM_CATEGORY and the selected icon to SELECT_CATEGORY_OF_RANKING_ITEM.
 * setCategory binds the name and then updates only the icon that belongs to that type.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.cp.CpCategoryListActivity$CategoryViewType;
import jp.quatenex.linefortune.android.model.LFCategory;

public class CpCategoryListItem extends RelativeLayout {

	private Context context;
	private CpCategoryListActivity$CategoryViewType viewType;
	private TextView nameView;
	private ImageView selectedIcon;
	private ImageView subcategoryIcon;

	public CpCategoryListItem(Context context, CpCategoryListActivity$CategoryViewType viewType) {
		super(context, null, 0);
		this.context = context;
		this.viewType = viewType;

		this.setGravity(Gravity.CENTER_VERTICAL);
		this.setBackgroundColor(getResources().getColor(R.color.cp_gray));

		View v = LayoutInflater.from(context).inflate(R.layout.view_cp_category_item, this, true);

		nameView = v.findViewById(R.id.category_name_text);

		selectedIcon = v.findViewById(R.id.category_selected_icon);
		// The icon that does not belong to this viewType stays INVISIBLE rather than GONE, so it
		// still takes up layout space.
		selectedIcon
				.setVisibility(viewType == CpCategoryListActivity$CategoryViewType.SELECT_CATEGORY_OF_RANKING_ITEM ? View.VISIBLE
						: View.INVISIBLE);

		subcategoryIcon = v.findViewById(R.id.category_subcategory_icon);
		subcategoryIcon
				.setVisibility(viewType == CpCategoryListActivity$CategoryViewType.SEARCH_CP_ITEM_FROM_CATEGORY ? View.VISIBLE
						: View.INVISIBLE);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height is forced to exactly ranking_tab_size, whatever the parent asks for, while
		// the width spec is passed through unchanged.
		int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
				context.getResources().getDimensionPixelSize(R.dimen.ranking_tab_size),
				MeasureSpec.EXACTLY);
		setMeasuredDimension(widthMeasureSpec, newHeightMeasureSpec);
		super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
	}

	public void setCategory(LFCategory category, String currentCategoryId) {
		nameView.setText(category.name);
		switch (viewType) {
		case SEARCH_CP_ITEM_FROM_CATEGORY:
			// Shows the subcategory icon only when this category has subcategories.
			subcategoryIcon.setVisibility(category.has_subcategory ? View.VISIBLE : View.INVISIBLE);
			break;
		case SELECT_CATEGORY_OF_RANKING_ITEM:
			// category.id must not be null. A null currentCategoryId simply leaves the row
			// unselected.
			selectedIcon.setVisibility(category.id.equals(currentCategoryId) ? View.VISIBLE
					: View.INVISIBLE);
			break;
		// Any other view type updates only the name.
		default:
			break;
		}
	}
}
