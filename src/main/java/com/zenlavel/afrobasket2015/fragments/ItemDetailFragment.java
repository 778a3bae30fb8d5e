/*
 * Shows one team's detail screen. onCreate reads the team id from the arguments, and onCreateView
 * inflates the layout, looks the team up in equipes.json, merges more data from
 * 2detail_equipe.json, fills the two ranking views, loads the team image and sets the activity
 * title. onResume then sets fonts on the views that initViews found, so onCreateView must have run
 * first. One onClick switch routes the clicks: the players button opens JoueursListActivity with
 * the team, the two return ids finish the host activity, and the matches button does nothing.
 */
package com.zenlavel.afrobasket2015.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.JoueursListActivity;
import com.zenlavel.afrobasket2015.models.Equipe;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment showing the details of a team.
 */
public class ItemDetailFragment extends Fragment implements View.OnClickListener{
	/**
	 * The fragment argument representing the team ID that this fragment
	 * represents.
	 */
	public static final String ARG_EQUIPE_ID = "equipe_id";
	TextView rang_mondial,rang_africain,action_bar_title,txt_match,txt_joueur,txt_palmares,txt_rang_mondial,txt_rang_africain;
	private RelativeLayout btnMatchs, btn_joueurs,btn_maillots;
    private RelativeLayout     btnRetour;
	/**
	 * Set in onCreateView, then read by startJoueursActivity when the players button is clicked.
	 */
	Equipe mEquipe;

	/**
	 * The ID of the team this fragment is presenting.
	 */
	private int mEquipeID;

	private DisplayImageOptions options;
    private ImageLoader imageLoader = ImageLoader.getInstance();
	ImageButton return_action;
	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public ItemDetailFragment() {
	}

	private ImageView image_equipe;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getArguments() must not be null here; without the key, mEquipeID stays 0 and the lookup
		// runs with "0".
		if (getArguments().containsKey(ARG_EQUIPE_ID)) {
			mEquipeID = getArguments().getInt(ARG_EQUIPE_ID);

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.equipe_detail_activity,
				container, false);

		image_equipe = (ImageView) rootView.findViewById(R.id.image_equipe);

		// Must run before the ranking texts are set below, because it assigns rang_africain and
		// rang_mondial.
		initViews(rootView);
        btnMatchs = (RelativeLayout) rootView.findViewById(R.id.btn_match);
        btnMatchs.setOnClickListener(this);
        btn_joueurs= (RelativeLayout) rootView.findViewById(R.id.btn_joueurs);
        btn_joueurs.setOnClickListener(this);

		LocallyFiles mFiles = new LocallyFiles(getActivity());
		JSONObject equipesJSONObject = null;
		try {
			// If the text does not parse, equipesJSONObject stays null and is passed to the lookup
			// as is.
			equipesJSONObject = new JSONObject(mFiles.getFileContentText("equipes.json"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.equipe_vide)
                .showImageForEmptyUri(R.drawable.equipe_vide).showImageOnFail(R.drawable.equipe_vide).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .build();
        // The shared ImageLoader gets its default configuration here, before displayImage is
        // called further down.
        imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity().getApplicationContext()));
		// The int id becomes a string key; for example, 5 becomes "5".
		mEquipe = Equipe.getEquipesByID("" + mEquipeID,equipesJSONObject);
		rang_africain.setText(mEquipe.getClassementafrique());
        rang_mondial.setText(mEquipe.getClassementmondial());



        JSONObject detailEquipe = mFiles.getFileContent("2detail_equipe.json");
        // Adds the detail file's data to mEquipe, including the players list logged next, so the
        // Equipe sent to the players screen carries it.
        Equipe.setEquipeDetails(detailEquipe, mEquipe);
        Log.d("setEquipeDetails", mEquipe.getJoueurs().size() + "  test test taille");

        Log.d("detailEquipe",detailEquipe.toString());

        imageLoader.displayImage(mEquipe.getUrl_image(), image_equipe, options);

        // A locale of "fr" shows the French name and any other value shows the Arabic name.
        if(Languages.myLocale.equals("fr")){
            getActivity().setTitle(mEquipe.getNamefr());
        }else{
            getActivity().setTitle(mEquipe.getNamear());
        }
		return rootView;
	}


    private void startJoueursActivity() {
    	Intent joueursIntent = new Intent(getActivity(), JoueursListActivity.class);
    	
    	Bundle bundle = new Bundle();
    	// The players screen gets the whole Equipe under the key "equipe", so Equipe must stay
    	// Serializable.
    	bundle.putSerializable("equipe", mEquipe);
		joueursIntent.putExtras(bundle);
    	startActivity(joueursIntent);
    }

    private void startMatchsActivity() {
    }

    private void startMaillotActivity() {
    }

    /**
     * Looks up the views and sets the listeners in one place. The toolbar also becomes the
     * activity's support action bar, so the host must be an AppCompatActivity or the cast throws.
     */
    private void initViews(View root){
        action_bar_title = (TextView) root.findViewById(R.id.action_bar_title);

        return_action = (ImageButton) root.findViewById(R.id.return_action);
        return_action.setOnClickListener(this);
        Toolbar toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);

        rang_africain = (TextView) root.findViewById(R.id.rang_africain);
        rang_mondial = (TextView) root.findViewById(R.id.rang_mondial);
        btn_joueurs = (RelativeLayout) root.findViewById(R.id.btn_joueurs);
        btn_joueurs.setOnClickListener(this);
        txt_match = (TextView) root.findViewById(R.id.txt_match);
        txt_joueur = (TextView) root.findViewById(R.id.txt_joueur);
        txt_palmares = (TextView) root.findViewById(R.id.txt_palmares) ;
        txt_rang_mondial = (TextView) root.findViewById(R.id.txt_rang_mondial) ;
        txt_rang_africain = (TextView) root.findViewById(R.id.txt_rang_africain) ;
    }


    private void initTypeFace(){
        // Checks the uppercase "FR" from getLocalLanguage, not the lowercase myLocale that sets
        // the title. The labels get 16 and the rank values 20, in the Latin or the Arabic face.
        if(Languages.getLocalLanguage(getActivity()).equals("FR")){
            TypeFace.setOoredoo(txt_match,16f,TypeStyle.BOLD);
            TypeFace.setOoredoo(txt_joueur,16f,TypeStyle.BOLD);
            TypeFace.setOoredoo(txt_palmares,16f,TypeStyle.BOLD);
            TypeFace.setOoredoo(txt_rang_mondial,16f,TypeStyle.BOLD);
            TypeFace.setOoredoo(txt_rang_africain,16f,TypeStyle.BOLD);

            TypeFace.setOoredoo(rang_africain,20f,TypeStyle.BOLD);
            TypeFace.setOoredoo(rang_mondial,20f,TypeStyle.BOLD);

        }else{
            TypeFace.setOoredooAr(txt_match,16f,TypeStyle.BOLD);
            TypeFace.setOoredooAr(txt_joueur,16f,TypeStyle.BOLD);
            TypeFace.setOoredooAr(txt_palmares,16f,TypeStyle.BOLD);
            TypeFace.setOoredooAr(txt_rang_mondial,16f,TypeStyle.BOLD);
            TypeFace.setOoredooAr(txt_rang_africain,16f,TypeStyle.BOLD);

            TypeFace.setOoredooAr(rang_africain,20f,TypeStyle.BOLD);
            TypeFace.setOoredooAr(rang_mondial,20f,TypeStyle.BOLD);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after onCreateView has found the text views it styles.
        initTypeFace();
    }

    @Override
    public void onClick(View v) {
        // Each case matches one view id; an id with no case falls to default and is ignored.
        switch (v.getId())
        {
            case R.id.btn_match:
                startMatchsActivity();
                break;
			case R.id.btn_retour:
				getActivity().finish();
				break;
			case R.id.return_action:
                getActivity().finish();
                break;
            case R.id.btn_joueurs:
                startJoueursActivity();
                break;

            default :
                break;
        }
    }
}
