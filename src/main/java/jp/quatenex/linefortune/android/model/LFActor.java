/*
 * Person record with a display helper: getAgeGroupAndGender takes the FortuneUtils years label for
 * a non-empty birthday, then appends the gender's display name only when parseYearsAgo returns a
 * positive value.
 */
package jp.quatenex.linefortune.android.model;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFEnum.LFGenderType;
import jp.quatenex.linefortune.android.util.FortuneUtils;

public class LFActor implements Serializable {

	private static final long serialVersionUID = -581769947879515586L;
	
	public String name;
	
	public String birthday;
	
	public LFGenderType gender;
	
	public String image_url;
	
	/**
	 * The two parts are joined with no separator, and the result is "" when neither part applies.
	 */
	public String getAgeGroupAndGender(Context context) {
		
		String ret = "";
		int yearsAgo = FortuneUtils.parseYearsAgo(birthday);
		
		if (!TextUtils.isEmpty(birthday)) {
			ret += FortuneUtils.getYearsLabel(context, birthday);
		}
		
		if (gender != null && yearsAgo > 0) {
			ret += gender.getDisplayName();
		}
		
		return ret;
	}
	
	public boolean hasImage() {
		return (image_url != null && !TextUtils.isEmpty(image_url));
	}

}
