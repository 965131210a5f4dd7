/*
 * Runs a notice activity through the shared queue returned by NoticeManager.getNotices().
 * onResumeNotice starts the chain by calling showNextNotice, which picks the first queued notice
 * inside its open/close time range and shows it either as a full-screen EventPageView or as a
 * popup dialog. Most close, later, hide and cancel handlers record the notice with NoticeFilter,
 * remove it from the queue and call showNextNotice again, so the queue drains one notice at a time
 * and the activity finishes once nothing in range is left. Exit, force-update, show-contents and
 * maintenance-cancel paths instead send the task to the background and leave the notice queued.
 * The activity must forward its create, pause, resume, destroy and back-key events to the matching
 * public methods.
 */
package app.notice;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

import common.Logger;
import jp.quatenex.common.android.notice.commons.StringUtils;
import notice.NoticeManager;
import model.Notice;
import app.popup.AlertDialogBuilder;
import app.popup.DialogBuilder;
import app.popup.EventPageView;
import app.popup.WebPopupView;
import res.ResourceUtil;
import notice2.NoticeFilter;
import aldavan.AppLinkHandler;
import aldavan.AldaVan;
import aldavan.AldaVanConfig;
import app.galvonor.UrlRouter;

/**
 * Shows the queued notices one after another, either as a full page or as a popup dialog,
 * and finishes the activity when none is left.
 */
public class NoticeController {

	private static Logger LOG = new Logger("LAN-Activity");

	private Activity activity;
	/**
	 * Set by showNextNotice just before rendering; the page view's close and touch handlers act on
	 * this field rather than on a captured notice, so it must be non-null whenever noticeView is.
	 */
	private Notice currentNotice = null;
	/**
	 * Kept only so onPauseNotice can dismiss a dialog that is still on screen.
	 */
	private Dialog currentDialog = null;
	private WebPopupView noticeView = null;
	/**
	 * True only when onResumeNotice itself had to turn the showing flag on, which happens on every
	 * resume after an onPauseNotice; forceupdate and maintenance popups then trigger a poll
	 * through updateNotifications.
	 */
	private boolean isShowingResumed = false;

	//===============================================================================================================
	public NoticeController(Activity activity) {
		this.activity = activity;
	}

	//===============================================================================================================
	//내부 리스너 등
	//===============================================================================================================

	private class ExitClickListener implements OnClickListener {
		/**
		 * Leaves the notice in the queue, so the next onResumeNotice can pick it again.
		 */
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			moveTaskToBack();
		}
	}

	/**
	 * super.onClick records and removes the notice and already moves on to the next one before any
	 * link is opened.
	 */
	private class UpdateLinkListener extends CloseClickListener {
		public UpdateLinkListener(Notice notice) {
			super(notice);
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			super.onClick(dialog, which);

			String linkUrl = notice.getLinkUrl();
			String marketUrl = notice.getMarketUrl();
			LOG.info("UpdateLinkButtonClickListener linkUrl:" + linkUrl + " marketUrl:" + marketUrl);

			// The market URL is tried first; only when handleMarketUrl returns false is the web
			// link opened, with no fallback to the market URL if the link is empty.
			if (!UrlRouter.handleMarketUrl(NoticeNotifier.getActivity(), marketUrl)) {
				UrlRouter.handleWebUrl(NoticeNotifier.getActivity(), linkUrl);
			}
		}

	}

	/**
	 * Used for forceupdate notices; the notice is neither recorded nor removed, and the task is
	 * sent to the background after the link opens.
	 */
	private class ForceUpdateLinkListener implements OnClickListener {

		private Notice notice;

		public ForceUpdateLinkListener(Notice notice) {
			this.notice = notice;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();

			String linkUrl = notice.getLinkUrl();
			String marketUrl = notice.getMarketUrl();
			LOG.info("ForceUpdateLinkButtonListener linkUrl:" + linkUrl + " market:" + marketUrl);

			if (!UrlRouter.handleMarketUrl(NoticeNotifier.getActivity(), marketUrl)) {
				// Example: an empty linkUrl and a non-empty marketUrl the market handler declined
				// means the market URL is passed to the web handler instead.
				String target = StringUtils.isEmpty(linkUrl) ? marketUrl : linkUrl;
				UrlRouter.handleWebUrl(NoticeNotifier.getActivity(), target);
			}
			moveTaskToBack();
		}
	}

	/**
	 * Opens the notice link and backgrounds the task without removing the notice from the queue.
	 */
	private class ShowContentsListener implements OnClickListener {

		private Notice notice;

		public ShowContentsListener(Notice notice) {
			this.notice = notice;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();

			UrlRouter.handleWebUrl(NoticeNotifier.getActivity(), notice.getLinkUrl());
			moveTaskToBack();
		}
	}

	private class HideClickListener implements OnClickListener {

		private Notice notice;

		public HideClickListener(Notice notice) {
			this.notice = notice;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();

			// Unlike CloseClickListener, the second argument is the constant false rather than the
			// notice's popup flag.
			NoticeFilter.updateShownRecord(notice.getId(), false);
			NoticeManager.getNotices().remove(notice);
			showNextNotice();
		}
	}

	/**
	 * Same bookkeeping as CloseClickListener, but for a cancel; no dismiss call is made here.
	 */
	private class DismissOnCancelListener implements OnCancelListener {

		private Notice notice;

		public DismissOnCancelListener(Notice notice) {
			this.notice = notice;
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			NoticeFilter.updateShownRecord(notice.getId(), this.notice.getPopupFlag());
			NoticeManager.getNotices().remove(notice);
			showNextNotice();

		}
	}

	//cancelling moves the app to the background
	private class BackOnCancelListener implements OnCancelListener {

		/**
		 * Used by maintenance dialogs, so cancelling does not remove the notice or move to the
		 * next one.
		 */
		public BackOnCancelListener(Notice notice) {
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			moveTaskToBack();
		}
	}

	private class CloseClickListener implements OnClickListener {

		/**
		 * Protected so UpdateLinkListener and NormalLinkListener can read the notice after calling
		 * super.onClick.
		 */
		protected Notice notice;

		public CloseClickListener(Notice notice) {
			this.notice = notice;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();

			NoticeFilter.updateShownRecord(notice.getId(), this.notice.getPopupFlag());
			NoticeManager.getNotices().remove(notice);
			showNextNotice();
		}
	}

	private class NormalLinkListener extends CloseClickListener {
		public NormalLinkListener(Notice notice) {
			super(notice);
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			super.onClick(dialog, which);

			String linkUrl = notice.getLinkUrl();
			LOG.info("NormalLinkButton url -> " + linkUrl);

			// Each router call returns true when it handled the URL, so the chain stops at the
			// first match: in-app URL, then web URL, and only if neither accepts it is the
			// listener notified.
			if (StringUtils.isEmpty(linkUrl)) return;

			if (UrlRouter.handleLanUrl(NoticeNotifier.getActivity(), linkUrl)) return;

			if (UrlRouter.handleWebUrl(NoticeNotifier.getActivity(), linkUrl)) return;

			UrlRouter.notifyListener(linkUrl);
		}
	}

	//===============================================================================================================

	private DialogBuilder newDialogBuilder() {
		// Every dialog is built on the controller's own activity, so building one after
		// onDestroyNotice would use a finished activity.
		return new AlertDialogBuilder(activity);
	}

	private void moveTaskToBack() {
		// Passing true lets the task go to the background even when this activity is not the task
		// root.
		activity.moveTaskToBack(true);

		// Pairs with finishIfNoMoreNotices: the app link handler gets onStop when the task is
		// backgrounded and onStart when the notice activity finishes.
		AppLinkHandler listener = AldaVanConfig.getOrCreateAppLinkListener();
		if (listener != null) {
			listener.onStop();
		}
	}

	private void finishIfNoMoreNotices() {
		AppLinkHandler listener = AldaVanConfig.getOrCreateAppLinkListener();
		if (listener != null) {
			listener.onStart();
		}
		activity.finish();
	}

	private void updateNotifications() {
		// Only polls when isShowingResumed is set; the first resume after onCreateNotice finds the
		// showing flag already true and so does not poll.
		LOG.info("updateNotifications mIsShowingResumed " + isShowingResumed);
		if (isShowingResumed) {
			NoticeNotifier.poll();
		}
	}

	//===============================================================================================================
	//현재 보여지는 노티 제거.
	private synchronized void hideCurrentNotice() {
		// Called on each touch of a page notice; the view stays on screen, so a later close
		// records and removes the same notice again, removal of an absent element being a no-op.
		NoticeFilter.updateShownRecord(currentNotice.getId(), currentNotice.getPopupFlag());
		NoticeManager.getNotices().remove(currentNotice);
	}

	private void removeAndShowNext(Notice notice) {
		// Used for banner2 notices, which are dropped without a shown record.
		NoticeManager.getNotices().remove(notice);
		showNextNotice();
	}

	private synchronized void showNextNotice() {
		List<Notice> noticeList = NoticeManager.getNotices();

		// A null or empty queue ends the activity immediately.
		if (noticeList == null || noticeList.isEmpty()) {
			finishIfNoMoreNotices();
			return;
		}

		Notice newNotice = null;

		// Notices are scanned in queue order; those outside their time range are skipped but left
		// in the queue, so a queue holding only such notices still finishes the activity.
		for (Notice notice : noticeList) {
			if (NoticeFilter.isWithinDateRange(notice.getStartTime(), notice.getEndTime(), NoticeFilter.TimeRange.BETWEEN_OPEN_CLOSE)) {
				newNotice = notice;
				break;
			}
		}

		if (newNotice == null) {
			finishIfNoMoreNotices();
			return;
		}

		LOG.info("show notice id:" + newNotice.getId() + " type:" + newNotice.getPageType() + " title:" + newNotice.getTitle());
		// Set before rendering because the page view handlers and back-key handling read
		// currentNotice rather than a captured reference.
		currentNotice = newNotice;

		PageType type = newNotice.getPageType();
		switch (type) {
			case banner2:
				// This recurses into showNextNotice, so a run of banner2 notices is removed one
				// call per notice.
				removeAndShowNext(newNotice);
				break;
			case page:
				showPageNotice(newNotice);
				break;
			default:
				showPopupNotice(newNotice);
		}
	}

	private void showPageNotice(final Notice newNotice) {
		// The previous page view's children are cleared before a new EventPageView replaces it as
		// the content view.
		if (noticeView != null) {
			noticeView.removeAllViews();
		}

		final String id = String.valueOf(newNotice.getId());
		noticeView = new EventPageView(activity);
		noticeView.setId(newNotice.getId());
		((EventPageView) noticeView).setType(newNotice.getPageType());
		noticeView.setEventListener(new WebPopupView.EventListener() {
			// Per-view flag: hideCurrentNotice runs on every touch, but the "notice" log is sent
			// only on the first touch of this page.
			boolean notified = false;

			@Override
			public void onCloseClicked() {
				closeNoticeView();

				if (AldaVanConfig.isAutoSync()) {
					AldaVan.sendLog("close", id, null);
				}
			}

			@Override
			public void onTouched() {
				hideCurrentNotice();

				if (!notified) {
					notified = true;

					if (AldaVanConfig.isAutoSync()) {
						AldaVan.sendLog("notice", id, null);
					}
				}
			}
		});

		// -1 is MATCH_PARENT, so the page fills the activity in both directions.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -1);
		activity.setContentView(noticeView, lp);
		noticeView.showUrl(newNotice.getUrl());

		if (AldaVanConfig.isAutoSync()) {
			AldaVan.sendLog("showNotice", id, null);
		}

		AldaVanConfig.getEventListener();
	}

	private void showPopupNotice(Notice notice) {
		Dialog dialog = null;

		PageType type = notice.getPageType();
		switch (type) {
			case system:
				dialog = buildSystemDialog(notice);
				break;
			case update:
				dialog = buildUpdateDialog(notice);
				break;
			case forceupdate:
				// forceupdate and maintenance popups first poll the server when the activity was
				// resumed after a pause, so a changed state can reach the queue.
				updateNotifications();
				dialog = buildUpdateDialog(notice);
				break;
			case maintenance:
				updateNotifications();
				dialog = buildMaintenanceDialog(notice);
				break;
			default:
				// Unknown types leave dialog null, so the notice is removed without a shown record
				// and the next one is shown.
				LOG.info("showPopupNotice unknown type " + type.name());
				break;
		}

		if (dialog == null) {
			NoticeManager.getNotices().remove(notice);
			showNextNotice();
		} else {
			// Touches outside do not cancel; the back key still cancels when the dialog is
			// cancelable, which forceupdate dialogs are not.
			dialog.setCanceledOnTouchOutside(false);
			currentDialog = dialog;
			// If show() throws, the error is only logged: the notice stays queued and
			// currentDialog still refers to the dialog.
			try {
				dialog.show();
			} catch (Exception e) {
				LOG.error("showPopupNotice e:" + e);
			}
		}
	}

	private Dialog buildMaintenanceDialog(Notice notice) {
		DialogBuilder dialog = newDialogBuilder();
		dialog.setTitle(notice.getTitle());
		dialog.setMessage(notice.getMessage());

		// Cancelling a maintenance dialog backgrounds the task and keeps the notice queued.
		dialog.setCancelable(true);
		OnCancelListener cancelListener = new BackOnCancelListener(notice);
		// Button type 2 adds a show-contents button; every maintenance dialog has the terminate
		// button.
		if (notice.getButtonType() == 2) {
			dialog.setPositiveButton(ResourceUtil.getText("show_contents"), new ShowContentsListener(notice));
		}

		dialog.setNegativeButton(ResourceUtil.getText("terminate"), new ExitClickListener());

		// White-listed users get an extra button that closes the notice normally and continues
		// with the queue.
		if (NoticeFilter.isMaintenanceWhiteListed(notice)) {
			dialog.setNeutralButton("WhiteListUser", new CloseClickListener(notice));
		}

		dialog.setOnCancelListener(cancelListener);
		return dialog.create();
	}

	private Dialog buildSystemDialog(Notice notice) {
		DialogBuilder dialog = newDialogBuilder();
		dialog.setTitle(notice.getTitle());
		dialog.setMessage(notice.getMessage());

		dialog.setCancelable(true);
		OnCancelListener cancelListener = new DismissOnCancelListener(notice);

		// Button layouts by type: 2 gives go-link and close, 3 gives later and do-not-show, 4
		// gives go-link, later and do-not-show, and any other value gives a single OK that closes;
		// for example type 3 means "later" records with the popup flag while "do not show" records
		// with false.
		if (notice.getButtonType() == 2) {
			dialog.setPositiveButton(ResourceUtil.getText("go_link"), new NormalLinkListener(notice));
			dialog.setNegativeButton(ResourceUtil.getText("close"), new CloseClickListener(notice));

		} else if (notice.getButtonType() == 3) {
			dialog.setPositiveButton(ResourceUtil.getText("later"), new CloseClickListener(notice));
			dialog.setNegativeButton(ResourceUtil.getText("do_not_show"), new HideClickListener(notice));

		} else if (notice.getButtonType() == 4) {
			dialog.setPositiveButton(ResourceUtil.getText("go_link"), new NormalLinkListener(notice));

			dialog.setNeutralButton(ResourceUtil.getText("later"), new CloseClickListener(notice));
			dialog.setNegativeButton(ResourceUtil.getText("do_not_show"), new HideClickListener(notice));
		} else {
			dialog.setPositiveButton(ResourceUtil.getText("ok"), new CloseClickListener(notice));
		}

		dialog.setOnCancelListener(cancelListener);
		return dialog.create();
	}

	private Dialog buildUpdateDialog(Notice notice) {
		DialogBuilder dialog = newDialogBuilder();
		dialog.setTitle(notice.getTitle());
		dialog.setMessage(notice.getMessage());

		// A forceupdate dialog cannot be cancelled and has only the update button, so the user can
		// only open the update link and background the task.
		if (notice.getPageType() == PageType.forceupdate) {
			dialog.setCancelable(false);
			dialog.setPositiveButton(ResourceUtil.getText("update"), new ForceUpdateLinkListener(notice));
		} else {
			dialog.setCancelable(true);
			OnCancelListener cancelListener = new DismissOnCancelListener(notice);
			dialog.setPositiveButton(ResourceUtil.getText("update"), new UpdateLinkListener(notice));
			// For a normal update, button type 2 gives later plus do-not-show; other types give a
			// single close beside update.
			if (notice.getButtonType() == 2) {
				dialog.setNeutralButton(ResourceUtil.getText("later"), new CloseClickListener(notice));
				dialog.setNegativeButton(ResourceUtil.getText("do_not_show"), new HideClickListener(notice));
			} else {
				dialog.setNegativeButton(ResourceUtil.getText("close"), new CloseClickListener(notice));
			}
			dialog.setOnCancelListener(cancelListener);
		}

		return dialog.create();
	}

	private synchronized void closeNoticeView() {
		// With no page view, which is the popup case, this only moves on to the next notice.
		if (noticeView != null) {
			NoticeFilter.updateShownRecord(currentNotice.getId(), currentNotice.getPopupFlag());
			NoticeManager.getNotices().remove(currentNotice);
			noticeView.setVisibility(View.GONE);
			noticeView.removeAllViews();
		}
		showNextNotice();
	}

	//===============================================================================================================
	//필요한 Activity 이벤트. 나머지 irrelevant.
	public void onCreateNotice(Bundle savedInstanceState) {
		LOG.info("NoticeNotificationActivity onCreate");
		// Registering the activity lets the dialog listeners open URLs through
		// NoticeNotifier.getActivity().
		NoticeNotifier.setShowing(true);
		NoticeNotifier.setActivity(activity);
		// -1 is SCREEN_ORIENTATION_UNSPECIFIED, so the orientation is only forced when one was
		// configured.
		if (NoticeConfig.getOrientation() != -1) {
			activity.setRequestedOrientation(NoticeConfig.getOrientation());
		}
	}

	public void onPauseNotice() {
		LOG.info("NoticeNotificationActivity onPause");
		// Clearing the showing flag makes the next onResumeNotice set isShowingResumed.
		NoticeNotifier.setShowing(false);
		isShowingResumed = false;
		if (currentDialog != null && currentDialog.isShowing()) {
			// dismiss() does not fire the OnCancelListener, so the notice stays queued and is
			// shown again on resume.
			currentDialog.dismiss();
		}
	}

	public void onResumeNotice() {
		LOG.info("NoticeNotificationActivity onResume");
		// Example: after onCreateNotice the flag is true, so the first resume keeps
		// isShowingResumed false; after a pause the flag is false, so the resume sets both.
		if (!NoticeNotifier.isShowing()) {
			NoticeNotifier.setShowing(true);
			isShowingResumed = true;
		}

		List<Notice> noticeList = NoticeManager.getNotices();
		if (noticeList == null || noticeList.isEmpty()) {
			finishIfNoMoreNotices();
			return;
		}

		LOG.info("onResume noticeList cnt:" + noticeList.size());
		showNextNotice();
	}

	public void onDestroyNotice() {
		LOG.info("NoticeNotificationActivity onDestroy");
		// Clearing the stored activity lets the next NoticeTask, which checks the showing flag
		// instead, decide whether to launch a new one.
		NoticeNotifier.setActivity(null);
		if (noticeView != null) {
			noticeView.removeAllViews();
		}
		noticeView = null;
		currentDialog = null;
		currentNotice = null;
	}

	public boolean onKeyBack(int keyCode, KeyEvent event) {
		// The back key is always consumed, closing the current page notice if any; other keys
		// return false so the activity handles them.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closeNoticeView();
			return true;
		}
		return false;
	}

}
