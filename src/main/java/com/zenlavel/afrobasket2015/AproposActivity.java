/*
 * Shows a screen with a toolbar, a back button and a web view that renders HTML text read from
 * local files, picking the file by the current language. onCreate wires the views, configures the
 * web view and loads the page once. onResume sets the title text and its font each time the screen
 * comes back. As a result, a language change reaches the title on resume, but the page body
 * changes only when the activity is created again.
 */
package com.zenlavel.afrobasket2015;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;
import com.zenlavel.afrobasket2015.tools.MyWebClient;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class AproposActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageButton return_action;
    private WebView aPropos;
    private DisplayImageOptions defaultOptions;
    private TextView action_bar_title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apropos);
        return_action = (ImageButton) findViewById(R.id.return_action);
        return_action.setOnClickListener(this);
        action_bar_title = (TextView) findViewById(R.id.action_bar_title);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        aPropos = (WebView) findViewById(R.id.aPropos);
        // A transparent background lets the layout's own background show behind the HTML page.
        aPropos.setBackgroundColor(Color.TRANSPARENT);
        aPropos.setWebViewClient(new MyWebClient());
        aPropos.getSettings().setJavaScriptEnabled(true);
        // With the wide viewport on, overview mode zooms a page that is laid out wider than the
        // screen out so it fits the screen width.
        aPropos.getSettings().setLoadWithOverviewMode(true);
        aPropos.getSettings().setUseWideViewPort(true);
        aPropos.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        aPropos.setScrollbarFadingEnabled(false);
        // This must run after aPropos is found and configured, since it loads straight into that
        // view.
        setFrgamentInformation();
    }
    void setFrgamentInformation(){
        LocallyFiles lofile = new LocallyFiles(this);
        // Only the exact value "FR" selects the French file; any other language value takes the
        // else branch.
        if(Languages.getLocalLanguage(this).equals("FR")){
            Log.d("", "FR_FR");
            // The French page is loaded only when its file exists; otherwise the web view stays
            // blank.
            if(lofile.getFile("aproposfr")!=null) {
                String response = lofile.getFileContentText("aproposfr");
                Log.d("", response);
                // With a null base URL the page is treated as about:blank, so relative links or
                // images in the HTML have no base to resolve against.
                aPropos.loadDataWithBaseURL(null, response, "text/html", "utf-8", null);
            }
        }else{
            String response = lofile.getFileContentText("aproposar");
            aPropos.loadDataWithBaseURL(null, response, "text/html", "utf-8", null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_salle, menu);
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
        // Only the back button is handled; finish closes this screen and returns to the one below
        // it on the back stack.
        switch (view.getId()){
            case R.id.return_action:
                finish();
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        action_bar_title.setText(R.string.home_apropos);
        // Both fonts are bold at size 19; French uses setOoredoo and every other language uses the
        // Ar variant.
        if(Languages.getLocalLanguage(this).equals("FR")){
            TypeFace.setOoredoo(action_bar_title, 19, TypeStyle.BOLD);
        }else{
            TypeFace.setOoredooAr(action_bar_title, 19, TypeStyle.BOLD);
        }
    }

}
