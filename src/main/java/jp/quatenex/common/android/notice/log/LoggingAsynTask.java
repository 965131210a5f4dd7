package jp.quatenex.common.android.notice.log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import jp.quatenex.common.android.notice.AldaVanConfig;
import jp.quatenex.common.android.notice.AldaVanConsts;
import jp.quatenex.common.android.notice.api.ApiHelper;
import jp.quatenex.common.android.notice.commons.CustomAsyncTask;
import jp.quatenex.common.android.notice.commons.SimpleHttpClient;

/** Sends one line of the SDK's error log to the notice server's log API, off the main thread. */
public class LoggingAsynTask extends CustomAsyncTask<Void, Void, Boolean> {
  private final String message;

  public LoggingAsynTask(String message) {
    this.message = message;
  }

  @Override
  protected Boolean doInBackground(Void... params) {
    List<NameValuePair> form = new ArrayList<NameValuePair>();
    form.add(new BasicNameValuePair("appId", AldaVanConfig.getAppId()));
    form.add(new BasicNameValuePair("message", message));
    SimpleHttpClient client = new SimpleHttpClient(ApiHelper.getUserAgent());
    try {
      client.postAndConsume(ApiHelper.getErrorLogUrl(), form);
      return true;
    } catch (Exception e) {
      AldaVanConsts.LOG.error("LoggingAsynTask", e);
      return false;
    } finally {
      client.close();
    }
  }
}
