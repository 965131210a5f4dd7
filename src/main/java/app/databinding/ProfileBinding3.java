/*
 * Base for a profile layout binding that keeps an avatar image, a name text and two nested
 * bindings for the info and stats sections. It also holds a profile view model that subclasses
 * bind through setProfile.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.page.my.profile.MyProfileViewModel;

public abstract class ProfileBinding3 extends ViewDataBinding {
	public final ImageView avatarView;
	public final ProfileBinding2 infoSection;
	public final ProfileSettingBinding statsSection;
	public final TextView nameView;
	protected MyProfileViewModel profile;
	protected ProfileBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarView, ProfileBinding2 infoSection, ProfileSettingBinding statsSection, TextView nameView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.avatarView = avatarView;
		this.infoSection = infoSection;
		this.statsSection = statsSection;
		this.nameView = nameView;
	}
	public abstract void setProfile(MyProfileViewModel profile);
	/**
	 * Returns the model stored in the protected field, which stays null until a subclass stores
	 * one.
	 */
	public MyProfileViewModel getProfile() {
		return profile;
	};
}
