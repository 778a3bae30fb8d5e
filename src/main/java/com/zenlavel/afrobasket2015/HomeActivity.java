/*
 * Home screen of the app. It loads the saved language before building its layout, then styles the
 * title and each section button with the French or Arabic font. It also starts the full-data and
 * current-matches update services each time it is created. Every button in BUTTONS shares one
 * click handler, which maps the button id to its section's activity and starts it.
 */
package com.zenlavel.afrobasket2015;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.services.UpdateAllDataService;
import com.zenlavel.afrobasket2015.services.UpdateCurentsMatchsService;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;

/**
 * Home screen: starts both update services and opens each section.
 */
public class HomeActivity extends MyActivity implements View.OnClickListener {

    /**
     * Every id here must name a Button in activity_home, because onCreate casts and uses each
     * lookup. A missing id fails with a NullPointerException and a non-Button with a
     * ClassCastException. Adding a section means adding its id here and a case in onClick.
     */
    private static final int[] BUTTONS = {R.id.btn_home_matchs, R.id.btn_home_equipes,
            R.id.btn_home_classement, R.id.btn_home_actualites, R.id.btn_home_galerie,
            R.id.btn_home_top10, R.id.btn_home_palmares, R.id.btn_home_salles,
            R.id.btn_home_sponsors, R.id.btn_home_apropos, R.id.btn_home_notif};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before the layout, so its texts come in the chosen language.
        Languages.loadLocaleLang(this);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView action_bar_title = (TextView) findViewById(R.id.action_bar_title);
        action_bar_title.setText(R.string.app_name);
        // Computed once and reused for the title and all eleven buttons; any value other than "FR"
        // gets the Arabic font.
        boolean fr = Languages.getLocalLanguage(this).equals("FR");
        if (fr) {
            TypeFace.setOoredoo(action_bar_title, 19, TypeStyle.BOLD);
        } else {
            TypeFace.setOoredooAr(action_bar_title, 19, TypeStyle.BOLD);
        }
        for (int id : BUTTONS) {
            Button button = (Button) findViewById(id);
            button.setOnClickListener(this);
            if (fr) {
                TypeFace.setOoredoo(button, 16, TypeStyle.BOLD);
            } else {
                TypeFace.setOoredooAr(button, 16, TypeStyle.BOLD);
            }
        }

        // apdateAll and apdateCurrent are inherited from MyActivity. onCreate runs again on every
        // recreation, a rotation for instance, so both services get a new start command each time.
        apdateAll = new Intent(this, UpdateAllDataService.class);
        apdateCurrent = new Intent(this, UpdateCurentsMatchsService.class);
        startService(apdateAll);
        startService(apdateCurrent);
    }

    @Override
    public void onClick(View v) {
        // Stays null for an id with no case, and then nothing is started.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_home_matchs:
                intent = new Intent(this, SectionsMatchsActivity.class);
                break;
            case R.id.btn_home_equipes:
                intent = new Intent(this, EquipesActivity.class);
                break;
            case R.id.btn_home_classement:
                intent = new Intent(this, ClassementActivity.class);
                break;
            case R.id.btn_home_actualites:
                intent = new Intent(this, DetailsNewsActivity.class);
                break;
            case R.id.btn_home_galerie:
                intent = new Intent(this, GalerieActivity.class);
                break;
            case R.id.btn_home_top10:
                intent = new Intent(this, TopJoueurActivity.class);
                break;
            case R.id.btn_home_palmares:
                // The general palmares page: PalmaresActivity reads it by language when "html" is empty.
                intent = new Intent(this, PalmaresActivity.class);
                intent.putExtra("html", "");
                break;
            case R.id.btn_home_salles:
                intent = new Intent(this, SalleActivity.class);
                break;
            case R.id.btn_home_sponsors:
                intent = new Intent(this, SponsorsActivity.class);
                break;
            case R.id.btn_home_apropos:
                intent = new Intent(this, AproposActivity.class);
                break;
            case R.id.btn_home_notif:
                intent = new Intent(this, NotificationsActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
}
