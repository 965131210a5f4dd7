/*
 * Implemented by the favourite-service settings screen: a tab that turned a service's favourite on
 * or off tells it here, so that the other tabs follow.
 */
package jp.quatenex.linefortune.android.activity.mypage;

import android.support.v4.app.Fragment;

public interface MemberFavoriteServiceConfigMediator {
    void tellUpdate(Fragment from, String serviceCode, boolean isFavored);
}
