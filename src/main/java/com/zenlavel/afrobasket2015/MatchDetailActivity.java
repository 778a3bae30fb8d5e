/*
 * Shows the detail of one basketball match from JSON files stored on the device, with a header
 * panel of team codes, scores, flags, quarter scores, group, hall and status, plus a fragment area
 * below. onCreate looks the match up using the static idMatch and MatchsListFragment.tour, both
 * set before this activity starts, and keeps the result in mMatch. setmatchData, setStatistique,
 * the button clicks and the share item all read mMatch. The French or Arabic texts and typefaces
 * are chosen from Languages.getLocalLanguage. Sharing draws the header panel into a JPEG on
 * external storage and hands its Uri to ShareSN.
 */
package com.zenlavel.afrobasket2015;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.fragments.FilmsMatchFragment;
import com.zenlavel.afrobasket2015.fragments.MatchsListFragment;
import com.zenlavel.afrobasket2015.fragments.StatistiqueFragment;
import com.zenlavel.afrobasket2015.models.Match;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;
import com.zenlavel.afrobasket2015.tools.ShareSN;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchDetailActivity extends AppCompatActivity implements MatchsListFragment.Callbacks, View.OnClickListener{
    private ImageView flag_img_eq2;
    private ImageView flag_img_eq1;
    private TextView score_equipe2;
    private TextView score_equipe1;
    private TextView name_eq2;
    private TextView name_eq1;
    private TextView etat_match;
    private TextView q1;
    private TextView q2;
    private TextView q3;
    private TextView q4;
    private TextView groupe_name;
    private TextView stade_name;
    private TextView action_bar_title;
    private LinearLayout support;
    private LinearLayout layout_boutton;
    private ImageButton return_action;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    protected DisplayImageOptions options;
    private LocallyFiles mFiles;
    /**
     * Stays null when a file is missing, fails to parse or holds no such match; setmatchData and
     * setStatistique then never run.
     */
    Match mMatch;
    JSONObject detailsmatch;
    /**
     * Static, so the caller sets it before starting this activity; it also prefixes the detail
     * file name, e.g. "12" reads "12detail_match.json".
     */
    public static String idMatch;
    Button statistique_match;
    Button film_match;
    public static String idEquipe2;
    public static String idEquipe1;
    private Uri uri;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail);
        // Views must be bound first, since setmatchData and the visibility changes below write
        // into them.
        initViews();
        // The loader options must exist before setmatchData asks the image loader to show the
        // flags.
        initImageLoader();
        mFiles = new LocallyFiles(MatchDetailActivity.this);
        // The detail file is checked first, then all three files must parse and the match must be
        // found in them. Only then are support and layout_boutton made visible and filled.
        if(mFiles.getFile(idMatch+"detail_match.json") !=null) {
            JSONObject allMatchs = mFiles.getFileContent("matches.json");
            JSONObject allEquipes = mFiles.getFileContent("equipes.json");
            detailsmatch = mFiles.getFileContent(idMatch + "detail_match.json");
            if (allMatchs != null && allEquipes != null && detailsmatch != null) {
                Log.d("wa3333333", idMatch);

                try {
                    // The match is searched in the "date" array of the "typematch" entry at index
                    // MatchsListFragment.tour, so that index must match the round the match came
                    // from. A JSONException here leaves mMatch null.
                    mMatch = Match.getMatchByIDForDetail(idMatch, allEquipes, allMatchs.getJSONArray("typematch")
                            .getJSONObject(MatchsListFragment.tour)
                            .getJSONArray("date"),
                            detailsmatch);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (mMatch != null) {
                    support.setVisibility(View.VISIBLE);
                    layout_boutton.setVisibility(View.VISIBLE);
                    Log.d("mMatch mMatch", mMatch.getEquipe1().getNamear());
                    // setStatistique runs first so the films fragment is already placed in the
                    // fragment area when the header is filled.
                    setStatistique();
                    setmatchData();
                }

            }
        }

    }

    private void initViews() {
        name_eq1 = (TextView) findViewById(R.id.name_eq1);
        name_eq2= (TextView) findViewById(R.id.name_eq2);
        score_equipe1 = (TextView) findViewById(R.id.score_equipe1);
        score_equipe2 = (TextView) findViewById(R.id.score_equipe2);
        etat_match = (TextView) findViewById(R.id.etat_match);
        support =  (LinearLayout) findViewById(R.id.support);
        layout_boutton = (LinearLayout) findViewById(R.id.layout_boutton);
        q1 = (TextView) findViewById(R.id.q1);
        q2 = (TextView) findViewById(R.id.q2);
        q3 = (TextView) findViewById(R.id.q3);
        q4 = (TextView) findViewById(R.id.q4);
        groupe_name = (TextView) findViewById(R.id.groupe_name);
        stade_name = (TextView) findViewById(R.id.stade_name);
        flag_img_eq1 = (ImageView) findViewById(R.id.flag_img_eq1);
        flag_img_eq2 = (ImageView) findViewById(R.id.flag_img_eq2);
        film_match = (Button) findViewById(R.id.film_match);
        statistique_match = (Button) findViewById(R.id.statistique_match);
        statistique_match.setOnClickListener(this);
        film_match.setOnClickListener(this);
        return_action = (ImageButton) findViewById(R.id.return_action);
        return_action.setOnClickListener(this);
        action_bar_title = (TextView) findViewById(R.id.action_bar_title);
        //add toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Making the toolbar the action bar is what lets onCreateOptionsMenu put its items,
        // including share, on it.
        setSupportActionBar(toolbar);
    }
    /**
     * Order matters: saveImageLocally sets uri, and the share reads it only when the file was
     * written. Each share writes over the same score_match.jpg.
     */
    private void shareScoreImage() {
        // The panel is captured at its current laid-out size. A width or height of zero makes
        // Bitmap.createBitmap throw.
        Bitmap bitmap = viewToBitmap(support,support.getWidth(),support.getHeight());
        if (saveImageLocally(bitmap)) {
            ShareSN share = new ShareSN(MatchDetailActivity.this);
            share.shareImage(uri);
        }
    }

    /*
    * Creating a view bitmap
     */
    private Bitmap viewToBitmap(View view, int width, int height) {
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 x 400 panel needs about 1.7 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /*
    * Saving the bitmap locally when it created
    * Computing the Uri
     */
    private boolean saveImageLocally(Bitmap icon) {
        // The target is external storage /Download/<app name>/images/score_match.jpg. mkdir
        // creates one level only, so each parent has to exist already for the next mkdir to work.
        File root = new File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + getResources().getString(R.string.app_name));
        if (!root.exists()) {
            root.mkdir();
        }
        File filebmp = new File(root + "/" + "images");
        if (!filebmp.exists()) {
            filebmp.mkdir();
        }
        String filename = "score_match.jpg";
        File dest = new File(filebmp, filename);
        ContentValues values = new ContentValues();
        values.put("title", "score_match.jpg");
        values.put("mime_type", "image/jpeg");
        // uri is set before the write, so it changes even when the write fails. The false return
        // then keeps the share from reading it.
        this.uri = Uri.fromFile(dest);
        try {
            OutputStream outstream = getContentResolver().openOutputStream(uri);
            // JPEG has no alpha channel, so transparent parts of the panel lose their
            // transparency; quality 100 keeps the most detail.
            icon.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
            outstream.flush();
            outstream.close();
        } catch (Exception e) {
            System.err.println(e.toString());
            return false;
        }
        return true;

    }
    private void setmatchData(){
        // Each team block has its own try, so a failure on one side leaves that side blank while
        // the other side is still filled.
        try {
            name_eq1.setText(mMatch.getEquipe1().getCode());
            score_equipe1.setText(mMatch.getScoreequipe1());
            imageLoader.displayImage(mMatch.getEquipe1().getUrl_flag(), flag_img_eq1, options);
        }catch (Exception e){

        }
        try {
            name_eq2.setText(mMatch.getEquipe2().getCode());
            score_equipe2.setText(mMatch.getScoreequipe2());
            imageLoader.displayImage(mMatch.getEquipe2().getUrl_flag(), flag_img_eq2, options);
        }catch (Exception e){

        }
        // Each quarter reads as "team1 | team2", and "- | -" marks a quarter with no score. All
        // four lookups need at least four entries in getScorequarttemps(), or get throws.
        String sq1=mMatch.getScorequarttemps().get(0).getScoreequipe1()+" | "+mMatch.getScorequarttemps().get(0).getScoreequipe2();
        String sq2=mMatch.getScorequarttemps().get(1).getScoreequipe1()+" | "+mMatch.getScorequarttemps().get(1).getScoreequipe2();
        String sq3=mMatch.getScorequarttemps().get(2).getScoreequipe1()+" | "+mMatch.getScorequarttemps().get(2).getScoreequipe2();
        String sq4=mMatch.getScorequarttemps().get(3).getScoreequipe1()+" | "+mMatch.getScorequarttemps().get(3).getScoreequipe2();
        // highlight the last quarter that has a score
        if(!sq1.equals("- | -")){
            if(sq2.equals("- | -")){
                q1.setTextColor(Color.parseColor("#ff0000"));
            }else if(sq3.equals("- | -")){
                q2.setTextColor(Color.parseColor("#ff0000"));
            }else if(sq4.equals("- | -")){
                q3.setTextColor(Color.parseColor("#ff0000"));
            }else{
                q4.setTextColor(Color.parseColor("#ff0000"));
            }
        }

        q1.setText(sq1);
        q2.setText(sq2);
        q3.setText(sq3);
        q4.setText(sq4);
        // Any language value other than "FR" gets the Arabic texts, and the Arabic hall label
        // comes from the salle_ar resource.
        if(Languages.getLocalLanguage(this).equals("FR")){
            groupe_name.setText(mMatch.getDescriptionfr());
            stade_name.setText("Salle : "+mMatch.getSalle().getNamefr());
            etat_match.setText(mMatch.getEtatmatch().getNamefr());
        }else {
            groupe_name.setText(mMatch.getDescriptionar());
            stade_name.setText(getResources().getString(R.string.salle_ar)+mMatch.getSalle().getNamear());
            etat_match.setText(mMatch.getEtatmatch().getNamear());

        }
        // The same test picks the matching typeface family. Sizes are 16 for team codes, 14 for
        // the other texts and 15 for the two buttons.
        if (Languages.getLocalLanguage(this).equals("FR")) {
            TypeFace.setOoredoo(name_eq1,16.0F, TypeStyle.REGULAR);
            TypeFace.setOoredoo(name_eq2,16.0F, TypeStyle.REGULAR);
            TypeFace.setOoredoo(groupe_name,14.0F, TypeStyle.BOLD);
            TypeFace.setOoredoo(etat_match,14.0F, TypeStyle.REGULAR);
            TypeFace.setOoredoo(q1,14.0F, TypeStyle.REGULAR);
            TypeFace.setOoredoo(q2,14.0F, TypeStyle.REGULAR);
            TypeFace.setOoredoo(q3,14.0F, TypeStyle.REGULAR);
            TypeFace.setOoredoo(q4,14.0F, TypeStyle.REGULAR);
            TypeFace.setOoredoo(film_match,15.0F, TypeStyle.BOLD);
            TypeFace.setOoredoo(statistique_match,15.0F, TypeStyle.BOLD);
        } else {
            TypeFace.setOoredooAr(name_eq1,16.0F, TypeStyle.REGULAR);
            TypeFace.setOoredooAr(name_eq2,16.0F, TypeStyle.REGULAR);
            TypeFace.setOoredooAr(groupe_name,14.0F, TypeStyle.BOLD);
            TypeFace.setOoredooAr(etat_match,14.0F, TypeStyle.REGULAR);
            TypeFace.setOoredooAr(q1,14.0F, TypeStyle.REGULAR);
            TypeFace.setOoredooAr(q2,14.0F, TypeStyle.REGULAR);
            TypeFace.setOoredooAr(q3,14.0F, TypeStyle.REGULAR);
            TypeFace.setOoredooAr(q4,14.0F, TypeStyle.REGULAR);
            TypeFace.setOoredooAr(film_match,15.0F, TypeStyle.BOLD);
            TypeFace.setOoredooAr(statistique_match,15.0F, TypeStyle.BOLD);
        }
        // State 1 replaces the status name set above with the match time in black. State 2 shows
        // the status in red and state 3 in green. Any other state keeps the status name in its
        // layout colour.
        if(mMatch.getEtatmatch().getEtat() == 1){
            etat_match.setTextColor(Color.parseColor("#000000"));
            etat_match.setText(mMatch.getHeure());
        }else if(mMatch.getEtatmatch().getEtat() == 2){
            etat_match.setTextColor(Color.parseColor("#E61C29"));
        }else if(mMatch.getEtatmatch().getEtat() == 3){
            etat_match.setTextColor(Color.parseColor("#3E7D00"));
        }
    }

    private void setStatistique() {
        // For state 1 the fragment area stays empty, both here and in onClick.
        if (mMatch.getEtatmatch().getEtat() != 1) {
            Bundle args = new Bundle();
            // The whole Match goes to the fragment as a Serializable under the key "mMatch", the
            // same key onClick uses.
            args.putSerializable("mMatch", mMatch);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment newFragment =  new FilmsMatchFragment();
            newFragment.setArguments(args);
            transaction.replace(R.id.fragment, newFragment);
            transaction.commit();
        }
    }

    private void initImageLoader() {
        // flag_vide is shown while loading, for an empty URL and on failure. A corner radius of 0
        // keeps the flags square.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.flag_vide)
                .showImageForEmptyUri(R.drawable.flag_vide)
                .showImageOnFail(R.drawable.flag_vide)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .build();

        // The loader comes from ImageLoader.getInstance(), so this configuration applies to the
        // one instance the whole app shares.
        imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_joueurs_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed here and does nothing else.
        if (id == R.id.action_settings) {
            return true;
        }else if(id == R.id.share && mMatch != null){
            // Without a match the panel is gone and has no size to capture. After the capture is
            // shared, this case still falls through to the superclass handler.
            shareScoreImage();
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onItemSelected(int id) {
    }

    @Override
    public void onClick(View v) {
        // One Bundle holding mMatch is built for whichever fragment the button selects.
        int id = v.getId();
        Bundle args = new Bundle();
        args.putSerializable("mMatch", mMatch);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (id){
            case R.id.film_match :
                // The chosen tab gets white text on the translucent red (alpha C9), and the other
                // tab gets black text on near-opaque white, so only one button looks selected.
                film_match.setTextColor(Color.parseColor("#ffffff"));
                film_match.setBackgroundColor(Color.parseColor("#C9E61C29"));
                statistique_match.setTextColor(Color.parseColor("#000000"));
                statistique_match.setBackgroundColor(Color.parseColor("#E6FFFFFF"));
                // For state 1 only the button colours change and the fragment area is left empty.
                if (mMatch.getEtatmatch().getEtat() != 1) {
                    Fragment newFragment =  new FilmsMatchFragment();
                    newFragment.setArguments(args);
                    transaction.replace(R.id.fragment, newFragment);
                    transaction.commit();
                }
                break;
            case R.id.statistique_match:
                statistique_match.setTextColor(Color.parseColor("#ffffff"));
                statistique_match.setBackgroundColor(Color.parseColor("#C9E61C29"));
                film_match.setTextColor(Color.parseColor("#000000"));
                film_match.setBackgroundColor(Color.parseColor("#E6FFFFFF"));
                if (mMatch.getEtatmatch().getEtat() != 1) {
                    // Same pattern as the films button, but the statistics fragment takes the
                    // area.
                    Fragment newFragment =  new StatistiqueFragment();
                    newFragment.setArguments(args);
                    transaction.replace(R.id.fragment, newFragment);
                    transaction.commit();
                }
                break;
        case R.id.return_action:
            // Closes this screen and returns to the activity below it in the back stack.
            finish();
            break;
        }

    }
    @Override
    public void onResume() {
        super.onResume();
        // The title and its typeface are set again on every resume, so a language change made
        // elsewhere shows when the user comes back.
        action_bar_title.setText(R.string.home_matchs);
        if(Languages.getLocalLanguage(this).equals("FR")) {
            TypeFace.setOoredoo(action_bar_title, 19.0F, TypeStyle.BOLD);
        } else {
            TypeFace.setOoredooAr(action_bar_title, 19.0F, TypeStyle.BOLD);
        }
    }
}
