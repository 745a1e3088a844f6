/*
 * Opens the wallpaper grid: it starts an analytics session, fills DeviceInfo and the screen
 * metrics, and reports them as one event. It then builds the grid through GridAdapter and binds
 * item, touch and button listeners that receive this activity. The setContentView overrides record
 * the root view, which onDestroy strips of drawables after stopping the session and destroying the
 * ad.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.appbrain.AppBrain;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GridViewActivity extends MasterActivity {

	/**
	 * Session started in onCreate and stopped in onDestroy.
	 */
	GoogleAnalyticsTracker tracker;
	private Button homeButton;
	private Button backButton;
	private GridView gridView;
	private AdView adView;
	private ViewGroup contentRoot = null;

	@Override
	public void setContentView(int layoutResID) {
		// Creates the root view from layout xml file.
		final View rootView = LayoutInflater
				.from(this).inflate(layoutResID, null);

		// Sets the root view as the content view.
		setContentView(rootView);
	}

	@Override
	public void setContentView(View view) {
		// Sets the root view.
		super.setContentView(view);
		// Stores the root view.
		this.contentRoot = (ViewGroup) view;
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		// Sets the root view.
		super.setContentView(view, params);
		// Stores the root view.
		this.contentRoot = (ViewGroup) view;
	}
	
	private void recycleViews(View view) {
		try {
			ViewGroup group = (ViewGroup) view;
			int count = group.getChildCount();
			for (int i = 0; i < count; i++)
				recycleViews(group.getChildAt(i));
		} catch (Exception e) {
		}
		try {
			view.setBackgroundDrawable(null);
		} catch (Exception e) {
		}
		try {
			ImageView bView = (ImageView) view;
			bView.setImageDrawable(null);
			bView.setBackgroundDrawable(null);
		} catch (Exception e) {
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// One try guards the whole chain, so a failure in any step skips the later ones;
		// trackDeviceInfo runs last so the fields it reports are already filled.
		try {
			tracker = GoogleAnalyticsTracker.getInstance();
			tracker.startNewSession("UA-00000000-0", this);
			DeviceInfo.initialize(this);
			readScreenMetrics();
			
			trackDeviceInfo();
		} catch (Exception e) {
		}

		try {
			AppBrain.init(this);
		} catch (Exception e) {
		}

		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Goes through the setContentView(int) override, which records contentRoot.
		setContentView(R.layout.gridview_layout);
		
		DeviceInfo.prepareGridItems(this);

		// Look up the AdView as a resource and load a request.
		adView = this.findViewById(R.id.adAction0);
		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} catch (Exception e) {
		}

		homeButton = findViewById(R.id.shareButton0);
		backButton = findViewById(R.id.backButton1);
		gridView = findViewById(R.id.gridview);

		gridView.setAdapter(new GridAdapter(this));
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		gridView.setOnTouchListener(new GridTouchListener(this));

		backButton.setOnClickListener(new GridBackClickListener(this));
		homeButton.setOnClickListener(new GridButtonClickListener(this));

	}
	
	/**
	 * Sends one event labelled brand|model. The value adds screen and desired wallpaper sizes and
	 * the density to two decimals, e.g. brand|model|S:1080x1920|D:2160x1920|DST:3.00. The custom
	 * value appends SIM and network country and operator, OS release and code, app id and version,
	 * and passes empty strings for the EMAIL, MSISDN and IMEI slots. Each %d needs an integer
	 * argument; a mismatch throws and is caught in onCreate.
	 */
	private void trackDeviceInfo() {
		String label = String.format("%s|%s", DeviceInfo.deviceBrand, DeviceInfo.deviceModel);
		String value = String.format("%s|%s|S:%dx%d|D:%dx%d|DST:%.2f", 
				DeviceInfo.deviceBrand, DeviceInfo.deviceModel,
				DeviceInfo.screenWidth, DeviceInfo.screenHeight,
				DeviceInfo.wallpaperWidth, DeviceInfo.wallpaperHeight,
				DeviceInfo.density
		);
		String customValue = String.format("%s|%s|S:%dx%d|D:%dx%d|DST:%.2f|EMAIL:%s|SC:%s|NC:%s|SO:%s|NO:%s|OSR:%s|OSL:%d|MSISDN:%s|IMEI:%s|APPID:%s|APPVER:%s", 
				DeviceInfo.deviceBrand, DeviceInfo.deviceModel,
				DeviceInfo.screenWidth, DeviceInfo.screenHeight,
				DeviceInfo.wallpaperWidth, DeviceInfo.wallpaperHeight,
				DeviceInfo.density,
				"", 
				DeviceInfo.simCountry, DeviceInfo.networkCountry, 
				DeviceInfo.simOperator, DeviceInfo.networkOperator,
				DeviceInfo.osRelease,
				DeviceInfo.osVersionCode,
				"", "",
				DeviceInfo.appId, DeviceInfo.appVersionName
		);
		tracker.trackEvent(label, value, customValue, 1);
		// Sends the queued event now rather than at a later dispatch.
		tracker.dispatch();
	}

	@Override
	public void onBackPressed() {

		finish();

	}

	@Override
	protected void onDestroy() {
		tracker.stopSession();
		if (adView != null) {
			try {
				adView.destroy();
			} catch (Exception e) {
			}
		}
		// Here super.onDestroy runs before the views are recycled.
		super.onDestroy();
		recycleViews(contentRoot);
		contentRoot = null;
		System.gc();
	}

	/**
	 * A long Back press finishes and then ends the whole process with System.exit(0), so every
	 * activity goes with it and callbacks such as onDestroy may not run; returning true consumes
	 * the event.
	 */
	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {

				finish();
				System.exit(0);

			} catch (Exception e) {

			}
			return true;
		}

		return super.onKeyLongPress(keyCode, event);
	}

	@Override
	protected void onPause() {
		if (adView != null) {
			try {
				adView.pause();
			} catch (Exception e) {
			}
		}
		super.onPause();
		System.gc();
	}

	@Override
	protected void onResume() {

		super.onResume();

		if (adView != null) {
			try {
				adView.resume();
			} catch (Exception e) {
			}
		}

	}

}
