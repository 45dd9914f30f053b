/*
 * Builds the gallery's views from two resources matched by position: the string array
 * joyfwres_prize_apps gives the item count and each item's URL, and the drawables
 * joyfwres_prize_icon1, joyfwres_prize_icon2 and so on give the pictures.
 */
package com.zennoza.promote.prize;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.zennoza.promote.prize.util.PrizeUtil;

/** The promoted apps of the prize panel's gallery: an image each, tagged with the app's URL. */
@SuppressWarnings("deprecation")
public class ImageAdapter extends BaseAdapter {
	private final Context context;
	private final String[] urls;

	public ImageAdapter(Context context) {
		this.context = context;
		urls = context.getResources().getStringArray(PrizeUtil.getResourcesId(context, "joyfwres_prize_apps", "array"));
	}

	@Override
	public int getCount() {
		return urls.length;
	}

	@Override
	public Object getItem(int position) {
		return urls[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = new ImageView(context);
		// Icons are numbered from 1, so position 0 shows joyfwres_prize_icon1; each entry of the
		// array needs its own numbered drawable.
		view.setImageResource(PrizeUtil.getResourcesId(context, "joyfwres_prize_icon" + (position + 1), "drawable"));
		float density = context.getResources().getDisplayMetrics().density;
		// The size is given in dp and converted to pixels, so 64 dp at density 2.0 gives a 128 by
		// 128 pixel square.
		view.setLayoutParams(new Gallery.LayoutParams((int) (64 * density), (int) (64 * density)));
		view.setTag(urls[position]);
		return view;
	}
}
