package com.zenlavel.afrobasket2015.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.MatchDetailActivity;
import com.zenlavel.afrobasket2015.adapters.FilmsMatchAdapter;
import com.zenlavel.afrobasket2015.customGrid.StickyGridHeadersGridView;
import com.zenlavel.afrobasket2015.models.Match;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment showing the films of a match in a grid with sticky headers.
 */
public class FilmsMatchFragment extends Fragment implements AdapterView.OnItemClickListener,
        StickyGridHeadersGridView.OnHeaderClickListener, StickyGridHeadersGridView.OnHeaderLongClickListener {
    /**
     * Bundle key that is read back into mFirstVisible on recreation; a missing key gives 0.
     */
    private static final String KEY_LIST_POSITION = "key_list_position";

    /**
     * key for the current activated position of the list
     */
    private static final String STATE_ACTIVATED_POSITION = "activated_position";
    private StickyGridHeadersGridView mGridView;

    /**
     * current activated position of the list. Set to -1 by default
     */
    private int mActivatedPosition = ListView.INVALID_POSITION;

    private LocallyFiles mFiles;
    /**
     * A dummy implementation of the {@link Callbacks} interface that does
     * nothing. Used only when this fragment is not attached to an activity.
     */
    private static Callbacks sDummyCallbacks = new Callbacks() {
        @Override
        public void onItemSelected(int id) {
        }
    };

    /**
     * The fragment's first visible position in the grid.
     */
    private int mFirstVisible;

    /**
     * The fragment's current callback object, which is notified of list item
     * clicks.
     */
    private Callbacks mCallbacks = sDummyCallbacks;
    /**
     * Shared by every instance. It picks the "typematch" entry for listMatch, while the match
     * lookup in onViewCreated uses MatchsListFragment.tour instead.
     */
    public static int tour = 0;
    /**
     * Set from the arguments in onCreate. Its getDetail() supplies the grid rows.
     */
    Match mMatch;

    /**
     * A callback interface that allows activities to be notified of item
     * selections.
     */
    public interface Callbacks {
        /**
         * Callback for when an item has been selected.
         */
        public void onItemSelected(int id);
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public FilmsMatchFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle holding a Serializable Match under
        // "mMatch". Without arguments, getArguments() returns null and this line throws.
        mMatch = (Match) getArguments().getSerializable("mMatch");


    }
    @Override
    public void onAttach(Activity activity) {
        // Callbacks are not taken from the activity here, so mCallbacks always stays
        // sDummyCallbacks and selections reach no one.
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.matchs_list_fragment, container, false);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Reset the active callbacks interface to the dummy implementation.
        mCallbacks = sDummyCallbacks;
    }

    /**
     * Parses the clicked cell's R.id.text tag as an integer id and falls back to 1 on any failure.
     */
    @Override
    public void onItemClick(AdapterView<?> gridView, View view, int position, long id) {
        try {
            String idEquipe = (String) view.findViewById(R.id.text).getTag();
            mCallbacks.onItemSelected(Integer.valueOf(idEquipe));

        } catch (Exception e) {
            mCallbacks.onItemSelected(1);
        }

    }

    @Override
    public void onHeaderClick(AdapterView<?> parent, View view, long id) {
    }

    @Override
    public boolean onHeaderLongClick(AdapterView<?> parent, View view, long id) {
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mActivatedPosition != ListView.INVALID_POSITION) {
            // Serialize and persist the activated item position.
            outState.putInt(STATE_ACTIVATED_POSITION, mActivatedPosition);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mGridView = (StickyGridHeadersGridView) view.findViewById(R.id.asset_grid);
        mGridView.setOnItemClickListener(this);
        mFiles = new LocallyFiles(getActivity());
        JSONObject allMatchs = mFiles.getFileContent("matches.json");
        JSONObject allEquipes = mFiles.getFileContent("equipes.json");
        ArrayList<Object> myData = new ArrayList<Object>();
        ArrayList<Object> listMatch = new ArrayList<Object>();
        if (allMatchs != null) {
            Log.d("myData myData myData", "" + myData.size());
            try {
                listMatch = Match.getListMatchFromJsonArray((allMatchs.getJSONArray("typematch").getJSONObject(tour).getJSONArray("date")),allEquipes);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Only JSONException is caught. When matches.json is missing or the lookup does not find
        // the match, the team codes and flags below come from the match in the arguments.
        Match mtch = null;
        if (allMatchs != null) {
            try {
                // Looks up MatchDetailActivity.idMatch inside the "date" array of the round chosen by
                // MatchsListFragment.tour.
                mtch = Match.getMatchByID(MatchDetailActivity.idMatch,allEquipes,(allMatchs.getJSONArray("typematch").getJSONObject(MatchsListFragment.tour).getJSONArray("date")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (mtch == null) {
            mtch = mMatch;
        }
        // Both teams' codes and flag URLs go to the adapter for the rows.
        String code_eq1 = mtch.getEquipe1().getCode();
        String code_eq2 = mtch.getEquipe2().getCode();
        String drap_eq1 = mtch.getEquipe1().getUrl_flag();
        String drap_eq2 = mtch.getEquipe2().getUrl_flag();
        // Replaces whatever myData held. The rows come from the Match passed in the arguments, not
        // from matches.json.
        myData = mMatch.getDetail();
        // With no detail, the grid has no adapter and the first visible position is not restored.
        // The activated position below is still restored.
        if(myData != null) {
            mGridView.setAdapter(new FilmsMatchAdapter(getActivity().getApplicationContext(), myData, R.layout.comment_header, R.layout.film_match_item,code_eq1,code_eq2,drap_eq1,drap_eq2));
            if (savedInstanceState != null) {
                mFirstVisible = savedInstanceState.getInt(KEY_LIST_POSITION);
            }

            // Set the grid's position to the previously set first visible
            // position (supports dynamic grid layout updates and configuration
            // changes)
            mGridView.setSelection(mFirstVisible);
        }
        // Restore the previously serialized activated item position.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ACTIVATED_POSITION)) {
            setActivatedPosition(savedInstanceState.getInt(STATE_ACTIVATED_POSITION));
        }
        setHasOptionsMenu(true);
    }


    /**
     * Must be called after onViewCreated, because mGridView is assigned there. Below Honeycomb it
     * does nothing.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setActivateOnItemClick(boolean activateOnItemClick) {
        // When setting CHOICE_MODE_SINGLE, ListView will automatically
        // give items the 'activated' state when touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mGridView.setChoiceMode(
                    activateOnItemClick ? ListView.CHOICE_MODE_SINGLE
                            : ListView.CHOICE_MODE_NONE);
        }
    }

    @SuppressLint("NewApi")
    private void setActivatedPosition(int position) {
        // INVALID_POSITION clears the previously activated item instead of checking position -1.
        if (position == ListView.INVALID_POSITION) {
            mGridView.setItemChecked(mActivatedPosition, false);
        } else {
            mGridView.setItemChecked(position, true);
        }

        mActivatedPosition = position;
    }
}
