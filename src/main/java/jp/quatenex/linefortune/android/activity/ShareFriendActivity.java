/*
 * Lets the user pick a friend or group to share a fortune result with. The launching intent
 * supplies the item, service type and theme, and two tabs hold the friend and group list
 * fragments, whose taps arrive on the event bus as ShareTargetClickEvent. Each tap stores the
 * target and shows an add-or-remove confirmation dialog; a positive answer from that same dialog
 * sends the share request for the service type, and a successful response shows a toast, sets
 * RESULT_OK and finishes. The search box filters only the visible tab's list, and the bus is
 * subscribed only between onResume and onPause.
 */
package jp.quatenex.linefortune.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.squareup.otto.Subscribe;

import jp.quatenex.linefortune.android.BusHolder;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.event.AlertDialogEvent;
import jp.quatenex.linefortune.android.event.ShareTargetClickEvent;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.fragment.ShareFriendListFragment;
import jp.quatenex.linefortune.android.fragment.ShareGroupListFragment;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.LFEnum;
import jp.quatenex.linefortune.android.model.LFEnum.LFServiceType;
import jp.quatenex.linefortune.android.model.LFFriend;
import jp.quatenex.linefortune.android.model.LFTimelinePreview;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.android.util.StringUtils;
import jp.quatenex.linefortune.android.util.ThemeUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.android.view.CustomFontButton;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ErrorResponseListener;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

public class ShareFriendActivity extends BaseActivity implements
	TextWatcher, OnClickListener, OnTabChangeListener, OnEditorActionListener
{
    /**
     * These view fields are filled by ShareFriendActivity$$ViewInjector during ButterKnife.inject
     * in onCreate, and set back to null by its reset.
     */
    FragmentTabHost mTabHost;
    ActivityTitleView mActivityTitleView;
    ViewGroup mSearchBoxWrapper;
    ImageView mSearchBoxIconView;
    EditText mSearchEditText;
    TextView mCancelButton;

    /**
     * Index 0 is the friend tab because addTabs adds it first.
     */
    private static final int FRIEND_LIST_TAB_INDEX = 0;

    /**
     * Last search word after whitespace stripping; starting it empty means text that strips to an
     * empty word issues no search.
     */
    private String mPreviousSearchWord = "";
    private InputMethodManager mInputMethodManager;
    /**
     * Target of the latest tap, set by onShareTargetClick and read by share(), so a share can only
     * run after a tap has been received.
     */
    private ShareTargetClickEvent mShareTarget;

    /**
     * Intent values that feed the share request; which ones are used depends on mServiceType.
     */
    private int mEntryId;
    private String mItemCode;
    private String mPoint;
    private String mResultCode;
    private LFEnum.LFServiceType mServiceType;
    private boolean mIsTomorrowShare;
    private LFTimelinePreview mTimelinePreview;
    /**
     * Kept so onAlertDialogClick can ignore answers coming from any other dialog.
     */
    private AlertDialogFragment mShareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	mInputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);

	Intent intent = getIntent();
	// Falls back to 0 when the extra is absent; only the forum branch of share() sends it.
	mEntryId = intent.getIntExtra("entry_id", 0);
	mItemCode = intent.getStringExtra("item_code");
	mPoint = intent.getStringExtra("result_point");
	mResultCode = intent.getStringExtra("result_code");
	mServiceType = (LFServiceType)intent.getSerializableExtra("service_type");
	mTimelinePreview = (LFTimelinePreview)intent.getSerializableExtra("timeline_preview");
	mIsTomorrowShare = intent.getBooleanExtra("is_tomorrow_share", false);

	// The theme must be applied before setContentView so the layout inflates with it and the
	// ThemeUtils lookups below read its attributes.
	int themeResId = intent.getIntExtra("extra_theme", R.style.Fortune_MainTheme);
	setTheme(themeResId);

	setContentView(R.layout.activity_share_friend);

	// Binds the view fields and the search box and cancel listeners; nothing below may touch those
	// fields before this call.
	ButterKnife.inject(this);

	// Each themed attribute is paired with a default drawable or color that is used when the theme
	// does not provide it.
	mSearchBoxWrapper.setBackgroundResource(
		ThemeUtils.getThemeResourceIdOrDefault(this, R.attr.ThemeSelectThemeBg, R.drawable.search_box));
	mSearchBoxIconView.setImageResource(
		ThemeUtils.getThemeResourceIdOrDefault(this, R.attr.ThemeSubTheme04Image, R.drawable.icon_search));
	mSearchEditText.setTextColor(ThemeUtils.getThemeColorOrDefault(this, R.attr.ThemeSubTheme02Text, ContextCompat.getColor(this, R.color.share_subaitem_text)));
	mSearchEditText.setHintTextColor(ThemeUtils.getThemeColorOrDefault(this, R.attr.ThemeSubTheme03Text, ContextCompat.getColor(this, R.color.share_subaitem_hint)));
	mCancelButton.setTextColor(ThemeUtils.getThemeColorOrDefault(this, R.attr.ThemeSubTheme01Text, ContextCompat.getColor(this, R.color.share_subaitem_cancel)));


	mActivityTitleView.setOnLeftItemClickListener(this);
	mSearchEditText.addTextChangedListener(this);
	mSearchEditText.setOnEditorActionListener(this);

	// setup must run before addTabs; tab fragments are placed in R.id.tab_contents.
	mTabHost.setup(this, getSupportFragmentManager(), R.id.tab_contents);
	mTabHost.setOnTabChangedListener(this);

	addTabs();
    }

    /**
     * Adds the friend tab and then the group tab, each tagged with its fragment's class name;
     * afterTextChanged, onTabChanged and reloadContent use these tags to find the fragments. Both
     * tabs receive the same args carrying the service type.
     */
    private void addTabs() {
	Bundle args = new Bundle();
	args.putSerializable("service_type", mServiceType);

	TabHost.TabSpec tabSpec = mTabHost.newTabSpec(ShareFriendListFragment.class.getName());

	CustomFontButton tab = new CustomFontButton(this);
	tab.setText(getString(R.string.share_friend_tab_friend));
	tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
	tab.setBackgroundResource(ThemeUtils.getThemeResourceIdOrDefault(this, R.attr.ThemeSubTheme05Image, R.drawable.nav_selector));
	tab.setTextColor(getResources().getColorStateList(R.drawable.tab_text_color));
	tab.setGravity(Gravity.CENTER);

	tabSpec.setIndicator(tab);

	mTabHost.addTab(tabSpec, ShareFriendListFragment.class, args);

        // The group tab differs from the friend tab only in its label and in its background
        // attribute and default.
        tabSpec = mTabHost.newTabSpec(ShareGroupListFragment.class.getName());

        tab = new CustomFontButton(this);
        tab.setText(getString(R.string.share_group_tab_group));
        tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tab.setBackgroundResource(ThemeUtils.getThemeResourceIdOrDefault(this, R.attr.ThemeSubTheme06Image, R.drawable.nav_selector2));
        tab.setTextColor(getResources().getColorStateList(R.drawable.tab_text_color));
        tab.setGravity(Gravity.CENTER);

        tabSpec.setIndicator(tab);

        mTabHost.addTab(tabSpec, ShareGroupListFragment.class, args);
    }

    /**
     * Wired as the search box focus listener: losing focus hides the keyboard and the cancel
     * button, and gaining focus shows the cancel button.
     */
    public void onFocusChange(View v, boolean hasFocus) {
	if(!hasFocus && mInputMethodManager != null && mSearchEditText != null) {
	    mInputMethodManager.hideSoftInputFromWindow(mSearchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	if(hasFocus) {
	    mCancelButton.setVisibility(View.VISIBLE);
	} else {
	    mCancelButton.setVisibility(View.GONE);
	}
    }

    public void onSearchClick(View v) {
	mCancelButton.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing the text triggers afterTextChanged, which searches the visible tab with an empty
     * word unless the previous word was already empty.
     */
    public void onCancelClick(View v) {
	mInputMethodManager.hideSoftInputFromWindow(mSearchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	mSearchEditText.setText("");
	mCancelButton.setVisibility(View.GONE);
    }

    @Subscribe
    public void onShareTargetClick(ShareTargetClickEvent event) {
	mShareTarget = event;
	LFFriend friend = mShareTarget.getFriend();

	// The confirmation text depends on whether the target is already selected and on forum sharing
	String message = null;
	// A selected target will be removed, because share() passes isSelected as the delete flag, so
	// the message asks to delete rather than add; forum and forum_context use the forum wording.
	if(mShareTarget.isSelected()) {
	    if(mServiceType == LFServiceType.forum || mServiceType == LFServiceType.forum_context) {
		message = getString(R.string.share_delete_forum_title, friend.display_name);
	    } else {
		message = getString(R.string.share_delete_title, friend.display_name);
	    }
	} else {
	    if(mServiceType == LFServiceType.forum || mServiceType == LFServiceType.forum_context) {
		message = getString(R.string.share_add_forum_title, friend.display_name);
	    } else {
		message = getString(R.string.share_add_title, friend.display_name);
	    }
	}

	// The dialog has no title and OK and cancel buttons; its answer comes back as an
	// AlertDialogEvent.
	mShareDialog = AlertDialogFragment.newInstance(null, message, getString(R.string.common_text_ok), getString(R.string.common_text_cancel));

	FragmentUtils.showDialog(getSupportFragmentManager(), mShareDialog);
    }

    @Subscribe
    public void onAlertDialogClick(AlertDialogEvent event) {
	// Only answers from mShareDialog count; a negative answer is tracked as a cancel and sends
	// nothing.
	if(event.isFromDialog(mShareDialog)) {
	    if(event.isPositive()) {
		share();
	    } else {
		GA.trackEvent(this, Category.CANCEL, Action.TAP);
	    }
	}
    }

    private void share() {
	// Analytics label is the item code for the item types and the entry id for forum;
	// psychology_free and any type without a case are not tracked here.
	switch(mServiceType) {
	case cp:
	case star:
	case onestep:
	case flowchart:
	case feature:
	    GA.trackEventWithLabel(this, Category.SEND, Action.TAP, mItemCode);
	    break;
	case forum:
	    GA.trackEventWithLabel(this, Category.SEND, Action.TAP, String.valueOf(mEntryId));
	    break;
	case psychology_free:
	    break;
	}

	// The delete flag repeats the selection state, so tapping an already selected target asks the
	// server to remove the share.
	String toId = mShareTarget.getFriend().id;
	boolean delete = mShareTarget.isSelected();
	Session session = null;
	switch(mServiceType) {
	case cp:
		EasyTrackerUtils.sendEvent("cp_result_share", "click", "message_finish ");
	    session = FortuneClient.shareCpItem(mItemCode, toId, delete);
	    break;
	case star:
		EasyTrackerUtils.sendEvent("star_result_share", "click", "message_finish ");
	    // Star shares also send the point, the preview's text1 and the tomorrow flag, so
	    // mTimelinePreview has to be present for this type.
	    session = FortuneClient.shareStarItem(mItemCode, toId, mPoint, mTimelinePreview.text1, mIsTomorrowShare, delete);
	    break;
	case onestep:
		EasyTrackerUtils.sendEvent("shinri_result_share", "click", "message_finish ");
	    session = FortuneClient.shareOnestepItem(mItemCode, toId, delete);
	    break;
	case flowchart:
		EasyTrackerUtils.sendEvent("shinri_result_share", "click", "message_finish ");
	    session = FortuneClient.shareFlowchartItem(mItemCode, toId, mResultCode, delete);
	    break;
	case feature:
		EasyTrackerUtils.sendEvent("feature_result_share", "click", "message_finish ");
	    session = FortuneClient.shareFeatureItem(mItemCode, toId, delete);
	    break;
	case forum:
	    session = FortuneClient.shareForumEntry(mEntryId, toId, delete);
	    break;
	case psychology_free:
	    session = FortuneClient.sharePsychologyItem(mItemCode, toId, delete);
	    break;
	}

	// session is still null for a service type with no case above, in which case no request is
	// sent and the screen stays open.
	if(session != null) {
	    session.attach(this);
	    session.setListeners(new ResponseListener() {
		public void onResponse(Session session,	Response response) {
		    Toast.makeText(ShareFriendActivity.this, R.string.share_done_toast,	Toast.LENGTH_LONG).show();
		    // RESULT_OK tells the caller that a share went through; on error the message is shown
		    // and the activity stays open for another try.
		    setResult(RESULT_OK);
		    finish();
		}
	    }, new ErrorResponseListener() {
		public void onError(Session session, LFApiStatus status, VolleyError error) {
		    FortuneUtils.showError(ShareFriendActivity.this, status, error);
		}
	    });
	}
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The stripped word is compared with the previous one, and a change that leaves it equal
     * returns early so the same search is not sent twice.
     */
    public void afterTextChanged(Editable s) {
	String newSearchWord = StringUtils.stripWhitespace(s.toString());
	if(mPreviousSearchWord.equals(newSearchWord) == true) {
	    return;
	}

	mPreviousSearchWord = newSearchWord;

	FragmentManager manager = getSupportFragmentManager();
	String currentTabTag = mTabHost.getCurrentTabTag();
	ShareFriendListFragment friendFragment = (ShareFriendListFragment)manager.findFragmentByTag(ShareFriendListFragment.class.getName());
	// Tabs that are not visible only have their results cleared, and onTabChanged searches a tab
	// when it is shown and its fragment reports no search yet; the visible tab searches at once.
	if(friendFragment != null && ShareFriendListFragment.class.getName().equals(currentTabTag) == false) {
	    friendFragment.clearResult();
	}
	ShareGroupListFragment groupFragment = (ShareGroupListFragment)manager.findFragmentByTag(ShareGroupListFragment.class.getName());
	if(groupFragment != null && ShareGroupListFragment.class.getName().equals(currentTabTag) == false) {
	    groupFragment.clearResult();
	}
	if(friendFragment != null && ShareFriendListFragment.class.getName().equals(currentTabTag) == true) {
	    friendFragment.search(newSearchWord);
	} else if(groupFragment != null && ShareGroupListFragment.class.getName().equals(currentTabTag) == true) {
	    groupFragment.search(newSearchWord);
	}
    }

    @Override
    protected void onResume() {
	super.onResume();
	// Registration is paired with the unregister in onPause, so tap and dialog events are handled
	// only while the activity is in the foreground.
	BusHolder.getBus().register(this);
    }

    @Override
    protected void onPause() {
	super.onPause();
	BusHolder.getBus().unregister(this);
    }

    public void showFriendListTab() {
	// If another tab is current, switching runs onTabChanged for the friend tab.
	mTabHost.setCurrentTab(FRIEND_LIST_TAB_INDEX);
    }

    @Override
    public void reloadContent() {
	// Reloads only the fragment of the visible tab; nothing happens when the tag finds no fragment
	// of either list type.
	String currentTabTag = mTabHost.getCurrentTabTag();
	Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentTabTag);
	if(fragment instanceof ShareFriendListFragment) {
	    ((ShareFriendListFragment)fragment).reloadContent();
	} else if(fragment instanceof ShareGroupListFragment) {
	    ((ShareGroupListFragment)fragment).reloadContent();
	}
    }

    @Override
    public void onTabChanged(String tabId) {
	FragmentManager manager = getSupportFragmentManager();
	// Runs the tab switch's pending fragment transaction now so the fragment for tabId can be
	// found by tag below.
	manager.executePendingTransactions();

	String searchWord = StringUtils.stripWhitespace(mSearchEditText.getText().toString());

	if(tabId.equals(ShareFriendListFragment.class.getName())) {
	    ShareFriendListFragment fragment = (ShareFriendListFragment)manager.findFragmentByTag(ShareFriendListFragment.class.getName());
	    // Searches only when the fragment reports no search yet, so returning to a tab does not
	    // repeat its last search.
	    if(fragment != null && fragment.hasSearched() == false) {
		fragment.search(searchWord, true);
	    }
	} else {
	    ShareGroupListFragment fragment = (ShareGroupListFragment)manager.findFragmentByTag(ShareGroupListFragment.class.getName());
	    if(fragment != null && fragment.hasSearched() == false) {
		fragment.search(searchWord, true);
	    }
	}
    }

    @Override
    public void onClick(View v) {
	// Left item of the title view: hides the keyboard and closes without setting a result.
	mInputMethodManager.hideSoftInputFromWindow(mActivityTitleView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	finish();
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
	// Returning false leaves the editor action to the default handling after the keyboard is
	// hidden.
	return false;
    }
}
