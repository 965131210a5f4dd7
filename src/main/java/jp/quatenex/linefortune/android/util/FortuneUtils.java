package jp.quatenex.linefortune.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

import java.util.Calendar;

import jp.quatenex.linefortune.android.LFApplication;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.model.LFApiStatus;
import jp.quatenex.linefortune.android.service.push.GCMRegistrarUtil;
import jp.quatenex.linefortune.client.FortuneClient;
import jp.quatenex.linefortune.client.session.Session;

/**
 * Helpers for the fortune screens. They build star ratings and age-decade labels from a birthday,
 * log out, show error toasts and check URL hosts against a whitelist. logout clears the app token
 * and client session, unregisters push, and returns to BootActivity. showError keeps the last
 * toast it created so that a new error replaces one still showing.
 */
public class FortuneUtils {
    /**
     * The last toast from showError, cancelled before the next one is created.
     */
    private static Toast toast;

    /**
     * Always five characters, filled while i < star. star 3 gives "★★★☆☆", 0 or less gives five
     * empty stars, and 5 or more gives five filled stars.
     */
    public static String getStarString(int star) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            if (i < star) {
                builder.append("★");
            } else {
                builder.append("☆");
            }
        }
        return builder.toString();
    }

    public static String getYearsLabel(Context context, String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return "";
        }

        // A -1 from parseYearsAgo (unparseable birthday) also takes the under-10 label.
        int yearsAgo = parseYearsAgo(birthday);
        if (yearsAgo < 10) {
            return context.getString(R.string.birthday_auto_under10s);
        } else {
            return context.getString(R.string.birthday_auto, Integer.valueOf(yearsAgo));
        }
    }

    /**
     * Expects year, month and day separated by '-' or '/', with month one-based; extra parts are
     * ignored. Returns the age rounded down to its decade, or -1 if the text is empty, has fewer
     * than three parts or has a non-numeric part.
     */
    public static int parseYearsAgo(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return -1;
        }

        String[] birthdays = birthday.split("[-/]");
        if (birthdays.length < 3) {
            return -1;
        }

        try {
            int year = Integer.parseInt(birthdays[0]);
            int month = Integer.parseInt(birthdays[1]);
            int day = Integer.parseInt(birthdays[2]);
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

            int yearsAgo = currentYear - year;
            // Subtract one year if the birthday hasn't passed yet this year.
            boolean needtoMinusOne = month > currentMonth || month == currentMonth && (day > currentDay);
            int age = yearsAgo - (needtoMinusOne ? 1 : 0);
            // Integer division truncates: age 37 gives 37/10*10 = 30, and ages 0–9 give 0.
            return age / 10 * 10;
        } catch (NumberFormatException e) {
        }

        return -1;
    }

    public static void logout(Context context) {
        // Does nothing when no token is set, so a repeated call shows no second toast.
        if (LFApplication.getInstance().getUserToken() != null) {
            Toast.makeText(context, R.string.logout_message, Toast.LENGTH_LONG).show();

            LFApplication.getInstance().setUserToken(null);

            Session session = FortuneClient.authLogout();
            session.clear();
            session.commit();

            GCMRegistrarUtil.unregister(context);

            // Back to the older main screen, activity.BootActivity (named, so that these helpers and
            // the models that use them build without the screens).
            Intent intent = new Intent().setClassName(context, "jp.quatenex.linefortune.android.activity.BootActivity");
            // CLEAR_TOP finishes the activities above an existing BootActivity in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    public static void showError(Context context, LFApiStatus state, VolleyError error) {
        String errorMessage;
        // A NetworkError takes precedence over any server message. Otherwise the server's
        // error_message is used, falling back to the generic system error.
        if (error instanceof NetworkError) {
            errorMessage = context.getString(R.string.error_network_off);
        } else {
            if (null != state && !TextUtils.isEmpty(state.error_message)) {
                errorMessage = state.error_message;
            } else {
                errorMessage = context.getString(R.string.error_system);
            }
        }
        // If cancelling or showing the stored toast throws, a fresh untracked toast is shown
        // instead.
        try {
            if (null != toast) {
                toast.cancel();
            }

            toast = Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Compares only the host, exactly and case-sensitively, with the entries of
     * R.array.url_whitelist. Scheme, port and path are ignored, and subdomains are not matched. A
     * URL without a host never matches.
     */
    public static boolean isWhitelistedUrl(String url) {
        Uri uri = Uri.parse(url);
        return isWhitelistedHost(uri);
    }

    public static boolean isWhitelistedHost(Uri uri) {
        String[] whitelist = LFApplication.getInstance().getResources().getStringArray(R.array.url_whitelist);
        boolean isWhitelisted = false;

        for (String host : whitelist) {
            if (host.equals(uri.getHost())) {
                isWhitelisted = true;
                break;
            }
        }

        return isWhitelisted;
    }

    /**
     * Null, empty and exactly "normal" all count as normal.
     */
    public static boolean isNormalType(String type) {
        return TextUtils.isEmpty(type) || type.equals("normal");
    }
}
