/*
 * Plays one video from the intent's url in a full-screen, landscape VideoView and reports the
 * outcome to the starting activity as result code 1. The result extras carry operation
 * "playerview", result "true" or "false", and the two callback names it received. Playback starts
 * once the player is prepared. A tap pauses or resumes, showing a play image and a Close bar while
 * paused. The back key is swallowed, so the activity ends through completion ("true"), a player
 * error or the Close bar (both "false"). The isPlay flag is shared by the listeners and the touch
 * handler and records whether the video is running.
 */
package com.linecorp.ads.sdk.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;
import android.widget.VideoView;

public class PlayerView extends Activity {
	/**
	 * The true default is replaced in onCreate by the intent extra, which defaults to false.
	 */
	public boolean SDK_DEBUG = true;
	public boolean debug = false;
	private String url;
	
	VideoView videoview;
	ProgressDialog pd;
	FrameLayout layout;
	ImageView imgPlay;
	TextView btnCloseView;
	String successCallback;
	String errorCallback;
	boolean isPlay = false;
	private Context mContext;
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event){

	    // swallow the back key so the player can't be dismissed
	    if(event.getAction() == KeyEvent.ACTION_DOWN){

	        int keyCode = event.getKeyCode();

	        switch(keyCode){
	            case KeyEvent.KEYCODE_BACK:
	                // Only the down event is consumed. The back key's up event and all other keys
	                // still reach default handling.
	                return true;
	        }                       
	    }
	    return super.dispatchKeyEvent(event);
	}   
			
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			
		mContext=this;

		// Both window settings precede setContentView, which requestWindowFeature requires.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		successCallback = intent.getStringExtra("successCallback");
		errorCallback = intent.getStringExtra("errorCallback");
		debug = intent.getBooleanExtra("debug", false);
		SDK_DEBUG = intent.getBooleanExtra("SDK_DEBUG", false);
		
		layout = new FrameLayout(this);
		layout.setBackgroundColor(0xFF000000);
		videoview = new VideoView(this);
		
		FrameLayout.LayoutParams videoviewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		videoviewParams.gravity= Gravity.CENTER;
		videoview.setLayoutParams(videoviewParams);
		layout.addView(videoview);
		
		// imgPlay and btnCloseView are built here but added to the layout only when playback
		// pauses or completes.
		imgPlay = new ImageView(this);
		imgPlay.setScaleType(ScaleType.CENTER);
		
		new BitmapWorkerTask(imgPlay).execute("https://rewards.example/img/btn_play_android.png");
		
		// Close bar height in pixels: 32 dp times the density, e.g. 64 px at density 2.0.
		int iBtnCloseView = (int)(32 * displaymetrics.density);
		FrameLayout.LayoutParams btnCloseViewParam   =  new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, iBtnCloseView);
		btnCloseViewParam.gravity = Gravity.BOTTOM;
		
		btnCloseView = new TextView(this);
		btnCloseView.setBackgroundColor(0xEEFFFFFF);
		btnCloseView.setTextColor(0xEE222222);
		btnCloseView.setTextSize(16);
		btnCloseView.setText("Close");
		btnCloseView.setGravity(Gravity.CENTER);
		btnCloseView.setLayoutParams(btnCloseViewParam);
		
		
		this.setContentView(layout);
		
		
		try {
			if(!isPlay) {
				videoview.setVideoURI(Uri.parse(url));
				
				// The dialog stays up until onPrepared or onError dismisses it.
				pd = new ProgressDialog(mContext);
		   	 	pd.setMessage("Loading...");
		   		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		   		pd.show();
				
		   		
			}
		} catch (Exception e) {
			Util.debug(debug, "Video Exception");
		}
		
		// Closing reports "false", so Offerwall calls the page's errorCallback.
		btnCloseView.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v) {
				Util.debug(SDK_DEBUG, "onClick");
								
				Intent intent = new Intent();
				Bundle extras = new Bundle();
				extras.putString("operation", "playerview");
				extras.putString("result", "false");
				extras.putString("successCallback", successCallback);
				extras.putString("errorCallback", errorCallback);
				intent.putExtras(extras);
				setResult(1, intent);
				finish();
			}
		});
		
		videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			public void onPrepared(MediaPlayer mp) {
				Util.debug(SDK_DEBUG, "onPrepared");
				// The guard starts playback only when it is not already running.
				if(!isPlay) {
					videoview.start();
					isPlay = true;
				}
				
				pd.dismiss();
			}
		});
		
		videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			public boolean onError(MediaPlayer mp, int what, int extra) {
				Util.debug(SDK_DEBUG, "onError");
				// pd can be null here if setVideoURI threw before the dialog was created.
				if(pd != null) {
					pd.dismiss();
				}
				
				Intent intent = new Intent();
				Bundle extras = new Bundle();
				extras.putString("operation", "playerview");
				extras.putString("result", "false");
				extras.putString("successCallback", successCallback);
				extras.putString("errorCallback", errorCallback);
				intent.putExtras(extras);
				setResult(1, intent);
				finish();
				// Returning true marks the error as handled, so the completion listener is not
				// also invoked.
				return true;
			}
		});
		
		videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				Util.debug(SDK_DEBUG, "onCompletion");
				// The overlay is added, but finish() follows at once with result "true", so it is
				// seen only briefly.
				videoview.pause();
				isPlay = false;
				layout.addView(imgPlay);
				layout.addView(btnCloseView);
				
				Intent intent = new Intent();
				Bundle extras = new Bundle();
				extras.putString("operation", "playerview");
				extras.putString("result", "true");
				extras.putString("successCallback", successCallback);
				extras.putString("errorCallback", errorCallback);
				intent.putExtras(extras);
				setResult(1, intent);
				finish();
				                       
			}
		});
        
	}
	 
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		Util.debug(SDK_DEBUG, "onTouchEvent");
		switch (event.getAction()) 
		{
		case MotionEvent.ACTION_DOWN:
			Util.debug(SDK_DEBUG, "onTouchEvent DOWN");
			break;
		case MotionEvent.ACTION_MOVE:
			Util.debug(SDK_DEBUG, "onTouchEvent MOVE");
			break;
		case MotionEvent.ACTION_UP:
			Util.debug(SDK_DEBUG, "onTouchEvent UP");
			if(isPlay) {
				Util.debug(SDK_DEBUG, "onTouchEvent UP pause");
				videoview.pause();
				isPlay = false;
				AlphaAnimation a = new AlphaAnimation(0.0F, 0.8F);
				a.setDuration(100);
				a.setFillAfter(true);
				a.setFillEnabled(true);
				imgPlay.startAnimation(a);
				
				layout.addView(imgPlay);
				
				AlphaAnimation a1 = new AlphaAnimation(0.0F, 0.8F);
				a1.setDuration(100);
				a1.setFillAfter(true);
				a1.setFillEnabled(true);
				btnCloseView.startAnimation(a1);
				layout.addView(btnCloseView);
			} else {
				Util.debug(SDK_DEBUG, "onTouchEvent UP start");
				videoview.start();
				isPlay = true;
				
				AlphaAnimation a = new AlphaAnimation(0.8F, 0.0F);
				a.setDuration(100);
				a.setFillAfter(true);
				a.setFillEnabled(true);
				imgPlay.startAnimation(a);
				layout.removeView(imgPlay);
				
				AlphaAnimation a1 = new AlphaAnimation(0.8F, 0.0F);
				a1.setDuration(100);
				a1.setFillAfter(true);
				a1.setFillEnabled(true);
				btnCloseView.startAnimation(a1);
				layout.removeView(btnCloseView);
			}
			                 
			break;
		case MotionEvent.ACTION_CANCEL:
			Util.debug(SDK_DEBUG, "onTouchEvent CANCEL");
			break;
		default:
			break;
		}
		return true;
	}
	
}
