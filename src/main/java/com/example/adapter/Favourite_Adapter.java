/*
 * Fills each grid cell of the favourites screen with a recipe image and display name taken from a
 * list of Pojo items. getView reuses a recycled cell when the grid passes one in, and returns it
 * unfilled when the list is null or the position is past its end. The image address is the server
 * image folder from Constant joined to the item's image file name, handed to ImageLoader together
 * with the target view.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.favorite.Pojo;
import com.example.imageloader.ImageLoader;
import com.example.util.Constant;
import com.alsatro.vegan.R;

import java.util.List;

public class Favourite_Adapter extends ArrayAdapter<Pojo> {

	
	private Activity activity;
	/**
	 * The same list given to the ArrayAdapter constructor, so changes the caller makes to it are
	 * seen here.
	 */
	private List<Pojo> pojoitems;
	private Pojo objPojoBean;
	private int row;
	public ImageLoader imageLoader;
	
	public Favourite_Adapter(Activity act, int resource, List<Pojo> arrayList) {
		super(act, resource, arrayList);
		this.activity = act;
		this.row = resource;
		this.pojoitems = arrayList;
		imageLoader = new ImageLoader(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		ViewHolder holder;

		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(row, null);

			holder = new ViewHolder();

			// The holder is stored on the view so a recycled cell can fetch it back through
			// getTag.
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// With three items, position 3 gives 4 > 3, so the cell is returned without data.
		if (pojoitems == null)
			return view;
		else if (position + 1 > pojoitems.size())
			return view;

		objPojoBean = pojoitems.get(position);

		holder.imgv_favo = (ImageView) view
				.findViewById(R.id.picture_fav);

		holder.txt_imgtitle_favo = (TextView) view
				.findViewById(R.id.text_sub_imgtitle_fav);

		String fontPathtitle = "fonts/FrutigerLTArabic-55Roman.ttf";
		Typeface tftitle = Typeface.createFromAsset(activity.getAssets(), fontPathtitle);
		holder.txt_imgtitle_favo.setTypeface(tftitle);
		
		// The URL is the server image folder plus the file name, for example folder + "soup.jpg".
		imageLoader.DisplayImage(Constant.SERVER_IMAGE_UPFOLDER + objPojoBean.getRecipeImage().toString(), holder.imgv_favo); 
		holder.txt_imgtitle_favo.setText(objPojoBean.getRecipeDisName().toString());
		

		return view;
	}

	public class ViewHolder {
		public ImageView imgv_favo;
		public TextView txt_imgtitle_favo;
	}
}
