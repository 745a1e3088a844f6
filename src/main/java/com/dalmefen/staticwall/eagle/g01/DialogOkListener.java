/*
 * Dismisses the dialog for any button pressed; the activity argument is not kept.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.content.DialogInterface;

/**
 * OK closes the dialog.
 */
public class DialogOkListener implements DialogInterface.OnClickListener {

	DialogOkListener(MasterActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
