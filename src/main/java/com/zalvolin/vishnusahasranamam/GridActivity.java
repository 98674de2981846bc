package com.zalvolin.vishnusahasranamam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * This Class Represents Images as Grid View.
 * 
 */
public class GridActivity extends Activity{
	
	//Activity reference
	private Activity act = this;
	private GridView gridView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		//Hiding the title bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title request above has to come before setContentView; once the content is set,
		// requestWindowFeature throws.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_view);
		
		((TextView)findViewById(R.id.tvStoryViewTitle)).setTypeface(Typeface.createFromAsset(getAssets(), "Days.otf"));
		((TextView)findViewById(R.id.tvBottemTitle)).setTypeface(Typeface.createFromAsset(getAssets(), "Days.otf"));
		
		//AdView requesting call.
		AdView av = (AdView)findViewById(R.id.adView);
		av.loadAd(new AdRequest.Builder().build());
		
		//GridView reference.
		gridView = (GridView)findViewById(R.id.gridView);
		gridView.setAdapter(new ImgAdapter());
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView parent, View view,int position, long id) {
				// The clicked cell's index is sent as the "pos" extra that GalleryActivity reads. It
				// indexes the same Utils.images order shown in this grid.
				startActivity(new Intent(act, GalleryActivity.class).putExtra("pos", position));
			}
		});
	}
	
	/**
	 * Image adapter to feed imgs to gridview.
	 */
	class ImgAdapter extends BaseAdapter{
		public int getCount() {
			//Returning total number of imgs to be displayed.
			return Utils.images.length > 0 ? Utils.images.length : 0;
		}
		public Object getItem(int position) {
			return null;
		}
		public long getItemId(int position) {
			return 0;
		}
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView iv = new ImageView(act);
			// Each cell is 260 by 355 pixels, and the bitmap below is scaled to that same size, so
			// change both together.
			iv.setLayoutParams(new GridView.LayoutParams(260, 355));
			// Utils.images holds drawable resource ids. Each call decodes the full image, then
			// scales it to the cell.
			Bitmap bmp = BitmapFactory.decodeResource(getResources(), Utils.images[position]);
			if(iv != null){
				iv.setImageBitmap(Bitmap.createScaledBitmap(bmp, 260, 355, true));
				iv.setPadding(5, 5, 5, 5);
			}
			return iv;
		}
	}
}
