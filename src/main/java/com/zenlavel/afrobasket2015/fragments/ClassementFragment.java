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
import com.zenlavel.afrobasket2015.adapters.ClassementAdapter;
import com.zenlavel.afrobasket2015.customGrid.StickyGridHeadersGridView;
import com.zenlavel.afrobasket2015.models.Classement;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A fragment showing the standings in a grid with sticky headers. Clicking a
 * row notifies the current {@link Callbacks} with the id of the team.
 */
public class ClassementFragment extends Fragment  implements
    AdapterView.OnItemClickListener,
    StickyGridHeadersGridView.OnHeaderClickListener,
    StickyGridHeadersGridView.OnHeaderLongClickListener{
	public static int tour=0;

    /**
     * The serialization (saved instance state) Bundle key representing the
     * activated item position.
     */
    private static final String STATE_ACTIVATED_POSITION = "activated_position";
    private static final String KEY_LIST_POSITION = "key_list_position";

    /**
     * The fragment's current callback object, which is notified of list item
     * clicks.
     */
    private Callbacks mCallbacks = sDummyCallbacks;

    /**
     * The current activated item position.
     */
    private int mActivatedPosition = ListView.INVALID_POSITION;

    /**
     * First visible grid position passed to setSelection. It stays 0 unless restored.
     */
    private int mFirstVisible;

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
     * A dummy implementation of the {@link Callbacks} interface that does
     * nothing.
     */
    private static Callbacks sDummyCallbacks = new Callbacks() {
        @Override
        public void onItemSelected(int id) {
        }
    };

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ClassementFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.matchs_list_fragment, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Falls back to the no-op callbacks so clicks after detach reach no activity.
        mCallbacks = sDummyCallbacks;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written only when a row is activated, which is why the restore checks containsKey first.
        if (mActivatedPosition != ListView.INVALID_POSITION) {
            // Serialize and persist the activated item position.
            outState.putInt(STATE_ACTIVATED_POSITION, mActivatedPosition);
        }
        outState.putInt(KEY_LIST_POSITION, mGridView.getFirstVisiblePosition());
    }
    private StickyGridHeadersGridView mGridView;

    private LocallyFiles mFiles;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mGridView = (StickyGridHeadersGridView) view.findViewById(R.id.asset_grid);
        mGridView.setOnItemClickListener(this);



        mFiles = new LocallyFiles(getActivity());
        JSONObject allClassement = mFiles.getFileContent("classement.json");
        Log.d("myData myData myData",String.valueOf(allClassement));



        ArrayList<Object> myData = new ArrayList<Object>();
        // When classement.json cannot be read, the grid still gets an adapter, just with an empty
        // list.
        if (allClassement != null) {
            myData = Classement.getListClassmentFromJSON(allClassement);
        }
        // The adapter receives the application context rather than the activity.
        mGridView.setAdapter(new ClassementAdapter(getActivity().getApplicationContext(), myData,R.layout.classement_header, R.layout.classement_row));
        if (savedInstanceState != null) {
            // This key is read back here. getInt returns 0 when it is absent, which scrolls the
            // grid to the top.
            mFirstVisible = savedInstanceState.getInt(KEY_LIST_POSITION);
        }
        mGridView.setSelection(mFirstVisible);
        if (savedInstanceState != null
                && savedInstanceState.containsKey(STATE_ACTIVATED_POSITION)) {
            // Runs after setAdapter, so the restored position refers to rows that exist.
            setActivatedPosition(savedInstanceState.getInt(STATE_ACTIVATED_POSITION));
        }
        setHasOptionsMenu(true);
    }


    @Override
    public void onItemClick(AdapterView<?> gridView, View view, int position, long id) {

        // The team id is the tag of the row's R.id.text view. A missing view or tag, a non-String
        // tag or a non-numeric value falls through to id 1.
        try{
            String idEquipe=(String)view.findViewById(R.id.text).getTag();
            this.mCallbacks.onItemSelected(Integer.valueOf(idEquipe));}
        catch (Exception e){
            this.mCallbacks.onItemSelected(1);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onHeaderClick(AdapterView<?> gridView, View view, long headerId) {
    }



    @Override
    public boolean onHeaderLongClick(AdapterView<?> gridView, View view, long headerId) {
        // Returning true consumes the long click, so no item long click follows.
        return true;
    }
    /**
     * Turns on activate-on-click mode. When this mode is on, list items will be
     * given the 'activated' state when touched.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setActivateOnItemClick(boolean activateOnItemClick) {
        // When setting CHOICE_MODE_SINGLE, ListView will automatically
        // give items the 'activated' state when touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Requires onViewCreated to have run, since mGridView is null before that. Below
            // Honeycomb the choice mode is left unchanged.
            mGridView.setChoiceMode(activateOnItemClick ? StickyGridHeadersGridView.CHOICE_MODE_SINGLE
                    : StickyGridHeadersGridView.CHOICE_MODE_NONE);
        }
    }

    @SuppressLint("NewApi")
    private void setActivatedPosition(int position) {
        // INVALID_POSITION unchecks the row that was activated. Any other value checks the given
        // row.
        if (position == ListView.INVALID_POSITION) {
            mGridView.setItemChecked(mActivatedPosition, false);
        } else {
            mGridView.setItemChecked(position, true);
        }

        mActivatedPosition = position;
    }
}
