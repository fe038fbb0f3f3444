/*
 * Shows the saved favourite recipes from the local database in a grid, with banner and slider ads,
 * and lets the user filter them by name from a search box in the toolbar. onCreate builds the
 * screen and the grid, onResume reloads the list from DatabaseHandler and copies it into four
 * parallel String arrays, and the search listener rebuilds allData from those arrays on each
 * keystroke. A tap on a grid cell stores the chosen recipe's id and name in static fields of
 * Constant and opens Recipe_Details_Activity, which gets no Intent extras.
 */
package com.alsatro.vegan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.example.adapter.Favourite_Adapter;
import com.example.favorite.DatabaseHandler;
import com.example.favorite.Pojo;
import com.example.util.Constant;
import com.example.util.TypefaceSpan;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.List;

public class Favourite_Activity extends ActionBarActivity{

	Favourite_Adapter favo_adapter;
	GridView grid_fav;
	TextView txt_no;
	DatabaseHandler db;
	/**
	 * Backing list of the grid: the same List object is passed to the adapter, so clearing and
	 * refilling it during a search changes what the grid and the click handler see.
	 */
	List<Pojo> allData;
	Pojo pojoitem;
	private AdView mAdView;
	/**
	 * Snapshot of the favourites taken in onResume: index i in all four arrays describes the same
	 * recipe, and the search filter reads only these, never the database.
	 */
	String[] allArraysubId,allArraysubName,allArraysubImage,allArrayrecp;
	ArrayList<String> allListsubId,allListsubName,allListsubImage,allListrecp;
	Toolbar toolbar;
	/**
	 * Length of the current search text, kept as a field so the anonymous listener can write it.
	 */
	int textlength = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppAd.init(this, getString(R.string.startapp_dev_id),getString(R.string.startapp_app_id));
		setContentView(R.layout.favourite_activity);
		
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("المفضلة");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
		
        StartAppAd.showSlider(Favourite_Activity.this);
		
		mAdView =(AdView)findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
		
		SpannableString s = new SpannableString("المفضلة");
         // The span covers the whole title, from index 0 to s.length(), so every character uses
         // the custom typeface.
         s.setSpan(new TypefaceSpan(Favourite_Activity.this, "FrutigerLTArabic-55Roman.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         getSupportActionBar().setTitle(s);
		 
		db = new DatabaseHandler(getApplicationContext());

		grid_fav=(GridView) findViewById(R.id.grid_fav);
		txt_no=(TextView) findViewById(R.id.textView1);
		
		// Each favourite read from the database fills one grid cell, and an empty result shows the
		// "no favourites" text instead.
		allData=db.getAllData();
		favo_adapter=new Favourite_Adapter(this, R.layout.favourite_item, allData);
		grid_fav.setAdapter(favo_adapter);
		
		if(allData.size()==0)
		{
			// Your favorite list is empty
			txt_no.setVisibility(View.VISIBLE);
		}
		else
		{
			txt_no.setVisibility(View.INVISIBLE);
		}
		
		grid_fav.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					
					// position indexes the current allData, so after a search it refers to the
					// filtered list, not the full one.
					pojoitem=allData.get(position);
					
					// The selected recipe is handed to the details screen through static state, so
					// these fields must be set before startActivity.
					Constant.RECIPELIST_ID = pojoitem.getRecipelistId();
					Constant.RECIPENAME=pojoitem.getRecipename();
					Log.e("positition", "" + Constant.RECIPELIST_ID);
					
					Intent intentfav=new Intent(getApplicationContext(),Recipe_Details_Activity.class);
					startActivity(intentfav);
				}
			});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		Log.e("Name", "Called");
		
		// Reloaded on every resume so the grid and the search snapshot reflect any database change
		// made while another screen was in front.
		allData=db.getAllData();
		favo_adapter=new Favourite_Adapter(this, R.layout.favourite_item, allData);
		grid_fav.setAdapter(favo_adapter);
		
		if(allData.size()==0)
		{
			// Your favorite list is empty
			txt_no.setVisibility(View.VISIBLE);
		}
		else
		{
			txt_no.setVisibility(View.INVISIBLE);
		}
		
		allListsubId = new ArrayList<String>();
		allListsubName = new ArrayList<String>();
		allListsubImage = new ArrayList<String>();
		allListrecp = new ArrayList<String>();
		
		// The arrays start with length 0, so each toArray call below is given too small an array
		// and returns a new one sized to the list.
		allArraysubId = new String[allListsubId.size()];
		allArraysubName = new String[allListsubName.size()];
		allArraysubImage = new String[allListsubImage.size()];
		allArrayrecp = new String[allListrecp.size()];
		
		for (int j = 0; j < allData.size(); j++) {
		
			Pojo objAllBean=allData.get(j);
			
			allListsubId.add(objAllBean.getRecipelistId());
			// With three favourites, allArraysubId goes from length 0 to 1, 2 and finally 3,
			// matching allListsubId after the loop.
			allArraysubId = allListsubId.toArray(allArraysubId);
			
			allListsubName.add(objAllBean.getRecipename());
			allArraysubName = allListsubName.toArray(allArraysubName);
			
			allListsubImage.add(objAllBean.getRecipeImage());
			allArraysubImage = allListsubImage.toArray(allArraysubImage);
			
			allListrecp.add(objAllBean.getRecipeDisName());
			allArrayrecp = allListrecp.toArray(allArrayrecp);
			
			Log.e("Name", allArraysubName[j]);
		}
		
	}   
	
	/*Create menu to add search option*/
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.menu_search, menu);
		
		final SearchView searchView=(SearchView) menu.findItem(R.id.search).getActionView();
         
         final MenuItem searchMenuItem = menu.findItem(R.id.search);
  	     searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
  	      
  	     @Override
  	     public void onFocusChange(View v, boolean hasFocus) {
  	       if(!hasFocus)
  	       {
  	    	   searchMenuItem.collapseActionView();
  	    	   searchView.setQuery("", false);
  	       }
  	       
  	     }
  	    });
  	    
  	    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
  	   
  	     @Override
  	     public boolean onQueryTextChange(String newText) {
  	      
  	    	 	// Filters by case-insensitive prefix of the display name: for "sa", "Salad"
  	    	 	// matches because 2 <= 5 and "Sa" equals "sa" ignoring case; an empty query has
  	    	 	// length 0 and matches every entry, restoring the full list.
  	    	 	textlength = newText.length();
  	    	 	allData.clear();
				
  				for (int i = 0; i < allArrayrecp.length; i++) {
  				
  					// Names shorter than the query are skipped, which also keeps subSequence from
  					// running past the end of the string.
  					if (textlength <= allArrayrecp[i].length()) {
  						
  						if(newText.equalsIgnoreCase(
  								(String)allArrayrecp[i].subSequence(0,textlength))) {
  					
						Pojo objItem=new Pojo();
						
						objItem.setRecipelistId(allArraysubId[i]);
						objItem.setRecipename(allArraysubName[i]);
						objItem.setRecipeImage(allArraysubImage[i]);
						objItem.setRecipeDisName(allArrayrecp[i]);
						
						allData.add(objItem);
  						}
  					}
  				}
  				
  			// A new adapter is set on each change instead of notifying the old one.
  			favo_adapter=new Favourite_Adapter(Favourite_Activity.this, R.layout.favourite_item, allData);
  			grid_fav.setAdapter(favo_adapter);
  			
  	       // Returning false leaves the default handling of the text change to SearchView.
  	       return false;
  	     }
  	    
  	     @Override
  	     public boolean onQueryTextSubmit(String query) {
  	      // Returning true marks submit as handled, so pressing search does nothing beyond the
  	      // live filtering.
  	      return true;
  	    }
  	   });
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {

		switch (menuItem.getItemId()) {
			
		// Go back when home is clicked
		case android.R.id.home:
			
			// The toolbar's up arrow behaves like the back key and closes this screen.
			onBackPressed();
			return true;
		default:

			return super.onOptionsItemSelected(menuItem);
		}
	}
}
