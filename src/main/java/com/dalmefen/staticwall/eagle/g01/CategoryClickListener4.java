package com.dalmefen.staticwall.eagle.g01;

public class CategoryClickListener4 extends CategoryClickListener0 {

	CategoryClickListener4(MainCategory mainCategory) {
		super(mainCategory, R.string.link4);
	}

}
