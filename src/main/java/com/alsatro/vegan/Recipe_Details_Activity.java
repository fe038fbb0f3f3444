/*
 * Loads one recipe from the web service on a background thread and shows it, then lets the user
 * save or remove it as a favourite. onCreate builds the URL from Constant.RECIPELIST_ID, reads the
 * first object of the response's array and hands it to showRecipe on the main thread. showRecipe
 * fills the views and sets the recipe field. Once that field is non-null, onCreateOptionsMenu adds
 * the favourite item. onOptionsItemSelected toggles that recipe in DatabaseHandler and rebuilds
 * the menu, so the item's title follows the stored state.
 */
package com.alsatro.vegan;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.favorite.DatabaseHandler;
import com.example.favorite.Pojo;
import com.example.imageloader.ImageLoader;
import com.example.util.Constant;
import com.example.util.TypefaceSpan;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Shows the recipe Constant.RECIPELIST_ID as the web service gives it, and saves it as a favourite
 * or removes it.
 */
public class Recipe_Details_Activity extends ActionBarActivity {

	DatabaseHandler db;
	ImageLoader imageLoader;
	ImageView img_recipe;
	TextView txt_name, txt_time, txt_ingredients, txt_direction;
	/**
	 * Null until a response with a recipe is shown; the menu and the favourite toggle depend on it
	 * being set.
	 */
	Pojo recipe;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recipe_details_activity);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		SpannableString s = new SpannableString(Constant.RECIPENAME);
		s.setSpan(new TypefaceSpan(this, "FrutigerLTArabic-55Roman.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getSupportActionBar().setTitle(s);

		db = new DatabaseHandler(getApplicationContext());
		imageLoader = new ImageLoader(this);
		img_recipe = (ImageView) findViewById(R.id.img_recipe);
		txt_name = (TextView) findViewById(R.id.text_recipe_name);
		txt_time = (TextView) findViewById(R.id.text_recipe_time);
		txt_ingredients = (TextView) findViewById(R.id.text_recipe_ingredients);
		txt_direction = (TextView) findViewById(R.id.text_recipe_direction);

		// The id is appended as it is, without any encoding.
		final String url = Constant.RECIPE_DESCRIPTION_URL + Constant.RECIPELIST_ID;
		// Network work runs off the main thread, since Android rejects network calls made on it.
		new Thread(new Runnable() {
			@Override
			public void run() {
				JSONObject json = null;
				try {
					InputStream in = new URL(url).openStream();
					try {
						// The \\A delimiter makes the Scanner return the whole response body as
						// one token.
						JSONArray array = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
								.getJSONArray(Constant.RECIPE_DESCRIPTION_ARRAY_NAME);
						// Only the first recipe is used; an empty array, as the service gives for
						// an unknown id, counts as not found.
						json = array.length() > 0 ? array.getJSONObject(0) : null;
					} finally {
						in.close();
					}
				} catch (Exception e) {
					// Any failure, whether from connecting, reading or parsing, ends as null and
					// so as the not-loaded message.
					json = null;
				}
				final JSONObject found = json;
				// Views may only be changed on the main thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						showRecipe(found);
					}
				});
			}
		}).start();
	}

	private void showRecipe(JSONObject json) {
		if (json == null) {
			Toast.makeText(this, R.string.recipe_not_loaded, Toast.LENGTH_LONG).show();
			return;
		}
		recipe = new Pojo();
		// optString gives an empty string for a missing key, so no field is null; the display name
		// is a copy of the name.
		recipe.setRecipelistId(json.optString(Constant.RECIPE_DESCRIPTION_RECIPE_ID));
		recipe.setRecipename(json.optString(Constant.RECIPE_DESCRIPTION_RECIPE_NAME));
		recipe.setRecipeImage(json.optString(Constant.RECIPE_DESCRIPTION_RECIPE_IMAGE));
		recipe.setRecipeDisName(recipe.getRecipename());

		txt_name.setText(recipe.getRecipename());
		txt_time.setText(json.optString(Constant.RECIPE_DESCRIPTION_RECIPE_TIME));
		txt_ingredients.setText(json.optString(Constant.RECIPE_DESCRIPTION_RECIPE_INGREDIENTS));
		txt_direction.setText(json.optString(Constant.RECIPE_DESCRIPTION_RECIPE_DIRECTION));
		imageLoader.DisplayImage(Constant.SERVER_IMAGE_UPFOLDER + recipe.getRecipeImage(), img_recipe);
		// Rebuilds the menu now that recipe is set, so the favourite item appears.
		supportInvalidateOptionsMenu();
	}

	/* The favourite action shows once a recipe is shown; its title says what it will do. */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Until a recipe is shown no item is inflated, so the favourite case below is only reached
		// with recipe set.
		if (recipe != null) {
			getMenuInflater().inflate(R.menu.menu_details, menu);
			menu.findItem(R.id.favourite).setTitle(
					db.isFavourite(recipe.getRecipelistId()) ? R.string.favourite_remove : R.string.favourite_add);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {

		switch (menuItem.getItemId()) {

		case android.R.id.home:
			onBackPressed();
			return true;
		case R.id.favourite:
			if (db.isFavourite(recipe.getRecipelistId()))
				db.removeFavourite(recipe.getRecipelistId());
			else
				db.addFavourite(recipe);
			supportInvalidateOptionsMenu();
			return true;
		default:
			return super.onOptionsItemSelected(menuItem);
		}
	}
}
