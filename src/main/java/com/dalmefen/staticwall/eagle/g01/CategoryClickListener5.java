package com.dalmefen.staticwall.eagle.g01;

public class CategoryClickListener5 extends CategoryClickListener0 {

	CategoryClickListener5(MainCategory mainCategory) {
		super(mainCategory, R.string.link5);
	}

}
