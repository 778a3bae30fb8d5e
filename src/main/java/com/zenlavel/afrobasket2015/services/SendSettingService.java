/*
 * Sends the setting values and token carried by a start intent to the server in the background,
 * then stops. onStartCommand copies seven string extras into the shared params map, and the
 * SendSetting task copies that map and passes it to Communication.getRequestFromUrl off the main
 * thread.
 */
package com.zenlavel.afrobasket2015.services;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import com.zenlavel.afrobasket2015.tools.Communication;

import java.util.HashMap;

public class SendSettingService extends Service{

	/**
	 * The map is shared by all starts; each start overwrites the same seven keys, and a missing
	 * extra is stored as null under its key.
	 */
	final HashMap<String, String>params=new HashMap<String, String>();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {

	}

	@Override
	public int onStartCommand(final Intent intent, int flags, final int startid) {

		params.put("token", intent.getStringExtra("token"));
		params.put("langue", intent.getStringExtra("langue"));
		params.put("finmatch", intent.getStringExtra("finmatch"));
		params.put("debutmtach", intent.getStringExtra("debutmtach"));
		params.put("scoremitemps", intent.getStringExtra("scoremitemps"));
		params.put("news", intent.getStringExtra("news"));
		params.put("serial", intent.getStringExtra("serial"));

		new SendSetting().execute();
		// Restarted after its process is killed, it gets this intent again and sends it.
		return Service.START_REDELIVER_INTENT;
	}

	@Override
	public void onDestroy() {
		SendSettingService.this.stopSelf();
		super.onDestroy();
	}

	class SendSetting extends AsyncTask<Void, Void, Void>{
		// Taken on the main thread when the task is made, so a later start cannot change it.
		final HashMap<String, String> sent = new HashMap<String, String>(params);

		@Override
		protected Void doInBackground(Void... arg0) {
			Communication con=new Communication();
			con.getRequestFromUrl("http://api.example/token/android", sent);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The service stops once the request call returns, whatever its outcome.
			SendSettingService.this.stopSelf();
		}

	}
}
