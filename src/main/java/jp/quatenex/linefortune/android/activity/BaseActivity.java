/*
 * Common base for the app's screens. Every launch helper sets a single flag that blocks further
 * launches until the screen resumes or gets a result back. Each launch also stores its transition
 * type in the "transition_type" extra, so the started screen can play the matching exit animation
 * from finish(). The class tracks destroyed and saved-state flags and registers itself as
 * LFApplication's current activity. It also runs a loading dialog fragment and shows queued bonus
 * dialogs one at a time as each OK is pressed. Subclasses must use setContentView(int) so the
 * R.id.contents view can be hidden and shown.
 */
package jp.quatenex.linefortune.android.activity;

import jp.quatenex.linefortune.android.fragment.BonusDialogFragment$BonusDialogListener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import java.io.Serializable;
import java.util.List;

import jp.peldeVan.android.AnalyticsManager;
import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.UserInfoUpdateChecker;
import jp.quatenex.linefortune.android.activity.mypage.WebViewActivity;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.fragment.BonusDialogFragment;
import jp.quatenex.linefortune.android.fragment.LoadingDialogFragment;
import jp.quatenex.linefortune.android.model.LFBonus;
import jp.quatenex.linefortune.android.util.FortuneUtils;

public abstract class BaseActivity extends FragmentActivity implements BonusDialogFragment$BonusDialogListener,
        LoadingDialogFragment.LoadingDialogFragmentListener {

    /**
     * Pending bonuses; index 0 is the one currently shown.
     */
    private List<LFBonus> mBonusList;
    private boolean mIsLoading = false;
    /**
     * Launch guard, set on launch and cleared in onResume and onActivityResult.
     */
    private boolean mIsStartedActivity = false;
    private boolean mIsDestroy = false;
    private boolean mIsSavedInstanceState = false;
    private View mContentView;
    private LoadingDialogFragment mLoadingFragment;

    /**
     * Stays null when the intent carries no "transition_type" extra, in which case finish()
     * applies no custom animation.
     */
    private LFIntent.TransitionType mStartedTransitionType;

    /**
     * Activity を開始する場合に代わりに呼び出します。
     * mIsStartedActivity フラグが立っている間は新たな Activity を開始しません。
     * コンポーネント指定の Intent は MODAL 遷移で開始します。
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Null intents, and calls made while the launch guard is set, are dropped without any
        // effect.
        if (intent != null && !mIsStartedActivity) {
            if (intent.getComponent()!=null) {
                startActivityForResult(intent, requestCode, LFIntent.TransitionType.MODAL);
            } else {
                mIsStartedActivity = true;
                super.startActivityForResult(intent, requestCode);
            }
        }
    }

    @Override
    public void finish() {
        // Plays the exit animation that matches how this screen was started.
        finish(mStartedTransitionType);
    }

    public void finish(LFIntent.TransitionType transitionType) {
        super.finish();
        if (transitionType == LFIntent.TransitionType.SLIDE) {
            // Only SLIDE has a reverse animation here; MODAL and null use the system default.
            overridePendingTransition(R.anim.normal_act_in, R.anim.normal_act_out);
        }
    }

    /**
     * Calls the framework finish directly and skips the SLIDE animation even when this screen was
     * started with SLIDE.
     */
    public void finishDefaultAnimation() {
        super.finish();
    }

    public void setIsStartedActivity(boolean isStartedActivity) {
        mIsStartedActivity = isStartedActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching activity writes this extra in startActivityForResult(Intent, int,
        // TransitionType).
        Serializable serializable = getIntent().getSerializableExtra("transition_type");
        if (serializable != null) mStartedTransitionType = (LFIntent.TransitionType) serializable;
    }

    @Override
    protected void onResume() {
        super.onResume();
        GA.trackScreen(this);
        // Clears the launch guard when the user comes back to this screen, so new launches work
        // again.
        setIsStartedActivity(false);
        mIsSavedInstanceState = false;
        AnalyticsManager.sendStartSession(this);
        // Registers this screen as current. clearCurrentActivityReferences only clears the entry
        // if it still points here, so a later activity that has already registered is not wiped
        // when this one is paused or destroyed afterwards.
        LFApplication.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mIsLoading) {
            // Dismisses the loading dialog on pause so it does not stay up after the screen leaves
            // the foreground.
            onFinishLoading();
        }
        clearCurrentActivityReferences();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both isDestroyed and isActivityDestroyed read this flag.
        mIsDestroy = true;
        clearCurrentActivityReferences();
    }

    private void clearCurrentActivityReferences() {
        LFApplication app = LFApplication.getInstance();
        Activity currentActivity = app.getCurrentActivity();
        if (currentActivity != null && currentActivity.equals(this)) {
            app.setCurrentActivity(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        setIsStartedActivity(false);

        // SLIDE 遷移先から resultCode 201 で戻ってきた場合は元の画面に戻る
        if (resultCode == 201 && requestCode == LFIntent.TransitionType.SLIDE.getTransitionCode()) {
            if (!isTaskRoot()) {
                // タスクのルートでなければ画面を閉じる。
                setResult(resultCode);
                // MODAL is passed so this cascade closes without the SLIDE exit animation.
                finish(LFIntent.TransitionType.MODAL);
            }
        }
    }

    /**
     * Routes a URL in three ways. A non-http(s) scheme becomes an ACTION_VIEW intent launched with
     * the given transition. An http(s) URL on a whitelisted host opens in WebViewActivity as
     * MODAL, whatever transition was passed. Any other http(s) URL goes to startActivity as
     * ACTION_VIEW without setting the launch guard. The prefix check is case-sensitive.
     */
    public void startActivityForResult(String url, LFIntent.TransitionType transitionType) {
        if (url != null) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivityForResult(intent, transitionType);
            } else {
                Uri uri = Uri.parse(url);
                if (FortuneUtils.isWhitelistedHost(uri)) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("load_url", url);
                    startActivityForResult(intent, LFIntent.TransitionType.MODAL);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        }
    }

    public void startActivityForResult(Intent intent, LFIntent.TransitionType transitionType) {
        if (intent != null && transitionType != null) {
            // The request code comes from the transition type, which is how onActivityResult
            // recognises screens that returned from a SLIDE launch.
            startActivityForResult(intent, transitionType.getTransitionCode(), transitionType);
        }
    }

    public void startActivityForResult(Intent intent, int requestCode, LFIntent.TransitionType transitionType) {
        if (intent != null && transitionType != null && !mIsStartedActivity) {
            // Set before launching, so a second tap before this screen resumes does not start a
            // duplicate screen.
            setIsStartedActivity(true);
            intent.putExtra("transition_type", transitionType);
            super.startActivityForResult(intent, requestCode);

            if (transitionType == LFIntent.TransitionType.SLIDE) {
                // Forward animation for SLIDE; finish(SLIDE) on the started screen plays the
                // reverse pair.
                overridePendingTransition(R.anim.normal_act_in_next, R.anim.normal_act_out_before);
            }
        }
    }

    public void onStartLoading() {
        // Only one loading dialog exists at a time, and none is added once the activity is
        // destroyed.
        if (!mIsLoading && !isActivityDestroyed()) {
            mLoadingFragment = LoadingDialogFragment.newInstance();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(mLoadingFragment, null);
            ft.setTransition(FragmentTransaction.TRANSIT_NONE);
            // Allows the dialog to be added after onSaveInstanceState without an
            // IllegalStateException.
            ft.commitAllowingStateLoss();
            mIsLoading = true;
        }
    }

    @Override
    public void onFinishLoading() {
        if (mLoadingFragment != null && !isActivityDestroyed()) {
            mLoadingFragment.dismissAllowingStateLoss();
        }
        // The loading flag is cleared even when there was no fragment to dismiss.
        mIsLoading = false;
    }

    @Override
    public boolean isDestroyed() {
        return mIsDestroy;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stays true from saving state until the next onResume.
        mIsSavedInstanceState = true;
    }

    /**
     * activity 状態取得
     */
    public boolean isActivityDestroyed() {
        return mIsDestroy;
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The content view is looked up after each layout change. If the layout has no
        // R.id.contents view this is null, and hideContentView and showContentView do nothing.
        mContentView = findViewById(R.id.contents);
    }

    public void hideContentView() {
        if (mContentView != null) {
            mContentView.setVisibility(View.GONE);
        }
    }

    public void showContentView() {
        if (mContentView != null) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    public void showBonusDialogs(List<LFBonus> list) {
        // The caller's list is kept by reference and consumed in place by onOkButtonClick through
        // remove(0). A null or empty list shows nothing and does not call markFullSync.
        mBonusList = list;
        if (mBonusList != null && mBonusList.size() > 0) {
            UserInfoUpdateChecker.getInstance().markFullSync();
            showBonusDialog(mBonusList.get(0));
        }
    }

    private void showBonusDialog(LFBonus bonus) {
        if (mLoadingFragment != null) {
            // Removes the loading dialog so the bonus dialog is not shown together with it.
            mLoadingFragment.dismissAllowingStateLoss();
        }
        BonusDialogFragment bonusDialog = BonusDialogFragment.newInstance(bonus);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // This tag is the one isShowBonusDialog searches for.
        ft.add(bonusDialog, "jp.quatenex.linefortune.android.fragment.BonusDialogFragment");
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onOkButtonClick() {
        // Drops the bonus just shown and shows the next one. With three bonuses, the first OK
        // shows #2, the second shows #3, and the third empties the list and shows nothing.
        if (mBonusList != null && mBonusList.size() != 0) {
            mBonusList.remove(0);
            if (mBonusList.size() > 0) {
                showBonusDialog(mBonusList.get(0));
            }
        }
    }

    public abstract void reloadContent();

    public boolean isShowBonusDialog() {
        Fragment bonusDialog = getSupportFragmentManager().findFragmentByTag(
                "jp.quatenex.linefortune.android.fragment.BonusDialogFragment");
        return bonusDialog != null;
    }

    public boolean isSavedInstanceState() {
        return mIsSavedInstanceState;
    }
}
