package com.example.item;

/**
 * One sub-category row: its name and the image file name in the server image folder.
 */
public class Item_Sub_Category {

	private String SubCategoryName;
	private String SubCategoryImageUrl;

	public String getSubCategoryName() {
		return SubCategoryName;
	}

	public void setSubCategoryName(String subCategoryName) {
		SubCategoryName = subCategoryName;
	}

	public String getSubCategoryImageUrl() {
		return SubCategoryImageUrl;
	}

	public void setSubCategoryImageUrl(String subCategoryImageUrl) {
		SubCategoryImageUrl = subCategoryImageUrl;
	}
}
