package jp.quatenex.common.android.notice.notification.model;

/** A condition on who sees a notice: a target kind (such as the app version), a value and a comparison (le, eq, ge). */
public class NotificationTarget {
  private final NotificationTargetType type;
  private final String value;
  private final String condition;

  public NotificationTarget(String type, String value, String condition) {
    this.type = NotificationTargetType.safetyValueOf(type);
    this.value = value;
    this.condition = condition == null ? "" : condition;
  }

  public NotificationTargetType getType() {
    return type;
  }

  public String getValue() {
    return value;
  }

  public String getCondition() {
    return condition;
  }
}
