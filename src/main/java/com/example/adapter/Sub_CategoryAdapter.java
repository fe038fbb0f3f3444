/*
 * Binds a list of Item_Sub_Category objects to grid cells, each showing a sub-category image and
 * name. getView inflates the row layout when no recycled view is given, attaches a ViewHolder
 * through setTag, and returns the cell untouched when the list is null or the position is beyond
 * its size. The image URL is built from the Constant image folder and the item's file name and
 * passed to ImageLoader, while the name is drawn with a font read from the assets.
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

import com.example.imageloader.ImageLoader;
import com.example.item.Item_Sub_Category;
import com.example.util.Constant;
import com.alsatro.vegan.R;

import java.util.List;

public class Sub_CategoryAdapter extends ArrayAdapter<Item_Sub_Category> {

	
	private Activity activity;
	/**
	 * Shares the list passed in rather than copying it, so the caller's later edits show up in the
	 * grid.
	 */
	private List<Item_Sub_Category> subitemsCategory;
	private Item_Sub_Category objSubCategoryBean;
	private int row;
	public ImageLoader imageLoader;
	
	public Sub_CategoryAdapter(Activity act, int resource, List<Item_Sub_Category> arrayList) {
		super(act, resource, arrayList);
		this.activity = act;
		this.row = resource;
		this.subitemsCategory = arrayList;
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

			// Storing the holder on the view lets a recycled cell get it back with getTag instead
			// of a new holder being made.
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		if (subitemsCategory == null)
			return view;
		else if (position + 1 > subitemsCategory.size())
			return view;

		objSubCategoryBean = subitemsCategory.get(position);

		holder.imgv_subcategory = (ImageView) view
				.findViewById(R.id.img_subcategory);

		holder.txt_subcategory = (TextView) view
				.findViewById(R.id.text_subcate_imgtitle);

		String fontPathtitle = "fonts/FrutigerLTArabic-55Roman.ttf";
		Typeface tftitle = Typeface.createFromAsset(activity.getAssets(), fontPathtitle);
		holder.txt_subcategory.setTypeface(tftitle);
		
		// The URL joins SERVER_IMAGE_UPFOLDER with the name returned by getSubCategoryImageUrl.
		imageLoader.DisplayImage(Constant.SERVER_IMAGE_UPFOLDER + objSubCategoryBean.getSubCategoryImageUrl().toString(), holder.imgv_subcategory); 
		holder.txt_subcategory.setText(objSubCategoryBean.getSubCategoryName().toString());
		

		return view;
	}

	public class ViewHolder {
		public ImageView imgv_subcategory;
		public TextView txt_subcategory;
	}
}
