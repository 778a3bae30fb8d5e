/*
 * Launch screen that decides where the app goes first. If no push token is stored, it registers
 * with Google Cloud Messaging in the background, saves the token, starts FIrstLoadDataService and
 * then routes; otherwise it routes straight away. Routing uses SessionManager's first-open flag:
 * when it is not set, LangueActivity opens for a result after 5 seconds; when it is set,
 * HomeActivity opens after 7 seconds and the splash finishes. A successful language result stores
 * default match-alert preferences and goes home, while any other result reopens the language
 * screen.
 */
package com.zenlavel.afrobasket2015;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.models.Equipe;
import com.zenlavel.afrobasket2015.models.Match;
import com.zenlavel.afrobasket2015.services.FIrstLoadDataService;
import com.zenlavel.afrobasket2015.tools.Const;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;
import com.zenlavel.afrobasket2015.tools.SessionManager;
import com.zenlavel.afrobasket2015.tools.SynchronizeData;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;

import java.io.IOException;

import org.json.JSONObject;

public class SplashScreenActivity extends AppCompatActivity {

	/**Push notifications***/
	private String token = "";
    /**
     * Created on the background thread at the first registration attempt and reused for the
     * retries.
     */
    private GoogleCloudMessaging gcm;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	private TextView txt_loading;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);

		txt_loading = (TextView) findViewById(R.id.txt_loading);

		Languages.loadLocaleLang(this);
		// An empty stored token means registration has not succeeded yet, so this path waits for
		// the background task. Its onPostExecute performs the same routing as the two delayed
		// branches below.
		if(SessionManager.getInstance().getToken(this).equals("")) {
			registerInBackground();
		} else if(!SessionManager.getInstance().isFirstOpenInpreference(this)) {
		    new Handler().postDelayed(new Runnable() {
		        @Override
		        public void run() {
		            Intent i = new Intent(SplashScreenActivity.this, LangueActivity.class);
		            startActivityForResult(i , Const.REQUESTE_LANGUAGE_SPLASH_SCREEN);
		        }
		    }, 5000);
        }
        else{
		    new Handler().postDelayed(new Runnable() {
		        @Override
		        public void run() {
		            Intent i = new Intent(SplashScreenActivity.this, HomeActivity.class);
		            startActivity(i);
		            finish();
		        }
		    }, 7000);
        }
	}

    @Override
    public void onResume()
    {
        super.onResume();
        txt_loading.setText(R.string.loading_data);
        if(Languages.getLocalLanguage(this).equals("FR")) {
            TypeFace.setOoredoo(txt_loading, 19, TypeStyle.BOLD);
        } else {
            TypeFace.setOoredooAr(txt_loading, 19, TypeStyle.BOLD);
        }
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_splash_screen, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Push notifications**/
	/**
	 * Registers the application with GCM servers asynchronously.
	 * <p>
	 * Stores the registration ID through the SessionManager.
	 */
	private void registerInBackground() {

		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				String msg = "";
                int compteur = 0;
				// The do-while always makes at least one attempt and repeats while the token is
				// still empty, up to 10 attempts in total. For example, if the first call throws
				// IOException, token stays empty, compteur is 1 and the loop retries; if the 10th
				// attempt still fails, compteur is 10 and the loop stops with the last error
				// message.
				do {
					compteur++;
					try {
						if (gcm == null) {
							gcm = GoogleCloudMessaging.getInstance(getApplicationContext());
						}

						//INSERER LE PROJECT NUMBER DE VOTRE COMPTE GOOGLE//
						token = gcm.register("YOUR_GCM_SENDER_ID");
						msg = "Device registered";

					} catch (IOException ex) {
						msg = "Error :" + ex.getMessage();
					}
				} while (token.equals("") && compteur < 10);
				Log.d("Register", msg);
				return msg;
			}

			@Override
			protected void onPostExecute(String msg) {
				// Runs on the main thread after the loop ends, so the token saved here is whatever
				// the last attempt produced, which may still be empty after 10 failures. The data
				// service is started either way.
				SessionManager.getInstance().setToken(SplashScreenActivity.this, token);
				startService(new Intent(SplashScreenActivity.this, FIrstLoadDataService.class));
				if(!SessionManager.getInstance().isFirstOpenInpreference(SplashScreenActivity.this))
				{
				    new Handler().postDelayed(new Runnable() {
				        @Override
				        public void run() {
				            Intent i = new Intent(SplashScreenActivity.this, LangueActivity.class);
				            startActivityForResult(i , Const.REQUESTE_LANGUAGE_SPLASH_SCREEN);
				        }
				    }, 5000);
		        }
		        else{
				    new Handler().postDelayed(new Runnable() {
				        @Override
				        public void run() {
				            Intent i = new Intent(SplashScreenActivity.this, HomeActivity.class);
				            startActivity(i);
				            finish();
				        }
				    }, 7000);
		        }
			}

		}.execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the OK result code proceeds. It seeds the four SessionManager settings, setting
		// debut and fin to "1" and mitemps and news to "0", then opens home after 7 seconds. Any
		// other result relaunches LangueActivity with the same request code, so this screen keeps
		// asking until a language comes back OK.
		if(resultCode == Const.RESPONCE_LANGUAGE_SPLASH_SCREEN_OK)
		{
			SessionManager.getInstance().setDebutMatch(this, "1");
			SessionManager.getInstance().setFinMatch(this, "1");
			SessionManager.getInstance().setMitempsMatch(this, "0");
			SessionManager.getInstance().setNewsMatch(this, "0");
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					Intent i = new Intent(SplashScreenActivity.this, HomeActivity.class);
					startActivity(i);
					finish();
				}
			}, 7000);
		} else {
			Intent i = new Intent(this, LangueActivity.class);
			startActivityForResult(i , Const.REQUESTE_LANGUAGE_SPLASH_SCREEN);
		}
	}

    /**
     * Cette methode verifie si GoogleCM est bien consigurer sur le smartphone de l'utilisateur
     */
	private boolean checkPlayServices() {
		// Returns true only when the availability check reports SUCCESS. A recoverable error shows
		// the Play services dialog with request code 9000, while an unrecoverable one finishes the
		// activity; both return false.
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, this, PLAY_SERVICES_RESOLUTION_REQUEST).show();
			} else {
				Log.i("", "This device is not supported.");
				finish();
	        }
	        return false;
	    } 
        return true;
	}

    /**
     * Background refresh that downloads the shared JSON files into local storage. It then reads
     * equipes.json and matches.json back to fetch their detail files, and finally routes as the
     * splash does, but without a delay.
     */
    class Update extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            LocallyFiles mFiles;
            JSONObject groupedEquipesJson;
            String[] listEquipeId;
            JSONObject allMatchs;
            String[] listMatchId;
            SynchronizeData synchronizeData = new SynchronizeData(SplashScreenActivity.this);
            Log.d("is here", "is here");
            // equipes.json and matches.json must be downloaded before the detail loops below,
            // which read them back through LocallyFiles.
            synchronizeData.downloadJSON("http://data.example/json/equipe.json", "equipes.json");
            synchronizeData.downloadJSON("http://data.example/json/match.json", "matches.json");
            synchronizeData.downloadHtmlPages("http://data.example/json/classement.json", "classement.json");
            synchronizeData.downloadHtmlPages("http://data.example/json/galerie.json", "galeris.json");
            synchronizeData.downloadHtmlPages("http://data.example/json/topjoueur.json", "topjoueur.json");
            synchronizeData.downloadHtmlPages("http://data.example/json/news.json", "news.json");
            synchronizeData.downloadHtmlPages("http://data.example/dateserveur.php", "dateserveur.json");
            mFiles = new LocallyFiles(SplashScreenActivity.this);
            groupedEquipesJson = mFiles.getFileContent("equipes.json");
            // Sixteen-slot default, kept only when equipes.json cannot be read; otherwise it is
            // replaced by the ids from Equipe.getListId.
            listEquipeId = new String[16];
            if(groupedEquipesJson != null) {
                listEquipeId = Equipe.getListId(groupedEquipesJson);
            }

            // Only indexes 0 to 4 are fetched, so the id list must hold at least five entries.
            // Each file is named from its id; for example, id 7 is saved as 7detail_equipe.json.
            for(int i = 0; i < 5; i++) {
                synchronizeData.downloadJSON("http://data.example/json/detailequipe" + listEquipeId[i] + ".json", listEquipeId[i] + "detail_equipe.json");
            }

            allMatchs = mFiles.getFileContent("matches.json");
            listMatchId = Match.getListMatchIds(allMatchs);
            // The same five-entry rule applies to match ids, each saved as the id followed by
            // detail_match.json.
            for(int i = 0; i < 5; i++) {
                synchronizeData.downloadJSON("http://data.example/json/detailmatch" + listMatchId[i] + ".json", listMatchId[i] + "detail_match.json");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Routes as the splash delays do, but immediately: without the first-open flag
            // LangueActivity opens for a result, and otherwise HomeActivity opens and the splash
            // finishes.
            if(!SessionManager.getInstance().isFirstOpenInpreference(SplashScreenActivity.this))
            {
                Intent i = new Intent(SplashScreenActivity.this, LangueActivity.class);
                startActivityForResult(i , Const.REQUESTE_LANGUAGE_SPLASH_SCREEN);
            } else {
                Intent i = new Intent(SplashScreenActivity.this, HomeActivity.class);
                startActivity(i);
                finish();
            }
        }
    }
}
