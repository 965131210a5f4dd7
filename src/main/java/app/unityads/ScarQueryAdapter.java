/*
 * Extends j_2 and keeps a g_2 of QueryInfo that is shared with the b_2 assigned to the inherited
 * field a. Both c and e build an object (ei.b_2 or ei.d_2) from the store entry for request.c().
 * They then schedule its b call through k_2.a with a callback. When onAdLoaded fires, that
 * callback puts the object into the inherited b under the same key.
 */
package app.unityads;

import android.content.Context;

import bi.c_2;

import ci.g_2;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.scar.adapter.common.k_2;
import com.unity3d.scar.adapter.common.l_2;

import fi.b_2;

import wa.QueryInfo;

public class ScarQueryAdapter extends j_2 {
    private g_2<QueryInfo> queryInfoStore;

    public ScarQueryAdapter(d_2<l_2> gmaWrapper) {
        super(gmaWrapper);
        queryInfoStore = new g_2<>();

        // The same store instance given to b_2 is the one read in c and e.
        a = new b_2(queryInfoStore);
    }

    @Override
    public void c(final Context context, final c_2 request, com.unity3d.scar.adapter.common.g_2 adHandler) {
        // The store lookup happens now, on the calling thread, before the scheduled Runnable runs.
        final ei.b_2 ad =
                new ei.b_2(
                        context, queryInfoStore.a(request.c()), request, d, adHandler);

        k_2.a(
                new Runnable() {
                    @Override
                    public void run() {
                        ad.b(
                                new bi.b_2() {
                                    @Override
                                    public void onAdLoaded() {
                                        // The object is recorded in b only once onAdLoaded fires,
                                        // so nothing is stored for a request whose load never
                                        // reports success.
                                        ScarQueryAdapter.this.b.put(request.c(), ad);
                                    }
                                });
                    }
                });
    }

    @Override
    public void e(
            final Context context, final c_2 request, h_2 adHandler) {
        // Built the same way as in c, only with ei.d_2 and an h_2 handler.
        final ei.d_2 ad =
                new ei.d_2(
                        context,
                        queryInfoStore.a(request.c()),
                        request,
                        d,
                        adHandler);
        k_2.a(
                new Runnable() {
                    @Override
                    public void run() {
                        ad.b(
                                new bi.b_2() {
                                    @Override
                                    public void onAdLoaded() {
                                        // As in c, the entry is added under request.c() only after
                                        // onAdLoaded.
                                        ScarQueryAdapter.this.b.put(request.c(), ad);
                                    }
                                });
                    }
                });
    }

}
