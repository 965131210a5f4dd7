/*
 * Sorts notification lists in place by id, either ascending or descending, using two comparators.
 * Collections.sort is stable, so notices with equal ids keep their input order.
 */
package jp.quatenex.common.android.notice.notification.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.quatenex.common.android.notice.notification.model.NotificationData;

public class NotificationSortUtil {

	public static void sortNotifiactionsByIdAsc(List<NotificationData> notifications) {
		Collections.sort(notifications, new NotificationIdAscCompare());
	}
	
	public static void sortNotifiactionsByIdDesc(List<NotificationData> notifications) {
		Collections.sort(notifications, new NotificationIdDescCompare());
	}
	
	/**
	 * Compares ids with explicit branches rather than by subtraction and returns only -1, 0 or 1.
	 */
	static class NotificationIdAscCompare implements Comparator<NotificationData>{

		public int compare(NotificationData object1, NotificationData object2) {
			if (object1.getId() > object2.getId()) return 1;
			else if (object1.getId() < object2.getId()) return -1;
			else return 0;
		}

	}
	
	/**
	 * Mirror of the ascending comparator: a higher id sorts first.
	 */
	static class NotificationIdDescCompare implements Comparator<NotificationData>{

		public int compare(NotificationData object1, NotificationData object2) {
			if (object1.getId() < object2.getId()) return 1;
			else if (object1.getId() > object2.getId()) return -1;
			else return 0;
		}

	}
	
}
