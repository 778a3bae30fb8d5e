/*
 * Shows a venue as an image above a WebView of HTML text, both taken from the first entry of the
 * "salle" array in the locally stored salles.json. onCreate sets up the image loader first,
 * because setFrgamentInformation uses the shared ImageLoader and defaultOptions straight away. The
 * French or Arabic HTML is chosen by the current locale, and onResume reapplies the title and its
 * font.
 */
package com.zenlavel.afrobasket2015;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.models.Salle;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;
import com.zenlavel.afrobasket2015.tools.MyWebClient;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import org.json.JSONException;
import org.json.JSONObject;

public class SalleActivity extends AppCompatActivity implements View.OnClickListener {

	private TextView action_bar_title;
	private WebView salle_detail;
	private ImageView salle_image;
	private ImageButton return_action;
	private DisplayImageOptions defaultOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_salle);	
		salle_image=(ImageView)findViewById(R.id.salle_image);
		// Must run before setFrgamentInformation: it builds defaultOptions and initializes the
		// ImageLoader singleton that displayImage relies on.
		initImageLoader();
		return_action=(ImageButton)findViewById(R.id.return_action);
		return_action.setOnClickListener(this);
		action_bar_title=(TextView)findViewById(R.id.action_bar_title);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		this.salle_detail= (WebView) findViewById(R.id.salle_detail);
		this.salle_detail.setBackgroundColor(Color.TRANSPARENT);
		this.salle_detail.setWebViewClient(new MyWebClient());
		this.salle_detail.getSettings().setJavaScriptEnabled(true); 
		this.salle_detail.getSettings().setLoadWithOverviewMode(true);
		this.salle_detail.getSettings().setUseWideViewPort(true);
		this.salle_detail.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		this.salle_detail.setScrollbarFadingEnabled(false); 
		setFrgamentInformation();
	}

	void setFrgamentInformation() {
		LocallyFiles lofile=new LocallyFiles(SalleActivity.this);
		// When salles.json is not stored locally, neither the image nor the text is shown.
		if (lofile.getFile("salles.json")!=null) {
			JSONObject response=lofile.getFileContent("salles.json");
			JSONObject salleObject = null;
			try {
				// Only the first venue in the array is used; on a JSONException the trace is
				// printed and salleObject stays null.
				salleObject = response.getJSONArray("salle").getJSONObject(0);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			Salle s=Salle.getSalleFromJSONObject(salleObject);
			String htmlAr=s.getHtmlar();
			String htmlFr=s.getHtmlfr();
			String url=s.getUrl_image();

			ImageLoader imageLoader = ImageLoader.getInstance();
			// The image loads in the background with disk and memory caching; CENTER_CROP fills
			// the view and crops what overflows.
			imageLoader.displayImage(url,salle_image,defaultOptions);  
			salle_image.setScaleType(ImageView.ScaleType.CENTER_CROP); 
			try {
				this.salle_detail.getSettings().setJavaScriptEnabled(true); 
			} catch (Exception e2) {
				e2.printStackTrace();
			} 

			// Any locale other than "FR" gets the Arabic HTML.
			if (Languages.getLocalLanguage(SalleActivity.this).equals("FR")) {
				this.salle_detail.loadDataWithBaseURL(null, htmlFr, "text/html", "utf-8", null);
			} else {
				this.salle_detail.loadDataWithBaseURL(null, htmlAr, "text/html", "utf-8", null); 
			}
		}
	}


	//init l'image loader
	void initImageLoader(){
		// EXACTLY scales decoded images down to the target view's size; the weak memory cache lets
		// the garbage collector reclaim cached bitmaps, and the disk cache is capped at
		// 100*1024*1024 = 104,857,600 bytes. Each onCreate calls init again on the same singleton.
		defaultOptions=new DisplayImageOptions.Builder()
		.cacheOnDisc(true)
		.cacheInMemory(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.build();
		ImageLoaderConfiguration config= new ImageLoaderConfiguration.Builder(getApplicationContext()) 
		.defaultDisplayImageOptions(defaultOptions)
		.memoryCache(new WeakMemoryCache())
		.discCacheSize(100*1024*1024)
		.build();

		ImageLoader.getInstance().init(config);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_salle, menu);
		return true;
	}

	/**
	 * The settings item is consumed with no action; other items get the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) { 
		switch(v.getId()){
		case R.id.return_action:
			finish();
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Set in onResume, so the title and its font are reapplied each time the screen returns to
		// the front.
		action_bar_title.setText(R.string.home_salles);
		if (Languages.getLocalLanguage(SalleActivity.this).equals("FR")) {
			TypeFace.setOoredoo(action_bar_title, 19, TypeStyle.BOLD);
		} else {
			TypeFace.setOoredooAr(action_bar_title, 19, TypeStyle.BOLD);
		}
	}

}
