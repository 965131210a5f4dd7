package jp.quatenex.linefortune.android;

import android.app.ActivityManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Method;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric with the one step of the Android host's start that it leaves out by default: the
 * content providers that the manifest declares (Firebase's init provider, androidx.startup's
 * initializers) are installed before the application's onCreate, as ActivityThread does; a
 * background thread's SystemClock.sleep takes real time (HostSystemClock); and the active network
 * reaches the internet, as a device's that is online (Robolectric's has no capabilities until
 * given: a test of the offline device takes them away).
 */
public class AndroidHostRunner extends RobolectricTestRunner {

    public AndroidHostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        Class<?>[] shadows = java.util.Arrays.copyOf(super.getExtraShadows(method), super.getExtraShadows(method).length + 1);
        shadows[shadows.length - 1] = HostSystemClock.class;
        return shadows;
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return OnlineDevice.class;
    }

    /** Runs in the test's sandbox once the application is set up. */
    public static class OnlineDevice extends DefaultTestLifecycle {
        @Override
        public void beforeTest(Method method) {
            super.beforeTest(method);
            ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        }
    }

    /**
     * The app in front, as a device's activity manager reports it while a screen of the app shows
     * (Robolectric's lists no task and no process): its process in the foreground, its task on top.
     * The notice screens open only then.
     */
    public static void appInFront() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        ActivityManager manager = app.getSystemService(ActivityManager.class);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new android.content.ComponentName(app, "jp.quatenex.linefortune.android.page.main.MainActivity");
        task.numRunning = 1;
        shadowOf(manager).setProcesses(java.util.Collections.singletonList(process));
        shadowOf(manager).setTasks(java.util.Collections.singletonList(task));
        shadowOf(manager).setAppTasks(java.util.Collections.singletonList(ShadowAppTask.newInstance()));
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
