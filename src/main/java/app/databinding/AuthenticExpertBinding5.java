/*
 * Declares the base for a layout binding that shows one authentic expert and an expert-state
 * handler. Subclasses implement both setters, and only the state handler has a getter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert;
import app.animation.FortuneModels;

public abstract class AuthenticExpertBinding5 extends ViewDataBinding {
	protected AuthenticExpert expert;
	protected FortuneModels.ExpertHandler expertState;
	protected AuthenticExpertBinding5(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
	public abstract void setExpert(AuthenticExpert expert);
	public abstract void setExpertState(FortuneModels.ExpertHandler expertState);
	public FortuneModels.ExpertHandler getExpertState() {
		return expertState;
	};
}
