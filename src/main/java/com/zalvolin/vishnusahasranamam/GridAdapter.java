/*
 * Fills a grid with one cell per entry in Utils.images, each loaded at a third of the screen
 * width. Tapping a cell opens GalleryActivity at that position, passing the index as the "pos"
 * extra.
 */
package com.zalvolin.vishnusahasranamam;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class GridAdapter extends BaseAdapter {

	private Context ctx = null;
	@Override
	public int getCount() {
		return Utils.images.length;
	}

	public GridAdapter(Context ctx){
		this.ctx = ctx;
	}
	
	
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
 
	private static class  ViewHolder{
		ImageView ivImage = null;
	}
	
	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		// A recycled view keeps its ViewHolder in the tag, so the image view is looked up only
		// when the cell is first inflated.
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(ctx).inflate(R.layout.listview_img_style, null);
			viewHolder = new ViewHolder();
			viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.ivImg);
			convertView.setTag(viewHolder);
		}
		else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// A third of the screen width is the target size passed to the loader.
		int width = ctx.getResources().getDisplayMetrics().widthPixels/3;
		
		Utils.loadGridImage(ctx,viewHolder.ivImage,Utils.images[pos],width);
		
		// Set again on every bind so a recycled cell opens its current position rather than the
		// one it first showed.
		viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(ctx,GalleryActivity.class);
				i.putExtra("pos", pos);
				i.putExtra("from", "gridview");
				ctx.startActivity(i);
			}
		});
		
		
		return convertView;
	}

}
