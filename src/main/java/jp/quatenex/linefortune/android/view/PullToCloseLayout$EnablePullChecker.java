package jp.quatenex.linefortune.android.view;

/**
 * Stored by PullToCloseLayout through setEnablePullChecker: says whether the pull to close is allowed now.
 */
public interface PullToCloseLayout$EnablePullChecker
{
    boolean checkEnable();
}
