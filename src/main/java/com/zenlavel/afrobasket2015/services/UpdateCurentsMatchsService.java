/*
 * Refreshes live match data every two minutes while the service runs. Each start replaces the
 * Timer, whose task downloads matches.json, reads it back through LocallyFiles, asks
 * Match.getListMatchEnCoursIds for the ids in progress and downloads a detail file for each
 * non-empty one among the first 12 slots. onDestroy cancels the timer so the task stops with the
 * service.
 */
package com.zenlavel.afrobasket2015.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.zenlavel.afrobasket2015.models.Match;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;
import com.zenlavel.afrobasket2015.tools.SynchronizeData;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class UpdateCurentsMatchsService extends Service{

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
		final int delay = 0;
		// refresh every 2 minutes
		final int period=120000;
		// A new start replaces the timer of an earlier one, so one refresh loop runs.
		if (timer!=null)
			timer.cancel();
		timer = new Timer();
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {            
				Log.d("Refresh","Refresh UpdateCurentsMatchsService");
				{
					final SynchronizeData synchronizeData=new SynchronizeData(UpdateCurentsMatchsService.this);					
					// The list file is fetched first so the in-progress ids come from the newest
					// match data.
					synchronizeData.downloadJSON("http://api.example/json/match.json", "matches.json");
					LocallyFiles mFiles=new LocallyFiles(UpdateCurentsMatchsService.this);

					JSONObject allMatchs=mFiles.getFileContent("matches.json");
					String listMatchId[]=Match.getListMatchEnCoursIds(allMatchs);
					// only the matches in progress are refreshed; empty slots are skipped
					for (int i = 0; i < 12; i++)
						if (!listMatchId[i].equals(""))					
							synchronizeData.downloadJSON("http://api.example/json/detailmatch"+listMatchId[i]+".json", listMatchId[i]+"detail_match.json");

				}            }
		}, delay, period);


		return Service.START_STICKY;
	}

	@Override
	public boolean stopService(Intent name) {
		timer.cancel();
		UpdateCurentsMatchsService.this.stopSelf();
		return super.stopService(name);
	}

	@Override
	public void onDestroy() {
		// The null check covers destruction before any start created a timer, and cancelling ends
		// the timer's thread.
		UpdateCurentsMatchsService.this.stopSelf();
		if (timer!=null)
			timer.cancel();
		super.onDestroy();
	}


}
