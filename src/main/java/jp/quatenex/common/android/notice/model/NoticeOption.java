package jp.quatenex.common.android.notice.model;

import java.util.ArrayList;
import java.util.List;

import jp.quatenex.common.android.notice.notification.model.NotificationType;

/** Which kinds of notice a call shows; none added means every kind. */
public class NoticeOption {
  private List<NotificationType> showingTypes;

  public NoticeOption addShowingType(NotificationType type) {
    if (showingTypes == null) {
      showingTypes = new ArrayList<NotificationType>();
    }
    showingTypes.add(type);
    return this;
  }

  public List<NotificationType> getShowingTypes() {
    return showingTypes;
  }
}
