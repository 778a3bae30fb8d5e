/*
 * Menu screen for choosing a tournament round. Each of the five round buttons writes a round index
 * from 0 to 4 into the static field MatchsListFragment.tour and then opens MatchListActivity. The
 * choice travels through that shared static value, not through the Intent, so it must be set
 * before startActivity. The back button and the toolbar return button both just finish the
 * activity. Title text and fonts are reapplied in onResume, so they follow the current language
 * each time the screen comes back to the front.
 */
package com.zenlavel.afrobasket2015;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.fragments.MatchsListFragment;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;

public class SectionsMatchsActivity extends AppCompatActivity implements View.OnClickListener{

    private RelativeLayout btn_phase_groupe, btn_8emme, btn_quart, btn_demi, btn_finale, btn_retour;
    private TextView txt_match, txt_8emme, txt_quart, txt_demi, txt_final, txt_retour, action_bar_title;
    private ImageButton return_action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sections_matchs);
        // initViews must run first, because setTextsLanguages writes to action_bar_title, which is
        // only looked up there.
        initViews();
        setTextsLanguages();
    }

    private void initViews() {
        return_action = (ImageButton) findViewById(R.id.return_action);
        // Every clickable view registers this activity as its listener, and onClick tells them
        // apart by view id.
        return_action.setOnClickListener(this);

        btn_phase_groupe = (RelativeLayout) findViewById(R.id.btn_phase_groupe);
        btn_phase_groupe.setOnClickListener(this);
        btn_8emme = (RelativeLayout) findViewById(R.id.btn_8emme);
        btn_8emme.setOnClickListener(this);
        btn_quart = (RelativeLayout) findViewById(R.id.btn_quart);
        btn_quart.setOnClickListener(this);
        btn_demi = (RelativeLayout) findViewById(R.id.btn_demi);
        btn_demi.setOnClickListener(this);
        btn_finale = (RelativeLayout) findViewById(R.id.btn_finale);
        btn_finale.setOnClickListener(this);
        btn_retour = (RelativeLayout) findViewById(R.id.btn_retour);
        btn_retour.setOnClickListener(this);

        txt_match = (TextView) findViewById(R.id.txt_match);
        txt_8emme = (TextView) findViewById(R.id.txt_8emme);
        txt_quart = (TextView) findViewById(R.id.txt_quart);
        txt_demi = (TextView) findViewById(R.id.txt_demi);
        txt_final = (TextView) findViewById(R.id.txt_final);
        txt_retour = (TextView) findViewById(R.id.txt_retour);
        action_bar_title = (TextView) findViewById(R.id.action_bar_title);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the support action bar, so the menu inflated in onCreateOptionsMenu
        // and the home item handled in onOptionsItemSelected belong to it.
        setSupportActionBar(toolbar);
    }

    /**
     * Picks the font helper by language. Only the exact code "FR" gets the first helper, and every
     * other value, including an unexpected one, gets the Ar variant. The six labels use size 16
     * and the title uses 19, all bold.
     */
    private void initTypeFace(){
        if (Languages.getLocalLanguage(this).equals("FR")){
            TypeFace.setOoredoo(txt_match, 16, TypeStyle.BOLD);
            TypeFace.setOoredoo(txt_8emme, 16, TypeStyle.BOLD);
            TypeFace.setOoredoo(txt_quart, 16, TypeStyle.BOLD);
            TypeFace.setOoredoo(txt_demi, 16, TypeStyle.BOLD);
            TypeFace.setOoredoo(txt_final, 16, TypeStyle.BOLD);
            TypeFace.setOoredoo(txt_retour, 16, TypeStyle.BOLD);

            TypeFace.setOoredoo(action_bar_title, 19, TypeStyle.BOLD);
        } else {
            TypeFace.setOoredooAr(txt_match, 16, TypeStyle.BOLD);
            TypeFace.setOoredooAr(txt_8emme, 16, TypeStyle.BOLD);
            TypeFace.setOoredooAr(txt_quart, 16, TypeStyle.BOLD);
            TypeFace.setOoredooAr(txt_demi, 16, TypeStyle.BOLD);
            TypeFace.setOoredooAr(txt_final, 16, TypeStyle.BOLD);
            TypeFace.setOoredooAr(txt_retour, 16, TypeStyle.BOLD);

            TypeFace.setOoredooAr(action_bar_title, 19, TypeStyle.BOLD);
        }
    }

    private void setTextsLanguages(){
        action_bar_title.setText(R.string.matchs);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_vide, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // action_settings is consumed here by returning true. The home item finishes the activity
        // and then still falls through to the superclass call.
        if (id == R.id.action_settings) {
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        Intent listIntent;
        // Ids map to rounds as btn_phase_groupe 0, btn_8emme 1, btn_quart 2, btn_demi 3 and
        // btn_finale 4. For example, tapping btn_quart sets tour to 2 before MatchListActivity
        // starts. Any other id is ignored.
        switch (v.getId()){
            case R.id.btn_retour:
                this.finish();
                break;

            case R.id.btn_phase_groupe:
                // The field is static, so the value outlives this activity and is shared by
                // everything that reads MatchsListFragment.tour.
                MatchsListFragment.tour = 0;
                listIntent = new Intent(this, MatchListActivity.class);
                startActivity(listIntent);
                break;

            case R.id.btn_8emme:
                MatchsListFragment.tour = 1;
                listIntent = new Intent(this, MatchListActivity.class);
                startActivity(listIntent);
                break;

            case R.id.btn_quart:
                MatchsListFragment.tour = 2;
                listIntent = new Intent(this, MatchListActivity.class);
                startActivity(listIntent);
                break;

            case R.id.btn_demi:
                MatchsListFragment.tour = 3;
                listIntent = new Intent(this, MatchListActivity.class);
                startActivity(listIntent);
                break;

            case R.id.btn_finale:
                MatchsListFragment.tour = 4;
                listIntent = new Intent(this, MatchListActivity.class);
                startActivity(listIntent);
                break;

            case R.id.return_action:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Fonts and title are applied on every resume, so a language changed while this screen was
        // in the background takes effect when it returns.
        initTypeFace();
        action_bar_title.setText(R.string.matchs);
    }

}
