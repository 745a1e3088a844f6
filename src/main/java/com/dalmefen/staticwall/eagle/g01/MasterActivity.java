/*
 * Base activity for the screens. readScreenMetrics fills DeviceInfo's density, screen size and
 * desired wallpaper size. The options menu shows help, feedback and about dialogs rendered as HTML
 * from templates that onResume reloads into DeviceInfo, and the update item opens the store page.
 * Dialog text comes from String.format on those templates, so each template's placeholders must
 * match the arguments passed.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.Locale;

public class MasterActivity extends Activity {

	/**
	 * readDeviceInfo runs first and one try covers everything, so an exception leaves the
	 * remaining DeviceInfo fields at their earlier values, possibly 0.
	 */
	protected void readScreenMetrics() {
		
		try { 
			
			DeviceInfo.readDeviceInfo(this);
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			DeviceInfo.density = metrics.density;
			DeviceInfo.screenWidth = metrics.widthPixels;
			DeviceInfo.screenHeight = metrics.heightPixels;
			WallpaperManager wallManager = WallpaperManager.getInstance(this);
			DeviceInfo.wallpaperHeight = wallManager.getDesiredMinimumHeight();
			DeviceInfo.wallpaperWidth = wallManager.getDesiredMinimumWidth();
		
		} catch(Exception e) {
			
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		super.onCreateOptionsMenu(menu);
		// Ids 1 to 4 are the cases matched in onOptionsItemSelected; the about and update items
		// share order 3.
		menu.add(Menu.FIRST, 1, 1, getResources().getString(R.string.menu_help_text)).setIcon(android.R.drawable.ic_menu_help);
		menu.add(Menu.FIRST, 2, 2, getResources().getString(R.string.menu_feedback_text)).setIcon(android.R.drawable.ic_menu_send);
		menu.add(Menu.FIRST, 3, 3, getResources().getString(R.string.menu_about_text)).setIcon(android.R.drawable.ic_menu_info_details);
		menu.add(Menu.FIRST, 4, 3, getResources().getString(R.string.menu_update_text)).setIcon(android.R.drawable.ic_menu_manage);
		return true;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Built before the switch; the update item and unknown ids return without showing it.
		final AlertDialog alertBox = new AlertDialog.Builder(this).create();
		alertBox.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), new DialogOkListener(this));
		String content = "";
		
		switch (item.getItemId()) {

		case 1:

			alertBox.setTitle(getResources().getString(R.string.menu_help_text));
			alertBox.setIcon(android.R.drawable.ic_menu_help);
			// Formatted with no arguments, so a literal % in the help template must be written %%.
			content = String.format(Locale.US, DeviceInfo.helpContent);
			break;

		case 2:
			alertBox.setTitle(getResources().getString(R.string.menu_feedback_text));
			alertBox.setIcon(android.R.drawable.ic_menu_send);

			// Spaces in brand and model become non-breaking space entities so each name stays on
			// one line in the HTML; arguments go in the order name, version, brand, model.
			content = String.format(Locale.US, DeviceInfo.feedbackContent,
					DeviceInfo.appName, DeviceInfo.appVersionName,
					DeviceInfo.deviceBrand.replace(" ", "&#160;"),
					DeviceInfo.deviceModel.replace(" ", "&#160;"));

			break;

		case 3:
			alertBox.setTitle(getResources().getString(R.string.menu_about_text));
			alertBox.setIcon(android.R.drawable.ic_menu_info_details);

			content = String.format(Locale.US, DeviceInfo.aboutContent,
					DeviceInfo.appName,
					DeviceInfo.screenWidth, DeviceInfo.screenHeight,
					DeviceInfo.wallpaperWidth, DeviceInfo.wallpaperHeight,
					DeviceInfo.appVersionName, DeviceInfo.aboutCopyright);

			break;
		case 4:
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
			return true;

		default:
			return true;

		}

		// Raw newlines are removed, so line breaks must come from HTML tags in the template.
		String htmlBlockCode = content.replace("\n", "");

		alertBox.setMessage(Html.fromHtml(htmlBlockCode));

		// The message view is looked up only after show, once the dialog's views exist; the
		// movement method then makes its links clickable.
		alertBox.show();

		((TextView) alertBox.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());

		return true;
	}

	@Override
	protected void onResume() {

		System.gc();
		super.onResume();
		// Reloaded on every resume so the dialogs use the current resources; each subclass's
		// onResume calls super, which keeps this running.
		DeviceInfo.helpContent = getResources().getString(R.string.menu_help_content);
		DeviceInfo.feedbackContent = getResources().getString(R.string.menu_feedback_content);
		DeviceInfo.aboutContent = getResources().getString(R.string.menu_about_content);
		DeviceInfo.aboutCopyright = getResources().getString(R.string.menu_about_copyright);

	}

}
