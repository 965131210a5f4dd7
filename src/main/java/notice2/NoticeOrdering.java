/*
 * Sorts notices in place by id, largest first. Equal ids compare as 0, and because
 * Collections.sort is stable they keep their input order.
 */
package notice2;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import model.Notice;

public class NoticeOrdering {
    static class DescendingIdComparator implements Comparator<Notice> {
        @Override
        public int compare(final Notice n1, final Notice n2) {
            return (n1.getId() < n2.getId()) ? 1 : ((n1.getId() > n2.getId()) ? -1 : 0);
        }
    }
    public static void sortByIdDescending(List<Notice> notices) {
        Collections.sort(notices, new DescendingIdComparator());
    }
}
