/*
 * Shows the detail screen of one team and links it to its matches, players and palmares screens.
 * onCreate reads the team id from the arguments and publishes it in the static CurrentEquipeID.
 * onCreateView binds the views, reads equipes.json and a per-team detail file through
 * LocallyFiles, builds the Equipe, and shows its rankings, image and name. onResume applies fonts
 * by language, and onClick starts the activity for the tapped button or finishes the host
 * activity. The static CurrentEquipeID and NAME_EQUIPE are shared by every instance and hold the
 * values of the most recently created one.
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
import com.zenlavel.afrobasket2015.EquipeMatchListActivity;
import com.zenlavel.afrobasket2015.JoueursListActivity;
import com.zenlavel.afrobasket2015.PalmaresActivity;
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
 * A fragment representing a single Equipe detail screen.
 */
public class EquipeDetailFragment extends Fragment implements View.OnClickListener{
	/**
	 * The fragment argument representing the item ID that this fragment
	 * represents.
	 */
	public static final String ARG_EQUIPE_ID = "equipe_id";
	/**
	 * Static, so it is shared across instances and reflects the last fragment whose arguments
	 * contained a team id.
	 */
	public static String CurrentEquipeID = "";
	public static String NAME_EQUIPE = "";
	/**
	 * The team this fragment is presenting.
	 */
	Equipe mEquipe;
	/**
	 * The layouts used as buttons; each gets this fragment as its click listener and is dispatched
	 * in onClick.
	 */
	private RelativeLayout btn_match_equipe;
	private RelativeLayout btn_joueurs;
	private RelativeLayout btnMatchs;
	private RelativeLayout btn_palmares;
	private DisplayImageOptions options;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageView image_equipe ;
	TextView action_bar_title, rang_mondial,rang_africain;
	ImageButton return_action;
	/**
	 * Stays 0 when the arguments lack ARG_EQUIPE_ID.
	 */
	private int mEquipeID;
	TextView txt_match, txt_joueur, txt_palmares, txt_rang_mondial, txt_rang_africain;

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public EquipeDetailFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments must be non-null here, so the fragment has to be created with an arguments
		// bundle; if the key is missing, CurrentEquipeID keeps its previous value.
		if (getArguments().containsKey(ARG_EQUIPE_ID)) {
			mEquipeID=getArguments().getInt(ARG_EQUIPE_ID);
			// Concatenating with an empty string turns the int into text, e.g. 12 becomes "12".
			CurrentEquipeID = mEquipeID + "";
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.equipe_detail_activity,
				container, false);
		image_equipe = (ImageView) rootView.findViewById(R.id.image_equipe);

		// Must run before the rank and title setText calls below, since it assigns those TextView
		// fields.
		initViews(rootView);
		btn_match_equipe=(RelativeLayout)rootView.findViewById(R.id.btn_match_equipe);
		btn_match_equipe.setOnClickListener(this);
		
		btn_joueurs=(RelativeLayout)rootView.findViewById(R.id.btn_joueurs);
		btn_joueurs.setOnClickListener(this);
		
        LocallyFiles mFiles = new LocallyFiles(getActivity());
        JSONObject equipesJSONObject = null;
        // If the file text is not valid JSON, the exception is printed and equipesJSONObject stays
        // null when passed to getEquipesByID.
        try {
            equipesJSONObject = new JSONObject(mFiles.getFileContentText("equipes.json"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
		// Team images show equipe_vide while loading, for an empty URI and on failure, with square
		// corners.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.equipe_vide)
		.showImageForEmptyUri(R.drawable.equipe_vide)
		.showImageOnFail(R.drawable.equipe_vide).cacheInMemory(true)
		.cacheOnDisk(true).considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(0))
		.build();
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(getActivity()
				.getApplicationContext());
		// Initializes the same singleton that TopJoueurAdapter also initializes with a default
		// configuration.
		imageLoader.init(config);
		// The lookup takes the id as text, so id 7 is searched as "7"; the result is used right
		// away, so a matching team must exist.
		mEquipe = Equipe.getEquipesByID(mEquipeID+"",equipesJSONObject);
		NAME_EQUIPE = mEquipe.getNamefr();

		rang_africain.setText(mEquipe.getClassementafrique());
		rang_mondial.setText(mEquipe.getClassementmondial());
        // The file name is the id followed by a fixed suffix, e.g. id 7 reads
        // "7detail_equipe.json"; the same mEquipe is then handed to the players and palmares
        // screens.
        JSONObject detailEquipe = mFiles.getFileContent(mEquipeID + "detail_equipe.json");
        Equipe.setEquipeDetails(detailEquipe, mEquipe);
        Log.d("setEquipeDetails",mEquipe.getJoueurs().size()+"  test test taille");
        Log.d("detailEquipe",detailEquipe.toString());
		imageLoader.displayImage(mEquipe.getUrl_image(), image_equipe, options);
		// Reads the static Languages.myLocale rather than calling getLocalLanguage; any value
		// other than "FR" shows the Arabic name.
		if (Languages.myLocale.equals("FR"))
			action_bar_title.setText(mEquipe.getNamefr());
		else
			action_bar_title.setText(mEquipe.getNamear());
		return rootView;
	}
	/**
	 * Sends the whole Equipe as a Serializable extra under the key "equipe", so Equipe has to be
	 * Serializable.
	 */
	private void startJoueursActivity () {
		Intent joueursIntent = new Intent(getActivity(), JoueursListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("equipe", mEquipe);
		joueursIntent.putExtras(bundle);
		startActivity(joueursIntent);
	}
	private void startMatchsActivity () {

	}
	private void startEquipeMatchActivity () {
		// Sends only the team id, under the key "id_equipe".
		Intent equipeMatchActivity = new Intent(getActivity(), EquipeMatchListActivity.class);
		equipeMatchActivity.putExtra("id_equipe", mEquipe.getId());
		startActivity(equipeMatchActivity);
	}
	/**
	 * Sends the palmares HTML as a string extra under "html", choosing French only for the exact
	 * value "FR".
	 */
	private void  startEquipePalmaresActivity () {
		Intent palmaresIntent = new Intent(getActivity(), PalmaresActivity.class);
		if (Languages.getLocalLanguage(getActivity()).equals("FR"))
			palmaresIntent.putExtra("html", mEquipe.getPalmaresFr());
		else
			palmaresIntent.putExtra("html", mEquipe.getPalmaresAr());

		startActivity(palmaresIntent);
	}
    /**
     * Looks up the header and label views and registers the button listeners. It also installs the
     * toolbar as the support action bar, so the host must be an AppCompatActivity or the cast
     * throws ClassCastException.
     */
    private void initViews(View root){


        action_bar_title = (TextView) root.findViewById(R.id.action_bar_title);
        return_action= (ImageButton) root.findViewById(R.id.return_action);
        return_action.setOnClickListener(this);
        Toolbar toolbar  = (Toolbar) root.findViewById(R.id.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);


        txt_match = (TextView)root.findViewById(R.id.txt_match);
        txt_joueur = (TextView)root.findViewById(R.id.txt_joueur);
        txt_palmares = (TextView)root.findViewById(R.id.txt_palmares);
        txt_rang_mondial = (TextView)root.findViewById(R.id.txt_rang_mondial);
        txt_rang_africain = (TextView)root.findViewById(R.id.txt_rang_africain);
        rang_mondial = (TextView)root.findViewById(R.id.rang_mondial);
        rang_africain = (TextView)root.findViewById(R.id.rang_africain);




        btn_joueurs=(RelativeLayout)root.findViewById(R.id.btn_joueurs);
        btn_joueurs.setOnClickListener(this);
        btn_match_equipe=(RelativeLayout)root.findViewById(R.id.btn_match_equipe);
        btn_match_equipe.setOnClickListener(this);
        btn_palmares=(RelativeLayout)root.findViewById(R.id.btn_palmares);
        btn_palmares.setOnClickListener(this);


    }
    /**
     * Called from onResume, so fonts are reapplied each time the fragment resumes, after
     * onCreateView has assigned every view it touches.
     */
    private void initTypeFace(){
        if (Languages.getLocalLanguage(getActivity()).equals("FR")){
            TypeFace.setOoredoo(txt_match, 16.0f, TypeStyle.BOLD);
            TypeFace.setOoredoo(txt_joueur, 16.0f, TypeStyle.BOLD);
            TypeFace.setOoredoo(txt_palmares, 16.0f, TypeStyle.BOLD);
            TypeFace.setOoredoo(txt_rang_mondial, 16.0f, TypeStyle.BOLD);
            TypeFace.setOoredoo(txt_rang_africain, 16.0f, TypeStyle.BOLD);
            TypeFace.setOoredoo(rang_africain, 20.0f, TypeStyle.BOLD);
            TypeFace.setOoredoo(rang_mondial, 20.0f, TypeStyle.BOLD);
            TypeFace.setOoredoo(action_bar_title, 20.0f, TypeStyle.BOLD);
        }else{
            TypeFace.setOoredooAr(txt_match, 16.0f, TypeStyle.BOLD);
            TypeFace.setOoredooAr(txt_joueur, 16.0f, TypeStyle.BOLD);
            TypeFace.setOoredooAr(txt_palmares, 16.0f, TypeStyle.BOLD);
            TypeFace.setOoredooAr(txt_rang_mondial, 16.0f, TypeStyle.BOLD);
            TypeFace.setOoredooAr(txt_rang_africain, 16.0f, TypeStyle.BOLD);
            TypeFace.setOoredooAr(rang_africain, 20.0f, TypeStyle.BOLD);
            TypeFace.setOoredooAr(rang_mondial, 20.0f, TypeStyle.BOLD);
            TypeFace.setOoredooAr(action_bar_title, 20.0f, TypeStyle.BOLD);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initTypeFace();
    }

    @Override
	public void onClick(View v) {
		// Dispatches on the tapped view's id: btn_retour and return_action both finish the host
		// activity, and any other id does nothing.
		switch (v.getId()) {
			case R.id.btn_match_equipe:
				startEquipeMatchActivity();
                break;
			case R.id.btn_joueurs:
				startJoueursActivity();
				break;
			case R.id.btn_match:
				startMatchsActivity();
				break;
			case R.id.btn_palmares :
				startEquipePalmaresActivity();
				break;
			case R.id.btn_retour :
				getActivity().finish();
				break;
			case R.id.return_action :
				getActivity().finish();
				break;
		}
	}

}
