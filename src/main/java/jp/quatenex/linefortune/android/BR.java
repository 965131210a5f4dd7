/*
 * Gives names to numeric ids listed in ascending order, with no id repeated; numbers between them
 * have no name here. Because these are compile-time constants, code compiled against them holds
 * the numbers themselves, so renaming a field changes nothing at run time, while changing a value
 * changes which variable a binding class matches.
 */
package jp.quatenex.linefortune.android;

/**
 * Ids of the data-binding variables of the app's layouts. {@code _all} (0) reports that every field
 * of an observable changed. The binding classes compare these ids as their numeric values; a name is
 * given here to each id that one variable name alone uses.
 */
public class BR {
  /**
   * Zero belongs to _all, so no variable below may take it.
   */
  public static final int _all = 0;
  public static final int iconDrawable = 4;
  public static final int iconTint = 5;
  public static final int coupons = 15;
  public static final int placeholder = 21;
  public static final int errorMessage = 23;
  public static final int expertId = 25;
  public static final int introduction = 28;
  public static final int rating = 29;
  public static final int fragmentManager = 31;
  public static final int focusListener = 32;
  public static final int grade = 35;
  public static final int visibleFlag = 39;
  public static final int query = 43;
  public static final int showEmpty = 45;
  public static final int featured = 48;
  public static final int subscribed = 50;
  public static final int required = 53;
  public static final int enabledFlag = 59;
  public static final int firstFlag = 62;
  public static final int showFooter = 63;
  public static final int clearable = 64;
  public static final int flag = 66;
  public static final int maxLength = 69;
  public static final int bannerLifecycleOwner = 70;
  public static final int minLength = 71;
  public static final int inputType = 74;
  public static final int price = 77;
  public static final int date = 78;
  public static final int status = 79;
  /**
   * The ids from 91 up are the same kind of entry as those below 91; their order follows the
   * number, not the kind of variable.
   */
  public static final int authenticLabel = 91;
  public static final int primaryAction = 94;
  public static final int onFollowClick = 96;
  public static final int viewListener = 97;
  public static final int onMessageClick = 100;
  public static final int onProfileClick = 101;
  public static final int onShareClick = 102;
  public static final int onSendClick = 103;
  public static final int onChargeClick = 104;
  public static final int onTertiaryClick = 105;
  public static final int onFirstAction = 106;
  public static final int onReportClick = 107;
  public static final int onBlockClick = 108;
  public static final int secondClick = 109;
  public static final int onCallClick = 110;
  public static final int onEarnClick = 112;
  public static final int onMoreClick = 113;
  public static final int onSecondAction = 115;
  public static final int onQueryChange = 117;
  public static final int onCancelClick = 118;
  public static final int onThirdAction = 119;
  public static final int purchaseHandler = 122;
  public static final int onAction = 129;
  public static final int onExpertClick = 135;
  public static final int talkLabel = 141;
  public static final int labelText = 147;
  public static final int imageUrl = 149;
  public static final int footer = 156;
  public static final int authenticSortRule = 160;
  public static final int authenticChecked = 161;
  public static final int sortRule = 162;
  public static final int talkSortRule = 163;
  public static final int talkChecked = 165;
  public static final int itemViewModel = 166;
  public static final int secondFlag = 168;
  public static final int weight = 175;
  public static final int scrollProgress = 177;
  public static final int iconRes = 178;
  public static final int layoutChangeListener = 179;
  public static final int labelColor = 180;
  /**
   * 184 is the highest id named here. A new name must take an id not listed in this class, since
   * the binding classes compare only numbers and would treat two names with one id as the same
   * variable.
   */
  public static final int placement = 184;
}
