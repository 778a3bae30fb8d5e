/*
 * Runs one background pass that downloads the app's remote JSON and pages into named local files,
 * then stops itself. Each start command launches a FirstLoadData AsyncTask whose doInBackground,
 * on a worker thread, fetches the general files unless the session reports a first open, then
 * reads the local equipes.json and matches.json back through LocallyFiles to build the per-team
 * and per-match detail URLs. The order matters: the detail ids come from the list files, so those
 * files must be saved before they are read.
 */
package com.zenlavel.afrobasket2015.services;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import com.zenlavel.afrobasket2015.models.Equipe;
import com.zenlavel.afrobasket2015.models.Match;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;
import com.zenlavel.afrobasket2015.tools.SessionManager;
import com.zenlavel.afrobasket2015.tools.SynchronizeData;

import org.json.JSONObject;

public class FIrstLoadDataService extends Service{


	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {

	}

	@Override
	public int onStartCommand(final Intent intent, int flags, final int startid) {
		// Every start runs a new task, so two starts close together make two passes that download
		// the same files.
		new FirstLoadData().execute();
		return Service.START_STICKY;
	}


	@Override
	public void onDestroy() {
	}

	class FirstLoadData extends AsyncTask<Void, Void, Void>{

		@Override
		protected Void doInBackground(Void... arg0) {
			Log.d("Refresh","Refresh UpdateFirstLoadData");
			{
				final SynchronizeData synchronizeData=new SynchronizeData(FIrstLoadDataService.this);
				// The general data is only fetched here when the app is not opened for the first time
				if (!SessionManager.getInstance().getIsFirstOpen(getApplicationContext())){
					synchronizeData.downloadJSON("http://api.example/json/equipe.json", "equipes.json");
					synchronizeData.downloadJSON("http://api.example/json/match.json", "matches.json");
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

				LocallyFiles mFiles=new LocallyFiles(FIrstLoadDataService.this);	
				JSONObject groupedEquipesJson=mFiles.getFileContent("equipes.json");
				// The array starts as 16 null slots and is replaced by what Equipe.getListId
				// returns when equipes.json could be read; the loop walks 16 entries, so id 7
				// gives the URL detailequipe7.json saved as 7detail_equipe.json.
				String []myData=new String[16];
				if (groupedEquipesJson!=null)
					myData=Equipe.getListId(groupedEquipesJson);
				for (int i = 0; i < 16; i++) {
					synchronizeData.downloadJSON("http://api.example/json/detailequipe"+myData[i]+".json", myData[i]+"detail_equipe.json");

				}
				JSONObject allMatchs=mFiles.getFileContent("matches.json");
				String listMatchId[]=Match.getListMatchIds(allMatchs);
				// One detail file is requested for each of the first 40 entries of the returned id
				// array.
				for (int i = 0; i < 40; i++)
					synchronizeData.downloadJSON("http://api.example/json/detailmatch"+listMatchId[i]+".json", listMatchId[i]+"detail_match.json");

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// This runs on the main thread once every download has returned, ending the service
			// after the single pass.
			FIrstLoadDataService.this.stopSelf();
		}

	}
}
