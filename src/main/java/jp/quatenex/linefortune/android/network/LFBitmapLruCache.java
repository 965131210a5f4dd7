/*
 * Memory cache of decoded bitmaps for Volley's ImageLoader. Capacity and each entry's weight are
 * both measured in kilobytes. LruCache evicts the least recently used bitmaps once the summed
 * sizeOf values exceed the maximum.
 */
package jp.quatenex.linefortune.android.network;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

public class LFBitmapLruCache extends LruCache<String, Bitmap> implements ImageCache {

	public LFBitmapLruCache() {
		this(getDefaultLruCacheSize());
	}

	// Initialize LruCache object with maximum size in kilobytes
	public LFBitmapLruCache(int maxSize) {
		super(maxSize);
	}

	// Calculate the default LruCache maximum size
	// Use a fraction of the available memory
	public static int getDefaultLruCacheSize() {
		final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
		// For example, a 64 MB heap gives 65536 KB, so the cache gets 8192 KB above API 11 and
		// 4096 KB otherwise.
		final int cacheSize = Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB ? maxMemory / 8 : maxMemory / 16;
		return cacheSize;
	}

	// Get a reference to the Bitmap in the LruCache, using a key
	// Called from the ImageLoader when it needs to the Bitmap by key
	@Override
	public Bitmap getBitmap(String key) {
		return get(key);
	}

	// Save a reference to a Bitmap in the LruCache, to be retrieved by key
	// When the ImageLoader gets a Bitmap that is not present in the cache,
	// this method is called.
	@Override
	public void putBitmap(String key, Bitmap bitmap) {
		put(key, bitmap);
	}

	// Measure item size in kilobytes rather than units which is more practical
	// for a bitmap cache
	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		// Row bytes times height is the pixel buffer size. A bitmap under 1 KB rounds down to 0
		// and then costs nothing against the limit.
		return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
	}
}
