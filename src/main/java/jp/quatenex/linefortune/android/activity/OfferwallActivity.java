/*
 * A short-lived trampoline. onCreate starts LineAdsConnection with this activity as both
 * listeners, and either callback finishes the activity. When the SDK is ready, it first opens the
 * offerwall for AppConfig.appId.
 */
package jp.quatenex.linefortune.android.activity;

import android.os.Bundle;

import com.android.volley.VolleyError;
import com.linecorp.ads.sdk.android.LineAdsSdk;

import jp.quatenex.linefortune.android.AppConfig;
import jp.quatenex.linefortune.android.LineAdsConnection;

public class OfferwallActivity extends BaseActivity
  implements LineAdsConnection.PreparationErrorListener, LineAdsConnection.PreparedSdkListener
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    new LineAdsConnection(this).prepareSdk(this, this);
  }

  @Override
  public void onPreparationError(VolleyError error)
  {
    finish();
  }

  @Override
  public void onPrepared(LineAdsSdk sdk)
  {
    sdk.openOfferwall(AppConfig.appId);
    finish();
  }

  @Override
  public void reloadContent()
  {
  }
}
