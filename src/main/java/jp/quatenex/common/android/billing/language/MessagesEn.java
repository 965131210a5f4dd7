/*
 * English implementation of Messages, package-private so it is only obtained through
 * MessagesFactory. The generic texts are literals, and most error-code getters return one of them
 * instead of their own wording.
 */
package jp.quatenex.common.android.billing.language;

class MessagesEn implements Messages {
	
	public String getErrorNetwork() {
		return "Connection Error. Please make sure that you have network connectivity and try again.";
	}
	
	public String getErrorTryAgain() {
		return "An error has occurred. Please wait a moment and try again.";
	}

	public String getPurchasing() {
		return "Purchasing\u2026";
	}
	
	public String getPurchaseSuccess() {
		return "Purchase Successful!";
	}
	
	public String getPurchaseCanceled() {
		return "Your purchase has been cancelled.";
	}

	public String getPurchaseFailed() {
		return "Sorry, the payment couldn't be processed. Please try again.";
	}

	public String getCheckOrderList() {
		// The \r\n splits the message into two lines when it is displayed.
		return "Your purchase wasn't completed successfully. Please check your purchase history.\r\n" +
			"If you see an item you don't recognize, please contact the help page.";
	}
	
	public String getRestoreProgress() {
		return "Restoring Purchases\u2026";
	}
	
	public String getRestoreSuccess() {
		return "Your purchases have been restored.";
		
	}
	public String getRestoreFail() {
		return "Sorry. Failed to restore purchases.\r\n" +
				"Please wait a while before trying again.";
	}

	/**
	 * Codes 101, 122, 199, 201 and 299 all share this try-again text.
	 */
	public String getError101() {
		return getErrorTryAgain();
	}

	public String getError102() {
		return "You can only purchase one item at a time.";
	}
	
	public String getError121() {
		return "An error occurred with the Android Market app. Please check the app and try again.";
	}

	public String getError122() {
		return getErrorTryAgain();
	}

	/**
	 * Codes 191 and 291 share the network text.
	 */
	public String getError191() {
		return getErrorNetwork();
	}
	
	public String getError199() {
		return getErrorTryAgain();
	}
	
	public String getError201() {
		return getErrorTryAgain();
	}
	
	public String getError202() {
		return "";
	}
	
    public String getError291() {
    	return getErrorNetwork();
	}

	public String getError292() {
		return "Server Error. Please wait a moment and try again.";
	}

	public String getError293() {
		return "Please login to make a purchase.";
	}

	public String getError299() {
		return getErrorTryAgain();
	}

	/**
	 * Codes 301 and 442 share the purchase-failed text, while 302 and 443 share the cancelled
	 * text.
	 */
	public String getError301() {
		return getPurchaseFailed();
	}

	public String getError302() {
		return getPurchaseCanceled();
	}

	/**
	 * Codes 399, 401, 492, 493 and 499 all show the check-order-list text.
	 */
	public String getError399() {
		return getCheckOrderList();
	}

	public String getError401() {
		return getCheckOrderList();
	}

	public String getError402() {
		return "";
	}
	
	public String getError442() {
		return getPurchaseFailed();
	}

	public String getError443() {
		return getPurchaseCanceled();
	}

	/**
	 * Unlike the other 49x codes, 491 has its own two-line text about connectivity.
	 */
	public String getError491() {
		return "Please check your internet connection.\r\n" +
		"If you see an item you don't remember purchasing, please contact us through the help page.";
	}

	public String getError492() {
		return getCheckOrderList();
	}

	public String getError493() {
		return getCheckOrderList();
	}

	public String getError499() {
		return getCheckOrderList();
	}

	public String getError599() {
		return "";
	}
}
