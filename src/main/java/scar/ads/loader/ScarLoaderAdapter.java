/*
 * Loads interstitial and rewarded ads for the base class j_2. The constructor creates a
 * QueryInfoStore and passes it to a SignalProvider stored in the inherited field a, and c and e
 * read from that same store by request key. Both methods build a format-specific loader from the
 * context, the stored query info, the request, the inherited d and the callback. They then pass a
 * Runnable to k_2.a that starts the load. After a successful load, the loader is put into b under
 * the request key.
 */
package scar.ads.loader;

import android.content.Context;

import scar.ads.model.AdLoadListener;
import scar.ads.model.AdRequest2;

import scar.ads.query.QueryInfoStore;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.j_2;
import com.unity3d.scar.adapter.common.k_2;
import com.unity3d.scar.adapter.common.l_2;

import scar.ads.formats.InterstitialLoader;
import scar.ads.formats.RewardedLoader;

import scar.ads.signals.SignalProvider;

import wa.QueryInfo;

public class ScarLoaderAdapter extends j_2
{
    private QueryInfoStore<QueryInfo> queryInfos;

    public ScarLoaderAdapter(d_2<l_2> proxy)
    {
        super(proxy);
        queryInfos = new QueryInfoStore<>();
        // The provider shares this store, so entries it adds are the ones that c and e look up.
        this.a = new SignalProvider(queryInfos);
    }

    @Override
    public void c(final Context context, final AdRequest2 request, g_2 callback)
    {
        final InterstitialLoader loader = new InterstitialLoader(context, queryInfos.get(request.getKey()), request, d, callback);
        k_2.a(new Runnable()
        {
            @Override
            public void run()
            {
                // The listener handles only the loaded case, so a failed load adds no entry to b.
                loader.load(new AdLoadListener()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        // The outer-class qualifier is needed because plain this refers to the
                        // anonymous listener here.
                        ScarLoaderAdapter.this.b.put(request.getKey(), loader);
                    }
                });
            }
        });
    }

    @Override
    public void e(final Context context, final AdRequest2 request, h_2 callback)
    {
        // Same flow as c, but it uses a RewardedLoader and an h_2 callback.
        final RewardedLoader loader = new RewardedLoader(context, queryInfos.get(request.getKey()), request, d, callback);
        k_2.a(new Runnable()
        {
            @Override
            public void run()
            {
                loader.load(new AdLoadListener()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        ScarLoaderAdapter.this.b.put(request.getKey(), loader);
                    }
                });
            }
        });
    }
}
