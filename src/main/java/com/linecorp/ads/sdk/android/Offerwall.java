/*
 * Hosts a full-screen, portrait WebView that POSTs the intent's query to the intent's url and
 * exposes this activity to the page's JavaScript under the name "LAS". onCreate builds the spinner
 * dialog, reads the extras through intentReceiver, then calls openOfferwall. The dialog is created
 * first because the page-start hook shows it. Page-invoked methods answer asynchronously through
 * callback, which runs a named JavaScript function on the UI thread with one string argument.
 * Video playback is handed to PlayerView with startActivityForResult, and onActivityResult routes
 * its outcome to the page's success or error function.
 */
package com.linecorp.ads.sdk.android;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class Offerwall extends OfferwallFixed {
	/**
	 * Both flags are overwritten from the launching intent. SDK_DEBUG gates trace logging and
	 * debug gates the exception messages.
	 */
	public boolean SDK_DEBUG = false;
	public boolean debug = false;
	private String url;
	private String query;
	WebView webview;
	ProgressDialog pd;
	/**
	 * Request code passed to startActivityForResult in openPlayerView and matched again in
	 * onActivityResult.
	 */
	int PLAYER_VIEW_CODE = 1;
	int PLAYER_VIEW_FINISH = 1;
	/**
	 * Accepts a bare identifier or a dotted chain such as "done" or "app.cb", and rejects "cb()"
	 * or "x;y". Only a function reference can therefore be spliced in front of the parentheses in
	 * callback.
	 */
	private static final Pattern CALLBACK_NAME = Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");
	
	@SuppressLint("SetJavaScriptEnabled")
	private void intentReceiver() {
		Util.debug(this.SDK_DEBUG, "intentReceiver");
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		query = intent.getStringExtra("query");

		debug = intent.getBooleanExtra("debug",false);
		SDK_DEBUG = intent.getBooleanExtra("SDK_DEBUG",false);

	}
	
	private void openOfferwall() {
		Util.debug(this.SDK_DEBUG, "openOfferwall");
		try {    	
			webview = new WebView(this);
			webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
			webview.getSettings().setJavaScriptEnabled(true);
			// The same interface name and prefix are passed again to the GingerbreadWebViewClient
			// constructor below.
			this.fixWebViewJSInterface(webview, this, "LAS", "_gbjsfix:");
			webview.getSettings().setDomStorageEnabled(true);
			
			webview.setWebViewClient(new GingerbreadWebViewClient(this, this, "LAS", "_gbjsfix:") {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Returning false makes the WebView load every link itself instead of handing
					// it to another app.
					return false;
				}
				
				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					// show the progressBar
					setProgressBarIndeterminateVisibility(true);
	                // Each page start shows the dialog and the matching onPageFinished dismisses
	                // it, so redirects show and dismiss it again.
	                pd.show();
				}
				
				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					// hide the progressBar
					setProgressBarIndeterminateVisibility(false);
	                pd.dismiss();
				}
				
				// The empty body supplies no credentials for HTTP authentication requests.
				@Override
				public void onReceivedHttpAuthRequest(WebView view,
													  HttpAuthHandler handler, String host, String realm) {
		        }
				
			});
			
			Util.debug(SDK_DEBUG, "url=" + url);	        	 
			Util.debug(SDK_DEBUG, "query=" + query);	        	 
			
			// The query string becomes the raw POST body, encoded with the platform default
			// charset.
			webview.postUrl(url,query.getBytes());
	        setContentView(webview);
		} catch (Exception e) {
			// Setup failures are only logged when debug is on. If the failure comes before
			// setContentView, no content view is set.
			Util.debug(debug, "Webview Exception");
		}
	}
	
	/**
	 * Rejects names that fail CALLBACK_NAME, then escapes backslashes before quotes, so the
	 * backslashes added for quotes are not doubled. Example: result it's with name cb yields
	 * javascript:cb('it\'s');. A null result is formatted as the text null, giving cb('null').
	 * Loading runs on the UI thread because JavaScript interface methods arrive on a WebView
	 * background thread.
	 */
	public void callback(final String callback, final String result) {
		Util.debug(this.SDK_DEBUG, String.format("callback callback=%s result=%s", callback, result));
		// the callback must be a plain function reference such as "name" or "obj.name"
		if (callback == null || !CALLBACK_NAME.matcher(callback).matches()) {
			Util.debug(this.SDK_DEBUG, "callback name rejected");
			return;
		}
		// escape the result so it stays inside the single-quoted JavaScript string
		final String escapedResult = result == null ? null : result.replace("\\", "\\\\").replace("'", "\\'");
		runOnUiThread(new Runnable() {
			public void run() {
				webview.loadUrl(String.format("javascript:%s('%s');", callback, escapedResult));
			}
		});
	}
	
    @SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		    
    	// Window flags and the no-title feature are set before openOfferwall calls setContentView,
    	// which requestWindowFeature requires.
    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);

    	pd = new ProgressDialog(this);
   	 	pd.setMessage("Loading...");
   		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    	
    	//set orientation to portrait
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
    	// intentReceiver must run before openOfferwall, which reads url, query and the debug
    	// flags.
    	intentReceiver();

    	openOfferwall();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Util.debug(SDK_DEBUG, "onActivityResult");
		// PlayerView's result comes back here. Only the PLAYER_VIEW_CODE request with operation
		// "playerview" is handled. A result of "true" goes to successCallback, and anything else
		// goes to errorCallback; the result string is passed either way.
		Bundle extras = data.getExtras();
		
		// PlayerView
		if((this.PLAYER_VIEW_CODE == requestCode) && (extras.getString("operation").equals("playerview") ) ) {
			Util.debug(SDK_DEBUG, "playerview result=" + extras.getString("result"));
			if( extras.getString("result").equals("true") ) {
				this.callback(extras.getString("successCallback"),extras.getString("result"));
			} else {
				this.callback(extras.getString("errorCallback"),extras.getString("result"));
			}
		}
		
		
	}
    
    @JavascriptInterface
	public void log(String str) {
		Util.debug(this.SDK_DEBUG, String.format("wbview console.log %s", str) );
	}
	
    
    @JavascriptInterface
	public void openBrowser(String url) {
		Util.debug(this.SDK_DEBUG, "openBrowser");
		if(Util.isSet(url)) {
        	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        	this.startActivity(i);
        }
	}

    @JavascriptInterface
	public void request(String str) {
		Util.debug(this.SDK_DEBUG, String.format("request str=%s", str) );
		// The argument is used as the callback name and is called with the literal string
		// "callback".
		callback(str,"callback");
	}
    
	@JavascriptInterface
	public void setLocalStorage(String key, String value) {
		// Values persist under the preference name "LAS_STORAGE", which getLocalStorage reads
		// back.
		Util.setOnePref(this,"LAS_STORAGE",key,value);
	}

	@JavascriptInterface
	public void getLocalStorage(String key,String callback) {
		String result = Util.getOnePref(this,"LAS_STORAGE",key);
		Util.debug(this.SDK_DEBUG, String.format("getLocalStorage result=%s",result));
		// The stored value, or whatever Util.getOnePref returns for a missing key, is delivered to
		// the page's function.
		this.callback(callback, result);
	}
	
	@JavascriptInterface
	public void getLaunchStatus(String str,String success,String error) {
		Util.debug(this.SDK_DEBUG, "getLaunchStatus");
		Map<String, String> resultMap = new HashMap<String, String>();
		ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RecentTaskInfo> recentTasksInfo = activityManager.getRecentTasks(100, 1);
		Util.debug(this.SDK_DEBUG, String.format("recentTaskList=%s",String.valueOf(recentTasksInfo.size())));
		try {
			JSONArray packages = new JSONArray(str);			
			for(int i=0;i<packages.length();i++) {
				String jsonPackageName = packages.get(i).toString();
				Util.debug(this.SDK_DEBUG, String.format("jsonPackageName=%s",jsonPackageName) );
				for(int j=0;j<recentTasksInfo.size();j++) {
					String getPackageName = recentTasksInfo.get(j).baseIntent.getComponent().getPackageName();
					Util.debug(this.SDK_DEBUG, String.format("getPackageName=%s",getPackageName) );
					if(jsonPackageName.equals(getPackageName)) {
						Util.debug(this.SDK_DEBUG, String.format("{%s:true}",getPackageName));
						resultMap.put(jsonPackageName, "true");
						// The first matching task settles this package, so the remaining tasks are
						// not scanned.
						break;
					} else {
						Util.debug(this.SDK_DEBUG, String.format("{%s:false}",getPackageName));
					}
				}
				// Unmatched packages get "false" here, and a "true" already stored for a duplicate
				// name is kept.
				if(!resultMap.containsKey(jsonPackageName)) {
					resultMap.put(jsonPackageName, "false");
				}
			}
			
			
		} catch (JSONException e) {
			Util.debug(debug, "JSON Exception");
			// Malformed input calls the error function with an empty string and skips the result
			// building.
			this.callback(error, "");
			return;
		}
		
		
		
		JSONObject jsonResult = null;
		String result = "";
		try {
			jsonResult = new JSONObject();
			for(String key : resultMap.keySet()) {
				jsonResult.put(key, resultMap.get(key));
			}
			result = jsonResult.toString();
		} catch (JSONException e) {
			Util.debug(debug, "JSON Exception");
		}
		// result stays "" only if building the object failed. An empty input array gives "{}",
		// which goes to success.
		if(! Util.isEmpty(result)) {
			this.callback(success, result);
		} else {
			this.callback(error, result);
		}
	}
	
	@JavascriptInterface
	public void getInstallStatus(String str,String success,String error) {
		Util.debug(this.SDK_DEBUG, "getInstallStatus");
		Map<String, String> resultMap = new HashMap<String, String>();
		JSONArray packages;
		try {
			packages = new JSONArray(str);
			PackageManager pm = this.getPackageManager();
			
			for(int i=0;i<packages.length();i++) {
				String jsonPackageName = packages.get(i).toString();
				
				try {
		            pm.getApplicationInfo(jsonPackageName, PackageManager.GET_META_DATA);
		            resultMap.put(jsonPackageName, "true");
		        } catch (PackageManager.NameNotFoundException e) {
		        	resultMap.put(jsonPackageName, "false");
		        }
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			Util.debug(debug, "JSON Exception");
			this.callback(error, "");
			return;
		}
		
		JSONObject jsonResult = null;
		// Starts as null rather than "", so a failed build passes null to the error function.
		String result = null;
		try {
			jsonResult = new JSONObject();
			for(String key : resultMap.keySet()) {
				jsonResult.put(key, resultMap.get(key));
			}
			result = jsonResult.toString();
		} catch (JSONException e) {
			e.printStackTrace();
			Util.debug(debug, "JSON Exception");
		}
		if(! Util.isEmpty(result)) {
			this.callback(success, result);
		} else {
			this.callback(error, result);
		}
	}
	
	@JavascriptInterface
	public void openPlayerView(String url,String successCallback,String errorCallback) {
		Util.debug(SDK_DEBUG, "openPlayerView");
		Intent playerviewIntent = new Intent(this,PlayerView.class);
		playerviewIntent.putExtra("url", url);
		playerviewIntent.putExtra("successCallback", successCallback);
		playerviewIntent.putExtra("errorCallback", errorCallback);
		playerviewIntent.putExtra("debug", debug);
		playerviewIntent.putExtra("SDK_DEBUG", SDK_DEBUG);
		startActivityForResult(playerviewIntent, PLAYER_VIEW_CODE);
	}
	
	

	@JavascriptInterface
	public void echo(String str,String success,String error) {
		Util.debug(this.SDK_DEBUG, "echo");
		if(! Util.isEmpty(str)) {
			this.callback(success, str);
		} else {
			this.callback(error, str);
		}
	}
	
	@JavascriptInterface
	public void closeOfferwall(String str) {
		Util.debug(this.SDK_DEBUG, "closeOfferwall");
		this.finish();
	}

	@JavascriptInterface
	public void setOrientation() {
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}
