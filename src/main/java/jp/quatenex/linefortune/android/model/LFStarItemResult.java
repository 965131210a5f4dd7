/*
 * A horoscope result: the day's luck overall and by field, lucky food/item/colour, stamps.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFStarItemResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public static class LFLuck implements Serializable {
        private static final long serialVersionUID = 1L;
        public String title;
        public String description;
        /**
         * The score arrives as a string, and isBestPoint parses it as a float.
         */
        public String point;
    }

    /** The top of the five-star scale. */
    public static final float BEST_POINT = 5f;

    public String birthday;
    public String color_code;
    public String copyright;
    public String food_name;
    public String item_name;
    public String web_url;
    public LFLuck total;
    public LFLuck love;
    public LFLuck money;
    public LFLuck work;
    public LFImage lucky_stamp;
    public LFImage result_stamp;
    public LFImage top_result_stamp;
    public LFImage result_thumbnail_stamp;

    /**
     * True only when total's point parses to 5 or more, for example "5" or "5.0"; "4.5" gives
     * false. A missing total, a missing point, or text that is not a number such as "abc" also
     * gives false instead of throwing.
     */
    public boolean isBestPoint() {
        try {
            return total != null && total.point != null && Float.parseFloat(total.point) >= BEST_POINT;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
