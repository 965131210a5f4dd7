/*
 * Builds event label strings for GA events by joining a fixed lowercase prefix to an id. For
 * example, categorySubLabel("3", "7") gives "category_3_7". Ids are appended as given, with no
 * escaping or formatting. A null id becomes the text "null", so detailLabel(null) returns
 * "detail_null".
 */
package jp.quatenex.linefortune.android.analytics;

public class EventLabel {

    public static String categoryLabel(String categoryId) {
        return "category_" + categoryId;
    }

    /**
     * The underscore between the two ids is not escaped. As a result, ids "3_1" and "7" produce
     * the same label as ids "3" and "1_7".
     */
    public static String categorySubLabel(String categoryId, String subcategoryId) {
        return "category_" + categoryId + "_" + subcategoryId;
    }

    public static String subcategoryLabel(String subcategoryId) {
        return "subcategory_" + subcategoryId;
    }

    public static String detailLabel(String detailId) {
        return "detail_" + detailId;
    }

    public static String reviewLabel(String reviewId) {
        return "review_" + reviewId;
    }

    /**
     * Uses the same "review_" prefix as reviewLabel. A teller id and a review id with equal values
     * therefore produce identical labels.
     */
    public static String reviewEntryLabel(String tellerId) {
        return "review_" + tellerId;
    }

    public static String tellerTopLabel(String tellerId) {
        return "teller_top_" + tellerId;
    }

    public static String buyLabel(String itemId) {
        return "buy_" + itemId;
    }

    public static String historyLabel(String itemId) {
        return "history_" + itemId;
    }

    public static String cancelLabel(String itemId) {
        return "cancel_" + itemId;
    }

    public static String resultLabel(String itemId) {
        return "result_" + itemId;
    }

    public static String finishLabel(String itemId) {
        return "finish_" + itemId;
    }

    public static String contributionLabel(String itemId) {
        return "contribution_" + itemId;
    }

    /**
     * The time string is used exactly as passed, so every caller must format it the same way for
     * values to group together in reports.
     */
    public static String settingTimeLabel(String time) {
        return "setting_time_" + time;
    }

    public static String menuIdOnLabel(String menuId) {
        return "menu_id_on_" + menuId;
    }

    public static String menuIdOffLabel(String menuId) {
        return "menu_id_off_" + menuId;
    }

    public static String favoriteLabel(String label) {
        return "favorite_" + label;
    }

    /**
     * This prefix begins with "favorite_", so filtering reports by "favorite_" matches both this
     * label and favoriteLabel.
     */
    public static String favoriteFinishLabel(String label) {
        return "favorite_finish_" + label;
    }
}
