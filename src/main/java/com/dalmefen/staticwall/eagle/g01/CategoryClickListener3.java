package com.dalmefen.staticwall.eagle.g01;

public class CategoryClickListener3 extends CategoryClickListener0 {

	CategoryClickListener3(MainCategory mainCategory) {
		super(mainCategory, R.string.link3);
	}

}
