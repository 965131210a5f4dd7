package jp.quatenex.linefortune.android;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric with the one step of the Android host's start that it leaves out by default: the
 * content providers that the manifest declares (Firebase's init provider, androidx.startup's
 * initializers) are installed before the application's onCreate, as ActivityThread does; and a
 * background thread's SystemClock.sleep takes real time (HostSystemClock).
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
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
