/*
 * Lets the user turn four notification kinds on or off and hands the result to SendSettingService
 * when the screen is left. onCreate loads each saved "1"/"0" flag from SessionManager into a
 * String field and sets the switches from those flags before any listener is attached. Each
 * listener mirrors its switch into its field and SessionManager, then calls setButtonState, which
 * keeps the all-toggle button and allChecked in step. Leaving through the return button or the
 * back key sends the flags, token, language and device id in one intent.
 */
package com.zenlavel.afrobasket2015;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Switch;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.services.SendSettingService;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.SessionManager;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;

import java.util.HashMap;

public class NotificationsActivity extends AppCompatActivity implements View.OnClickListener {

	private Button btnToutes;
	private ImageButton return_action;
	private Switch toggleDebutMatch;
	private Switch scoreMitemps;
	private Switch toggleFinMatch;
	private Switch toggleNouveuxArticles;
	private TextView action_bar_title;
	private TextView screen_title_name;;
	private String token="";
	private String langue="";
	/**
	 * Each of these four flags holds "1" for on or "0" for off; onCreate replaces these initial
	 * values with the saved ones, and they are what the service receives.
	 */
	private String debutmtach="1";
	private String finmatch="1";
	private String  scoremitemps="0";
	private String news="0";
	/**
	 * 1 only when all four flags are "1", otherwise 0; setButtonState recomputes it and the button
	 * handler reads it to pick all-on or all-off.
	 */
	private int allChecked=0;
	/**
	 * Static, so it keeps the last intent sent to SendSettingService after this activity is gone.
	 */
	public static  Intent i;
	final HashMap<String, String> params = new HashMap<String, String>();
	String serial=null;

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification_settings);
		serial =  Settings.Secure.getString(getContentResolver(), "android_id");
		btnToutes=(Button)findViewById(R.id.btnToutes);
		btnToutes.setOnClickListener(this);
		return_action=(ImageButton)findViewById(R.id.return_action);
		return_action.setOnClickListener(this);
		action_bar_title=(TextView)findViewById(R.id.action_bar_title);
		screen_title_name=(TextView)findViewById(R.id.screen_title_name);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		action_bar_title.setText(getResources().getString(R.string.notif));

		// The locale picks both the font variant for the three texts and the language code sent to
		// the service; anything other than "FR" is treated as "AR".
		if (Languages.getLocalLanguage(NotificationsActivity.this).equals("FR")) {
			TypeFace.setOoredoo(action_bar_title, 19, TypeStyle.BOLD);
			TypeFace.setOoredoo(btnToutes, 14, TypeStyle.REGULAR);
			TypeFace.setOoredoo(screen_title_name, 16, TypeStyle.BOLD);
			langue="FR";

		} else {
			TypeFace.setOoredooAr(action_bar_title, 19, TypeStyle.BOLD);
			TypeFace.setOoredooAr(btnToutes, 14, TypeStyle.REGULAR);
			TypeFace.setOoredooAr(screen_title_name, 16, TypeStyle.BOLD);
			langue="AR";
		}


		// These reads must come before setCheckState and setButtonState below, which work from the
		// loaded values.
		token=SessionManager.getInstance().getToken(NotificationsActivity.this);
		debutmtach=SessionManager.getInstance().getDebutMatch(NotificationsActivity.this);
		finmatch=SessionManager.getInstance().getFinMatch(NotificationsActivity.this);
		news=SessionManager.getInstance().getNewsMatch(NotificationsActivity.this);
		scoremitemps=SessionManager.getInstance().getMitempsMatch(NotificationsActivity.this);
		Log.d("debutmtach",debutmtach);
		Log.d("finmatch",finmatch);
		Log.d("news",news);
		Log.d("scoremitemps",scoremitemps);
		toggleDebutMatch = (Switch) findViewById(R.id.toggleDebutMatch);
		// Both labels are only spaces, so the switches show no on/off text.
		toggleDebutMatch.setTextOff("       ");
		toggleDebutMatch.setTextOn("       ");

		scoreMitemps = (Switch) findViewById(R.id.scoreMitemps);
		scoreMitemps.setTextOff("       ");
		scoreMitemps.setTextOn("       ");

		toggleFinMatch = (Switch) findViewById(R.id.finMatch);
		toggleFinMatch.setTextOff("       ");
		toggleFinMatch.setTextOn("       ");

		toggleNouveuxArticles = (Switch) findViewById(R.id.toggleNouvelleArticle);
		toggleNouveuxArticles.setTextOff("       ");
		toggleNouveuxArticles.setTextOn("       ");


		// Done before the listeners exist, so restoring the saved state triggers no save and no
		// button refresh.
		setCheckState(toggleDebutMatch,debutmtach);
		setCheckState(toggleFinMatch,finmatch);
		setCheckState(toggleNouveuxArticles,news);
		setCheckState(scoreMitemps,scoremitemps);
		setButtonState();


		// Every listener follows this pattern: set the field, persist the same value, refresh the
		// button. Unchecking also forces allChecked to 0, which setButtonState already gives once
		// any flag is "0".
		toggleDebutMatch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					debutmtach="1";
					SessionManager.getInstance().setDebutMatch(NotificationsActivity.this, "1");
					setButtonState();
				}else{
					debutmtach="0";
					SessionManager.getInstance().setDebutMatch(NotificationsActivity.this, "0");
					setButtonState();
					allChecked=0;
				}

			}
		});

		scoreMitemps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					scoremitemps="1";
					SessionManager.getInstance().setMitempsMatch(NotificationsActivity.this, "1");
					setButtonState();
				}else{
					scoremitemps="0";
					SessionManager.getInstance().setMitempsMatch(NotificationsActivity.this, "0");
					setButtonState();
					allChecked=0;
				}

			}
		});

		toggleNouveuxArticles.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					news="1";
					SessionManager.getInstance().setNewsMatch(NotificationsActivity.this, "1");
					setButtonState();
				}else{
					news="0";
					SessionManager.getInstance().setNewsMatch(NotificationsActivity.this, "0");
					setButtonState();
					allChecked=0;
				}
			}
		});

		toggleFinMatch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					finmatch="1";
					SessionManager.getInstance().setFinMatch(NotificationsActivity.this, "1");
					setButtonState();

				}
				else{
					finmatch="0";
					SessionManager.getInstance().setFinMatch(NotificationsActivity.this, "0");
					allChecked=0;
					setButtonState();
				}
			}
		});	
	}

	@Override
	public void onClick(View v) { 
		switch(v.getId()){
		case R.id.return_action:
			i=new Intent(NotificationsActivity.this, SendSettingService.class);  
			i.putExtra("token", token);
			i.putExtra("langue", langue);
			i.putExtra("debutmtach", debutmtach);
			i.putExtra("scoremitemps", scoremitemps);
			i.putExtra("finmatch", finmatch);
			i.putExtra("news", news);
			i.putExtra("serial", serial);
			startService(i); 
			NotificationsActivity.this.finish();
			break;
		case R.id.btnToutes:
			// The flags are stored here, then setAllChecked or setAllNotChecked flips the
			// switches, and each switch that really changes runs its listener, which updates its
			// field and the button. Example: with only match start on, allChecked is 0, so all
			// four become "1" and the last listener leaves allChecked at 1.
			if(allChecked==0){
				SessionManager.getInstance().setFinMatch(NotificationsActivity.this, "1");
				SessionManager.getInstance().setDebutMatch(NotificationsActivity.this, "1");
				SessionManager.getInstance().setMitempsMatch(NotificationsActivity.this, "1");
				SessionManager.getInstance().setNewsMatch(NotificationsActivity.this, "1");
				setAllChecked();
			}
			else if(allChecked==1){
				SessionManager.getInstance().setFinMatch(NotificationsActivity.this, "0");
				SessionManager.getInstance().setDebutMatch(NotificationsActivity.this, "0");
				SessionManager.getInstance().setMitempsMatch(NotificationsActivity.this, "0");
				SessionManager.getInstance().setNewsMatch(NotificationsActivity.this, "0");
				setAllNotChecked();
			}
			break;
		}
	}

	/**
	 * super.onBackPressed() finishes the activity first; the same extras as the return button are
	 * then sent, so both ways out hand the current flags to the service.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		i=new Intent(NotificationsActivity.this, SendSettingService.class);  
		i.putExtra("token", token);
		i.putExtra("langue", langue);
		i.putExtra("debutmtach", debutmtach);
		i.putExtra("scoremitemps", scoremitemps);
		i.putExtra("finmatch", finmatch);
		i.putExtra("news", news);
		i.putExtra("serial", serial);
		startService(i); 
	}

	
	
	
	/**
	 * All four "1" gives btrouge, desactiver_toutes and allChecked 1; all "0" or any mix gives
	 * btvert, activer_toutes and 0. Example: "1","0","0","1" is a mix, so the next button press
	 * turns everything on.
	 */
	private  void setButtonState(){
		if(debutmtach.equals("0")&&(scoremitemps.equals("0"))&&(news.equals("0"))&&(finmatch.equals("0"))){
			btnToutes.setBackgroundResource(R.drawable.btvert);
			btnToutes.setText(getResources().getString(R.string.activer_toutes));
			allChecked=0;

		}
		else if(debutmtach.equals("1")&&(scoremitemps.equals("1"))&&(news.equals("1"))&&(finmatch.equals("1"))){
			btnToutes.setBackgroundResource(R.drawable.btrouge);
			btnToutes.setText(getResources().getString(R.string.desactiver_toutes));
			allChecked=1;
		}
		else{
			btnToutes.setBackgroundResource(R.drawable.btvert);
			btnToutes.setText(getResources().getString(R.string.activer_toutes));
			allChecked=0;
		}
	}

	// recebe um swit e seta o estado baseado no valor recebido("1" para true, "0" para false)
	private void setCheckState(Switch swit,String etat){
		// Only "0" unchecks; any other string checks the switch, and etat must not be null.
		if(etat.equals("0")){
			swit.setChecked(false);                          
		}
		else{
			swit.setChecked(true);
		}	
	}

	/**
	 * setChecked fires a listener only on a real change, so switches already on write nothing
	 * again.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void setAllChecked(){

		toggleFinMatch.setChecked(true);
		toggleNouveuxArticles.setChecked(true);
		toggleDebutMatch.setChecked(true);
		scoreMitemps.setChecked(true);

	}

	/**
	 * Turns every switch off; each one that changes stores "0" through its listener and refreshes
	 * the button.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void setAllNotChecked(){
		toggleFinMatch.setChecked(false);
		toggleNouveuxArticles.setChecked(false);
		toggleDebutMatch.setChecked(false);
		scoreMitemps.setChecked(false);
	}

}
