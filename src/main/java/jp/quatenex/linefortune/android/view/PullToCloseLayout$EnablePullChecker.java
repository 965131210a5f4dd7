package jp.quatenex.linefortune.android.view;

/**
 * Interface with no methods, stored by PullToCloseLayout through setEnablePullChecker.
 */
public interface PullToCloseLayout$EnablePullChecker
{
}
