/*
 * Reacts to a tap on a category according to the activity's mode. In search mode it opens the
 * subcategory list when the category has one and its URL is set. Otherwise it logs an event and
 * opens the item list when that URL is set, and does nothing when neither applies. In
 * ranking-selection mode it logs two analytics events, returns the category id and name in a
 * result intent and finishes the activity.
 */
package jp.quatenex.linefortune.android.activity.cp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.EventLabel;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.model.LFCategory;

class CpCategoryListActivity$1
    implements AdapterView.OnItemClickListener
{

    final CpCategoryListActivity activity;

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Row 0 is the total entry that $2 inserts ahead of the server categories.
        LFCategory category = (LFCategory)adapterview.getItemAtPosition(i);
        switch (activity.mType)
        {
            case SEARCH_CP_ITEM_FROM_CATEGORY:
                if (category.has_subcategory && category.subcategory_list_url != null)
                {
                    // The break below skips the item-list branch, so a category with a usable
                    // subcategory URL never opens its item list directly.
                    activity.startActivityForResult(category.subcategory_list_url, LFIntent.TransitionType.SLIDE);
                    break;
                }
                // A category with neither URL set produces no event and no navigation.
                if (category.item_list_url != null)
                {
                    EasyTrackerUtils.sendEvent("category_list", "click", EventLabel.categoryLabel(category.id));
                    activity.startActivityForResult(category.item_list_url, LFIntent.TransitionType.SLIDE);
                }
                break;
            case SELECT_CATEGORY_OF_RANKING_ITEM:
                EasyTrackerUtils.sendEvent("cp_menu_ranking_category", "click", category.id);
                GA.trackEventWithLabel(activity, Category.CATEGORY, Action.TAP, category.name);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("category_id", category.id);
                resultIntent.putExtra("category_name", category.name);
                // -1 is Activity.RESULT_OK. The caller reads the category_id and category_name
                // extras from this intent.
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();
                break;
            default:
                break;
        }
    }

    CpCategoryListActivity$1(CpCategoryListActivity cpcategorylistactivity)
    {
        activity = cpcategorylistactivity;
    }
}
