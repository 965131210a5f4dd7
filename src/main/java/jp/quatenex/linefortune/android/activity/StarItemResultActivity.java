/*
 * Shows a star item result as two tabs, one for today and one for tomorrow, each hosting a
 * StarItemResultFragment built from the same server result. On creation it either loads the result
 * at once or, when the launching intent asks for profile input, first shows a profile confirmation
 * fragment for the birthday field and requests the result only after the profile is confirmed. A
 * server answer that comes back as HTTP 200 with API status 400 also leads to that fragment.
 * onResponse sets mResult, and finish later reads it to report a best-point result to the caller.
 */
package jp.quatenex.linefortune.android.activity;

import jp.quatenex.linefortune.android.fragment.ProfileConfirmFragment$OnProfileConfirmListener;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.ProfileConfirmFragment;
import jp.quatenex.linefortune.android.fragment.ProfileMyselfConfirmFragment;
import jp.quatenex.linefortune.android.fragment.StarItemResultFragment;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.result.StarItemResultResult;
import jp.quatenex.linefortune.android.util.FragmentUtils;
import jp.quatenex.linefortune.android.view.CustomFontButton;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ErrorResponseListener;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

import org.apache.http.HttpStatus;

public class StarItemResultActivity extends BaseActivity implements TabHost.OnTabChangeListener,
				ProfileConfirmFragment$OnProfileConfirmListener, ErrorResponseListener, ResponseListener {

	/**
	 * These are the tab ids. onTabChanged switches on these same values, so changing one here
	 * changes which analytics event fires.
	 */
	private static final String TODAY_TAG = "today_tab";
	private static final String TOMORROW_TAG = "tomorrow_tab";
	private Session mSession;
	@InjectView(R.id.activity_star_item_result_container)
	ViewGroup mContainer;
	/**
	 * This stays null until the first onResponse. finish checks for null, so leaving before any
	 * load completes sets no result.
	 */
	private StarItemResultResult mResult;
	public static final String TODAY_SCREEN_NAME = "誕生日占い(今日)";
	public static final String TOMORROW_SCREEN_NAME = "誕生日占い(明日)";

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_star_item_result);
		ButterKnife.inject(this);

		// The session is fully set up before the load or request below is issued.
		// onProfileConfirmed and reloadContent reuse this same session.
		mSession = FortuneClient.starItemResult();
		mSession.attachActivity(this);
		mSession.setSilencer(ActivityElementsSilencer.createExcludingTitleView(this));
		mSession.registerLifecycle(this);

		Intent intent = getIntent();
		// The extra defaults to false, so an intent without it goes straight to loading. With it,
		// the fragment is committed normally, because onCreate runs before any state has been
		// saved.
		if (intent.getBooleanExtra("required_input_profile", false)) {
			showProfileConfirmFragment(false);
		} else {
			mSession.load(this, this);
		}
	}

	/**
	 * A fresh FragmentTabHost is built on every response. removeAllViews drops any host from an
	 * earlier load, so a reload replaces the tabs instead of stacking a second set.
	 */
	private void addTabs(final StarItemResultResult result) {
		mContainer.removeAllViews();

		LayoutInflater inflater = LayoutInflater.from(this);
		// The host is inflated with attachToRoot false so that the container's layout params
		// apply. It is added to mContainer only after both tabs are set up.
		FragmentTabHost tabHost = (FragmentTabHost) inflater.inflate(
				R.layout.view_star_item_tabhost,
				mContainer,
				false);
		tabHost.setup(this, getSupportFragmentManager(), R.id.view_star_item_tabhost_layout);
		tabHost.setOnTabChangedListener(this);
		

		TabSpec todayTabSpec = tabHost.newTabSpec(TODAY_TAG);
		CustomFontButton todayTabButton = new CustomFontButton(this);
		Bundle todayContentArgs = new Bundle();
		
		todayTabButton.setText(R.string.star_item_result_tab_today);
		todayTabButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		todayTabButton.setBackgroundResource(R.drawable.btn_tabs_focus_today_variable_selector);
		todayTabButton.setTextColor(ContextCompat.getColorStateList(this,
				R.drawable.tab_button_text_variable_selector));
		todayTabButton.setGravity(Gravity.CENTER);
		todayTabSpec.setIndicator(todayTabButton);
		// Both tabs get the same item code and recommendation list. They differ in the divination
		// and preview objects and in the is_tomorrow_share flag, and only the tomorrow tab
		// receives is_shared.
		todayContentArgs.putSerializable("star_item_restul", result.divine_result);
		todayContentArgs.putSerializable("timeline_preview", result.timeline_preview);
		// The cast is needed because Bundle.putSerializable takes a Serializable and List is not
		// one. It throws ClassCastException at runtime if the list is not an ArrayList.
		todayContentArgs.putSerializable("recommendation_unit", (ArrayList) result.recommendations);
		todayContentArgs.putSerializable("item_code", result.item.item_code);
		todayContentArgs.putBoolean("is_tomorrow_share", false);
		tabHost.addTab(todayTabSpec, StarItemResultFragment.class, todayContentArgs);

		TabSpec tomorrowTabSpec = tabHost.newTabSpec(TOMORROW_TAG);
		CustomFontButton tomorrowTabButton = new CustomFontButton(this);
		Bundle tomorrowContentArgs = new Bundle();
		tomorrowTabButton.setText(R.string.star_item_result_tab_tomorrow);
		tomorrowTabButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		tomorrowTabButton.setBackgroundResource(R.drawable.btn_tabs_focus_tomorrow_variable_selector);
		tomorrowTabButton.setTextColor(ContextCompat.getColorStateList(this,
				R.drawable.tab_button_text_variable_selector));
		tomorrowTabButton.setGravity(Gravity.CENTER);
		tomorrowTabSpec.setIndicator(tomorrowTabButton);
		tomorrowContentArgs.putSerializable("star_item_restul", result.divine_result_tomorrow);
		tomorrowContentArgs.putSerializable("timeline_preview", result.timeline_preview_tomorrow);
		tomorrowContentArgs.putSerializable("item_code", result.item.item_code);
		tomorrowContentArgs.putSerializable("recommendation_unit", (ArrayList) result.recommendations);
		tomorrowContentArgs.putBoolean("is_tomorrow_share", true);
		tomorrowContentArgs.putBoolean("is_shared", result.is_shared);
		tabHost.addTab(tomorrowTabSpec, StarItemResultFragment.class, tomorrowContentArgs);

		mContainer.addView(tabHost);
	}
	
	private void showProfileConfirmFragment(final boolean allowStateLoss) {
		ProfileMyselfConfirmFragment fragment = ProfileMyselfConfirmFragment.newInstance(new String[]{"birthday"});
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// onBackPressed looks up this same tag string, so the two must be kept identical.
		transaction.add(android.R.id.content, fragment, "jp.quatenex.linefortune.android.fragment.ProfileMyselfConfirmFragment");
		transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
		transaction.addToBackStack(null);
		if (allowStateLoss) {
			// State loss is allowed on the error path because that callback arrives
			// asynchronously. It may come after the activity has saved its state, where a plain
			// commit would throw IllegalStateException.
			transaction.commitAllowingStateLoss();
		} else {
			transaction.commit();
		}
	}

	@Override
	public void onError(final Session session, final LFApiStatus status, final VolleyError error) {
		// Only a transport-level 200 combined with API status 400 is handled here; a null
		// networkResponse or any other status does nothing in this method. session.reset runs
		// before the fragment is shown, so the session is cleared before onProfileConfirmed issues
		// a new request.
		if ((error.networkResponse != null)
				&& (error.networkResponse.statusCode == HttpStatus.SC_OK)
				&& (status.code == 400)) {
			session.reset();
			showProfileConfirmFragment(true);
		}
	}
	
	@Override
	public void onProfileConfirmed() {
		mSession.request(this);
	}

	@Override
	public void reloadContent() {
		mSession.request(this);
	}

	@Override
	public void onResponse(final Session session, final Response response) {
		this.mResult = response.getResult(StarItemResultResult.class);
		addTabs(this.mResult);
	}

	@Override
	public void finish(final TransitionType transitionType) {
		// is_best_point is reported only when true. Otherwise setResult is not called here, and
		// the caller sees whatever result was set before.
		if (mResult != null && mResult.divine_result.isBestPoint()) {
			Intent intent = new Intent();
			intent.putExtra("is_best_point", true);
			setResult(RESULT_OK, intent);
		}
		super.finish(transitionType);
	}

	@Override
	public void onBackPressed() {
		final boolean hasInputFlagment = FragmentUtils.hasFragment(this, "ProfileInputNameFragment");
		final boolean hasConfirmFlagment = FragmentUtils.hasFragment(this, "jp.quatenex.linefortune.android.fragment.ProfileMyselfConfirmFragment");
		
		// While the confirm fragment is present and no name input fragment sits over it, back
		// finishes the activity outright instead of popping the fragment's back-stack entry. When
		// the input fragment is present, the normal back handling runs.
		if (!hasInputFlagment && hasConfirmFlagment) {
			finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onTabChanged(String tabId) {
		// Each switch fires one labelled tap event. Tab ids other than the two tags are ignored.
		switch (tabId) {
		case TODAY_TAG:
			GA.trackEventWithLabel(TOMORROW_SCREEN_NAME, Category.SWITCH_TAB, Action.TAP, "今日の運勢");
			break;
		case TOMORROW_TAG:
			GA.trackEventWithLabel(TODAY_SCREEN_NAME, Category.SWITCH_TAB, Action.TAP, "明日の運勢");
			break;
		}
	}
}
