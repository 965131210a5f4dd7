/*
 * Activity started in dialog crash mode. It reads the BrokenInfo and SessionID extras and applies
 * the captured NeloLog settings again, then shows a non-dismissable AlertDialog with a title and
 * message from resources or the built-in defaults. Because the settings are applied in onCreate,
 * they are in place before onClick sends anything. OK sends the crash data with the session id, or
 * a generic fatal log when no BrokenInfo arrived. Cancel, or any other way of cancelling the
 * dialog, closes the activity without sending.
 */
package com.nhncorp.nelo2.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nhncorp.nelo2.android.errorreport.BrokenInfo;
import com.nhncorp.nelo2.android.util.StringUtils;

public class CrashReportDialog extends Activity implements DialogInterface.OnClickListener {

    private String defaultTitle = "App has crashed.";
    private String defaultMessage = "An unexpected error occurred forcing the application to stop. Please help us fix this by sending us error data, all you have to do is click OK.";
    /**
     * "-" stands in when the intent carries no SessionID.
     */
    private String sessionId = "-";
    private BrokenInfo brokenInfo = null;
    AlertDialog dialog;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button sends; the negative button skips straight to finish.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (brokenInfo != null) {
                NeloLog.sendBrokenInfo(brokenInfo, StringUtils.causeOrMessage( brokenInfo.throwable.getCause(), brokenInfo.throwable.getMessage()), brokenInfo.throwable.toString(), sessionId);
            } else {
                NeloLog.sendFatal("Nelo2 Crash Log","Nelo2 Crash Log");
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        sessionId = StringUtils.valueOrDefault(getIntent().getStringExtra("SessionID"), "-");
        brokenInfo = (BrokenInfo)getIntent().getParcelableExtra("BROKEN_INFO");

        if (brokenInfo != null) {
            // An id of zero or less means no resource was captured; the icon has no fallback,
            // while the title and message use the defaults.
            if (brokenInfo.iconId > 0) {
                builder.setIcon(brokenInfo.iconId);
            }

            if (brokenInfo.titleId > 0) {
                builder.setTitle(brokenInfo.titleId);
            } else {
                builder.setTitle(defaultTitle);
            }

            // A null enum or Boolean field, or a non-positive maxLogSize, means the value was not
            // captured, so the current NeloLog setting is kept.
            if (brokenInfo.crashReportMode != null) {
                NeloLog.setCrashReportMode(brokenInfo.crashReportMode);
            }

            if (brokenInfo.sendMode != null) {
                NeloLog.setSendMode(brokenInfo.sendMode);
            }

            if (brokenInfo.enabled != null) {
                NeloLog.setEnabled(brokenInfo.enabled);
            }

            if (brokenInfo.debug != null) {
                NeloLog.setDebug(brokenInfo.debug);
            }

            if (brokenInfo.maxLogSize > 0) {
                NeloLog.setMaxLogSize(brokenInfo.maxLogSize);
            }

            if (brokenInfo.sendInitLog != null) {
                NeloLog.setSendInitLog(brokenInfo.sendInitLog);
            }
        }

        // Padded vertical root whose ScrollView has weight 1, so a long message scrolls inside the
        // dialog.
        final LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(10, 10, 10, 10);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);

        ScrollView scrollView = new ScrollView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        root.addView(scrollView, params);

        LinearLayout userContentContainer = new LinearLayout(this);
        userContentContainer.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(userContentContainer);

        TextView headerView = new TextView(this);
        if (brokenInfo != null && brokenInfo.messageId > 0) {
            headerView.setText(brokenInfo.messageId);
        } else {
            headerView.setText(defaultMessage);
        }
        userContentContainer.addView(headerView);
        builder.setView(root);
        builder.setPositiveButton(android.R.string.ok, this);
        builder.setNegativeButton(android.R.string.cancel, this);
        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // Removes this app's notification with id 666, if one is showing, before the dialog
        // appears.
        manager.cancel(666);
        dialog = builder.create();
        // Outside touches cannot dismiss it, and a back-press cancel finishes the activity, so no
        // empty activity stays behind.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Nothing extra is saved; if the activity is recreated, onCreate reads the same intent extras
     * again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
