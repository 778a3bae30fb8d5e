/*
 * Keeps the app's local copies of all remote data fresh by downloading them again on a fixed
 * five-minute schedule while the service lives. onStartCommand replaces any running Timer with a
 * new one whose task runs on the timer's own thread. The task first fetches the server date, teams
 * and matches, then reads the saved equipes.json and matches.json through LocallyFiles to request
 * 16 team and 40 match detail files, and finally fetches the remaining lists and pages. onDestroy
 * cancels the timer so no refresh runs after the service ends.
 */
package com.zenlavel.afrobasket2015.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.zenlavel.afrobasket2015.models.Equipe;
import com.zenlavel.afrobasket2015.models.Match;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;
import com.zenlavel.afrobasket2015.tools.SynchronizeData;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class UpdateAllDataService extends Service{

	Timer timer;
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startid) {
		// A zero delay makes the first refresh run at once on start; with fixed-rate scheduling,
		// runs that fall behind the period are followed by the next ones without a pause.
		final int delay = 0;
		// refresh every 5 minutes
		final int period=300000;
		// A new start replaces the timer of an earlier one, so one refresh loop runs.
		if (timer!=null)
			timer.cancel();
		timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				Log.d("Refresh","Refresh UpdateAllDataService");
				{
					final SynchronizeData synchronizeData=new SynchronizeData(UpdateAllDataService.this);
					synchronizeData.downloadHtmlPages("http://api.example/dateserveur.php", "dateserveur.json");
					synchronizeData.downloadJSON("http://api.example/json/equipe.json", "equipes.json");
					synchronizeData.downloadJSON("http://api.example/json/match.json", "matches.json");
					final LocallyFiles mFiles=new LocallyFiles(UpdateAllDataService.this);	
					// These files are read only after equipes.json and matches.json were
					// downloaded above, so the detail ids follow the lists just fetched; if the
					// team file cannot be read, the 16 slots stay null.
					JSONObject groupedEquipesJson=mFiles.getFileContent("equipes.json");
					String []myData=new String[16];
					if (groupedEquipesJson!=null)
						myData=Equipe.getListId(groupedEquipesJson);
					for (int i = 0; i < 16; i++) {
						synchronizeData.downloadJSON("http://api.example/json/detailequipe"+myData[i]+".json", myData[i]+"detail_equipe.json");

					}
					JSONObject allMatchs=mFiles.getFileContent("matches.json");
					String listMatchId[]=Match.getListMatchIds(allMatchs);
					for (int i = 0; i < 40; i++)
						synchronizeData.downloadJSON("http://api.example/json/detailmatch"+listMatchId[i]+".json", listMatchId[i]+"detail_match.json");

					synchronizeData.downloadHtmlPages("http://api.example/json/classement.json", "classement.json");
					synchronizeData.downloadHtmlPages("http://api.example/json/galerie.json", "galeris.json");
					synchronizeData.downloadHtmlPages("http://api.example/json/topjoueur.json", "topjoueur.json");
					synchronizeData.downloadHtmlPages("http://api.example/json/news.json", "news.json");
					synchronizeData.downloadHtmlPages("http://api.example/dateserveur.php", "dateserveur.json");
					synchronizeData.downloadJSON("http://api.example/json/salle.json", "salles.json");
					synchronizeData.downloadHtmlPages("http://api.example/palmares/AR", "palmaresar");
					synchronizeData.downloadHtmlPages("http://api.example/palmares/FR", "palmaresfr");
					synchronizeData.downloadHtmlPages("http://api.example/apropos/AR", "aproposar");
					synchronizeData.downloadHtmlPages("http://api.example/apropos/FR", "aproposfr");
					synchronizeData.downloadHtmlPages("http://api.example/sponsors/AR", "sponsorsar");
					synchronizeData.downloadHtmlPages("http://api.example/sponsors/FR", " sponsorsfr");


				}
			}            
		}, delay, period);

		return Service.START_STICKY;
	}

	@Override
	public boolean stopService(Intent name) {
		// Cancels the refresh loop and stops this service before handing over to the base call.
		timer.cancel();
		UpdateAllDataService.this.stopSelf();
		return super.stopService(name);
	}

	@Override
	public void onDestroy() {
		UpdateAllDataService.this.stopSelf();
		if (timer!=null)
			timer.cancel();
		super.onDestroy();
	}


}
