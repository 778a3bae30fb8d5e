/*
 * Shows sponsor content as HTML read from local storage in a WebView. The language decides the
 * file: "AR" reads sponsorsar, and only when that file exists, while any other language reads the
 * FR-named file without that check. The title and its font are set in onResume so they follow the
 * current language.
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

public class SponsorsActivity extends AppCompatActivity implements View.OnClickListener{

    private TextView action_bar_title;
	private ImageButton return_action;
	private WebView spansors;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spansors);
		
		return_action = (ImageButton) findViewById(R.id.return_action);
		return_action.setOnClickListener(this);

		action_bar_title = (TextView) findViewById(R.id.action_bar_title);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		spansors = (WebView) findViewById(R.id.spansors);
		// The transparent background lets the layout's own background show behind the page.
		// Overview mode combined with a wide viewport zooms the page out to fit the screen width.
		spansors.setBackgroundColor(Color.TRANSPARENT);
		spansors.setWebViewClient(new MyWebClient());
		spansors.getSettings().setJavaScriptEnabled(true);
		spansors.getSettings().setLoadWithOverviewMode(true);
		spansors.getSettings().setUseWideViewPort(true);
        spansors.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        spansors.setScrollbarFadingEnabled(false);
        // Runs once per creation, so the sponsor text follows a language change only when the
        // activity is recreated, unlike the title set in onResume.
        setFrgamentInformation();
		
	}

	void setFrgamentInformation() {
		String response = "";
		LocallyFiles lofile = new LocallyFiles(this);
		if(Languages.getLocalLanguage(this).equals("AR")) {
			if(lofile.getFile("sponsorsar") != null) {
				response = lofile.getFileContentText("sponsorsar");
				Log.d("", response);
				// The file text is loaded as UTF-8 HTML with no base URL.
				spansors.loadDataWithBaseURL(null, response, "text/html", "utf-8", null);
			}

		} else {
			response = lofile.getFileContentText(" sponsorsfr");
			spansors.loadDataWithBaseURL(null, response, "text/html", "utf-8", null);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_salle, menu);
		return true;
	}

	@Override 
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.return_action:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		action_bar_title.setText(R.string.home_sponsors);
		// Only FR gets the first font helper; every other language gets the Ar variant.
		if(Languages.getLocalLanguage(this).equals("FR")) {
			TypeFace.setOoredoo(action_bar_title, 19, TypeStyle.BOLD);
		} else {
			TypeFace.setOoredooAr(action_bar_title, 19, TypeStyle.BOLD);
		}
	}
}
