/*
 * Lists the top players in a grid from a local topjoueur.json file, which the Update task in
 * SplashScreenActivity downloads under the same name. On creation the file is read, its
 * "topjoueur" array is turned into TopJoueur objects by TopJoueur.getListTopJoueurFromJson, and a
 * TopJoueurAdapter is bound to the GridView. If the file is missing, no adapter is set, and a
 * JSONException is only printed, leaving the grid empty. Title and font are reapplied in onResume.
 */
package com.zenlavel.afrobasket2015;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.adapters.TopJoueurAdapter;
import com.zenlavel.afrobasket2015.models.TopJoueur;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopJoueurActivity extends AppCompatActivity implements View.OnClickListener{

    private TextView action_bar_title;
	private ImageButton return_action;
	private GridView listTop;
	private TopJoueurAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_top_joueur);

		listTop = (GridView) findViewById(R.id.listTop);
		
		return_action = (ImageButton) findViewById(R.id.return_action);
		return_action.setOnClickListener(this);

		action_bar_title = (TextView) findViewById(R.id.action_bar_title);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		
		// The GridView must be looked up before this call, because the adapter is attached to
		// listTop inside it.
		setFrgamentInformation();
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_top_joueur, menu);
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
		action_bar_title.setText(R.string.home_top10);
		// Only FR uses the first font helper; other languages get the Ar one at the same size, 19.
		if(Languages.getLocalLanguage(this).equals("FR")) {
			TypeFace.setOoredoo(action_bar_title, 19, TypeStyle.BOLD);
		} else {
			TypeFace.setOoredooAr(action_bar_title, 19, TypeStyle.BOLD);
		}
	}

	
	void setFrgamentInformation()
	{
		LocallyFiles lofile = new LocallyFiles(this);
		// The existence check comes first, and the parse below relies on getFileContent returning
		// an object for a file that exists.
		if(lofile.getFile("topjoueur.json") != null) {
			JSONObject response = lofile.getFileContent("topjoueur.json");
			Log.d("", response.toString());
			try {
				JSONArray topjoueurs = response.getJSONArray("topjoueur");
				ArrayList<TopJoueur> listTopJoueurs = TopJoueur.getListTopJoueurFromJson(topjoueurs);
				adapter = new TopJoueurAdapter(listTopJoueurs, this);
				listTop.setAdapter(adapter);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
