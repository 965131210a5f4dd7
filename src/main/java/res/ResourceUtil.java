package res;

import android.content.Context;

import aldavan.AldaVanConfig;

/** Button labels of the notice dialogs: the app string "lan_notice_" + key, else the key itself. */
public final class ResourceUtil {
    private ResourceUtil() {
    }

    public static String getText(String key) {
        Context context = AldaVanConfig.requireContext();
        int id = context.getResources().getIdentifier("lan_notice_" + key, "string", context.getPackageName());
        return id == 0 ? key : context.getString(id);
    }
}
