/*
 * Binds an AuthenticItemDetail to a tarot item detail screen. setItem stores the item and sets a
 * dirty bit. executeBindings then reads the item's name, image URLs, coupon flag, free flag and
 * prices once, and writes them to text views, number views, image loaders and visibility binders.
 * The button labels switch between a free text and a see-result text by the free flag, and the
 * ticket and detail layouts show only for items that are not free. No LiveData is observed, so the
 * item must be set again for the screen to change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.navercorp.clova.ecd.toolbox.widget.NumberTextView;

import app.ui.dimen.CardInsetBinder;
import app.ui.dimen.ImageBinder;
import com.bumptech.glide.request.RequestOptions;
import bindingadapters.NumberTextViewKt;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail;

public class TarotDetailBinding extends AuthenticItemDetailBinding6
{
	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewIds = new SparseIntArray();

	/**
	 * 0x1 marks a new item and 0x2 a full invalidation. Bits 0x4 to 0x20 are set only on the local
	 * copy inside executeBindings.
	 */
	private long dirtyFlags;

	private final ConstraintLayout ticketLayout;

	private final ConstraintLayout detailLayout;

	static
	{
		viewIds.put(R.id.download_failed_layout, 16);
		viewIds.put(R.id.content, 17);
		viewIds.put(R.id.top_guideline, 18);
		viewIds.put(R.id.tarot_animation_view, 19);
		viewIds.put(R.id.button_layout, 20);
		viewIds.put(R.id.btn_init, 21);
		viewIds.put(R.id.btn_looping, 22);
		viewIds.put(R.id.iv_ending_coin, 23);
		viewIds.put(R.id.btn_finish, 24);
		viewIds.put(R.id.iv_finish_coin, 25);
		viewIds.put(R.id.btn_close, 26);
	}

	public TarotDetailBinding(DataBindingComponent bindingComponent, View root)
	{
		// Slots 16 to 26 come from the id map above and the lower slots from the views' binding
		// tags. Slots 6 and 11 are kept as fields here rather than passed to the base class.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, includes, viewIds));
	}

	private TarotDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The 0 is the count of observed fields, so no LiveData slot exists and onFieldChange has
		// nothing to route.
		super(bindingComponent, root, 0
			, (TextView) bindings[2]
			, (ImageView) bindings[1]
			, (TextView) bindings[26]
			, (LinearLayout) bindings[5]
			, (FrameLayout) bindings[24]
			, (LinearLayout) bindings[21]
			, (FrameLayout) bindings[22]
			, (LinearLayout) bindings[4]
			, (FrameLayout) bindings[20]
			, (FrameLayout) bindings[0]
			, (ConstraintLayout) bindings[17]
			, (View) bindings[16]
			, (ImageView) bindings[23]
			, (ImageView) bindings[7]
			, (ImageView) bindings[25]
			, (ImageView) bindings[12]
			, (ImageView) bindings[3]
			, (LottieAnimationView) bindings[19]
			, (Guideline) bindings[18]
			, (TextView) bindings[10]
			, (NumberTextView) bindings[8]
			, (NumberTextView) bindings[9]
			, (TextView) bindings[15]
			, (NumberTextView) bindings[13]
			, (NumberTextView) bindings[14]
		);
		// All bits are set first, then invalidateAll replaces them with 0x2, which alone makes
		// executeBindings run both blocks.
		this.dirtyFlags = 0xffffffffffffffffL;
		this.titleText.setTag(null);
		this.iconImage.setTag(null);
		this.firstRow.setTag(null);
		this.thirdRow.setTag(null);
		this.fourthRowIcon.setTag(null);
		this.starImage2.setTag(null);
		this.starImage4.setTag(null);
		this.ticketLayout = (ConstraintLayout) bindings[11];
		this.ticketLayout.setTag(null);
		this.detailLayout = (ConstraintLayout) bindings[6];
		this.detailLayout.setTag(null);
		this.starImage5.setTag(null);
		this.countLabel.setTag(null);
		this.countView.setTag(null);
		this.scoreView.setTag(null);
		this.ratingLabel.setTag(null);
		this.ratingView.setTag(null);
		this.priceView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized(this)
		{
			if (dirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll()
	{
		synchronized(this)
		{
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
		{
			boolean variableSet = true;
				// Only id 67, the item, is accepted; any other id returns false.
				if (67 == variableId)
			{
				setItem((AuthenticItemDetail)variable);
			}
			else 
			{
				variableSet = false;
			}
		return variableSet;
	}

	@Override
	public void setItem(AuthenticItemDetail Item)
	{
		this.mItem = Item;
			synchronized(this)
		{
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(67);
		super.requestRebind();
	}

	@Override
	protected void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized(this)
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String stringTitleButton = null;
		java.lang.Integer realPrice = null;
		boolean hasCoupon = false;
		java.lang.Integer price = null;
		java.lang.String title = null;
		boolean priceEnabled = false;
		boolean notFree = false;
		int realPriceValue = 0;
		java.lang.String imageURL = null;
		java.lang.String title_text_template = null;
		java.lang.String title0 = null;

		AuthenticItemDetail item = this.mItem;
		boolean itemIsFree = false;
		// This runs for a new item or a full invalidation. With a null item every value keeps its
		// default: null texts and URLs, no coupon, not free, and a pre-discount price of 0.
		if ((dirtyFlags & 0x3L) != 0)
		{
					if (item != null)
					{
						hasCoupon = item.getHasCoupon();
						itemIsFree = item.isFree();
						title = item.getItemName();
						imageURL = item.getSelriRoURL();
						title_text_template = item.getTarotBackgroundImageURL();
						priceEnabled = item.priceBeforeDiscountedVisible();
						realPrice = item.getPriceBeforeDiscounted();
						price = item.getPrice();
					}
					if ((dirtyFlags & 0x3L) != 0)
					{
						if (itemIsFree)
						{
							dirtyFlags |= 0x8L;
						} else
						{
							dirtyFlags |= 0x4L;
						}
						if (itemIsFree)
						{
							dirtyFlags |= 0x20L;
						} else
						{
							dirtyFlags |= 0x10L;
						}
					}
					
					// A null item counts as not free, so the ticket and detail layouts stay
					// visible and the labels show the see-result text.
					notFree = !itemIsFree;
					// Both labels make the same choice, each from its own view's resources: free
					// items get menudetail_button_free and others get menudetail_button_seeresult.
					android.content.res.Resources labelResouces = this.ratingLabel.getResources();
					java.lang.String firstBtnTitle = itemIsFree?labelResouces.getString(R.string.menudetail_button_free):labelResouces.getString(R.string.menudetail_button_seeresult);
					
					android.content.res.Resources labelResouces0 = this.countLabel.getResources();
					stringTitleButton = (itemIsFree)?labelResouces0.getString(R.string.menudetail_button_free):labelResouces0.getString(R.string.menudetail_button_seeresult);
				
						// safeUnbox turns a null pre-discount price into 0 for the two number
						// views below.
						realPriceValue = ViewDataBinding.safeUnbox(realPrice);
						
						title0 = firstBtnTitle;
		}
		// Only a full invalidation passes false to setInvisible for the first and third rows;
		// setItem alone never reaches this block.
		if ((dirtyFlags & 0x2L) != 0)
		{

			CardInsetBinder.setInvisible(this.firstRow, false);
			CardInsetBinder.setInvisible(this.thirdRow, false);
		}
		if ((dirtyFlags & 0x3L) != 0)
		{

			TextViewBindingAdapter.setText(this.titleText, title);
			// The icon loads from getSelriRoURL with a circle crop and the default profile
			// drawable. starImage5 below gets the tarot background URL with no options and the
			// default tarot background drawable.
			ImageBinder.loadImage(this.iconImage, imageURL, RequestOptions.circleCropTransform(), R.drawable.ic_img_profile_default);
			CardInsetBinder.setVisible(this.starImage2, hasCoupon);
			CardInsetBinder.setVisible(this.starImage4, hasCoupon);
			CardInsetBinder.setVisible(this.ticketLayout, notFree);
			CardInsetBinder.setVisible(this.detailLayout, notFree);
			ImageBinder.loadImage(this.starImage5, title_text_template, null, R.drawable.default_tarot_background);
			TextViewBindingAdapter.setText(this.countLabel, stringTitleButton);
			// countView and ratingView get the boxed price as it is. scoreView and priceView show
			// the pre-discount price and are visible only when priceBeforeDiscountedVisible
			// returned true.
			this.countView.setNumber(price);
			CardInsetBinder.setVisible(this.scoreView, priceEnabled);
			NumberTextViewKt.setNumber(this.scoreView, realPriceValue, true);
			TextViewBindingAdapter.setText(this.ratingLabel, title0);
			this.ratingView.setNumber(price);
			CardInsetBinder.setVisible(this.priceView, priceEnabled);
			NumberTextViewKt.setNumber(this.priceView, realPriceValue, true);
		}
	}
}
