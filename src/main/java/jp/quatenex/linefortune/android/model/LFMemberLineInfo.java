/*
 * Member profile data: a profile image URL and a display name.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFMemberLineInfo implements Serializable {

	private static final long serialVersionUID = -2287649221687801533L;

	public String profile_image_url;
	public String display_name;

}
