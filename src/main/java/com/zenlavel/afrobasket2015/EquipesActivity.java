/*
 * Shows the teams from the app's local equipes.json as a grid grouped under header rows, and opens
 * EquipeDetailActivity for a tapped team. onCreate wires the back button and the toolbar, then
 * feeds the parsed list to EquipeListAdapter inside StickyGridHeadersGridView. onItemClick reads
 * the team id from the tapped row and sends it on as an int. onResume sets the title text and its
 * font for the stored language each time the screen comes back.
 */
package com.zenlavel.afrobasket2015;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.adapters.EquipeListAdapter;
import com.zenlavel.afrobasket2015.customGrid.StickyGridHeadersGridView;
import com.zenlavel.afrobasket2015.models.Equipe;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;

/**
 * The teams of equipes.json under their group headers; a tap opens the team.
 */
public class EquipesActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Kept as a field because onResume sets its text and font again on every return to the screen,
     * not only once at creation.
     */
    private TextView action_bar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipes);
        ImageButton return_action = (ImageButton) findViewById(R.id.return_action);
        return_action.setOnClickListener(this);
        action_bar_title = (TextView) findViewById(R.id.action_bar_title);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        StickyGridHeadersGridView mGridView = (StickyGridHeadersGridView) findViewById(R.id.asset_grid);
        mGridView.setOnItemClickListener(this);
        // The file is read and parsed on the main thread each time the activity is created.
        // getFileContent gives null when equipes.json is absent or does not hold a JSON object,
        // and that null goes straight to Equipe.getEquipesList.
        mGridView.setAdapter(new EquipeListAdapter(this,
                Equipe.getEquipesList(new LocallyFiles(this).getFileContent("equipes.json")),
                R.layout.equipe_header, R.layout.equipe_list_item));
    }

    /**
     * The team id travels on the tag of the row's R.id.text view.
     */
    @Override
    public void onItemClick(AdapterView<?> gridView, View view, int position, long id) {
        // The grid's adapter disables header rows, so taps reach here from item rows. The tag must
        // hold a decimal string: Integer.valueOf throws NumberFormatException for a null or
        // non-numeric tag.
        String idEquipe = (String) view.findViewById(R.id.text).getTag();
        Intent detailIntent = new Intent(this, EquipeDetailActivity.class);
        // Stored as an Integer extra, so the receiving screen has to read it as an int, not as a
        // String.
        detailIntent.putExtra("equipe_id", Integer.valueOf(idEquipe));
        startActivity(detailIntent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_action:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The test compares with "FR" exactly; any other stored value falls to the Arabic font.
        action_bar_title.setText(R.string.home_equipes);
        if (Languages.getLocalLanguage(this).equals("FR")) {
            TypeFace.setOoredoo(action_bar_title, 19, TypeStyle.BOLD);
        } else {
            TypeFace.setOoredooAr(action_bar_title, 19, TypeStyle.BOLD);
        }
    }
}
