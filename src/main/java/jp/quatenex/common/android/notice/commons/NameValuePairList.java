package jp.quatenex.common.android.notice.commons;

/** A list of request parameters (the billing library's list, under the notice SDK's name). */
public class NameValuePairList extends jp.quatenex.common.android.billing.commons.NameValuePairList {
  public NameValuePairList() {
  }

  public NameValuePairList(int capacity) {
    super(capacity);
  }
}
