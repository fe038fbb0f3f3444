package com.example.item;

/**
 * One recipe list row: the recipe's name and the image file name in the server image folder.
 */
public class Item_SubList {

	private String RecipeListName;
	private String RecipeListImageUrl;

	public String getRecipeListName() {
		return RecipeListName;
	}

	public void setRecipeListName(String recipeListName) {
		RecipeListName = recipeListName;
	}

	public String getRecipeListImageUrl() {
		return RecipeListImageUrl;
	}

	public void setRecipeListImageUrl(String recipeListImageUrl) {
		RecipeListImageUrl = recipeListImageUrl;
	}
}
