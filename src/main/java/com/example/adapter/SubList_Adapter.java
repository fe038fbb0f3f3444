/*
 * Fills each cell of a recipe-list grid with an image and recipe name from a list of Item_SubList
 * objects. getView inflates a cell only when the grid offers no recycled one, keeping a ViewHolder
 * in the view's tag, and leaves the cell empty when the list is null or the position is out of
 * range. It builds the image address from the server image folder in Constant and the item's image
 * file, and draws the title with a font loaded from the app's assets.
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
import com.example.item.Item_SubList;
import com.example.util.Constant;
import com.alsatro.vegan.R;

import java.util.List;

public class SubList_Adapter extends ArrayAdapter<Item_SubList> {

	
	private Activity activity;
	/**
	 * Points to the caller's list itself, so its contents may change after construction.
	 */
	private List<Item_SubList> subitemslistCategory;
	private Item_SubList objSublistCategoryBean;
	private int row;
	public ImageLoader imageLoader;
	
	public SubList_Adapter(Activity act, int resource, List<Item_SubList> arrayList) {
		super(act, resource, arrayList);
		this.activity = act;
		this.row = resource;
		this.subitemslistCategory = arrayList;
		imageLoader = new ImageLoader(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;
		ViewHolder holder;

		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with a null parent, so the row layout is not attached here; the grid adds
			// the returned view itself.
			view = inflater.inflate(row, null);

			holder = new ViewHolder();

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		if (subitemslistCategory == null)
			return view;
		else if (position + 1 > subitemslistCategory.size())
			return view;

		objSublistCategoryBean = subitemslistCategory.get(position);

		holder.imgv_sublistcategory = (ImageView) view
				.findViewById(R.id.img_subcategory);

		holder.txt_sublistcategory = (TextView) view
				.findViewById(R.id.text_subcate_imgtitle);

		String fontPathtitle = "fonts/FrutigerLTArabic-55Roman.ttf";
		// The typeface is created from the asset file each time a cell is bound.
		Typeface tftitle = Typeface.createFromAsset(activity.getAssets(), fontPathtitle);
		holder.txt_sublistcategory.setTypeface(tftitle);
		
		// The image URL is Constant.SERVER_IMAGE_UPFOLDER followed by the file name from
		// getRecipeListImageUrl.
		imageLoader.DisplayImage(Constant.SERVER_IMAGE_UPFOLDER + objSublistCategoryBean.getRecipeListImageUrl().toString(), holder.imgv_sublistcategory); 
		holder.txt_sublistcategory.setText(objSublistCategoryBean.getRecipeListName().toString());
		

		return view;
	}

	public class ViewHolder {
		public ImageView imgv_sublistcategory;
		public TextView txt_sublistcategory;
	}
}
