/*
 * Orders a batch of notifications for display and collects the ones that lose out, all at once in
 * the constructor, so both getters return lists that are already complete. Maintenance notices go
 * first, then one surviving update or forceupdate notice, then other types and then page notices,
 * the last two each sorted by id from highest to lowest. Banner and banner2 notices go into
 * neither list. Update candidates that lose the selection are the only entries in the remove list.
 */
package jp.quatenex.common.android.notice.notification.util;

import java.util.ArrayList;
import java.util.List;

import jp.quatenex.common.android.notice.notification.model.NotificationData;
import jp.quatenex.common.android.notice.notification.model.NotificationType;

public class NotificationListSpliter {

	/**
	 * Display order. Each maintenance notice is inserted at index 0, so several maintenance
	 * notices end up in the reverse of their input order.
	 */
	private List<NotificationData> reOrderNotiList = new ArrayList<NotificationData>();
	private List<NotificationData> removeNotiList = new ArrayList<NotificationData>();
	
	public NotificationListSpliter(List<NotificationData> notificationList) {
		splitNotiList(notificationList);		
	}
	
	public List<NotificationData> getReOrderList(){
		return this.reOrderNotiList;
	}
	
	public List<NotificationData> getRemoveList(){
		return removeNotiList;
	}
	
	// true when destData takes priority over currentData (forceupdate first, then higher or equal id)
	private boolean compareNotiData(NotificationData currentData, NotificationData destData){
		if ((currentData.getType() == NotificationType.forceupdate) && (destData.getType() != NotificationType.forceupdate)){
			return false;
		} else if ((currentData.getType() != NotificationType.forceupdate) && (destData.getType() == NotificationType.forceupdate)){
			return true;
		} else if (destData.getId() < currentData.getId()){
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Returns the one update notice to keep so far and appends the loser to removeNotiList; the
	 * first candidate (current null) is kept with nothing removed.
	 */
	private NotificationData selectUpdateNotiData(NotificationData currentData, NotificationData destData){
		if (currentData != null) {
			if (compareNotiData(currentData, destData)) {
				// currentData < destData				
				removeNotiList.add(currentData);
			} else { 							
				removeNotiList.add(destData);
				destData = currentData;
			}
		}
		return destData;
	}
	
	private void splitNotiList(List<NotificationData> notificationList) {	
		List<NotificationData> pageTypeList = new ArrayList<NotificationData>();
		List<NotificationData> otherTypeList = new ArrayList<NotificationData>(); 
		NotificationData updateTypeNoti = null;
		
		for (NotificationData noti : notificationList) {
			if (noti.getType() == NotificationType.page) {
				// page type
				pageTypeList.add(noti);
			} else if (noti.getType() == NotificationType.banner ||
					noti.getType() == NotificationType.banner2) {
				// banner types are skipped
			} else if (noti.getType() == NotificationType.update ||
					noti.getType() == NotificationType.forceupdate) {
				// update type. select only one. latest
				updateTypeNoti = selectUpdateNotiData(updateTypeNoti, noti);					
			} else if (noti.getType() == NotificationType.maintenance) {
				// maintanance type. force set. first of list
				reOrderNotiList.add(0, noti);
			} else {				
				// other type
				otherTypeList.add(noti);
			}
		}
		
		// sort desc
		NotificationSortUtil.sortNotifiactionsByIdDesc(otherTypeList);
		NotificationSortUtil.sortNotifiactionsByIdDesc(pageTypeList);
		
		// add to first of list
		if (updateTypeNoti != null) {
			// Only index 0 is checked, so a forceupdate, or any update when no maintenance notice
			// exists, goes in front of everything.
			if (reOrderNotiList.size() > 0 && reOrderNotiList.get(0).getType() == NotificationType.maintenance && updateTypeNoti.getType() != NotificationType.forceupdate) {
				// a normal update goes after all the maintenance notices
				reOrderNotiList.add(updateTypeNoti);
			} else {
				reOrderNotiList.add(0, updateTypeNoti);
			}
		}
		
		// set to total list
		if (otherTypeList.size() > 0) {
			// Other types always come before page types, whatever their ids.
			reOrderNotiList.addAll(otherTypeList);
		}

		if (pageTypeList.size() > 0) {
			reOrderNotiList.addAll(pageTypeList);
		}
	}
}
