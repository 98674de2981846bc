package com.zalvolin.vishnusahasranamam;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * This Class Represents Title description of Images as Story Description.
 * 
 */
public class StoryView extends Activity{
	
	//Texview & Typeface references.
	private TextView tvDesc = null, tvTitle = null;
	private Typeface face = null;

	private Resources res = null;
	private String strData = null, strTitle = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		//Hiding the title bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.story_view);
		
		// initRef must run after setContentView because it looks up desc_tv and title_tv in the
		// inflated layout.
		initRef();
		
		//AdView requesting call.
		AdView av = (AdView)findViewById(R.id.adView);
		av.loadAd(new AdRequest.Builder().build());
		
		//Adding custom font to textview.
		((TextView)findViewById(R.id.bg_bottom_txt)).setTypeface(Typeface.createFromAsset(getAssets(), "Days.otf"));
	}
	/**
	 * Initializing variables and references.
	 */
	private void initRef(){
		//Receiving position of the clicked item.
		int pos = getIntent().getIntExtra("lv_pos", 0);
		// The "lv_pos" extra picks the language. A missing extra defaults to 0, the Telugu text.
		res = getResources();
		//Checking which item clicked and initializing Title Description and Typeface accordingly.
		if(pos == 0){
			// Each position pairs a font file from assets with its own title and text. Positions
			// outside 0 to 5 leave face, strTitle and strData null.
			face = Typeface.createFromAsset(getAssets(), "godavari.ttf");
			strTitle = res.getString(R.string.Telugu_title);
			strData = res.getString(R.string.telugu);
		}
		else if(pos == 1){
			face = Typeface.createFromAsset(getAssets(), "Lohithindi.ttf");
			strTitle = res.getString(R.string.Hindi_title);
			strData = res.getString(R.string.hindi);
		}
		else if(pos == 2){
			face = Typeface.createFromAsset(getAssets(), "Adobe Caslon Pro Regular.ttf");
			strTitle = res.getString(R.string.English_title);
			strData = res.getString(R.string.english);
		}
		else if(pos == 3){
			face = Typeface.createFromAsset(getAssets(), "lohittamil.ttf");
			strTitle = res.getString(R.string.Tamil_title);
			strData = res.getString(R.string.tamil);
		}
		else if(pos == 4){
			face = Typeface.createFromAsset(getAssets(), "lohitkannada.ttf");
			strTitle = res.getString(R.string.Kannada_title);
			strData = res.getString(R.string.kannada);
		}
		else if(pos == 5){
			face = Typeface.createFromAsset(getAssets(), "anjali.ttf");
			strTitle = res.getString(R.string.Malayalam_title);
			strData = res.getString(R.string.malayalam);
		}
		//Textviews references.
		tvDesc = (TextView)findViewById(R.id.desc_tv);
		tvTitle = (TextView)findViewById(R.id.title_tv);
		
		//Setting typeface to Textviews.
		tvDesc.setTypeface(face);
		// Title and description share one typeface, so the chosen font has to cover the script
		// used by both strings.
		tvTitle.setTypeface(face);
		
		//Setting Text accordingly to Textviews.
		tvTitle.setText(strTitle);
		tvDesc.setText(strData);
	}
}
