package com.dalmefen.staticwall.eagle.g01;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAppTest {

	/**
	 * setup() creates, starts and resumes the activity and makes it visible, so views and menus
	 * can be clicked.
	 */
	private static MainCategory start() {
		return Robolectric.buildActivity(MainCategory.class).setup().get();
	}

	/** Taps the category on the start screen and starts the grid from the intent it sent. */
	private static GridViewActivity openGrid(int category) {
		MainCategory main = start();
		((AdapterView<?>) main.findViewById(R.id.categoryList)).performItemClick(null, category, category);
		// Robolectric records started activities rather than launching them;
		// getNextStartedActivity pops that intent, which then builds the grid.
		return Robolectric.buildActivity(GridViewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private static ActionActivity openWallpaper(int category, int position) {
		GridViewActivity grid = openGrid(category);
		((AdapterView<?>) grid.findViewById(R.id.gridview)).performItemClick(null, position, position);
		return Robolectric.buildActivity(ActionActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
	}

	/**
	 * Uses the same path rule as ApplyClickListener, so it finds what the app wrote.
	 */
	private static File storageFile(ActionActivity activity, String name) {
		return new File(DeviceInfo.getStoragePath(activity.getDir(DeviceInfo.appName, Context.MODE_PRIVATE), activity.getPackageName()), name);
	}

	/**
	 * Until this runs, checkStoragePermissions sees both permissions missing.
	 */
	private static void grantStorage() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	@Test
	public void startScreenListsCategoriesAndEachButtonOpensItsLink() {
		MainCategory main = start();
		AdapterView<?> list = main.findViewById(R.id.categoryList);
		String[] labels = main.getResources().getStringArray(R.array.MainCategoryLabel);
		assertEquals(labels.length, list.getCount());
		for (int i = 0; i < labels.length; i++)
			assertEquals(labels[i], list.getItemAtPosition(i));
		// Row 1's left compound drawable is its decoded thumbnail.
		assertNotNull(((TextView) list.getAdapter().getView(1, null, list)).getCompoundDrawables()[0]);
		assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("MainCategory_onCreate"));

		// Buttons pair with links by index; on the start screen applyButton0 is a link button,
		// with link3.
		int[] buttons = { R.id.infoButton0, R.id.infoButton1, R.id.appButton0, R.id.applyButton0, R.id.appButton2,
				R.id.appButton3, R.id.appButton4 };
		int[] links = { R.string.link0, R.string.link1, R.string.link2, R.string.link3, R.string.link4, R.string.link5,
				R.string.link6 };
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			// A click that started nothing would give null here and fail the next line.
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(main.getString(links[i]), intent.getDataString());
		}

		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void categoryOpensItsGridWhoseThumbnailsOpenTheWallpaper() {
		GridViewActivity grid = openGrid(1);
		AdapterView<?> gridView = grid.findViewById(R.id.gridview);
		// Category 1 is the cool folder, whose 1.jpg to 3.jpg come back sorted.
		assertEquals(3, gridView.getCount());
		for (int i = 0; i < 3; i++)
			assertEquals("cool/" + (i + 1) + ".jpg", gridView.getItemAtPosition(i));
		assertNotNull(((ImageView) gridView.getAdapter().getView(2, null, gridView)).getDrawable());
		assertTrue(ShadowLog.getLogsForTag("GoogleAnalyticsTracker").get(0).msg.contains("robolectric|robolectric|S:320x470"));

		gridView.performItemClick(null, 2, 2);
		Intent action = shadowOf(grid).getNextStartedActivity();
		assertEquals(ActionActivity.class.getName(), action.getComponent().getClassName());
		assertEquals(2, action.getIntExtra("position", -1));

		// On the grid, shareButton0 acts as home: it starts MainCategory with CLEAR_TOP and
		// finishes the grid.
		grid.findViewById(R.id.shareButton0).performClick();
		Intent home = shadowOf(grid).getNextStartedActivity();
		assertEquals(MainCategory.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(grid.isFinishing());

		grid = openGrid(0);
		grid.findViewById(R.id.backButton1).performClick();
		assertTrue(grid.isFinishing());
	}

	@Test
	public void swipeMovesTheWallpaperAndApplySetsIt() {
		// Category 0 is the warm folder; position 1 is its second file.
		ActionActivity action = openWallpaper(0, 1);
		assertEquals("warm/2.jpg", ActionActivity.assetPath);
		((ViewPager) action.findViewById(R.id.viewPager)).setCurrentItem(2);
		assertEquals(2, ActionActivity.position);
		assertEquals("warm/3.jpg", ActionActivity.assetPath);

		action.findViewById(R.id.applyButton0).performClick();
		assertEquals(1, action.mode);
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(action)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(300, wallpaper.getWidth());
		assertEquals(300, wallpaper.getHeight());
		// The picture is drawn 48 pixels in: (300 - 320 * 300 / 470) / 2.
		assertEquals(ActionActivity.loadAssetBitmap(action).getPixel(0, 0), wallpaper.getPixel(48, 150));
		// 320 * 300 / 470 is about 204, leaving about 48 columns each side; column 47 is outside
		// the picture, so still 0.
		assertEquals(0, wallpaper.getPixel(47, 150));
		assertFalse(storageFile(action, "examplewall_wallpaper.jpg").exists());
	}

	@Test
	public void saveAsksForStorageFirstThenWritesTwiceTheScreenWidth() {
		ActionActivity action = openWallpaper(1, 0);
		// Before access is granted the tap only requests read and write storage, with code 128,
		// and writes nothing.
		action.findViewById(R.id.saveButton0).performClick();
		ShadowActivity.PermissionsRequest request = shadowOf(action).getLastRequestedPermission();
		assertEquals(128, request.requestCode);
		assertArrayEquals(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE },
				request.requestedPermissions);
		assertFalse(storageFile(action, "examplewall.jpg").exists());

		grantStorage();
		action.findViewById(R.id.saveButton0).performClick();
		assertEquals(2, action.mode);
		Bitmap saved = BitmapFactory.decodeFile(storageFile(action, "examplewall.jpg").getPath());
		// 640 is twice the 320-pixel screen width; the height stays the 470-pixel screen height.
		assertEquals(640, saved.getWidth());
		assertEquals(470, saved.getHeight());
		assertEquals(action.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsTheSavedPictureThroughAChooser() {
		ActionActivity action = openWallpaper(0, 0);
		// Granted before the tap, so the first click both saves and shares.
		grantStorage();
		action.findViewById(R.id.shareButton0).performClick();
		Intent chooser = shadowOf(action).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		File saved = storageFile(action, "examplewall.jpg");
		// The shared URI points at the file Save writes.
		assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(saved.exists());
	}

	@Test
	public void storageIsTheAppsExternalFolderOnlyWhenMounted() {
		File privateDir = RuntimeEnvironment.getApplication().getDir("wall", Context.MODE_PRIVATE);
		// Holds only while external storage is not mounted.
		assertEquals(privateDir.getAbsolutePath(), DeviceInfo.getStoragePath(privateDir, "app.id"));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File external = new File(Environment.getExternalStorageDirectory(), "app.id");
		assertEquals(external.getAbsolutePath(), DeviceInfo.getStoragePath(privateDir, "app.id"));
		// getStoragePath creates the external folder as well as returning its path.
		assertTrue(external.isDirectory());
	}

	private static String dialogText(MainCategory main, int item) {
		// Menu ids 1 to 4 are help, feedback, about and update.
		shadowOf(main).clickMenuItem(item);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void menuShowsHelpFeedbackAboutAndOpensUpdate() {
		MainCategory main = start();
		assertTrue(dialogText(main, 1).contains("100% quality"));
		// The feedback text carries app name, version and device brand and model.
		assertTrue(dialogText(main, 2).contains("Colour Wallpapers 1.0 on robolectric robolectric"));
		assertTrue(dialogText(main, 3).contains("Screen: 320 x 470"));
		assertTrue(dialogText(main, 3).contains("Version: 1.0"));

		// The second about dialog, from the line above.
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dismissal is posted to the main looper, so it is run before checking.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(about.isShowing());

		shadowOf(main).clickMenuItem(4);
		assertEquals("market://details?id=com.dalmefen.staticwall.eagle.g01", shadowOf(main).getNextStartedActivity().getDataString());
		// With no store app for the link, Update leaves the screen open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(main).clickMenuItem(4);
		assertFalse(main.isFinishing());
	}

}
