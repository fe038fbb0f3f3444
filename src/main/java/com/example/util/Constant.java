/*
 * Holds the web-service endpoints, the JSON key names read from their responses, grid layout
 * numbers and static fields that carry the current selection between screens. Each endpoint that
 * takes a parameter ends with a query key and expects an id appended to it. All four responses use
 * the same array key, so every parser reads its items from that array.
 */
package com.example.util;

import java.io.Serializable;

public class Constant implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public static final String CATEGORY_URL = "http://www.recipes.example/recipe_webservice/api.php";
	
	public static final String CATEGORY_ARRAY_NAME = "recipe";
	public static final String CATEGORY_CID = "cid";
	public static final String CATEGORY_IMAGE = "category_image";
	public static final String CATEGORY_NAME = "category_name";
	
	/**
	 * The sub-category id is appended to this prefix to form the request.
	 */
	public static final String SUBCATEGORY_URL = "http://www.recipes.example/recipe_webservice/api.php?get_sub_cat=";
	
	public static final String SUBCATEGORY_ARRAY_NAME = "recipe";
	public static final String SUBCATEGORY_SUBCAT_ID = "sub_cat_id";
	public static final String SUBCATEGORY_CATEGORY_NAME = "category_name";
	public static final String SUBCATEGORY_SUBCAT_NAME = "sub_cat_name";
	public static final String SUBCATEGORY_SUBCAT_IMAGE = "sub_cat_image";
	
	/**
	 * Expects a recipe-list id appended after the final equals sign.
	 */
	public static final String RECIPELIST_URL = "http://www.recipes.example/recipe_webservice/api.php?get_recipe=";
	
	public static final String RECIPELIST_ARRAY_NAME = "recipe";
	public static final String RECIPELIST_RECIPE_ID = "recipe_id";
	public static final String RECIPELIST_RECIPE_NAME = "recipe_name";
	public static final String RECIPELIST_SUB_CAT_NAME = "sub_cat_name";
	public static final String RECIPELIST_RECIPE_IMAGE = "recipe_image";
	
	/**
	 * The recipe id is appended after the equals sign to fetch one recipe's details.
	 */
	public static final String RECIPE_DESCRIPTION_URL = "http://www.recipes.example/recipe_webservice/api.php?get_recipe_desc=";
	
	public static final String RECIPE_DESCRIPTION_ARRAY_NAME = "recipe";
	public static final String RECIPE_DESCRIPTION_RECIPE_ID = "recipe_id";
	public static final String RECIPE_DESCRIPTION_RECIPE_NAME = "recipe_name";
	public static final String RECIPE_DESCRIPTION_RECIPE_IMAGE = "recipe_image";
	public static final String RECIPE_DESCRIPTION_RECIPE_TIME = "recipe_time";
	public static final String RECIPE_DESCRIPTION_RECIPE_INGREDIENTS = "recipe_ingredients";
	public static final String RECIPE_DESCRIPTION_RECIPE_DIRECTION = "recipe_direction";

	public static final int NUM_OF_COLUMNS = 3;
	public static final int GRID_PADDING = 8;
	
	/**
	 * Image file names from the JSON are appended to this folder by the adapters to form full
	 * image URLs.
	 */
	public static final String SERVER_IMAGE_UPFOLDER = "http://www.recipes.example/recipe_webservice/images/";
	
	/**
	 * Mutable static state: one screen writes these and a later screen reads them, so each value
	 * lasts only as long as the process does.
	 */
	public static int CATEGORY_ID;
	public static String CATEGOTY_NAME;
	
	public static String SUBCATEGORY_ID;
	public static String SUBCATEGORY_TITLE;
	
	/**
	 * Set by the favourites screen from the tapped item before it opens the recipe details screen.
	 */
	public static String RECIPELIST_ID;

	public static String RECIPENAME;
}
