/*
 * Lists every user-facing billing string that one language must supply. This covers generic texts
 * for network errors, purchase outcomes and restore progress, plus one getter for each numeric
 * error code that ErrorMsgHandler looks up.
 */
package jp.quatenex.common.android.billing.language;

public interface Messages {

	/* All messages */
	
	public String getErrorNetwork();
	
	public String getErrorTryAgain();

	public String getPurchasing();
	
	public String getPurchaseSuccess();

	public String getPurchaseCanceled();
	
	public String getPurchaseFailed();
	
	public String getCheckOrderList();
	
	public String getRestoreProgress();
	
	public String getRestoreSuccess();
	
	public String getRestoreFail();

	/**
	 * The shown implementations often return one of the generic texts here, so changing a generic
	 * text changes several codes at once.
	 */
	public String getError101();
	public String getError102();

	public String getError121();
	public String getError122();

	public String getError191();
	public String getError199();

	public String getError201();
	public String getError202();
	
	public String getError291();
	public String getError292();
	public String getError293();
	public String getError299();
	
	public String getError301();
	public String getError302();

	public String getError399();
	public String getError401();
	public String getError402();
	
	public String getError442();
	public String getError443();
	public String getError491();
	public String getError492();
	public String getError493();
	public String getError499();
	
	public String getError599();
}
