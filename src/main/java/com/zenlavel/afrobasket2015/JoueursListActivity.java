/*
 * Lists the players of one team, received whole as a serialized Equipe under the "equipe" extra.
 * onCreate sets up the toolbar and back button and initializes the image loader before the adapter
 * can ask it for photos. It then titles the screen with the team's French or Arabic name and hands
 * the team's players to ListJoueurAdapter.
 */
package com.zenlavel.afrobasket2015;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.adapters.ListJoueurAdapter;
import com.zenlavel.afrobasket2015.models.Equipe;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The players of the Equipe passed under the "equipe" extra, titled with the team's name.
 */
public class JoueursListActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joueurs_list);
        ImageButton return_action = (ImageButton) findViewById(R.id.return_action);
        return_action.setOnClickListener(this);
        TextView action_bar_title = (TextView) findViewById(R.id.action_bar_title);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // ListJoueurAdapter loads the photos but does not set up the ImageLoader singleton.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));

        // Without this extra the value is null, and the name lookup just below fails with a
        // NullPointerException.
        Equipe equipe = (Equipe) getIntent().getSerializableExtra("equipe");
        if (Languages.getLocalLanguage(this).equals("FR")) {
            action_bar_title.setText(equipe.getNamefr());
            TypeFace.setOoredoo(action_bar_title, 19, TypeStyle.BOLD);
        } else {
            action_bar_title.setText(equipe.getNamear());
            TypeFace.setOoredooAr(action_bar_title, 19, TypeStyle.BOLD);
        }
        ListView listJoueurs = (ListView) findViewById(R.id.listJoueurs);
        listJoueurs.setAdapter(new ListJoueurAdapter(equipe.getJoueurs(), this));
    }

    /**
     * Only the back button is wired to this listener, so only its id closes the screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_action:
                finish();
                break;
        }
    }
}
