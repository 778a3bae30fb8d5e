/*
 * Reads news.json from local storage, parses it into News items and shows one DetailsNewsFragment
 * per item in a swipeable pager. The pager opens at the "position" extra of the launching intent.
 * The static idNews tracks the id of the item in view: it is seeded when the list is built and
 * updated on every scroll. The share menu action builds a language-specific link from idNews.
 * Because idNews is static, all instances of this activity share it, and it keeps its last value
 * after the screen closes.
 */
package com.zenlavel.afrobasket2015;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.adapters.NewsViewpagerAdapter;
import com.zenlavel.afrobasket2015.fragments.DetailsNewsFragment;
import com.zenlavel.afrobasket2015.models.News;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;
import com.zenlavel.afrobasket2015.tools.ShareSN;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;

import java.util.ArrayList;

import org.json.JSONObject;

public class DetailsNewsActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageButton return_action;
    private ViewPager detailNewsViewPager;
    private NewsViewpagerAdapter adapterViewpager;
    /**
     * These initial lists are replaced with fresh ones in onCreate before anything is added to
     * them.
     */
    private ArrayList<News> newsList = new ArrayList<>();
    private ArrayList<DetailsNewsFragment> detailsNewsFragmentList = new ArrayList<>();
    /**
     * The same name is used both for the existence check and for the read.
     */
    private String file = "news.json";
    private Toolbar toolbar;
    private TextView action_bar_title;
    int position;
    /**
     * The default "0" stays in effect only until a news file with at least one item has been
     * loaded.
     */
    public static String idNews = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_news);
        detailNewsViewPager = (ViewPager) findViewById(R.id.detailNewsViewPager);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        return_action = (ImageButton) findViewById(R.id.return_action);
        return_action.setOnClickListener(this);
        action_bar_title = (TextView) findViewById(R.id.action_bar_title);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        newsList = new ArrayList<News>();
        detailsNewsFragmentList = new ArrayList<DetailsNewsFragment>();
        // When the extra is absent, the pager opens on the first item.
        position = getIntent().getIntExtra("position", 0);
        showNewssFromLocal(position);
    }
    void showNewssFromLocal(int currentPosition){
        LocallyFiles lofile = new LocallyFiles(this);
        // If the file is missing, the pager gets no adapter and idNews keeps its previous value.
        if(lofile.getFile(file)!=null) {
            JSONObject response   = lofile.getFileContent(file);

            newsList = News.getListNews(response);
            // Seeds the id before any scroll event, so sharing right after opening uses the opened
            // item. The position must index into the parsed list; a file without articles leaves
            // the id as it was.
            if (!newsList.isEmpty())
                idNews = newsList.get(position).getId();
            // Fragments are added in list order, so page i shows newsList.get(i), which the scroll
            // listener relies on when it maps a page index back to an id.
            for (int i = 0; i < newsList.size(); i++) {
                detailsNewsFragmentList.add(DetailsNewsFragment.newInstance(newsList.get(i)));
            }
            adapterViewpager = new NewsViewpagerAdapter(getSupportFragmentManager(), detailsNewsFragmentList);
            detailNewsViewPager.setAdapter(adapterViewpager);

            // This call comes after setAdapter because a pager with no adapter has no pages to
            // move to.
            detailNewsViewPager.setCurrentItem(currentPosition);
            detailNewsViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                private int prevPage = -1;

                @Override
                public void onPageSelected(int newPage) {
                }

                // During a drag, page is the leftmost visible page. Dragging from page 3 toward
                // page 4 reports 3 until page 4 settles, while dragging from 3 toward 2 reports 2
                // at once. So idNews follows whichever page sits on the left during motion.
                @Override
                public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {
                    // keep the shared news id in step with the visible page
                    idNews = newsList.get(page).getId();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_joueurs_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        // Link is assigned only in the share branch, just before it is used.
        String Link;

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }else if (id == R.id.share) {
            // The link is a fixed news address followed by idNews and a language suffix; for
            // example, id 12 in French ends in /news/12/FR, and in any other language it ends in
            // /news/12/AR.
            ShareSN shareSN = new ShareSN(this);
            if(Languages.getLocalLanguage(this).equals("FR")){
                Link = "http://news-share.example/news/"+idNews+"/FR";
            }else{
                Link = "http://news-share.example/news/"+idNews+"/AR";
            }
            // The app name string is passed alongside the link as the second argument to
            // ShareSN.share.
            shareSN.share(Link, getResources().getString(R.string.app_name));
            // Returning true marks the item as handled, so the superclass never sees the share
            // action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.return_action:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is reset and its font chosen by language on every resume, matching the other
        // screens.
        action_bar_title.setText(R.string.home_actualites);
        if(Languages.getLocalLanguage(this).equals("FR")){
            TypeFace.setOoredoo(action_bar_title, 19, TypeStyle.BOLD);
        }else{
            TypeFace.setOoredooAr(action_bar_title, 19, TypeStyle.BOLD);
        }
    }
}
