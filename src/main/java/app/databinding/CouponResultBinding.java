/*
 * Binds an AuthenticItemCoupon to a coupon result layout. Six text views show the title, subtitle,
 * two title descriptions, summary and notice, and five included sub-item bindings show the
 * address, phone, hours, URL and mail. setCoupon, also reached through setVariable, stores the
 * coupon, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 and also
 * invalidates the five children. executeBindings reads and clears the flags, recomputes texts and
 * visibilities when either bit is set, writes the fixed resource subtitles only on bit 0x2, and
 * then flushes each child binding.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemCoupon;

public class CouponResultBinding extends AuthenticCouponBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedViewsMap;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // There are fourteen slots in total. View 0, the root layout, contains five includes of the
    // same sub-item layout, which land at binding indices 7 to 11.
    includedViewsMap = new ViewDataBinding.IncludedLayouts(14);
    includedViewsMap.setIncludes(0, new String[]{"include_zenbevia_coupon_sub_item", "include_zenbevia_coupon_sub_item", "include_zenbevia_coupon_sub_item", "include_zenbevia_coupon_sub_item", "include_zenbevia_coupon_sub_item"},new int[]{7,8,9,10,11},new int[]{R.layout.include_zenbevia_coupon_sub_item,R.layout.include_zenbevia_coupon_sub_item,R.layout.include_zenbevia_coupon_sub_item,R.layout.include_zenbevia_coupon_sub_item,R.layout.include_zenbevia_coupon_sub_item});
    // Views that have ids but no binding expressions take the last two indices, 12 and 13, and are
    // handed to the superclass.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.iv_gift_box, 12);
    viewIdMap.put(R.id.ll_title, 13);
  }
  @NonNull
  private final LinearLayout rootLayout;
  /**
   * All five includes share one layout, so each is a StringFieldsBinding that differs only by its
   * index and by the title, subtitle, footer and flag set on it.
   */
  @NonNull
  private final StringFieldsBinding storeAddressItem;
  @NonNull
  private final StringFieldsBinding phoneItem;
  @NonNull
  private final StringFieldsBinding hoursItem;
  @NonNull
  private final StringFieldsBinding urlItem;
  @NonNull
  private final StringFieldsBinding mailItem;
  @NonNull
  private final TextView titleText;
  @NonNull
  private final TextView subTitleText;
  @NonNull
  private final TextView descriptionText1;
  @NonNull
  private final TextView descriptionText2;
  @NonNull
  private final TextView summaryText;
  @NonNull
  private final TextView noticeText;

  public CouponResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns 14 entries, indexed as the two static maps
    // lay out.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedViewsMap, viewIdMap));
  }
  private CouponResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives an observable-field count of 0, the image at index 12 and the linear
    // layout at index 13.
    super(bindingComponent, root, 0
        , (ImageView) bindings[12]
        , (LinearLayout) bindings[13]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag that mapBindings matched on. Each bound text view below gets the same
    // treatment.
    this.rootLayout.setTag(null);
    this.storeAddressItem = (StringFieldsBinding) bindings[7];
    // Registers the sub-item as a child of this binding, so the child's rebind requests are routed
    // through this binding. The same is done for all five includes.
    setContainedBinding(this.storeAddressItem);
    this.phoneItem = (StringFieldsBinding) bindings[8];
    setContainedBinding(this.phoneItem);
    this.hoursItem = (StringFieldsBinding) bindings[9];
    setContainedBinding(this.hoursItem);
    this.urlItem = (StringFieldsBinding) bindings[10];
    setContainedBinding(this.urlItem);
    this.mailItem = (StringFieldsBinding) bindings[11];
    setContainedBinding(this.mailItem);
    this.titleText = (android.widget.TextView) bindings[1];
    this.titleText.setTag(null);
    this.subTitleText = (android.widget.TextView) bindings[2];
    this.subTitleText.setTag(null);
    this.descriptionText1 = (android.widget.TextView) bindings[3];
    this.descriptionText1.setTag(null);
    this.descriptionText2 = (android.widget.TextView) bindings[4];
    this.descriptionText2.setTag(null);
    this.summaryText = (android.widget.TextView) bindings[5];
    this.summaryText.setTag(null);
    this.noticeText = (android.widget.TextView) bindings[6];
    this.noticeText.setTag(null);
    // Ties the root view to this binding so the binding can later be found from the view.
    setRootTag(root);
    // This call comes last, after every field is assigned, because it touches the five child
    // bindings and schedules the first pass with bit 0x2 set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This overwrites the flags rather than ORing into them, which drops a pending 0x1. The
        // coupon block still runs, because its mask 0x3 also covers 0x2.
        mDirtyFlags = 0x2L;
    }
    // Each child is invalidated as well, so its own bindings are recomputed on the next pass.
    storeAddressItem.invalidateAll();
    phoneItem.invalidateAll();
    hoursItem.invalidateAll();
    urlItem.invalidateAll();
    mailItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Bindings are pending if this binding has any dirty bit set or any of the five children
        // reports pending bindings. The lock is released before the children are asked.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (storeAddressItem.hasPendingBindings()) {
        return true;
    }
    if (phoneItem.hasPendingBindings()) {
        return true;
    }
    if (hoursItem.hasPendingBindings()) {
        return true;
    }
    if (urlItem.hasPendingBindings()) {
        return true;
    }
    if (mailItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 67 is the id of the coupon variable, the same id that setCoupon passes to
    // notifyPropertyChanged. Any other id is left alone and reported by returning false.
    if (67 == variableId) {
      setCoupon((jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemCoupon) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCoupon(@Nullable jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemCoupon Coupon) {
    // The coupon is stored before the flag is raised under the lock, so a pass that sees bit 0x1
    // also sees the new coupon. Null is accepted and hides every optional view on the next pass.
    this.coupon = Coupon;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(67);
    // This only schedules a pass. The views change when executeBindings runs, not here.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass was given a field count of 0, so no observable field is registered and there
    // is no change to react to.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The owner is passed on to each of the five sub-items, so they observe the same lifecycle as
    // this binding.
    super.setLifecycleOwner(lifecycleOwner);
    storeAddressItem.setLifecycleOwner(lifecycleOwner);
    phoneItem.setLifecycleOwner(lifecycleOwner);
    hoursItem.setLifecycleOwner(lifecycleOwner);
    urlItem.setLifecycleOwner(lifecycleOwner);
    mailItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and reset under the lock. A setCoupon that arrives mid-pass raises them
    // again and leads to another pass, rather than being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The coupon is read once into a local, so the whole pass works on one coupon even if
    // setCoupon runs meanwhile.
    AuthenticItemCoupon coupon = this.coupon;
    String description = null;
    String hoursDescription = null;
    String tel = null;
    String titleDescription2 = null;
    String url = null;
    String title = null;
    String address = null;
    String mail = null;
    String notice = null;
    String titleDescription1 = null;
    String subTitle = null;
    String telScheme = null;
    String mailScheme = null;
    // The visibility locals start at 0 (View.VISIBLE), but they are read only under the same 0x3
    // condition that assigns them first.
    int storeAddressItemVisibility = 0;
    int phoneItemVisibility = 0;
    int hoursItemVisibility = 0;
    int urlItemVisibility = 0;
    int mailItemVisibility = 0;
    int subTitleTextVisibility = 0;
    int summaryTextVisibility = 0;
    int noticeTextVisibility = 0;

    // This block runs for either a new coupon (0x1) or a full invalidate (0x2). The condition is
    // repeated below, so values and view writes stay tied to the same bits.
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null coupon every string stays null. TextUtils.isEmpty treats null as empty, so
        // all eight optional views end up GONE, while the title and the two description texts keep
        // their visibility.
        if (coupon != null) {
            description = coupon.getDescription();
            hoursDescription = coupon.getHoursDescription();
            tel = coupon.getTel();
            titleDescription2 = coupon.getTitleDescription2();
            url = coupon.getUrl();
            title = coupon.getTitle();
            address = coupon.getAddress();
            mail = coupon.getMail();
            notice = coupon.getNotice();
            titleDescription1 = coupon.getTitleDescription1();
            subTitle = coupon.getSubTitle();
        }
        boolean hasDescription = !TextUtils.isEmpty(description);
        boolean hasHoursDescription = !TextUtils.isEmpty(hoursDescription);
        boolean hasTel = !TextUtils.isEmpty(tel);
        // The phone footer is the tel string formatted into a string resource pattern. The mail
        // footer below is built the same way from the mail string.
        telScheme = getRoot().getResources().getString(R.string.zenbevia_result_scheme_tel, tel);
        boolean hasUrl = !TextUtils.isEmpty(url);
        boolean hasAddress = !TextUtils.isEmpty(address);
        boolean hasMail = !TextUtils.isEmpty(mail);
        mailScheme = getRoot().getResources().getString(R.string.zenbevia_result_scheme_mail, mail);
        boolean hasNotice = !TextUtils.isEmpty(notice);
        boolean hasSubTitle = !TextUtils.isEmpty(subTitle);

        // per-check flag bits; only the 0x1 and 0x2 bits are read below
        dirtyFlags |= hasDescription ? 0x200L : 0x100L;
        dirtyFlags |= hasHoursDescription ? 0x20L : 0x10L;
        dirtyFlags |= hasTel ? 0x20000L : 0x10000L;
        dirtyFlags |= hasUrl ? 0x2000L : 0x1000L;
        dirtyFlags |= hasAddress ? 0x800L : 0x400L;
        dirtyFlags |= hasMail ? 0x80L : 0x40L;
        dirtyFlags |= hasNotice ? 0x8L : 0x4L;
        dirtyFlags |= hasSubTitle ? 0x8000L : 0x4000L;

        // Example: a coupon with tel "123" and an empty mail gives phoneItem VISIBLE and mailItem
        // GONE. A GONE item takes no layout space at all.
        hoursItemVisibility = hasHoursDescription ? View.VISIBLE : View.GONE;
        storeAddressItemVisibility = hasAddress ? View.VISIBLE : View.GONE;
        urlItemVisibility = hasUrl ? View.VISIBLE : View.GONE;
        noticeTextVisibility = hasNotice ? View.VISIBLE : View.GONE;
        subTitleTextVisibility = hasSubTitle ? View.VISIBLE : View.GONE;
        summaryTextVisibility = hasDescription ? View.VISIBLE : View.GONE;
        phoneItemVisibility = hasTel ? View.VISIBLE : View.GONE;
        mailItemVisibility = hasMail ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Sub-item visibility is set on each included root view. Texts go through the child
        // binding's setters, and those are flushed by the executeBindingsOn calls at the end.
        this.storeAddressItem.getRoot().setVisibility(storeAddressItemVisibility);
        this.storeAddressItem.setTitle(address);
        this.phoneItem.getRoot().setVisibility(phoneItemVisibility);
        this.phoneItem.setTitle(tel);
        this.phoneItem.setFooter(telScheme);
        this.hoursItem.getRoot().setVisibility(hoursItemVisibility);
        this.hoursItem.setTitle(hoursDescription);
        this.urlItem.getRoot().setVisibility(urlItemVisibility);
        this.urlItem.setTitle(url);
        this.mailItem.getRoot().setVisibility(mailItemVisibility);
        this.mailItem.setTitle(mail);
        this.mailItem.setFooter(mailScheme);
        // TextViewBindingAdapter.setText skips the update when the new text equals the current
        // one, so repeated passes do not reset unchanged text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, subTitle);
        this.subTitleText.setVisibility(subTitleTextVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText1, titleDescription1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText2, titleDescription2);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, description);
        this.summaryText.setVisibility(summaryTextVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noticeText, notice);
        this.noticeText.setVisibility(noticeTextVisibility);
    }
    // These fixed labels depend on no variable, so they are written only on a full invalidate. A
    // coupon change alone (0x1) leaves them as they were.
    if ((dirtyFlags & 0x2L) != 0) {
        this.storeAddressItem.setSubtitle(getRoot().getResources().getString(R.string.menuresult_desc_storeaddress));
        this.phoneItem.setSubtitle(getRoot().getResources().getString(R.string.menuresult_desc_phonenumber));
        this.hoursItem.setSubtitle(getRoot().getResources().getString(R.string.menuresult_desc_businesshours));
        // Only the URL item gets its flag set to TRUE and a fixed footer from resources. The phone
        // and mail footers are built from the coupon instead.
        this.urlItem.setFlag(java.lang.Boolean.TRUE);
        this.urlItem.setSubtitle(getRoot().getResources().getString(R.string.common_desc_url));
        this.urlItem.setFooter(getRoot().getResources().getString(R.string.zenbevia_result_scheme_http));
        this.mailItem.setSubtitle(getRoot().getResources().getString(R.string.menuresult_desc_mail));
    }
    // Runs the children's pending bindings immediately, so their titles, subtitles and footers
    // appear in the same pass as this layout.
    executeBindingsOn(storeAddressItem);
    executeBindingsOn(phoneItem);
    executeBindingsOn(hoursItem);
    executeBindingsOn(urlItem);
    executeBindingsOn(mailItem);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
