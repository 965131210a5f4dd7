/*
 * Runs a search screen where the trimmed text of one field decides what is shown: a keyword and
 * category panel when the field is empty, or a two-tab result host when it is not. Each change to
 * the word clears both tab fragments' results, and search() hands a non-empty word to whichever
 * tab fragment is current. Switching tabs forces a search on a tab that has not searched yet. A
 * Session created in onCreate fills the panel once its response arrives. searchBy sets
 * mIsLockOnSearch before writing the text, so the next afterTextChanged passes true to the child
 * search and then clears the flag.
 */
package jp.quatenex.linefortune.android.fragment.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.ButterKnife;

import jp.quatenex.linefortune.android.LFIntent.TransitionType;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.BaseActivity;
import jp.quatenex.linefortune.android.activity.CategoryItemAndEntryListActivity;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.EventLabel;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.menu.search.AdviceForumFragment;
import jp.quatenex.linefortune.android.fragment.menu.search.MenuListFragment;
import jp.quatenex.linefortune.android.model.LFCategory;
import jp.quatenex.linefortune.android.model.result.SearchTopResult;
import jp.quatenex.linefortune.android.util.StringUtils;
import jp.quatenex.linefortune.android.view.CustomFontButton;
import jp.quatenex.linefortune.android.view.KeywordCategoryView;
import jp.quatenex.linefortune.client.ActivityElementsSilencer;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.Response;
import jp.quatenex.linefortune.client.session.Session;

public class SearchFragment extends Fragment implements TextWatcher,
        View.OnFocusChangeListener, TabHost.OnTabChangeListener, TextView.OnEditorActionListener,
        KeywordCategoryView.OnClickListener, Session.ResponseListener {

    public static final String TAG = SearchFragment.class.getName();
    public static final int FORTUNE_TAB_INDEX = 0;
    public static final int FORUM_TAB_INDEX = 1;

    /**
     * These view fields are package-private so the injector can assign them. They are null between
     * onDestroyView and the next injection.
     */
    EditText mSearchEditText;
    KeywordCategoryView mKeywordCategoryView;
    FragmentTabHost mTabHost;
    TextView mCancelButton;

    /**
     * The inflated tree is kept past onDestroyView, so onCreateView reuses the same views and tabs
     * instead of rebuilding them.
     */
    private View mInflateView;
    private BaseActivity mActivity;
    private InputMethodManager mInputMethodManager;
    private Session mSession;
    /**
     * Set only by searchBy and cleared after afterTextChanged runs a search, so it affects at most
     * one search.
     */
    private boolean mIsLockOnSearch = false;
    /**
     * Holds the last trimmed word that was handled. It starts empty, so an empty field, or an edit
     * that trims to the same word, triggers nothing.
     */
    private String mPreviousSearchWord = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mActivity is already set here, because onAttach runs before onCreate.
        mInputMethodManager = (InputMethodManager) mActivity
                .getSystemService(BaseActivity.INPUT_METHOD_SERVICE);

        // The session is attached and configured here, but its response listener is only added
        // later, in onActivityCreated or reloadContentView.
        mSession = FortuneClient.searchTop();
        mSession.attach(mActivity);
        mSession.setSilencer(ActivityElementsSilencer.create(mActivity));
        mSession.configure(mActivity, TitleBarActivity.ThemeType.HOME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // On view recreation the cached tree already has its tabs and listeners, so only the
        // fields are re-injected.
        if (mInflateView != null) {
            ButterKnife.inject(this, mInflateView);
            return mInflateView;
        }

        mInflateView = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.inject(this, mInflateView);

        // This lookup assigns the same view that injection already put into mTabHost.
        mTabHost = ButterKnife.findById(mInflateView, android.R.id.tabhost);
        // setup must run before addTabs. Tab fragments go into realtabcontent and belong to the
        // child fragment manager, which is why every tag lookup uses getChildFragmentManager.
        mTabHost.setup(mActivity, getChildFragmentManager(), R.id.realtabcontent);
        addTabs();
        mTabHost.setOnTabChangedListener(this);

        mSearchEditText.addTextChangedListener(this);
        mSearchEditText.setOnEditorActionListener(this);
        mKeywordCategoryView.setOnItemClickListener(this);

        return mInflateView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.reset(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        mActivity = (BaseActivity) activity;
    }

    /**
     * Each tab's tag is its fragment's fully qualified class name, and afterTextChanged,
     * onTabChanged and search look fragments up by these exact strings. The order of adding
     * defines FORTUNE_TAB_INDEX 0 and FORUM_TAB_INDEX 1.
     */
    private void addTabs() {
        {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec("jp.quatenex.linefortune.android.fragment.menu.search.MenuListFragment");
            CustomFontButton tabWidget = new CustomFontButton(mActivity);
            tabWidget.setText(getString(R.string.menu_fortune));
            tabWidget.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            tabWidget.setBackgroundResource(R.drawable.bg_tab_left);
            tabWidget.setTextColor(getResources().getColorStateList(R.drawable.tab_text));
            tabWidget.setGravity(Gravity.CENTER);
            tabSpec.setIndicator(tabWidget);
            mTabHost.addTab(tabSpec, MenuListFragment.class, null);
        }
        {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec("jp.quatenex.linefortune.android.fragment.menu.search.AdviceForumFragment");
            CustomFontButton tabWidget = new CustomFontButton(mActivity);
            tabWidget.setText(getString(R.string.menu_talk));
            tabWidget.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            tabWidget.setBackgroundResource(R.drawable.bg_tab_right);
            tabWidget.setTextColor(getResources().getColorStateList(R.drawable.tab_text));
            tabWidget.setGravity(Gravity.CENTER);
            tabSpec.setIndicator(tabWidget);
            mTabHost.addTab(tabSpec, AdviceForumFragment.class, null);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The listener is registered only when the panel lacks keywords or categories. An expired
        // cache is cleared before the listener is added.
        if (mKeywordCategoryView.getKeywordCount() == 0
                || mKeywordCategoryView.getCategoryCount() == 0) {
            if (mSession.isCacheExpired()) {
                mSession.clearCache();
            }
            mSession.addResponseListener(this);
        }
    }

    ///////////////////////////////////////////////
    // TextWatcher Interface
    ///////////////////////////////////////////////

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // If two successive texts trim to the same word, the second change does nothing.
        String searchText = getTrimmedSearchWord();
        if (!mPreviousSearchWord.equals(searchText)) {
            mPreviousSearchWord = searchText;

            // 占いタブにて・・・
            MenuListFragment fragment = (MenuListFragment) getChildFragmentManager()
                    .findFragmentByTag("jp.quatenex.linefortune.android.fragment.menu.search.MenuListFragment");
            // A tab's fragment is null until that tab has been created, so each clear is guarded.
            if (fragment != null) {
                fragment.clearResult();
            }

            // 掲示板タブにて・・・
            AdviceForumFragment forumFragment = (AdviceForumFragment) getChildFragmentManager()
                    .findFragmentByTag("jp.quatenex.linefortune.android.fragment.menu.search.AdviceForumFragment");
            if (forumFragment != null) {
                forumFragment.clearResult();
            }

            // Input Searchに変更があるので、検索する、しないに関わらず、previous search wordを変更
            if (TextUtils.isEmpty(searchText)) {
                // Tab、及びSearch Resultは非表示に
                // キーワード、カテゴリーを表示する
                mKeywordCategoryView.setVisibility(View.VISIBLE);
                mTabHost.setVisibility(View.GONE);
            } else {
                // mIsLockOnSearchを渡して検索し、フラグを戻す
                search(mIsLockOnSearch);
                // After a manual edit the flag is already false, so the child search receives
                // false.
                mIsLockOnSearch = false;
            }
        }
    }

    ///////////////////////////////////////////////
    // OnFocusChangeListener Interface
    ///////////////////////////////////////////////

    @Override
    public void onFocusChange(View view, boolean isFocused) {
        // Losing focus hides the keyboard and the cancel button; gaining focus shows the cancel
        // button again.
        if (!isFocused && mInputMethodManager != null && mSearchEditText != null) {
            mInputMethodManager.hideSoftInputFromWindow(mSearchEditText
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        if (!isFocused && mCancelButton != null) {
            mCancelButton.setVisibility(View.GONE);
        }

        if (isFocused && mCancelButton != null) {
            mCancelButton.setVisibility(View.VISIBLE);
        }
    }

    ///////////////////////////////////////////////
    // OnTabChangeListener Interface
    ///////////////////////////////////////////////

    @Override
    public void onTabChanged(String tabId) {
        if (tabId.equals("jp.quatenex.linefortune.android.fragment.menu.search.MenuListFragment")) {
            GA.trackClassEvent(mActivity, AdviceForumFragment.class, Category.CP_TAB, Action.TAP);
            // Pending transactions are flushed so the newly selected tab's fragment can be found
            // by tag. If that tab has not searched yet, it is searched with the current word;
            // search returns early when the word is empty.
            getChildFragmentManager().executePendingTransactions();
            MenuListFragment fragment = (MenuListFragment) getChildFragmentManager()
                    .findFragmentByTag("jp.quatenex.linefortune.android.fragment.menu.search.MenuListFragment");
            if (fragment != null && !fragment.hasSearched()) {
                search(true);
            }
        } else {
            GA.trackClassEvent(mActivity, MenuListFragment.class, Category.FORUM_TAB, Action.TAP);
            getChildFragmentManager().executePendingTransactions();
            AdviceForumFragment fragment = (AdviceForumFragment) getChildFragmentManager()
                    .findFragmentByTag("jp.quatenex.linefortune.android.fragment.menu.search.AdviceForumFragment");
            if (fragment != null && !fragment.hasSearched()) {
                search(true);
            }
        }
    }

    ///////////////////////////////////////////////
    // Session Response Listener
    ///////////////////////////////////////////////
    @Override
    public void onResponse(Session session, Response response) {
        // The response can arrive after the fragment is detached, when the panel may be gone, so
        // it is applied only while the fragment is added.
        if (isAdded()) {
            SearchTopResult result = response.getResult(SearchTopResult.class);
            mKeywordCategoryView.setKeywords(result.featured_keywords);
            mKeywordCategoryView.setCategories(result.category.categories);
        }
    }


    ///////////////////////////////////////////////
    // OnEditAction Listener
    ///////////////////////////////////////////////
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the editor's default action handling in place after the keyboard
        // is hidden.
        mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        return false;
    }

    ///////////////////////////////////////////////
    // KeywordCategoryView OnClick Listener
    ///////////////////////////////////////////////
    @Override
    public void onKeywordClick(String keyword) {
        GA.trackEventWithLabel(SearchFragment.this, Category.POPULAR_KEYWORD, Action.TAP, keyword);
        // Setting the text with the lock on makes afterTextChanged search with requireSearch true.
        // Tab 0 is requested, so a switch happens only if the forum tab is current.
        searchBy(keyword);
    }

    @Override
    public void onCategoryClick(LFCategory categoryModel) {
        GA.trackEventWithLabel(SearchFragment.this, Category.CATEGORY, Action.TAP, categoryModel.name);
        // A category with subcategories opens its subcategory URL. Otherwise, one with an item
        // list URL opens CategoryItemAndEntryListActivity with its id, name and key. A category
        // with neither does nothing beyond the tracking event.
        if (categoryModel.has_subcategory && categoryModel.subcategory_list_url != null) {
            mActivity.startActivityForResult(categoryModel.subcategory_list_url, TransitionType.SLIDE);
        } else if (categoryModel.item_list_url != null) {
            EasyTrackerUtils.sendEvent("category_list", "click",
                    EventLabel.categoryLabel(categoryModel.id));
            Intent intent = new Intent(mActivity, CategoryItemAndEntryListActivity.class);
            intent.putExtra("category_id", categoryModel.id);
            intent.putExtra("category_name", categoryModel.name);
            intent.putExtra("category_key", categoryModel.category_key);
            mActivity.startActivityForResult(intent, TransitionType.SLIDE);
        }
    }

    /**
     * Bound to clicks on the search field by the injector.
     */
    public void onSearchClick(View view) {
        mCancelButton.setVisibility(View.VISIBLE);
    }

    public void onCancelClick(View view) {
        mInputMethodManager.hideSoftInputFromWindow(mSearchEditText
                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Clearing the text goes through afterTextChanged, which shows the panel and hides the
        // tabs if the previous word was non-empty.
        mSearchEditText.setText("");
        mCancelButton.setVisibility(View.GONE);
    }

    ///////////////////////////////////////////////
    // Value Object
    ///////////////////////////////////////////////
    public String getTrimmedSearchWord() {
        // Returns an empty string when the field is gone, so callers can compare the result and
        // test it for emptiness without null checks.
        String searchWord = "";
        if (mSearchEditText != null) {
            searchWord = mSearchEditText.getText().toString();
            searchWord = StringUtils.stripWhitespace(searchWord);
        }
        return searchWord;
    }

    ///////////////////////////////////////////////
    // inner method
    ///////////////////////////////////////////////
    public void reloadContentView() {
        // Registers this fragment again so it receives the session's response and refills the
        // panel.
        mSession.addResponseListener(this);
    }

    /**
     * If the previous word was already empty, setText changes nothing in afterTextChanged, so the
     * panel and tab visibility are also set directly here.
     */
    public void reset() {
        if (mSearchEditText != null) {
            mSearchEditText.setText("");
        }

        if (mKeywordCategoryView != null) {
            mKeywordCategoryView.setVisibility(View.VISIBLE);
        }

        if (mTabHost != null) {
            mTabHost.setVisibility(View.GONE);
        }
    }

    public void searchBy(String word) {
        searchBy(word, 0);
    }

    /**
     * Setting the text first searches on the current tab. If the target tab differs, the switch
     * fires onTabChanged, which searches that tab if it has not searched yet. Example:
     * searchBy("love", 1) while on tab 0 searches tab 0, then switches and searches the forum
     * fragment. If the word trims to mPreviousSearchWord, no search runs and the flag stays set
     * until the next change.
     */
    public void searchBy(String word, int tabPosition) {
        mIsLockOnSearch = true;
        mSearchEditText.setText(word);

        // 指定されたtabに切り替える
        if (tabPosition == mTabHost.getCurrentTab()) {
            return;
        }

        mTabHost.setCurrentTab(tabPosition);
        // Flushes this fragment's own manager's pending transactions before returning.
        getFragmentManager().executePendingTransactions();
    }

    private void search(boolean requireSearch) {
        String searchWord = getTrimmedSearchWord();
        if (TextUtils.isEmpty(searchWord)) {
            return;
        }
        // The word is tracked only when it is non-empty, and tracking happens before the call is
        // routed to a tab.
        GA.trackEventWithLabel(SearchFragment.this,
                Category.INPUT_SEARCH_WORD, Action.SEARCH, searchWord);

        // The word goes to whichever fragment matches the current tab's tag. A missing fragment is
        // skipped, but the panel and tab visibility still switch below.
        if (mTabHost.getCurrentTabTag().equals("jp.quatenex.linefortune.android.fragment.menu.search.AdviceForumFragment")) {
            AdviceForumFragment fragment = (AdviceForumFragment) getChildFragmentManager()
                    .findFragmentByTag("jp.quatenex.linefortune.android.fragment.menu.search.AdviceForumFragment");
            if (fragment != null) {
                fragment.search(searchWord, requireSearch);
            }
        } else {
            MenuListFragment fragment = (MenuListFragment) getChildFragmentManager()
                    .findFragmentByTag("jp.quatenex.linefortune.android.fragment.menu.search.MenuListFragment");
            if (fragment != null) {
                fragment.search(searchWord, requireSearch);
            }
        }

        // Tab及びSearch Resultを表示して、キーワード、カテゴリーは非表示に
        mKeywordCategoryView.setVisibility(View.GONE);
        mTabHost.setVisibility(View.VISIBLE);
    }
}
