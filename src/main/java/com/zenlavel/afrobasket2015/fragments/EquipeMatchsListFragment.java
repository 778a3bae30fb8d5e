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
import com.zenlavel.afrobasket2015.adapters.EquipeMatchListAdapter;
import com.zenlavel.afrobasket2015.customGrid.StickyGridHeadersGridView;
import com.zenlavel.afrobasket2015.models.Match;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment showing the matches of the current team in a grid with sticky
 * headers.
 * <p>
 * Activities containing this fragment MUST implement the {@link Callbacks}
 * interface.
 */
public class EquipeMatchsListFragment extends Fragment implements AdapterView.OnItemClickListener,
        StickyGridHeadersGridView.OnHeaderClickListener, StickyGridHeadersGridView.OnHeaderLongClickListener {
    /**
     * Bundle key for the grid's first visible position, read back into mFirstVisible when the
     * view is recreated; a missing key gives 0.
     */
    private static final String KEY_LIST_POSITION = "key_list_position";

    /** key for the current activated position of the list */
    private static final String STATE_ACTIVATED_POSITION = "activated_position";
    private StickyGridHeadersGridView mGridView;

    /** current activated position of the list. Set to -1 by default */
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
     * Shared by every instance of this class. It indexes the "typematch" array in the debug log in
     * onViewCreated.
     */
    public static int tour = 0;

    /**
     * A callback interface that all activities containing this fragment must
     * implement. This mechanism allows activities to be notified of item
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
    public EquipeMatchsListFragment() {
    }



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Activities containing this fragment must implement its callbacks.
        if (!(activity instanceof Callbacks)) {
            // Failing here at attach time makes a host that lacks Callbacks show up at once, not
            // on the first click.
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }

        // The instanceof check above guarantees this cast succeeds.
        mCallbacks = (Callbacks)activity;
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
     * Expects the clicked cell's R.id.text view to carry a numeric String tag, for example "12",
     * which becomes id 12.
     */
    @Override
    public void onItemClick(AdapterView<?> gridView, View view, int position, long id) {
        try{
           String idEquipe =  (String)view.findViewById(R.id.text).getTag();
            mCallbacks.onItemSelected(Integer.valueOf(idEquipe));

        }catch (Exception e){
            // Any failure, such as a missing view, a tag that is null or not a String, or
            // non-numeric text, selects id 1.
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
        // Only a real selection is saved. On restore, containsKey is then false and
        // mActivatedPosition stays INVALID_POSITION.
        if (mActivatedPosition != ListView.INVALID_POSITION) {
            // Serialize and persist the activated item position.
            outState.putInt(STATE_ACTIVATED_POSITION, mActivatedPosition);
        }
        outState.putInt(KEY_LIST_POSITION, mGridView.getFirstVisiblePosition());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mGridView = (StickyGridHeadersGridView)view.findViewById(R.id.asset_grid);
        mGridView.setOnItemClickListener(this);
        mFiles = new LocallyFiles(getActivity());
        // Everything below runs only when matches.json is found. Otherwise the grid gets no
        // adapter and no saved position is restored.
        if (mFiles.getFile("matches.json") != null && mFiles.getFile("matches.json") != null) {

            JSONObject allMatchs = mFiles.getFileContent("matches.json");
            JSONObject allEquipes = mFiles.getFileContent("equipes.json");
            // Starts empty, so the adapter receives an empty list when allMatchs is null or
            // parsing throws.
            ArrayList<Object> myData = new ArrayList<Object>();
            if (allMatchs != null) {
                try {
                    // If tour is past the end of "typematch", this log call throws, the list below
                    // is not built, and myData stays empty.
                    Log.d("tour tour", allMatchs.getJSONArray("typematch").getJSONObject(tour).toString());
                    // The whole "typematch" array is passed, along with the teams and
                    // EquipeDetailFragment.CurrentEquipeID.
                    myData = Match.getListEquipeMatchFromJsonArray((allMatchs.getJSONArray("typematch")),allEquipes,EquipeDetailFragment.CurrentEquipeID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Log.d("myData myData myData my", "" + myData.size());
            mGridView.setAdapter(new EquipeMatchListAdapter(getActivity().getApplicationContext(), myData, R.layout.equipe_header, R.layout.match_item));
            if (savedInstanceState != null) {
                // Without the key, getInt returns 0, so the grid starts at the top.
                mFirstVisible = savedInstanceState.getInt(KEY_LIST_POSITION);
            }

            // Set the grid's position to the previously set first visible
            // position (supports dynamic grid layout updates and configuration
            // changes)
            mGridView.setSelection(mFirstVisible);
            // Restore the previously serialized activated item position.
            if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ACTIVATED_POSITION)) {
                setActivatedPosition(savedInstanceState.getInt(STATE_ACTIVATED_POSITION));
            }
            setHasOptionsMenu(true);
        }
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

        // Kept so onSaveInstanceState can persist it across configuration changes.
        mActivatedPosition = position;
    }
}
