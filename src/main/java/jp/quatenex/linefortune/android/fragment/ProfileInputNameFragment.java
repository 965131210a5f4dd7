/*
 * Collects a family name and a given name, each written in kanji and in hiragana, and returns
 * them. Kanji fields get a length cap and are cleaned whenever focus changes. Kana fields also
 * remove non-hiragana text as it is typed. The submit button hides the keyboard, cleans all four
 * fields and reports the first empty one in a fixed order. If none is empty, it updates a confirm
 * fragment found by tag, notifies the target with request code 1 and pops the back stack.
 */
package jp.quatenex.linefortune.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.util.StringUtils;

public class ProfileInputNameFragment extends BaseFragment {

	public static final String TAG = "ProfileInputNameFragment";
	
	/**
	 * These four keys serve both as argument keys and as extra keys in the result Intent.
	 */
	public static final String ARGS_LAST_KANJI = "last_kanji";
	public static final String ARGS_LAST_KANA = "last_kana";
	public static final String ARGS_FIRST_KANJI = "first_kanji";
	public static final String ARGS_FIRST_KANA = "first_kana";

	private EditText mLastKanjiView;
	private EditText mLastKanaView;
	private EditText mFirstKanjiView;
	private EditText mFirstKanaView;

	public static final int TARGET_REQUEST_CODE = 1;

    /**
     * Matches a single ASCII letter, digit or whitespace character; filterKanji deletes each
     * match.
     */
    private static final String ALPHA_NUM_SPACE = "[a-zA-Z\\d\\s]"; 

    /**
     * Matches runs of characters outside U+3040–U+309F, so deleting them leaves only hiragana.
     */
    private static final String NOT_HIRAGANA = "[^\\u3040-\\u309F]+";
    private static final String ALL_HIRAGANA = "^[\\u3040-\\u309F]+$";
    /**
     * Matches one or more hiragana followed by exactly one character of any kind; for example,
     * "かa" matches but "aか" does not.
     */
    private static final String PREFIX_HIRAGANA = "^[\\u3040-\\u309F]+.$";

	/**
	 * Strips surrogates, deletes ASCII letters, digits and whitespace, then cuts the result to the
	 * integer resource limit. For example, "佐藤 Taro1" becomes "佐藤", and with a limit of 3, "一二三四"
	 * would become "一二三".
	 */
	final void filterKanji(EditText editText) {
        final String text = StringUtils.removeSurrogates(editText.getText().toString());
        final String filtered = text.replaceAll(ALPHA_NUM_SPACE, "");
        int maxLength = getResources().getInteger(2131492874);
        editText.setText(filtered.length() > maxLength ? filtered.substring(0, maxLength) : filtered);
	}

   	/**
   	 * Keeps only hiragana, so "やまだYamada" becomes "やまだ". No length cut happens here; setText runs
   	 * the field's own filters, including its length cap.
   	 */
   	final void filterHiragana(EditText editText) {
        final String text = StringUtils.removeSurrogates(editText.getText().toString());
        final String filtered = text.replaceAll(NOT_HIRAGANA, "");
        editText.setText(filtered);
	}
	
	public static ProfileInputNameFragment newInstance(Fragment target,
			String last_kanji,
			String last_kana,
			String first_kanji,
			String first_kana) {
		ProfileInputNameFragment fragment  = new ProfileInputNameFragment();
		Bundle args = new Bundle();
		args.putString(ARGS_LAST_KANJI, last_kanji);
		args.putString(ARGS_LAST_KANA, last_kana);
		args.putString(ARGS_FIRST_KANJI, first_kanji);
		args.putString(ARGS_FIRST_KANA, first_kana);
		fragment.setArguments(args);
		fragment.setTargetFragment(target, TARGET_REQUEST_CODE);
		return fragment;
	}
	
	/**
	 * No target fragment is set, so a successful submit only updates a confirm fragment, if one is
	 * found, and pops the back stack.
	 */
	public static ProfileInputNameFragment newInstance(boolean forSoundMap,
			String last_kanji,
			String last_kana,
			String first_kanji,
			String first_kana) {
		ProfileInputNameFragment fragment  = new ProfileInputNameFragment();
		Bundle args = new Bundle();
		args.putString(ARGS_LAST_KANJI, last_kanji);
		args.putString(ARGS_LAST_KANA, last_kana);
		args.putString(ARGS_FIRST_KANJI, first_kanji);
		args.putString(ARGS_FIRST_KANA, first_kana);
		fragment.setArguments(args);
		return fragment;
	}
	
	final void onTitleBarRightButtonClick(View view) {
		// Hide keyboard
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		
		// Cleaning runs before the values are read, so validation sees the cleaned text. A kanji
		// field holding only "abc", for instance, ends up empty and triggers the missing-name
		// message.
		filterKanji(mLastKanjiView);
		filterHiragana(mLastKanaView);
		filterKanji(mFirstKanjiView);
		filterHiragana(mFirstKanaView);
		
		final String last_kanji = mLastKanjiView.getText().toString();
		final String last_kana = mLastKanaView.getText().toString();
		final String first_kanji = mFirstKanjiView.getText().toString();
		final String first_kana = mFirstKanaView.getText().toString();
		
		// 0 means no error. Checks run in the fixed order last kanji, last kana, first kanji,
		// first kana, and only the first empty field is reported.
		int errorMsg = 0;
		if (TextUtils.isEmpty(last_kanji)) {
			errorMsg = R.string.my_profile_dialog_no_last_kanji;
		} else if (TextUtils.isEmpty(last_kana)) {
			errorMsg = R.string.my_profile_dialog_no_last_kana;
		} else if (TextUtils.isEmpty(first_kanji)) {
			errorMsg = R.string.my_profile_dialog_no_first_kanji;
		} else if (TextUtils.isEmpty(first_kana)) {
			errorMsg = R.string.my_profile_dialog_no_first_kana;
		}
		
		if (errorMsg != 0) {
			// Error
			AlertDialogFragment fragment = AlertDialogFragment.newInstance(getString(R.string.my_profile_dialog_title), 
					getString(errorMsg),
					getString(R.string.dialog_ok),
					null);
			getActivity()
			        .getSupportFragmentManager()
			        .beginTransaction()
			        .add(fragment, null)
			        .setTransition(FragmentTransaction.TRANSIT_NONE)
			        .commit();
		} else 
		// Success
		{
			// The target-confirm tag is tried first, then the myself-confirm tag. If neither is
			// present, the name update is skipped and the target is still notified.
			ProfileConfirmFragment confirmFragment = 
					(ProfileConfirmFragment) getFragmentManager().findFragmentByTag("jp.quatenex.linefortune.android.fragment.ProfileTargetConfirmFragment");
			if (confirmFragment == null) {
				confirmFragment = (ProfileConfirmFragment) getFragmentManager().findFragmentByTag("jp.quatenex.linefortune.android.fragment.ProfileMyselfConfirmFragment");
			}
				
			if (confirmFragment != null) { 
				confirmFragment.updateMemeberName(last_kanji, last_kana, first_kanji, first_kana);
			}
			// Notify ready state
			
			Fragment target = getTargetFragment();
			if (target != null) {
				Intent data = new Intent();
				data.putExtra(ARGS_FIRST_KANJI, first_kanji);
				data.putExtra(ARGS_FIRST_KANA, first_kana);
				data.putExtra(ARGS_LAST_KANJI, last_kanji);
				data.putExtra(ARGS_LAST_KANA, last_kana);
				target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
			}
			FragmentManager fm = getFragmentManager();
			fm.popBackStack();
		}
	}

    /**
     * setFilters replaces any filters the layout set, leaving only the length cap from
     * name_kanji_popup_max. The focus listener cleans the field on both gaining and losing focus.
     */
    private void setKanjiInputFilter(EditText editText) {
        editText.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(
                getResources().getInteger(R.integer.name_kanji_popup_max))});

        editText.setOnFocusChangeListener(new ProfileInputNameFragment$2(this, editText));
    }

    private void setKanaInputFilter(EditText editText) {
        // Filters run in array order, so the hiragana filter trims the inserted text before the
        // length cap from name_kana_popup_max is applied.
        editText.setFilters(new InputFilter[] { 
                new ProfileInputNameFragment$3(this),
	            new InputFilter.LengthFilter(
	                getResources().getInteger(R.integer.name_kana_popup_max))
        });
        
        editText.setOnFocusChangeListener(new ProfileInputNameFragment$4(this, editText));
        
    }

	/**
	 * A null value leaves whatever text the layout already put in the field.
	 */
	private void setText(EditText editText, String text) {
		if (text != null) {
			editText.setText(text);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_title_bar_for_popup, null);
        view.findViewById(R.id.activity_title_background).setBackgroundColor(0xFF1A275C);
		
		((TextView)view.findViewById(R.id.activity_title)).setText(R.string.title_input_profile);
		view.findViewById(R.id.activity_title_left_image).setVisibility(View.INVISIBLE);
		
		Button button = view.findViewById(R.id.activity_title_right_button);
		button.setTextColor(getResources().getColor(R.color.text_welcome_green));
		button.setText(R.string.submit);
		button.setOnClickListener(new ProfileInputNameFragment$1(this));
    	
    	view.findViewById(R.id.activity_title_separator).setBackgroundResource(R.drawable.separator_tab_text_line);
		
		Bundle args = getArguments();
		
		final String last_kanji = args.getString(ARGS_LAST_KANJI);
		final String last_kana = args.getString(ARGS_LAST_KANA);
		final String first_kanji = args.getString(ARGS_FIRST_KANJI);
		final String first_kana = args.getString(ARGS_FIRST_KANA);

		mLastKanjiView = view.findViewById(R.id.last_name_kanji);
		mLastKanaView = view.findViewById(R.id.last_name_kana);

		mFirstKanjiView = view.findViewById(R.id.first_name_kanji);
		mFirstKanaView = view.findViewById(R.id.first_name_kana);
		
		// Filters and listeners are installed before the starting values are set. Because setText
		// applies input filters, values passed in the arguments are also capped and, for kana,
		// cleaned.
		setKanjiInputFilter(mLastKanjiView);
		setKanjiInputFilter(mFirstKanjiView);
		
		setKanaInputFilter(mLastKanaView);
		setKanaInputFilter(mFirstKanaView);
		
		setText(mLastKanjiView, last_kanji);
		setText(mLastKanaView, last_kana);
		setText(mFirstKanjiView, first_kanji );
		setText(mFirstKanaView, first_kana);
		
		return view;
	}
}
