/*
 * Orders a notice list once, at construction: maintenance notices first, then one chosen update
 * notice, then other types by descending id, then page notices by descending id. Banners are left
 * out. Only one of the update and force-update notices is kept, and each one it beats goes to the
 * skipped list.
 */
package notice2;

import java.util.ArrayList;
import java.util.List;

import model.Notice;
import app.notice.PageType;

public class NoticeSorter {

	/** ソート済みのお知らせリスト */
	private List<Notice> sortedNotices = new ArrayList<Notice>();
	/** 選ばれなかった更新のお知らせ */
	private List<Notice> otherNotices = new ArrayList<Notice>();

	public NoticeSorter(List<Notice> notices) {
		classify(notices);
	}

	/// 強制更新 > 通常更新, 同じ種別ならidの大きい方(同じならb)
	private Notice priorNotice(Notice a, Notice b) {
		// A force-update beats a plain update. Between two notices of the same kind the larger id
		// wins, and a tie returns b.
		if (a.getType() != PageType.forceupdate && b.getType() == PageType.forceupdate) {
			return b;
		}
		if (a.getType() == PageType.forceupdate && b.getType() != PageType.forceupdate) {
			return a;
		}
		return (a.getId() > b.getId()) ? a : b;
	}

	private Notice willSelect(Notice a, Notice b) {
		// The first update candidate has nothing to compete with, so it is taken without adding
		// anything to the skipped list.
		if (a == null) {
			return b;
		} else {
			Notice nAccept = priorNotice(a, b);
			Notice nIgnore = (nAccept == a) ? b : a;
			otherNotices.add(nIgnore);
			return nAccept;
		}
	}

	/**
	 * 情報のソートと分類を行う
	 * 以下の順に並べる (更新は1つだけ選ぶ)
	 *	 1. メンテ (強制更新はメンテより前)
	 *	 2. 更新
	 *	 3. その他 (id降順)
	 *	 4. page (id降順)
	 * バナーは含めない.
	 *
	 * @param notices
	 */
	private void classify(List<Notice> notices) {
		List<Notice> visibleNotices = new ArrayList<Notice>();
		ArrayList<Notice> webviewNotices = new ArrayList<Notice>();
		Notice selectedNotice = null;
		for (Notice notice : notices) {
			if (notice.getType() == PageType.page) {
				webviewNotices.add(notice);
			} else if (notice.getType() == PageType.banner || notice.getType() == PageType.banner2 || notice.getType() == PageType.bannerlg) {
				// バナーはリストに含めない
			} else if (notice.getType() == PageType.update || notice.getType() == PageType.forceupdate) {
				selectedNotice = willSelect(selectedNotice, notice);
			} else if (notice.getType() == PageType.maintenance) {
				// Each maintenance notice is inserted at index 0, so several of them end up in
				// reverse input order.
				sortedNotices.add(0, notice);
			} else {
				visibleNotices.add(notice);
			}
		}

		// その他の通知
		NoticeOrdering.sortByIdDescending(visibleNotices);

		// page
		NoticeOrdering.sortByIdDescending(webviewNotices);

		// 強制更新でない更新は、メンテがあったらメンテの次に入れて
		// 他の場合は最上位にする
		if (selectedNotice != null) {
			// A plain update goes right after the first maintenance notice, while a force-update,
			// or any update when there is no maintenance, goes to the front. For example,
			// maintenance id 5 with update id 9 gives [5, 9], but with forceupdate id 9 it gives
			// [9, 5].
			if (sortedNotices.size() > 0 && sortedNotices.get(0).getType() == PageType.maintenance &&
					selectedNotice.getType() != PageType.forceupdate) {
				sortedNotices.add(1, selectedNotice);
			} else {
				sortedNotices.add(0, selectedNotice);
			}
		}

		// ソートした通知を追加
		if (visibleNotices.size() > 0) {
			sortedNotices.addAll(visibleNotices);
		}

		// pageを最後に追加
		if (webviewNotices.size() > 0) {
			sortedNotices.addAll(webviewNotices);
		}
	}

	public List<Notice> getSortedNotices(){
		return sortedNotices;
	}

	public List<Notice> getSkippedNotices(){
		return otherNotices;
	}
}
