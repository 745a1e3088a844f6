/*
 * Shows a full-screen pager of wallpaper images that opens at the index passed in the intent, and
 * binds the apply, save and share buttons and the radio group to separate listener classes that
 * receive this activity. The image work happens in the static helpers and applyWallpaper.
 * saveWallpaperImage writes a scaled copy to the app's storage directory and registers it with
 * MediaStore. buildWallpaperBitmap composes a bitmap sized from the current asset, which
 * applyWallpaper hands to WallpaperManager. Lifecycle callbacks forward pause, resume and destroy
 * to the ad banner, and onDestroy strips drawables from the stored root view.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shows one wallpaper at a time. position, assetPath, radioGroup and viewPager are static, so they
 * are shared by every instance, and each onCreate overwrites them; onDestroy clears the two views.
 */
public class ActionActivity extends MasterActivity {

	int mode = 1;
	/**
	 * Page index from the "position" extra; it is both the pager's first page and the index into
	 * DeviceInfo.imageAssets that gives assetPath.
	 */
	static int position;
	/**
	 * Asset-relative path opened by loadAssetBitmap and buildWallpaperBitmap; onCreate sets it
	 * from imageAssets[position].
	 */
	static String assetPath;
	
	static RadioGroup radioGroup;
	
	private Button applyButton;
	private Button saveButton;
	private Button shareButton;
	/**
	 * Resolved in onCreate; applyWallpaper reads examplewall_wallpaper.jpg from it.
	 */
	private String wallpaperDir;
	private AdView adView;
	static ViewPager viewPager;
	/**
	 * Recorded by the setContentView overrides so onDestroy can walk the tree; null before a
	 * layout is set and after onDestroy.
	 */
	private ViewGroup contentRoot = null;

	/**
	 * Inflating here and routing through setContentView(View) records contentRoot for layouts set
	 * by resource id too.
	 */
	@Override
	public void setContentView(int layoutResID) {
		// Creates the root view from layout xml file.
		final View rootView = LayoutInflater
				.from(this).inflate(layoutResID, null);

		// Sets the root view as the content view.
		setContentView(rootView);
	}

	/**
	 * The cast requires a ViewGroup root; any other view throws ClassCastException after super has
	 * already installed it.
	 */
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
	
	/**
	 * Returns true below API 23, where storage permissions are granted at install, or when both
	 * are already granted. Otherwise it requests only the missing ones with request code 128 and
	 * returns false without waiting for the answer, so the caller must not go on with storage work
	 * yet.
	 */
	static boolean checkStoragePermissions(ActionActivity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int readPermissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
			int writePermissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if ( readPermissionCheck != PackageManager.PERMISSION_GRANTED || writePermissionCheck != PackageManager.PERMISSION_GRANTED ) {
				
				final ArrayList<String> permissionsRequested = new ArrayList<String>();
	
				if (readPermissionCheck != PackageManager.PERMISSION_GRANTED) {
					permissionsRequested.add(Manifest.permission.READ_EXTERNAL_STORAGE);
				}

				if (writePermissionCheck != PackageManager.PERMISSION_GRANTED) {
					permissionsRequested.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
				}

				if (!permissionsRequested.isEmpty()) {
					ActivityCompat.requestPermissions(activity,
							permissionsRequested.toArray(new String[permissionsRequested
									.size()]),
							128);
					
				}
				
				return false;
				
			}
		}
		
		return true;

	}

	/**
	 * Writes a scaled JPEG of imagePath to the app storage directory, then inserts it into the
	 * MediaStore image collection. The target is twice the screen width by the screen height, e.g.
	 * a 720x1280 screen gives 1440x1280. The file name is fixed, so each save overwrites the last.
	 * savedFile is assigned before writing begins, and any exception is printed and swallowed, so
	 * the caller gets no failure signal.
	 */
	static void saveWallpaperImage(ActionActivity activity, String imagePath) {
		
		final String dirString = DeviceInfo.getStoragePath(activity.getDir(DeviceInfo.appName, Context.MODE_PRIVATE), activity.getPackageName());
		
		try {
	        int desiredWidth = (DeviceInfo.screenWidth)*2;
	        int desiredHeight = DeviceInfo.screenHeight;
	        // Zero metrics, e.g. after readScreenMetrics failed, fall back to 1296x1080.
	        desiredWidth = (desiredWidth==0)?1296:desiredWidth;
	        desiredHeight = (desiredHeight==0)?1080:desiredHeight;
			Bitmap savedBitmap = WallpaperBitmaps.decodeScaledBitmap(activity, imagePath, desiredWidth, desiredHeight);
				
			activity.savedFile = new File( dirString , "examplewall.jpg");
		    try (FileOutputStream out = new FileOutputStream(activity.savedFile)) {
		    	savedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		    	out.flush();
		    }
		    MediaStore.Images.Media.insertImage(activity.getContentResolver(),
		    		activity.savedFile.getAbsolutePath(), activity.savedFile.getName(), activity.savedFile.getName());
		    
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Decodes the current assetPath at full size; returns null if the asset cannot be opened or
	 * decoded, since the exception is swallowed.
	 */
	static Bitmap loadAssetBitmap(ActionActivity activity) {
		
		Bitmap returnAssetBitmap = null;
		try (InputStream in = activity.getAssets().open(ActionActivity.assetPath)) {
			returnAssetBitmap = BitmapFactory.decodeStream(in, null,
			        null);

		} catch (Exception e) {
		}
		
		return returnAssetBitmap;
	}

	File savedFile = null;

	/**
	 * Builds a square ARGB_8888 bitmap whose side is the asset's height and draws the image file
	 * at half the gap between that side and the width a screen-shaped crop would need. Example: a
	 * 1920-high asset on a 1080x1920 screen needs 1080*1920/1920 = 1080, offset 840, so the image
	 * is drawn 420 px from the left. Returns null on any failure; an unreadable asset leaves
	 * assetBitmap null, so getHeight throws inside the outer try.
	 */
	private Bitmap buildWallpaperBitmap(String imagePath) {
		Bitmap returnBitmap = null;
        try {
            int width = DeviceInfo.screenWidth;
            int height = DeviceInfo.screenHeight;

            width = (width==0)?1296:width;
            height = (height==0)?1080:height;
            Bitmap assetBitmap = null;
            
            try (InputStream in = getAssets().open(ActionActivity.assetPath)) {
                assetBitmap = BitmapFactory.decodeStream(in, null,
                        null);
            } catch(Exception e) {
            	
            }
            
            int availableHeight = assetBitmap.getHeight();
            int availableWidth = availableHeight;
            // Multiplies before dividing in int arithmetic, so the product must fit in an int and
            // the quotient truncates.
            int requiredWidth = width*availableHeight/height;
            int offset = availableWidth - requiredWidth;
            		
            Bitmap pictureBitmap = BitmapFactory.decodeFile(imagePath);
            // offset/2 is integer division, so 841 gives 420. On a landscape screen the offset is
            // negative: 1920x1080 with a 1080-high asset gives 1080 - 1920 = -840 and px -420,
            // drawing partly past the left edge.
            float px = (offset==0)?0:(offset/2);
            float py = 0;
    		
            Paint paint = null;
            returnBitmap = Bitmap.createBitmap(availableWidth, availableHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnBitmap);
            canvas.drawBitmap(pictureBitmap, px, py, paint);
            pictureBitmap.recycle();

        } catch (Exception e) {
            e.printStackTrace();
        }
		return returnBitmap;
	}
	
	/**
	 * Passes the composed bitmap, null if composing failed, to WallpaperManager. An IOException
	 * from setBitmap is only printed, so onWallpaperApplied still runs; any other exception skips
	 * it.
	 */
	public void applyWallpaper() {
        try {
            Bitmap wallBitmap = buildWallpaperBitmap(this.wallpaperDir + "/examplewall_wallpaper.jpg");
            try {
                WallpaperManager wallpaperManager = WallpaperManager
                        .getInstance(getApplicationContext());
                wallpaperManager.setBitmap(wallBitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
            
            WallpaperSetter.onWallpaperApplied(this.wallpaperDir);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.action_layout);
		
		// Installs a VM policy with no detections enabled, replacing the process-wide StrictMode
		// VM policy.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

		// Look up the AdView as a resource and load a request.
		adView = this.findViewById(R.id.adAction0);
		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} catch (Exception e) {
		}

		try {
			AppBrain.init(this);
		} catch (Exception e) {
		}

		mode = 1;

		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		applyButton = this.findViewById(R.id.applyButton0);
		saveButton = this.findViewById(R.id.saveButton0);
		shareButton = this.findViewById(R.id.shareButton0);
		radioGroup = this.findViewById(R.id.actionButtonGroup);

		wallpaperDir = DeviceInfo.getStoragePath(this.getDir(DeviceInfo.appName, Context.MODE_PRIVATE), this.getPackageName());
		
		// getExtras returns null for an intent without extras, which throws on the next line; a
		// missing "position" key reads as 0.
		Bundle currentBundle = getIntent().getExtras();
		position = currentBundle.getInt("position");
		
		viewPager = findViewById(R.id.viewPager);
	    
	    WallpaperPagerAdapter pagerAdapter = new WallpaperPagerAdapter(this);
	    viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        PageChangeListener pageChangeListener = new PageChangeListener(null);
        viewPager.addOnPageChangeListener(pageChangeListener);

		// position must be a valid index into imageAssets, or this throws and onCreate stops here.
		assetPath = DeviceInfo.imageAssets[position];
		
		radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
		applyButton.setOnClickListener(new ApplyClickListener(this));
		saveButton.setOnClickListener(new SaveClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));

	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			try {
				adView.destroy();
			} catch (Exception e) {
			}
		}
		// contentRoot may be null; recycleViews catches the resulting exceptions and clears
		// nothing.
		recycleViews(contentRoot);
		contentRoot = null;
		// The static views would keep this destroyed screen reachable.
		radioGroup = null;
		viewPager = null;
		System.gc();
		super.onDestroy();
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

		System.gc();
		super.onResume();
		if (adView != null) {
			try {
				adView.resume();
			} catch (Exception e) {
			}
		}

	}
	
	/**
	 * Walks the tree depth-first, clearing every view's background and each ImageView's image and
	 * background. When a view is not a ViewGroup or not an ImageView, the cast throws and the
	 * empty catch skips that step; a null view falls through all three blocks.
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
	
}
