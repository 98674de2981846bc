/*
 * Supplies the rows of the home list from six title string ids, so the list has exactly six rows.
 * getView inflates info_item only when no recycled row is passed in. It then sets that position's
 * title and the Days typeface. Item ids are the positions themselves. Utils.faceDays is read on
 * each call, so rows use whatever typeface the last Utils.init loaded.
 */
package com.zalvolin.vishnusahasranamam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The home list: one row per language, in the order of the positions HomeStoryView.setText reads.
 */
public class InfoAdapter extends BaseAdapter {

	/**
	 * The array order is the row order, so moving an id changes which language a row shows.
	 */
	private static final int[] titles = { R.string.Telugu_title, R.string.Hindi_title,
			R.string.English_title, R.string.Tamil_title, R.string.Kannada_title,
			R.string.Malayalam_title };
	private Context ctx = null;

	public InfoAdapter(Context ctx) {
		this.ctx = ctx;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		// A recycled row already holds the info_item layout, so only a missing row is inflated.
		// attachToRoot is false because the list adds the row itself.
		if (convertView == null)
			convertView = LayoutInflater.from(ctx).inflate(R.layout.info_item, parent, false);
		TextView tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
		tvTitle.setText(titles[pos]);
		tvTitle.setTypeface(Utils.faceDays);
		return convertView;
	}
}
