/*
 * Keeps static app, device, screen and content values that every screen reads, so they stay null
 * or 0 until something fills them: initialize sets the app name and version, and readDeviceInfo
 * sets build and telephony details. prepareGridItems turns the chosen category into the sorted
 * asset paths that the grid and pager adapters index by position. getStoragePath picks the folder
 * where pictures are written.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * App, device and screen facts shared by every screen, and the wallpapers of the open category.
 */
public class DeviceInfo {

	/**
	 * Also names the private folder passed to getStoragePath.
	 */
	static String appName;
	static String appId;
	static String appVersionName;
	static int appVersionCode;

	static String deviceBrand;
	static String deviceModel;
	static String osRelease;
	static int osVersionCode;
	static String simCountry;
	static String networkCountry;
	static String simOperator;
	static String networkOperator;

	/**
	 * Pager pages are scaled to these; zero makes createScaledBitmap throw, which
	 * WallpaperPagerAdapter catches, leaving blank pages.
	 */
	static int screenWidth;
	static int screenHeight;
	static int wallpaperWidth;
	static int wallpaperHeight;
	static float density;

	static String[] imageAssets;
	static String[] categoryLabels;
	static String[] categoryThumbnails;

	static String helpContent;
	static String feedbackContent;
	static String aboutContent;
	static String aboutCopyright;

	static void initialize(Context context) {
		appName = context.getString(R.string.app_name);
		appId = context.getPackageName();
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(appId, 0);
			appVersionName = info.versionName;
			// If the package is not found, the version fields keep their earlier values (null and
			// 0 at first).
			appVersionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
	}

	static void readDeviceInfo(Activity activity) {
		deviceBrand = Build.BRAND;
		deviceModel = Build.MODEL;
		osRelease = Build.VERSION.RELEASE;
		osVersionCode = Build.VERSION.SDK_INT;
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		simCountry = telephony.getSimCountryIso();
		networkCountry = telephony.getNetworkCountryIso();
		simOperator = telephony.getSimOperatorName();
		networkOperator = telephony.getNetworkOperatorName();
	}

	/**
	 * Fills imageAssets with the sorted files of the folder that holds the thumbnail of the
	 * category in the intent's "category" extra.
	 */
	static void prepareGridItems(Activity activity) {
		// With no "category" extra, category 0 is used; a thumbnail "cool/1.jpg" gives the folder
		// "cool".
		String thumbnail = categoryThumbnails[activity.getIntent().getIntExtra("category", 0)];
		String folder = thumbnail.substring(0, thumbnail.lastIndexOf('/'));
		try {
			String[] names = activity.getAssets().list(folder);
			// Sorting is by string, so "10.jpg" comes before "2.jpg".
			Arrays.sort(names);
			imageAssets = new String[names.length];
			for (int i = 0; i < names.length; i++)
				imageAssets[i] = folder + "/" + names[i];
		} catch (IOException e) {
			// A folder that cannot be listed gives an empty grid rather than the previous
			// category's pictures.
			imageAssets = new String[0];
		}
	}

	/**
	 * The app's folder on external storage when it is mounted, else privateDir; created if missing.
	 */
	static String getStoragePath(File privateDir, String packageName) {
		File dir = privateDir;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
			dir = new File(Environment.getExternalStorageDirectory(), packageName);
		// The result of mkdirs is not checked, so the path is returned even if the folder could
		// not be made.
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

}
