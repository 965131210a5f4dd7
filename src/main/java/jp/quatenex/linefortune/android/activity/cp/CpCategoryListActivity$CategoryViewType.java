/*
 * Selects whether CpCategoryListActivity browses into subcategories and items, or returns a picked
 * category for ranking.
 */
package jp.quatenex.linefortune.android.activity.cp;

public enum CpCategoryListActivity$CategoryViewType
{
    SEARCH_CP_ITEM_FROM_CATEGORY,
    SELECT_CATEGORY_OF_RANKING_ITEM
}
