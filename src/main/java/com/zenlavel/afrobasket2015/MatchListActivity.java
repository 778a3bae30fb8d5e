/*
 * Hosts the match list screen and acts as the MatchsListFragment.Callbacks receiver, opening
 * MatchDetailActivity when an item is chosen. The return button closes it. The title and its
 * language-specific typeface are set on every resume.
 */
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
import android.widget.Toast;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.fragments.MatchsListFragment;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;

public class MatchListActivity extends AppCompatActivity implements MatchsListFragment.Callbacks, View.OnClickListener{
    private TextView action_bar_title;
    private ImageButton return_action;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_match_list);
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
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onItemSelected(int position) {
        Log.d("onItemStemSel", position + "onItemSelected onItemSel");
        Toast.makeText(MatchListActivity.this,"testtest" +position,Toast.LENGTH_SHORT);
        // The Intent carries no extras; the detail screen reads the static
        // MatchDetailActivity.idMatch and MatchsListFragment.tour, so those must already hold the
        // chosen match before this call.
        Intent matchActivity=new Intent(MatchListActivity.this,MatchDetailActivity.class);
        startActivity(matchActivity);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            // Only the return button is wired to this listener.
            case R.id.return_action : finish();break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        action_bar_title.setText(R.string.matchs);
        // Any language other than "FR" gets the Arabic typeface for the title.
        if(Languages.getLocalLanguage(this).equals("FR")) {
            TypeFace.setOoredoo(action_bar_title, 19.0F, TypeStyle.BOLD);
        } else {
            TypeFace.setOoredooAr(action_bar_title, 19.0F, TypeStyle.BOLD);
        }
    }

}
