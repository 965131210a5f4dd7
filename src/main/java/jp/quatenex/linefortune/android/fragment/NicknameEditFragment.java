/*
 * Lets the user edit a nickname, checks it against the server's banned-word list and hands the
 * accepted value back to the fragment that opened it. newInstance stores the starting nickname in
 * the arguments and registers the caller as target. onCreateView and afterTextChanged keep the
 * title bar's right item enabled only while there is text. Tapping that item cleans the text and
 * sends a check request. onResponse then either masks the banned words and shows an alert, or
 * returns the nickname to the target through onActivityResult and pops the back stack.
 */
package jp.quatenex.linefortune.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.model.constants.NgWordType;
import jp.quatenex.linefortune.android.model.result.ForumEntryCheckNgwordResult;
import jp.quatenex.linefortune.android.util.FortuneUtils;
import jp.quatenex.linefortune.android.util.StringUtils;
import jp.quatenex.linefortune.android.view.ActivityTitleView;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;
import jp.quatenex.linefortune.client.session.Session.ErrorResponseListener;
import jp.quatenex.linefortune.client.session.Session.ResponseListener;

public class NicknameEditFragment extends BaseFragment implements TextWatcher,
	OnClickListener,
	ErrorResponseListener,
	ResponseListener {
	public static final String TAG = NicknameEditFragment.class.getName();
	
	/**
	 * Passed to setTargetFragment and handed back unchanged as the request code in the target's
	 * onActivityResult, so the target can tell this result from others.
	 */
	public static final int TARGET_REQUEST_CODE = 2;
	/**
	 * Used as the argument key for the starting nickname and as the extra key of the result
	 * Intent.
	 */
	public static final String NICKNAME_KEY = "nickname";
	
	/**
	 * Both views are assigned by ButterKnife.inject in onCreateView and nulled by
	 * ButterKnife.reset in onDestroyView, so they may only be touched while the view exists.
	 */
	EditText mNicknameEditText;
	ActivityTitleView mActivityTitleView;
	
	/**
	 * The target may be null; in that case a passing check still pops the screen, but no nickname
	 * is delivered.
	 */
	public static NicknameEditFragment newInstance(Fragment target, String nickname) {
		NicknameEditFragment fragment = new NicknameEditFragment();
		Bundle args = new Bundle();
		args.putString(NICKNAME_KEY, nickname);
		fragment.setArguments(args);
		fragment.setTargetFragment(target, TARGET_REQUEST_CODE);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.fragment_nickname_edit, container, false);
		// Must run before any use of the two view fields below, since they are null until
		// injected.
		ButterKnife.inject(this, v);
		
		mActivityTitleView.setOnRightItemClickListener(this);
		
		Bundle args = getArguments();
		String nickname = args.getString(NICKNAME_KEY);
		// This untrimmed check is the only thing that sets the initial state. The TextWatcher is
		// added after setText, so filling in the starting value never reaches afterTextChanged,
		// and a whitespace-only starting nickname leaves the right item enabled.
		if (TextUtils.isEmpty(nickname)) {
			mActivityTitleView.disableRight();
		}
		
		mNicknameEditText.setText(nickname);
		mNicknameEditText.addTextChangedListener(this);
		
		return v;
	};
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		
		// Clears the view fields so the fragment does not keep references to views that have been
		// destroyed.
		ButterKnife.reset(this);
	}
	
	@Override
	public void onClick(View v) {
		// The text is trimmed first, then surrogate characters are stripped. Only the second step
		// is compared, so a change made by trimming alone is not written back to the field.
		String text = mNicknameEditText.getText().toString();
		text = StringUtils.trimWhitespace(text);
		final String formattedText = StringUtils.removeSurrogates(text);
		
		// When stripping changed anything, the field shows the stripped text and an emoji error
		// toast appears, but the check still goes ahead with the stripped value.
		if (!formattedText.equals(text)) {
			mNicknameEditText.setText(formattedText);
			
			Toast.makeText(getActivity(),
					R.string.error_input_nickname_emoji,
					Toast.LENGTH_SHORT).show();
		}
		// Empty text after cleaning sends no request, so the tap does nothing.
		if (!TextUtils.isEmpty(formattedText)) {
			Session s = FortuneClient.checkNgWord(formattedText, NgWordType.nickname);
			s.setActivity(getActivity());
			// This fragment is both the response and the error listener, so exactly one of
			// onResponse or onError handles the outcome.
			s.send(this, this);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = s.toString();
		text = StringUtils.trimWhitespace(text);
		if (TextUtils.isEmpty(text)) {
			mActivityTitleView.disableRight();
		} else {
			mActivityTitleView.enableRight();
		}
	}

	@Override
	public void onResponse(Session session, Response response) {
		if (mNicknameEditText == null || getActivity() == null) {
			return;
		}
		final ForumEntryCheckNgwordResult result =
		        response.getResult(ForumEntryCheckNgwordResult.class);
		if (result.is_includes) {
			// Each banned word is replaced by as many asterisks as it has characters; for example,
			// a 3-character word becomes "***". The field is re-read on every pass, so masks from
			// earlier words are kept.
			for (String word : result.ngwords) {
				String text = mNicknameEditText.getText().toString();
				text = text.replace(word, StringUtils.repeat("*", word.length()));
				mNicknameEditText.setText(text);
			}
		    
		    AlertDialogFragment f = AlertDialogFragment.newInstance(null, getString(R.string.error_input_ng_nickname), null, getString(R.string.ok));
		    
		    FragmentTransaction ft = getFragmentManager().beginTransaction();
		    ft.add(f, null).setTransition(FragmentTransaction.TRANSIT_NONE);
		    // The response arrives asynchronously and may land after the activity has saved its
		    // state. Allowing state loss stops the commit from throwing in that case.
		    ft.commitAllowingStateLoss();
		    
		} else {
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mNicknameEditText.getWindowToken(), 0);
			Fragment target = getTargetFragment();
			if (target != null) {
				Intent data = new Intent();
				// The result carries the field's current text, trimmed the same way as the value
				// that was checked.
				data.putExtra(NICKNAME_KEY, StringUtils.trimWhitespace(mNicknameEditText.getText().toString()));
				target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
			}
			FragmentManager fm = getFragmentManager();
			fm.popBackStack();
		}
	}

	@Override
	public void onError(Session session, LFApiStatus status, VolleyError error) {
	    // Both API status failures and network errors are shown the same way, and the screen stays
	    // open.
	    FortuneUtils.showError(mActivity, status, error);
	}
	
}
