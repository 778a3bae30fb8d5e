/*
 * Shows a prize-list page in a WebView. The HTML comes from the launching intent's "html" extra
 * or, when that is empty, from a per-language file read through LocallyFiles; onResume sets the
 * title and its font for the current locale.
 */
package com.zenlavel.afrobasket2015;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;
import com.zenlavel.afrobasket2015.tools.MyWebClient;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class PalmaresActivity extends AppCompatActivity implements View.OnClickListener {

	private TextView action_bar_title;
	private WebView palmares;
	private ImageButton return_action;
	private DisplayImageOptions defaultOptions;
	private String html="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_palmares);	
		return_action=(ImageButton)findViewById(R.id.return_action);
		return_action.setOnClickListener(this);
		action_bar_title=(TextView)findViewById(R.id.action_bar_title);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// The intent must carry an "html" extra, since getStringExtra returns null when it is
		// absent and the equals check in setFrgamentInformation needs a string.
		html=getIntent().getStringExtra("html");
		this.palmares= (WebView) findViewById(R.id.palmares);
		// The transparent background shows the layout behind the page; the wide viewport with
		// overview mode fits the page to the screen width.
		this.palmares.setBackgroundColor(Color.TRANSPARENT);
		this.palmares.setWebViewClient(new MyWebClient());
		this.palmares.getSettings().setJavaScriptEnabled(true); 
		this.palmares.getSettings().setLoadWithOverviewMode(true);
		this.palmares.getSettings().setUseWideViewPort(true);
		this.palmares.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		this.palmares.setScrollbarFadingEnabled(false); 
		setFrgamentInformation();
	}

	/**
	 * Local files are read only when html is empty. French reads "palmaresfr" only if that file
	 * exists, otherwise html stays empty and a blank page loads; any other locale reads
	 * "palmaresar" directly.
	 */
	void setFrgamentInformation() {
		if(html.equals("")){
			LocallyFiles lofile=new LocallyFiles(PalmaresActivity.this);
			if (Languages.getLocalLanguage(PalmaresActivity.this).equals("FR")) {
				Log.d("","FR_FR");
				if (lofile.getFile("palmaresfr")!=null) {
					html=lofile.getFileContentText("palmaresfr");  
				}
			} else {
				html=lofile.getFileContentText("palmaresar");
			}
		}

		// Loads the string itself as UTF-8 HTML, with no base URL and no history URL.
		palmares.loadDataWithBaseURL(null,html, "text/html", "utf-8", null); 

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
		action_bar_title.setText(R.string.home_palmares);
		if (Languages.getLocalLanguage(PalmaresActivity.this).equals("FR")) {
			TypeFace.setOoredoo(action_bar_title, 19, TypeStyle.BOLD);
		} else {
			TypeFace.setOoredooAr(action_bar_title, 19, TypeStyle.BOLD);
		}
	}
}
