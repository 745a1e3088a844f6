/*
 * Opens an asset stream, decodes it and stretches it to exactly the size asked, ignoring its
 * aspect ratio; the stream is closed on every path.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes wallpapers from the assets.
 */
public class WallpaperBitmaps {

	/**
	 * Returns the asset at assetPath scaled to width x height.
	 */
	static Bitmap decodeScaledBitmap(Context context, String assetPath, int width, int height) throws IOException {
		try (InputStream in = context.getAssets().open(assetPath)) {
			// An undecodable asset makes decodeStream give null, so createScaledBitmap throws and
			// callers' catch blocks handle it.
			return Bitmap.createScaledBitmap(BitmapFactory.decodeStream(in), width, height, true);
		}
	}

}
