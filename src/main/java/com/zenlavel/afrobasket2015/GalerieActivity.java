/*
 * Reads galeris.json from local storage, takes its "galerie" array, converts it into GaleriePhoto
 * items and shows them in a list through GaleriePhotoAdapter. If the file is missing, the list
 * gets no adapter and appears empty. If the array is absent or malformed, the JSONException is
 * caught and printed, and the list stays empty instead of the screen failing. The title and its
 * font are set on every resume.
 */
package com.zenlavel.afrobasket2015;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.adapters.GaleriePhotoAdapter;
import com.zenlavel.afrobasket2015.models.GaleriePhoto;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GalerieActivity extends AppCompatActivity  implements View.OnClickListener {
    private ListView listPhoto;
    private GaleriePhotoAdapter adapter;
    private TextView action_bar_title;
    private ImageButton return_action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_galerie);
        listPhoto = (ListView) findViewById(R.id.listPhoto);
        return_action = (ImageButton) findViewById(R.id.return_action);
        return_action.setOnClickListener(this);
        action_bar_title = (TextView) findViewById(R.id.action_bar_title);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // This runs after listPhoto is found, since the loaded data goes straight into that view.
        setFrgamentInformation();
    }
    void setFrgamentInformation(){
        LocallyFiles lofile = new LocallyFiles(this);
        // The file name checked here must match the one read on the next line.
        if(lofile.getFile("galeris.json")!=null) {
            JSONObject response  = lofile.getFileContent("galeris.json");
            Log.d("", response.toString());
            try {
                // getJSONArray throws when "galerie" is missing or is not an array; the catch
                // below turns that into an empty list.
                ArrayList<GaleriePhoto> photos = GaleriePhoto.getListPhotoFromJson(response.getJSONArray("galerie"));
                // The adapter receives the parsed photos and this activity as its context.
                adapter = new GaleriePhotoAdapter(photos, this);
                listPhoto.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_top_joueur, menu);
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
    @Override
    public void onClick(View view) {
        // Only the back button is handled; finish returns to the previous screen.
        switch (view.getId()){
            case R.id.return_action:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        action_bar_title.setText(R.string.home_galerie);
        // French uses setOoredoo; every other language value uses the Ar variant, both bold at
        // size 19.
        if(Languages.getLocalLanguage(this).equals("FR")){
            TypeFace.setOoredoo(action_bar_title, 19, TypeStyle.BOLD);
        }else{
            TypeFace.setOoredooAr(action_bar_title, 19, TypeStyle.BOLD);
        }
    }
}
