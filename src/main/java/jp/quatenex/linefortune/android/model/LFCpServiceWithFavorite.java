/*
 * Cp service extended with an is_favorite flag and its alert setting.
 */
package jp.quatenex.linefortune.android.model;

public class LFCpServiceWithFavorite extends LFCpService {
	
	/**
	 * Serializable
	 */
	private static final long serialVersionUID = -5696139445743154126L;
	
	public boolean is_favorite;
	
	public LFServiceAlertSetting alert_setting;

	/** The text offered with the favorite (alert) setting. */
	public String notification_message;
	
}
