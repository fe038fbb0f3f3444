/*
 * Runs the app's screens under Robolectric against a local HTTP server started from RecipeService.
 * The JVM proxy settings send the app's plain-HTTP requests to that server, so recipe and image
 * URLs are answered locally. Favourites are seeded through DatabaseHandler before an activity is
 * set up. Recipe data and images arrive from background threads through posts to the main looper,
 * so waitFor drives that looper while it polls. Tests share the static fields of Constant, which a
 * tap on a favourite sets and which some tests set directly.
 */
package com.alsatro.vegan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.adapter.SubList_Adapter;
import com.example.adapter.Sub_CategoryAdapter;
import com.example.favorite.DatabaseHandler;
import com.example.favorite.Pojo;
import com.example.item.Item_SubList;
import com.example.item.Item_Sub_Category;
import com.example.util.Constant;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import webservice.RecipeService;

@RunWith(RobolectricTestRunner.class)
public class RecipeAppTest {

	static HttpServer server;

	@BeforeClass
	public static void startService() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from the server's address.
		server = RecipeService.start(0);
		// Every HTTP URL connection in the JVM goes to the server, which answers by request path,
		// so the app's URLs need no change.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@AfterClass
	public static void stopService() {
		server.stop(0);
	}

	/**
	 * Uses its own handler and closes it; the display name is set equal to the name.
	 */
	static void save(String id, String name, String image) {
		Pojo pojo = new Pojo();
		pojo.setRecipelistId(id);
		pojo.setRecipename(name);
		pojo.setRecipeImage(image);
		pojo.setRecipeDisName(name);
		DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
		db.addFavourite(pojo);
		db.close();
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// At most 200 rounds of 25 ms, about five seconds; idling the main looper runs the posted
		// runnables that show recipes and set images.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test if the condition never became true.
		assertTrue(done.getAsBoolean());
	}

	static boolean hasImage(ImageView view) {
		// ImageLoader clears the view before downloading, so a BitmapDrawable means a downloaded
		// image was set.
		return view.getDrawable() instanceof BitmapDrawable;
	}

	/**
	 * Reads the display names of the adapter's current items.
	 */
	static String[] names(GridView grid) {
		Adapter adapter = grid.getAdapter();
		String[] names = new String[adapter.getCount()];
		for (int i = 0; i < names.length; i++)
			names[i] = ((Pojo) adapter.getItem(i)).getRecipeDisName();
		return names;
	}

	static Favourite_Activity favourites() {
		// Seeded before the activity is set up; id 2 is saved under the name Miso.
		save("1", "Soup", "soup.png");
		save("2", "Miso", "salad.png");
		return Robolectric.setupActivity(Favourite_Activity.class);
	}

	/** Opens the second favourite's details screen and waits for its recipe. */
	static Recipe_Details_Activity openSecond(Favourite_Activity activity) throws InterruptedException {
		GridView grid = (GridView) activity.findViewById(R.id.grid_fav);
		// Clicks position 1, the second favourite; Robolectric records the started intent instead
		// of opening the screen.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Recipe_Details_Activity.class.getName(), intent.getComponent().getClassName());
		final Recipe_Details_Activity details = Robolectric.buildActivity(Recipe_Details_Activity.class, intent).setup().get();
		// Waits for the background fetch to set recipe.
		waitFor(() -> details.recipe != null);
		return details;
	}

	@Test
	public void favouritesShowInTheGridWithTheirImages() throws Exception {
		Favourite_Activity activity = favourites();
		final GridView grid = (GridView) activity.findViewById(R.id.grid_fav);
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.textView1).getVisibility());
		assertEquals("المفضلة", activity.getSupportActionBar().getTitle().toString());
		waitFor(() -> grid.getChildCount() == 2);
		assertEquals("Miso", ((TextView) grid.getChildAt(1).findViewById(R.id.text_sub_imgtitle_fav)).getText().toString());
		waitFor(() -> hasImage((ImageView) grid.getChildAt(0).findViewById(R.id.picture_fav))
				&& hasImage((ImageView) grid.getChildAt(1).findViewById(R.id.picture_fav)));
	}

	@Test
	public void noFavouritesShowsTheEmptyText() {
		Favourite_Activity activity = Robolectric.setupActivity(Favourite_Activity.class);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.textView1).getVisibility());
		assertEquals(0, ((GridView) activity.findViewById(R.id.grid_fav)).getAdapter().getCount());
	}

	@Test
	public void searchKeepsFavouritesWhoseNameStartsWithTheQuery() {
		Favourite_Activity activity = favourites();
		shadowOf(Looper.getMainLooper()).idle();
		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
		SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
		GridView grid = (GridView) activity.findViewById(R.id.grid_fav);
		// Expects a case-insensitive prefix match: sO keeps Soup, while Miso, which contains so
		// only in the middle, is dropped.
		search.setQuery("sO", false);
		assertEquals(Arrays.asList("Soup"), Arrays.asList(names(grid)));
		search.setQuery("x", false);
		assertEquals(0, grid.getAdapter().getCount());
		// An empty query brings back both favourites in saved order.
		search.setQuery("", false);
		assertEquals(Arrays.asList("Soup", "Miso"), Arrays.asList(names(grid)));
	}

	@Test
	public void upArrowGoesBack() {
		Favourite_Activity activity = Robolectric.setupActivity(Favourite_Activity.class);
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tapOnAFavouriteShowsItsRecipe() throws Exception {
		final Recipe_Details_Activity details = openSecond(favourites());
		// The tap sets the id and name; the fields then show the service's recipe 2, whose name
		// differs from the saved Miso.
		assertEquals("2", Constant.RECIPELIST_ID);
		assertEquals("Miso", Constant.RECIPENAME);
		assertEquals("Green Salad", ((TextView) details.findViewById(R.id.text_recipe_name)).getText().toString());
		assertEquals("10 min", ((TextView) details.findViewById(R.id.text_recipe_time)).getText().toString());
		assertEquals("Lettuce, cucumber, lemon, olive oil", ((TextView) details.findViewById(R.id.text_recipe_ingredients)).getText().toString());
		assertEquals("Chop the vegetables and dress them with lemon and oil.", ((TextView) details.findViewById(R.id.text_recipe_direction)).getText().toString());
		waitFor(() -> hasImage((ImageView) details.findViewById(R.id.img_recipe)));
	}

	@Test
	public void unknownRecipeShowsAMessage() throws Exception {
		// The test expects id 99 to have no recipe, so the service's empty array leads to the
		// not-loaded toast.
		Constant.RECIPELIST_ID = "99";
		Constant.RECIPENAME = "Gone";
		Robolectric.setupActivity(Recipe_Details_Activity.class);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("The recipe could not be loaded", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void favouriteChangedOnDetailsShowsOnReturn() throws Exception {
		// Built but not yet created, so the two favourites below are saved before the activity
		// first reads them.
		ActivityController<Favourite_Activity> controller = Robolectric.buildActivity(Favourite_Activity.class);
		save("1", "Soup", "soup.png");
		save("2", "Miso", "salad.png");
		Favourite_Activity activity = controller.setup().get();
		Recipe_Details_Activity details = openSecond(activity);
		GridView grid = (GridView) activity.findViewById(R.id.grid_fav);

		// The first click removes id 2, since it is saved; pausing and resuming the favourites
		// screen must show the change.
		shadowOf(details).clickMenuItem(R.id.favourite);
		controller.pause().resume();
		assertEquals(Arrays.asList("Soup"), Arrays.asList(names(grid)));

		// The second click saves the recipe built from the service data, named Green Salad, and it
		// comes last as a new row.
		shadowOf(details).clickMenuItem(R.id.favourite);
		controller.pause().resume();
		assertEquals(Arrays.asList("Soup", "Green Salad"), Arrays.asList(names(grid)));
	}

	@Test
	public void listAdaptersBindNamesAndImages() throws Exception {
		Favourite_Activity activity = Robolectric.setupActivity(Favourite_Activity.class);
		GridView parent = (GridView) activity.findViewById(R.id.grid_fav);
		Item_Sub_Category category = new Item_Sub_Category();
		category.setSubCategoryName("Soups");
		category.setSubCategoryImageUrl("soup.png");
		Item_SubList recipe = new Item_SubList();
		recipe.setRecipeListName("Chickpea Curry");
		recipe.setRecipeListImageUrl("curry.png");
		// Position 1 of a two-item list with no view to reuse makes each adapter inflate and bind
		// a new row.
		final View categoryRow = new Sub_CategoryAdapter(activity, R.layout.sub_category_item, Arrays.asList(category, category)).getView(1, null, parent);
		final View recipeRow = new SubList_Adapter(activity, R.layout.sub_category_item, Arrays.asList(recipe, recipe)).getView(1, null, parent);
		assertEquals("Soups", ((TextView) categoryRow.findViewById(R.id.text_subcate_imgtitle)).getText().toString());
		assertEquals("Chickpea Curry", ((TextView) recipeRow.findViewById(R.id.text_subcate_imgtitle)).getText().toString());
		waitFor(() -> hasImage((ImageView) categoryRow.findViewById(R.id.img_subcategory))
				&& hasImage((ImageView) recipeRow.findViewById(R.id.img_subcategory)));
	}
}
