/*
 * Downloads an image by HTTP GET off the main thread and, when bytes arrive, stores them against
 * the URL and notification id through NotificationPrefDBHelper.insertBannerImg. doInBackground
 * returns null for an empty URL, a non-200 status, a missing entity or any exception.
 * onPostExecute then writes to the database only for a non-null result.
 */
package jp.quatenex.common.android.notice.notification;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import jp.quatenex.common.android.notice.AldaVanConfig;
import jp.quatenex.common.android.notice.commons.CustomAsyncTask;
import jp.quatenex.common.android.notice.commons.LogObject;
import jp.quatenex.common.android.notice.commons.StringUtils;
import jp.quatenex.common.android.notice.notification.db.NotificationPrefDBHelper;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ImageDownloadTask extends CustomAsyncTask<Void, Void, byte[]> {
	private static LogObject log = new LogObject("LAN-NotificationTask");
	String imageUrl;
	long notiId;

	public ImageDownloadTask(String imageUrl, long notiId) {
		this.imageUrl = imageUrl;
		this.notiId = notiId;
	}

	@Override
	protected byte[] doInBackground(Void... params) {
		log.debug("ImageDownloadTask start " + imageUrl);
		byte[] result = null;
		if (!StringUtils.isEmpty(imageUrl)) {
			DefaultHttpClient client = new DefaultHttpClient();
			HttpGet httpRequest = new HttpGet(imageUrl);
			try {
				HttpResponse response = client.execute(httpRequest);
				// Any status other than 200, including redirects or 204, returns null, so nothing
				// is stored.
				if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
					return result;
				}
				HttpEntity entity = response.getEntity();
				if (entity == null) {
					return result;
				}

				InputStream inputStream = null;
				try {
					inputStream = entity.getContent();
					ByteArrayOutputStream bufferOutputStream = new ByteArrayOutputStream();
					int n;
					// The buffer only sets the size of each read; the output stream keeps growing,
					// so a 3 MB image simply takes several loop passes.
					byte[] b = new byte[1024 * 1024]; // 1M
					while ((n = inputStream.read(b)) != -1) {
						bufferOutputStream.write(b, 0, n);
					}
					inputStream.close();
					byte[] downloaded = bufferOutputStream.toByteArray();

					log.debug("ImageDownload Success " + imageUrl);
					return downloaded;
				} finally {
					if (inputStream != null) {
						inputStream.close();
					}
					// Runs on both the success and failure paths so the entity content is consumed
					// and released.
					entity.consumeContent();
				}
			} catch (Exception e) {
				log.error("ImageDownloadTask ", e);
			} finally {
				client.getConnectionManager().shutdown();
			}
		}
		return result;
	}

	@Override
	protected void onPostExecute(byte[] result) {
		if (result != null) {
			NotificationPrefDBHelper helper = new NotificationPrefDBHelper(AldaVanConfig.getContext());
			helper.insertBannerImg(imageUrl, notiId, result);
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
