/*
 * An ArrayList of Apache name-value pairs with a chained add, so parameters can be built as
 * list.add("a", x).add("b", y).
 */
package jp.quatenex.common.android.billing.commons;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/** A list of request parameters. */
public class NameValuePairList extends ArrayList<NameValuePair> {
  public NameValuePairList() {
  }

  public NameValuePairList(int capacity) {
    super(capacity);
  }

  /**
   * This overload takes two strings and returns this, instead of the boolean from ArrayList.add,
   * which is what allows chaining.
   */
  public NameValuePairList add(String name, String value) {
    add(new BasicNameValuePair(name, value));
    return this;
  }
}
