/*
 * Any other id, such as the -1 that clearCheck reports, leaves mode as it was; mode lives on the
 * activity instance, unlike the static position.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.widget.RadioGroup;

/**
 * Records the checked action button in mode: 1 Apply, 2 Save, 3 Share.
 */
public class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

	private final ActionActivity activity;

	RadioCheckListener(ActionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.applyButton0)
			activity.mode = 1;
		else if (checkedId == R.id.saveButton0)
			activity.mode = 2;
		else if (checkedId == R.id.shareButton0)
			activity.mode = 3;
	}

}
