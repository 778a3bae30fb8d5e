package com.zenlavel.afrobasket2015;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.fragments.EquipeMatchsListFragment;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;

/**
 * Team match list. Selecting a match opens MatchDetailActivity, and the back button closes the
 * screen.
 */
public class EquipeMatchListActivity extends AppCompatActivity
        implements EquipeMatchsListFragment.Callbacks, View.OnClickListener {
    private ImageButton return_action;
    private TextView action_bar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipe_match_list);
        action_bar_title = (TextView) findViewById(R.id.action_bar_title);
        return_action = (ImageButton) findViewById(R.id.return_action);
        return_action.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_match_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Callback method from {@link com.zenlavel.afrobasket2015.fragments.EquipeMatchsListFragment.Callbacks}
     * indicating that the item with the given ID was selected.
     */
    @Override
    public void onItemSelected(int id) {
        Log.d("onItemStemSel", "onItemSelected onItemSel");
        Intent detailIntent = new Intent(this, MatchDetailActivity.class);
        startActivity(detailIntent);
    }

    @Override
    public void onClick(View view) {
        // Only the back button uses this listener; other view ids are ignored.
        switch (view.getId()) {
            case R.id.return_action:
                finish();
                break;
        }
    }

    /**
     * Title and font are reapplied on every resume. "FR" selects the Latin font, and any other
     * language selects the Arabic one.
     */
    @Override
    public void onResume() {
        super.onResume();
        action_bar_title.setText(R.string.matchs);
        if(Languages.getLocalLanguage(this).equals("FR")){
            TypeFace.setOoredoo(action_bar_title, 19, TypeStyle.BOLD);
        }else{
            TypeFace.setOoredooAr(action_bar_title, 19, TypeStyle.BOLD);
        }
    }
}
