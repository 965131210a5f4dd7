/*
 * Shows or hides parts of a footer from three Boolean flags and sets two link texts. Fields pair
 * with dirty bits as follows: mSecondFlag uses bit 1, mThirdFlag (set by setShowFooter) bit 2,
 * mFirstFlag bit 4, and bit 8 marks a full rebind. When mThirdFlag is true, firstView, secondView
 * and thirdView are hidden. mSecondFlag drives fourthText and mFirstFlag drives fifthText, while
 * fourthView and fifthView show only when their flag is true and mThirdFlag is false. Null flags
 * count as false through safeUnbox.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dimen.LinkTextUtil;
import jp.quatenex.linefortune.android.R;

public class FortuneFooterBinding extends ToggleViewsBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private final ConstraintLayout mRoot;
	private long mDirtyFlags;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_guide_0, 10);
	}

	public FortuneFooterBinding(final DataBindingComponent bindingComponent, final View root) {
		// Eleven slots: root at 0, plain views at 1, 3, 4, 6 and 8, text views at 2, 5, 7, 9 and
		// 10, in the order the base constructor receives them.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, FortuneFooterBinding.sIncludes, FortuneFooterBinding.sViewsWithIds));
	}

	private FortuneFooterBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0, (View) bindings[3], (View) bindings[4], (View) bindings[6], (View) bindings[8], (View) bindings[1], (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[2]);
		this.mDirtyFlags = -1L;
		this.firstView.setTag(null);
		this.secondView.setTag(null);
		this.thirdView.setTag(null);
		this.fourthView.setTag(null);
		this.fifthView.setTag(null);
		(this.mRoot = (ConstraintLayout) bindings[0]).setTag(null);
		this.secondText.setTag(null);
		this.thirdText.setTag(null);
		this.fourthText.setTag(null);
		this.fifthText.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only bit 8 is set; every mask in executeBindings includes 8, so one pass updates all
			// views and both links.
			this.mDirtyFlags = 8L;
		}
		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		boolean handled = true;
		if (168 == variableId) {
			this.setSecondFlag((Boolean) variable);
		} else if (63 == variableId) {
			this.setShowFooter((Boolean) variable);
		} else if (62 == variableId) {
			this.setFirstFlag((Boolean) variable);
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public void setFirstFlag(final Boolean secondFlag) {
		this.mFirstFlag = secondFlag;
		synchronized (this) {
			this.mDirtyFlags |= 0x4L;
		}
		this.notifyPropertyChanged(62);
		super.requestRebind();
	}

	@Override
	public void setSecondFlag(final Boolean thirdFlag) {
		this.mSecondFlag = thirdFlag;
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(168);
		super.requestRebind();
	}

	public void setShowFooter(final Boolean firstFlag) {
		this.mThirdFlag = firstFlag;
		synchronized (this) {
			this.mDirtyFlags |= 0x2L;
		}
		this.notifyPropertyChanged(63);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long mDirtyFlags;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final Boolean thirdFlag = this.mSecondFlag;
		final Boolean firstFlag = this.mThirdFlag;
		final Boolean secondFlag = this.mFirstFlag;
		// 0xB means mSecondFlag (1), mThirdFlag (2) or full (8); thirdOn feeds fourthView, which
		// also depends on mThirdFlag.
		final long thirdDirty = mDirtyFlags & 0xBL;
		boolean thirdOn;
		int fourthTextVisibility;
		if (thirdDirty != 0L) {
			thirdOn = ViewDataBinding.safeUnbox(thirdFlag);
			if (thirdDirty != 0L) {
				// Bit 0x20 records thirdOn true in the local copy, which the firstOff step below
				// tests.
				if (thirdOn) {
					mDirtyFlags |= 0x20L;
				} else {
					mDirtyFlags |= 0x10L;
				}
			}
			// fourthText depends only on mSecondFlag, so mask 0x9 leaves it alone when just
			// mThirdFlag changed.
			if ((mDirtyFlags & 0x9L) != 0x0L) {
				if (thirdOn) {
					mDirtyFlags |= 0x200L;
				} else {
					mDirtyFlags |= 0x100L;
				}
			}
			if ((mDirtyFlags & 0x9L) != 0x0L && !thirdOn) {
				// fourthText is hidden (GONE) when thirdFlag is false and shown otherwise.
				fourthTextVisibility = View.GONE;
			} else {
				fourthTextVisibility = View.VISIBLE;
			}
		} else {
			thirdOn = false;
			fourthTextVisibility = View.VISIBLE;
		}
		// 0xA means mThirdFlag or full rebind; a true mThirdFlag gives GONE for the first three
		// views.
		final long firstDirty = mDirtyFlags & 0xAL;
		int viewVisibility;
		if (firstDirty != 0L) {
			final boolean firstOn = ViewDataBinding.safeUnbox(firstFlag);
			if (firstDirty != 0L) {
				if (firstOn) {
					mDirtyFlags |= 0x80L;
				} else {
					mDirtyFlags |= 0x40L;
				}
			}
			if (firstOn) {
				viewVisibility = View.GONE;
			} else {
				viewVisibility = View.VISIBLE;
			}
		} else {
			viewVisibility = View.VISIBLE;
		}
		boolean secondOn;
		int fifthTextVisibility;
		// 0xE means mFirstFlag, mThirdFlag or full; secondOn feeds fifthView, while fifthText uses
		// only 0xC, where mThirdFlag plays no part.
		if ((mDirtyFlags & 0xEL) != 0x0L) {
			secondOn = ViewDataBinding.safeUnbox(secondFlag);
			if ((mDirtyFlags & 0xCL) != 0x0L) {
				if (secondOn) {
					mDirtyFlags |= 0x2000L;
				} else {
					mDirtyFlags |= 0x1000L;
				}
			}
			if ((mDirtyFlags & 0xEL) != 0x0L) {
				// Bit 0x8000 records secondOn true for the firstOff step.
				if (secondOn) {
					mDirtyFlags |= 0x8000L;
				} else {
					mDirtyFlags |= 0x4000L;
				}
			}
			if ((mDirtyFlags & 0xCL) != 0x0L) {
				if (secondOn) {
					fifthTextVisibility = View.VISIBLE;
				} else {
					fifthTextVisibility = View.GONE;
				}
			} else {
				fifthTextVisibility = View.VISIBLE;
			}
		} else {
			secondOn = false;
			fifthTextVisibility = View.VISIBLE;
		}
		boolean firstOff;
		// firstOff only matters in thirdOn && firstOff and secondOn && firstOff, so mThirdFlag is
		// read only when 0x20 or 0x8000 shows a left side is true; otherwise false gives the same
		// results. Example: mSecondFlag true, mFirstFlag false, mThirdFlag false gives firstOff
		// true, fourthView VISIBLE, fifthView GONE.
		if ((mDirtyFlags & 0x8020L) != 0x0L) {
			final boolean firstOn = ViewDataBinding.safeUnbox(firstFlag);
			if ((mDirtyFlags & 0xAL) != 0x0L) {
				if (firstOn) {
					mDirtyFlags |= 0x80L;
				} else {
					mDirtyFlags |= 0x40L;
				}
			}
			firstOff = !firstOn;
		} else {
			firstOff = false;
		}
		final long fourthDirty = mDirtyFlags & 0xBL;
		int fourthViewVisibility = 0;
		if (fourthDirty != 0L) {
			// Example: thirdFlag true and firstFlag false gives VISIBLE; firstFlag true hides
			// fourthView whatever thirdFlag is.
			final boolean showFourth = thirdOn && firstOff;
			if (fourthDirty != 0L) {
				if (showFourth) {
					mDirtyFlags |= 0x800L;
				} else {
					mDirtyFlags |= 0x400L;
				}
			}
			if (showFourth) {
				fourthViewVisibility = View.VISIBLE;
			} else {
				fourthViewVisibility = View.GONE;
			}
		}
		final long fifthDirty = mDirtyFlags & 0xEL;
		int fifthViewVisibility = 0;
		if (fifthDirty != 0L) {
			final boolean showFifth = secondOn && firstOff;
			if (fifthDirty != 0L) {
				if (showFifth) {
					mDirtyFlags |= 0x20000L;
				} else {
					mDirtyFlags |= 0x10000L;
				}
			}
			if (showFifth) {
				fifthViewVisibility = View.VISIBLE;
			} else {
				fifthViewVisibility = View.GONE;
			}
		}
		if ((0xAL & mDirtyFlags) != 0x0L) {
			this.firstView.setVisibility(viewVisibility);
			this.secondView.setVisibility(viewVisibility);
			this.thirdView.setVisibility(viewVisibility);
		}
		if ((0xBL & mDirtyFlags) != 0x0L) {
			this.fourthView.setVisibility(fourthViewVisibility);
		}
		if ((0xEL & mDirtyFlags) != 0x0L) {
			this.fifthView.setVisibility(fifthViewVisibility);
		}
		// Both links are set only on a full rebind, each from a label string and a scheme string
		// resource.
		if ((mDirtyFlags & 0x8L) != 0x0L) {
			LinkTextUtil.setLink(this.secondText, this.secondText.getResources().getString(R.string.common_link_linefortuneservice), this.secondText.getResources().getString(R.string.scheme_fortune_service));
			LinkTextUtil.setLink(this.thirdText, this.thirdText.getResources().getString(R.string.common_link_privacypolicy), this.thirdText.getResources().getString(R.string.scheme_privacy_policy));
		}
		if ((mDirtyFlags & 0x9L) != 0x0L) {
			this.fourthText.setVisibility(fourthTextVisibility);
		}
		if ((mDirtyFlags & 0xCL) != 0x0L) {
			this.fifthText.setVisibility(fifthTextVisibility);
		}
	}
}
