/*
 * Fills the view fields of CpItemMinimumListItem by looking up each id in source through
 * Finder.findRequiredView, which fails when a view is missing. Each quoted string names the field
 * for that failure. reset sets every field back to null.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import jp.quatenex.linefortune.android.view.ProfileImageView;

public class CpItemMinimumListItem$$ViewInjector implements butterknife.ButterKnife.Injector<CpItemMinimumListItem> {
	/**
	 * Each found view is cast to the type of its field, so a view of another type makes the cast
	 * fail.
	 */
	public void inject(Finder finder, CpItemMinimumListItem target, Object source) {
		target.contentView = finder.findRequiredView(source, 2131427668, "field 'mContentView'");
		target.titleView = ((TextView) finder.findRequiredView(source, 2131427670,
				"field 'mTitleView'"));
		target.thumbnailView = ((ProfileImageView) finder.findRequiredView(source, 2131427669,
				"field 'mThumbnailImageView'"));
		target.campaignIconView = finder.findRequiredView(source, 2131427671,
				"field 'mCampaignIconView'");
		target.coinIconView = finder.findRequiredView(source, 2131427673, "field 'mCoinIconView'");
		target.freeIconView = ((ImageView) finder.findRequiredView(source, 2131427672,
				"field 'mFreeIconView'"));
		target.priceView = ((TextView) finder.findRequiredView(source, 2131427674,
				"field 'mPriceView'"));
		target.undiscountedPriceView = ((TextView) finder.findRequiredView(source, 2131427675,
				"field 'mUndiscountedPriceView'"));
		target.targetView = ((TextView) finder.findRequiredView(source, 2131427676,
				"field 'mTargetView'"));
		target.categoryView = ((TextView) finder.findRequiredView(source, 2131427677,
				"field 'mCategoryView'"));
	}

	/**
	 * Clears the same ten fields that inject sets, so no view reference stays on the target.
	 */
	public void reset(CpItemMinimumListItem target) {
		target.contentView = null;
		target.titleView = null;
		target.thumbnailView = null;
		target.campaignIconView = null;
		target.coinIconView = null;
		target.freeIconView = null;
		target.priceView = null;
		target.undiscountedPriceView = null;
		target.targetView = null;
		target.categoryView = null;
	}
}
