package jp.quatenex.linefortune.android.page.launch;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import jp.quatenex.linefortune.android.LineFortuneApp;

/**
 * The real LineFortuneApp, with the one part of the Android host's start that Robolectric leaves
 * out: before Application.onCreate the host installs the content providers the manifest declares
 * (here FirebaseInitProvider, which sets up the default FirebaseApp), as ActivityThread does.
 */
public class StartHostApp extends LineFortuneApp {
    @Override
    public void onCreate() {
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                for (ProviderInfo info : providers) {
                    ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                    provider.attachInfo(this, info);
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("installing the manifest's content providers", e);
        }
        super.onCreate();
    }
}
