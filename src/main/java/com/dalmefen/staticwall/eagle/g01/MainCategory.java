/*
 * Shows the category list from the MainCategoryLabel and MainCategoryThumbNail string arrays,
 * which onCreate stores in DeviceInfo before building CategoryAdapter. It binds list clicks and
 * the info and app buttons to listener classes that receive this activity. onCreate also fills
 * DeviceInfo and the screen metrics, loads an ad banner that is hidden at a 320 px screen height,
 * and logs one Firebase event with device and locale details. openUrl is the static helper for
 * launching a URL. onDestroy strips drawables from the root captured after the layout is set.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

public class MainCategory extends MasterActivity {
	
	private ViewGroup contentRoot = null;
	private CategoryAdapter adapter;
	private TextView infoText;
	private Button infoButton0;
	private Button infoButton1;
	private ImageButton appButton1;
	private ImageButton appButton0;
	private ImageButton appButton2;
	private ImageButton appButton3;
	private ImageButton appButton4;
	private FirebaseAnalytics analytics;
	private AdView adView;

	private ListView categoryList;

	/**
	 * Only this overload stores contentRoot. Activity.setContentView(int) does not route through
	 * it, so onCreate stores the root of the layout it sets by id.
	 */
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		// Sets the root view.
		super.setContentView(view, params);
		// Stores the root view.
		this.contentRoot = (ViewGroup) view;
	}
	
	/**
	 * Opens url with ACTION_VIEW. Any exception, such as no activity to handle the URL, is printed
	 * and swallowed, so the caller cannot tell whether anything opened.
	 */
	static void openUrl(MainCategory mainCategory, String url) {
		try {
			mainCategory.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(url)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same depth-first drawable clearing as the other screens; failed casts and a null view are
	 * caught and skipped.
	 */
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

	/**
	 * Only delegates; no request codes are handled here.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onBackPressed() {
		// finish runs whether or not an interstitial is shown.
		AppBrain.getAds().maybeShowInterstitial(this);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_category);
		// The content frame's first child is the inflated layout root.
		contentRoot = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

		DeviceInfo.initialize(this);
		// Must run before the screenHeight check and the analytics bundle below, which read the
		// values it sets.
		readScreenMetrics();

		// Look up the AdView as a resource and load a request.
		adView = this.findViewById(R.id.adLayout);
		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} catch (Exception e) {
		}

		try {
			AppBrain.init(this);
		} catch (Exception e) { }

		// Only an exact 320 px height hides the banner, and by then the ad has already been
		// requested.
		if(DeviceInfo.screenHeight==320) {
			adView.setVisibility(View.GONE);
		}
		
		analytics = FirebaseAnalytics.getInstance(this);
		
		// One try covers the bundle and the log call. Any throw, e.g. MissingResourceException
		// from getISO3Country for a locale without a three-letter code, drops the whole event.
		try {
			Bundle bundle = new Bundle();
			bundle.putString("OSVersionCode",String.valueOf(DeviceInfo.osVersionCode));
			bundle.putString("OSVersionRelease", DeviceInfo.osRelease);
			bundle.putString("DeviceBrand", DeviceInfo.deviceBrand);
			bundle.putString("DeviceModel", DeviceInfo.deviceModel);
			// Formatted as W<width>xH<height>, e.g. W1080xH1920.
			bundle.putString("DeviceScreenResolution", ("W"+DeviceInfo.screenWidth+"xH"+DeviceInfo.screenHeight));
			bundle.putString("AppVersionCode", String.valueOf(DeviceInfo.appVersionCode));
			bundle.putString("AppVersionName", DeviceInfo.appVersionName);
			bundle.putString("Country", Locale.getDefault().getCountry());
			bundle.putString("DisplayCountry", Locale.getDefault().getDisplayCountry());
			bundle.putString("ISO3Country", Locale.getDefault().getISO3Country());
			bundle.putString("Language", Locale.getDefault().getLanguage());
			bundle.putString("DisplayLanguage", Locale.getDefault().getDisplayLanguage());
			bundle.putString("ISO3Language", Locale.getDefault().getISO3Language());
			bundle.putString("DisplayName", Locale.getDefault().getDisplayName());
			analytics.logEvent("MainCategory_onCreate", bundle);
		} catch(Exception e) {
			
		}

		infoText = this.findViewById(R.id.infoText);
		infoText.setMovementMethod(LinkMovementMethod.getInstance());

		infoButton0 = this.findViewById(R.id.infoButton0);
		infoButton1 = this.findViewById(R.id.infoButton1);

		appButton0 = this.findViewById(R.id.appButton0);
		appButton1 = this.findViewById(R.id.applyButton0);
		appButton2 = this.findViewById(R.id.appButton2);
		appButton3 = this.findViewById(R.id.appButton3);
		appButton4 = this.findViewById(R.id.appButton4);

		// Stored in DeviceInfo statics before the adapter is constructed.
		DeviceInfo.categoryLabels = getResources().getStringArray(R.array.MainCategoryLabel);
		DeviceInfo.categoryThumbnails = getResources().getStringArray(R.array.MainCategoryThumbNail);
		adapter = new CategoryAdapter(this);
		categoryList = this.findViewById(R.id.categoryList);

		categoryList.setAdapter(adapter);
		categoryList.setOnItemClickListener(new CategoryItemClickListener(this));
		infoButton0.setOnClickListener(new LinkClickListener0(this));
		infoButton1.setOnClickListener(new LinkClickListener1(this));
		appButton0.setOnClickListener(new LinkClickListener2(this));
		appButton1.setOnClickListener(new LinkClickListener3(this));
		appButton2.setOnClickListener(new LinkClickListener4(this));
		appButton3.setOnClickListener(new LinkClickListener5(this));
		appButton4.setOnClickListener(new LinkClickListener6(this));

	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			try {
				adView.destroy();
			} catch (Exception e) {
			}
		}
		// Drawables are cleared before super.onDestroy, then a collection is requested.
		recycleViews(contentRoot);
		contentRoot = null;
		super.onDestroy();
		System.gc();
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		// Same long-press exit as the grid screen: finish, then System.exit(0) ends the process.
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


	@Override
	protected void onStart() {
		super.onStart();
	}

}
