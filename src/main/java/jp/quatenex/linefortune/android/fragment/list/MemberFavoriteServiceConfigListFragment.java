/*
 * Shows a paged list of services that the user can mark or unmark as favorites, in one of two
 * orders chosen by the "sort_type" argument. requestListData loads one page per call, builds the
 * adapter from the first page and appends later ones, and tracks paging state in the inherited
 * mNextPage, mIsRequesting and mIsCompleted. Tapping a favorite removes it at once. Tapping a
 * non-favorite first checks what it needs: a cp item may need profile or target input, and a star
 * service needs a birthday. It then opens an input screen or adds the favorite directly, and
 * onProfileConfirmed finishes the add after input. Every change is reported to the mediator, and
 * sync applies changes made elsewhere to this list.
 */
package jp.quatenex.linefortune.android.fragment.list;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.UserInfoUpdateChecker;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity.ThemeType;
import jp.quatenex.linefortune.android.activity.mypage.MemberFavoriteServiceConfigActivity;
import jp.quatenex.linefortune.android.activity.mypage.MemberFavoriteServiceConfigMediator;
import jp.quatenex.linefortune.android.adapter.MemberFavoriteServiceConfigListAdapter;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.EventLabel;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;
import jp.quatenex.linefortune.android.fragment.ProfileMyselfConfirmFragment;
import jp.quatenex.linefortune.android.fragment.SelectTargetFragment;
import jp.quatenex.linefortune.android.model.LFApiErrorResponse;
import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.LFCpItem;
import jp.quatenex.linefortune.android.model.LFEnum.LFServiceType;
import jp.quatenex.linefortune.android.model.LFServiceWithFavorite;
import jp.quatenex.linefortune.android.model.result.CpItemDetailResult;
import jp.quatenex.linefortune.android.model.result.MemberFavoriteServiceConfigResult;
import jp.quatenex.linefortune.android.model.result.MemberProfileResult;
import jp.quatenex.linefortune.android.network.LFApiClient;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.network.LFApiListener;
import jp.quatenex.linefortune.client.NetworkErrorTransitions;

import org.json.JSONObject;

public class MemberFavoriteServiceConfigListFragment extends AbstractListFragment implements AdapterView.OnItemClickListener {

	/**
	 * Host activity, cast in onActivityCreated; all API listeners are built against it.
	 */
	MemberFavoriteServiceConfigActivity mActivity;

	MemberFavoriteServiceConfigListAdapter mListAdapter;

	/**
	 * 1 requests services ordered by registration count and tags analytics with the popular tab;
	 * any other value uses the latest order and the latest tab.
	 */
	int mSortType;
	/**
	 * Set only when a non-favorite is tapped, so onProfileConfirmed adds the last such service
	 * even if input was never needed for it.
	 */
	private LFServiceWithFavorite mClickedService;
	/**
	 * Assigned only when the attached activity implements the mediator interface; both favorite
	 * requests call it unconditionally.
	 */
	private MemberFavoriteServiceConfigMediator mMediator;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mSortType = getArguments().getInt("sort_type");

		mActivity = (MemberFavoriteServiceConfigActivity)getActivity();

		// Loads the first page only when there is no adapter yet, so a fragment whose adapter
		// survived is not fetched and appended again.
		if(mListAdapter == null){
			requestListData();
		}
		// Scroll events go to this fragment, which is also the item click handler below.
		getListView().setOnScrollListener(this);
		getListView().setOnItemClickListener(this);
		// リストの項目が0だった時に表示する文字列設定
		setEmptyView(R.string.mypage_api_member_favorite_service_empty_title);
		// A transparent selector hides the pressed highlight on rows.
		getListView().setSelector(new ColorDrawable(Color.TRANSPARENT));
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if(activity instanceof MemberFavoriteServiceConfigMediator){
			mMediator = (MemberFavoriteServiceConfigMediator)activity;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LFServiceWithFavorite service = mListAdapter.getItem(position);
		// Runs on every tap, whether the service is being added or removed.
		UserInfoUpdateChecker.getInstance().markBasicInfoPending();

		if (service.is_favorite) {
			EasyTrackerUtils.sendEvent("mypage_favorite_service_list", "click", EventLabel.menuIdOffLabel(service.service_code));
			requestRemoveFavoriteService(service);
		} else {
			EasyTrackerUtils.sendEvent("mypage_favorite_service_list", "click", EventLabel.menuIdOnLabel(service.service_code));
			mClickedService = service;
			// Types other than cp and star record mClickedService but send no request.
			if(service.service_type == LFServiceType.cp){
				requestCpItemDetail(service);
			} else if(service.service_type == LFServiceType.star){
				requestMemberProfile(service);
			}
		}
	}

	/**
	 * Fetches the cp item's detail to see whether parameters are missing before adding the
	 * favorite.
	 */
	private void requestCpItemDetail(final LFServiceWithFavorite service){
		LFApiListener listener = new LFApiListener(mActivity) {
			@Override
			public void handleResponse(JSONObject json_response) {
				Type type = new TypeToken<LFApiResponse<CpItemDetailResult>>(){}.getType();
				LFApiResponse<CpItemDetailResult> response = new Gson().fromJson(json_response.toString(), type);
				LFCpItem item = response.result.item;
				Fragment instance = null;
				String instance_tag = null;
                // 不足しているパラメータがあれば入力画面を表示する
                if (item.missing_param != null) {
                    // Missing member parameters take precedence over missing target parameters.
                    if (item.missing_param.hasMemberParam()) {
                        String tag = ProfileMyselfConfirmFragment.class.getName();
                        Fragment f = getFragmentManager().findFragmentByTag(tag);
                        // If an input screen with this tag is already present, instance stays null
                        // and the code falls through to adding the favorite directly.
                        if (f == null) {
                            // When the item needs a target user, the required target fields are
                            // passed along with the missing member fields.
                            if(item.need_target_user){
                                instance = ProfileMyselfConfirmFragment.newInstance(item.missing_param.member.toArray(new String[item.missing_param.member.size()]), item.required_param.target_member.toArray(new String[item.required_param.target_member.size()]));
                            }else{
                                instance = ProfileMyselfConfirmFragment.newInstance(item.missing_param.member.toArray(new String[item.missing_param.member.size()]));
                            }
                            instance_tag = tag;
                        }
                    } else if (item.missing_param.hasTargetParam()) {
				        String tag = SelectTargetFragment.class.getName();
				        Fragment f = getFragmentManager().findFragmentByTag(tag);
				        if (f == null) {
				            instance = SelectTargetFragment.newInstance(item.required_param.target_member.toArray(new String[item.required_param.target_member.size()]));
				            instance_tag = tag;
				        }
				    }
				}
				// With no input screen needed, the favorite is added straight away; otherwise the
				// add waits for onProfileConfirmed.
				if (instance != null) {
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
					transaction.setCustomAnimations(R.anim.popup_from_bottom, android.R.anim.fade_out);
					// The screen is added over the whole content area, tagged with its class name
					// so the lookups above can find it, and pushed to the back stack so Back
					// closes it.
					transaction.add(android.R.id.content, instance, instance_tag);
					transaction.addToBackStack(null);
					transaction.commit();
				} else {
					requestAddFavoriteService(service);
				}
			}
		};
		
		LFApiErrorListener error_listener = new LFApiErrorListener(mActivity) {
			@Override
			public void handleError(VolleyError error) {
				showErrorToast(error);
			}
		};
		
		LFApiClient.getInstance().getCpItemDetail(service.alert_setting.item.item_code, listener, error_listener);
	}

	/**
	 * Star services need a birthday, so the profile is fetched first to check for one.
	 */
	private void requestMemberProfile(final LFServiceWithFavorite service){
		LFApiListener listener = new LFApiListener(mActivity) {
			@Override
			public void handleResponse(JSONObject response) {
				Type type = new TypeToken<LFApiResponse<MemberProfileResult>>(){}.getType();
				LFApiResponse<MemberProfileResult> profile = new Gson().fromJson(response.toString(), type);
				// A null or empty birthday opens the confirm screen asking only for "birthday";
				// the add then waits for onProfileConfirmed.
				if(TextUtils.isEmpty(profile.result.member.birthday)){
					ProfileMyselfConfirmFragment fragment = ProfileMyselfConfirmFragment.newInstance(new String[]{"birthday"});
					FragmentTransaction transaction = getFragmentManager().beginTransaction();
					transaction.setCustomAnimations(R.anim.popup_from_bottom, android.R.anim.fade_out);
					transaction.add(android.R.id.content, fragment, ProfileMyselfConfirmFragment.class.getName());
					transaction.addToBackStack(null);
					transaction.commit();
				} else {
					requestAddFavoriteService(service);
				}
			}
		};
		
		LFApiErrorListener error_listener = new LFApiErrorListener(mActivity) {
			@Override
			public void handleError(VolleyError error) {
				showErrorToast(error);
			}
		};
		
		LFApiClient.getInstance().getProfile(listener, error_listener);
	}
	
	/**
	 * Sends the add request and reports the change to the mediator immediately, before the server
	 * answers.
	 */
	final void requestAddFavoriteService(final LFServiceWithFavorite service) {
		LFApiListener success_listener = new LFApiListener(mActivity) {

			@Override
			public void handleResponse(JSONObject response) {
				// The same object is held by the adapter, so changing the flag and notifying
				// redraws its row.
				service.is_favorite = true;
				mListAdapter.notifyDataSetChanged();

				if (mSortType == 1) {
					GA.trackEventWithLabel(mActivity, Category.POPULATED_TAB, Action.TAP, service.alert_setting.item.item_code);
				} else {
					GA.trackEventWithLabel(mActivity, Category.LATEST_TAB, Action.TAP, service.alert_setting.item.item_code);
				}

				LFApplication application = LFApplication.getInstance();
				// When the application says an alarm should be set, the alarm hour is set to 8 and
				// a dialog reports it. Its title is formatted with the same 8, so both values must
				// change together.
				if (application.consumeNeedSetAlarm()) {
					application.disableAlarmSetting();
					application.setAlarmHour(Integer.toString(8));

					// The dialog is skipped when the activity reports its state as saved, because
					// a fragment commit at that point would fail.
					if (!mActivity.isSavedInstanceState()) {
						Fragment fragment = AlertDialogFragment.newInstance(null, mActivity.getString(R.string.dialog_alarm_auto_set_title, 8), mActivity.getString(R.string.dialog_alarm_auto_set_desc), null);
						getFragmentManager().beginTransaction().add(fragment, null).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
					}
				}
			}
		};
		
		LFApiErrorListener error_listener = new LFApiErrorListener(mActivity) {
			@Override
			public void handleError(VolleyError error) {
				// Reads the error body as LFApiErrorResponse; an error_code of 30004 shows no
				// toast, and any other code does.
				if(error.networkResponse == null || new Gson().fromJson(new String(error.networkResponse.data), LFApiErrorResponse.class).status.error_code != 30004){
					showErrorToast(error);
				}
			}
		};
		
		LFApiClient.getInstance().addFavoriteService(service.service_code, success_listener, error_listener);
		// The mediator hears true right after the request is sent, so other lists update even if
		// the request later fails.
		mMediator.tellUpdate(this, service.service_code, true);
	}
	
	/**
	 * Mirrors the add path with no prerequisite checks; the mediator is told false right after
	 * sending.
	 */
	private void requestRemoveFavoriteService(final LFServiceWithFavorite service) {
		LFApiListener success_listener = new LFApiListener(mActivity) {

			@Override
			public void handleResponse(JSONObject response) {
				service.is_favorite = false;
				mListAdapter.notifyDataSetChanged();

				if (mSortType == 1) {
					GA.trackEventWithLabel(mActivity, Category.POPULATED_TAB, Action.TAP, service.alert_setting.item.item_code);
				} else {
					GA.trackEventWithLabel(mActivity, Category.LATEST_TAB, Action.TAP, service.alert_setting.item.item_code);
				}
			}
		};
		
		LFApiErrorListener error_listener = new LFApiErrorListener(mActivity) {
			@Override
			public void handleError(VolleyError error) {
				showErrorToast(error);
			}
		};
		
		LFApiClient.getInstance().removeFavoriteService(service.service_code, success_listener, error_listener);
		mMediator.tellUpdate(this, service.service_code, false);
	}

	@Override
	public void requestListData() {
		// Any page after the first is flagged to the listener as a next-page request; mNextPage of
		// 1 or less counts as the first page.
		boolean isNext = mNextPage > 1;

		LFApiListener success_listener = new LFApiListener((BaseActivity)getActivity(), isNext) {

			@Override
			public void handleResponse(JSONObject json_response) {
				// Cleared before parsing so another page can be requested.
				mIsRequesting = false;
				
				Type type = new TypeToken<LFApiResponse<MemberFavoriteServiceConfigResult>>(){}.getType();
				LFApiResponse<MemberFavoriteServiceConfigResult> response = new Gson().fromJson(json_response.toString(), type);
				// The first response creates the adapter and switches to the content view; later
				// pages are appended one item at a time.
				if(mListAdapter == null){
					mListAdapter = new MemberFavoriteServiceConfigListAdapter(getActivity(), response.result.services);
					setListAdapter(mListAdapter);
					showContentView();
				}else{
					for(LFServiceWithFavorite service : response.result.services){
						mListAdapter.add(service);
					}
				}

				// 次ページの有無を取得
				if (response.result.pager.has_next) {
					// For example, after page 1 reports has_next, mNextPage becomes 2 and the next
					// call asks for page 2; when has_next is false, mIsCompleted stops further
					// loads.
					mNextPage++;
				} else {
					// 次ページ無し
					mIsCompleted = true;
				}
			}
		};
		
		LFApiErrorListener error_listener = new LFApiErrorListener((BaseActivity)getActivity()) {
			@Override
			public void handleError(VolleyError error) {
				mIsRequesting = false;
				// With no list on screen yet, the failure is handed to the full network error
				// flow; once items are shown, only a toast appears.
				if(getListAdapter() == null){
					new NetworkErrorTransitions(getActivity()).handleError(error, ThemeType.HOME);
				}else{
					showErrorToast(error);
				}
			}
		};

		// Marked before the request is sent so an overlapping load is not started while this one
		// is in flight.
		mIsRequesting = true;
		if (mSortType == 1) {
			LFApiClient.getInstance().getFavoriteServiceConfigByRegistCount(mNextPage, success_listener, error_listener); 
		} else {
			LFApiClient.getInstance().getFavoriteServiceConfigLatest(mNextPage, success_listener, error_listener);
		}
	}

	/**
	 * Called after the input screen finishes, completing the add that was postponed in
	 * onItemClick.
	 */
	public void onProfileConfirmed(){
		requestAddFavoriteService(mClickedService);
	}
	
	/**
	 * Applies a change made in another list: the first service with a matching code gets the new
	 * flag and the list redraws; no match leaves the list unchanged.
	 */
	public void sync(String service_code, boolean is_favorite){
		for(int i = 0; i < mListAdapter.getCount(); i++){
			LFServiceWithFavorite service = mListAdapter.getItem(i);
			if(service.service_code.equals(service_code)){
				service.is_favorite = is_favorite;
				mListAdapter.notifyDataSetChanged();
				break;
			}
		}
	}
}
