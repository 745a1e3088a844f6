/*
 * Deletes examplewall_wallpaper.jpg in dir; an absent file is no error, since delete's result is
 * ignored.
 */
package com.dalmefen.staticwall.eagle.g01;

import java.io.File;

/**
 * Cleans up after a wallpaper is applied.
 */
public class WallpaperSetter {

	/**
	 * Deletes the temporary picture that ApplyClickListener wrote into dir.
	 */
	static void onWallpaperApplied(String dir) {
		new File(dir, "examplewall_wallpaper.jpg").delete();
	}

}
