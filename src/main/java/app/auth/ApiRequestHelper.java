/*
 * Builds request headers that identify the calling app: an API key, the package name and, when one
 * can be read, a SHA-1 fingerprint of the app's first signing certificate. getSignatureFingerprint
 * and hashSignature produce that fingerprint from the package manager. newStub passes a channel
 * and headers through the helpers it calls and returns their result.
 */
package app.auth;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ApiRequestHelper {
    private final ld.f_2 app;

    public ApiRequestHelper(ld.f_2 app) {
        this.app = app;
    }

    /**
     * Returns null when the package is unknown, has no signatures or its first signature is null;
     * only the first certificate is hashed.
     */
    public static String getSignatureFingerprint(PackageManager packageManager, String packageName) {
        try {
            // 64: PackageManager.GET_SIGNATURES
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 64);
            if (packageInfo != null) {
                Signature[] sigs = packageInfo.signatures;
                if (sigs != null) {
                    if (sigs.length == 0)
                        return null;
                    Signature sig = sigs[0];
                    if (sig != null) return hashSignature(sig);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return null;
    }

    private static String hashSignature(Signature signature) {
        byte[] certBytes = signature.toByteArray();
        try {
            // Null comes back if the runtime has no SHA1 digest, and buildHeaders then leaves out
            // the cert header.
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            digest.update(certBytes);
            return gd.a_2.a().n().f(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public si.w0_2 buildHeaders() {
        si.w0_2.d_2<String> marshaller = si.w0_2.e;
        si.w0_2.g_2 apiKeyHeader = si.w0_2.g_2.e("X-Goog-Api-Key", marshaller);
        si.w0_2.g_2 packageHeader = si.w0_2.g_2.e("X-Android-Package", marshaller);
        si.w0_2.g_2 certHeader = si.w0_2.g_2.e("X-Android-Cert", marshaller);
        si.w0_2 headers = new si.w0_2();
        String packageName = this.app.j().getPackageName();
        headers.o(apiKeyHeader, this.app.m().b());
        headers.o(packageHeader, packageName);
        String fingerprint = getSignatureFingerprint(this.app.j().getPackageManager(), packageName);
        // The cert header is optional; the API key and package headers are always set.
        if (fingerprint != null) {
            headers.o(certHeader, fingerprint);
        }
        return headers;
    }

    public kf.g_2.b_2 newStub(final si.d_2 channel, final si.w0_2 headers) {
        return kf.g_2.b(si.j_2.b(channel, xi.d_2.a(headers)));
    }
}
