package com.example.favorite;

/**
 * One saved favourite: the recipe's id, name, image file name and the name shown in the grid.
 */
public class Pojo {

	private String RecipelistId;
	private String Recipename;
	private String RecipeImage;
	private String RecipeDisName;

	public String getRecipelistId() {
		return RecipelistId;
	}

	public void setRecipelistId(String recipelistId) {
		RecipelistId = recipelistId;
	}

	public String getRecipename() {
		return Recipename;
	}

	public void setRecipename(String recipename) {
		Recipename = recipename;
	}

	public String getRecipeImage() {
		return RecipeImage;
	}

	public void setRecipeImage(String recipeImage) {
		RecipeImage = recipeImage;
	}

	public String getRecipeDisName() {
		return RecipeDisName;
	}

	public void setRecipeDisName(String recipeDisName) {
		RecipeDisName = recipeDisName;
	}
}
