/*
 * Opens the URL in string resource link5 through MainCategory.openUrl.
 */
package com.dalmefen.staticwall.eagle.g01;

public class LinkClickListener5 extends LinkClickListener0 {

	LinkClickListener5(MainCategory mainCategory) {
		super(mainCategory, R.string.link5);
	}

}
