package com.zenlavel.afrobasket2015.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.adapters.MatchListAdapter;
import com.zenlavel.afrobasket2015.customGrid.StickyGridHeadersGridView;
import com.zenlavel.afrobasket2015.models.Match;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment showing the matches of the current round in a grid with sticky
 * headers, refreshed periodically from the locally stored files.
 */
public class MatchsListFragment extends Fragment implements
		AdapterView.OnItemClickListener,
		StickyGridHeadersGridView.OnHeaderClickListener,
		StickyGridHeadersGridView.OnHeaderLongClickListener {

	/**
	 * Index into the "typematch" array that selects the round shown. It is static, so every
	 * instance and every refresh reads the same round. An out-of-range value makes getJSONObject
	 * throw, and the grid then gets an empty list.
	 */
	public static int tour = 0;
	
	
	/**
	 * The serialization (saved instance state) Bundle key representing the
	 * activated item position.
	 */
	private static final String STATE_ACTIVATED_POSITION = "activated_position";

	/**
	 * The fragment's current callback object, which is notified of list item
	 * clicks.
	 */
	private Callbacks mCallbacks = sDummyCallbacks;

	/**
	 * The current activated item position.
	 */
	private int mActivatedPosition = AdapterView.INVALID_POSITION;

	private static final String KEY_LIST_POSITION = "key_list_position";

	private StickyGridHeadersGridView mGridView;

	private int mFirstVisible;

	private LocallyFiles mFiles;

	JSONObject allMatchs, allEquipes;

	Timer timer;

	/**
	 * Created in onViewCreated. The same runnable instance must be used for posting and for
	 * removeCallbacks, because removal matches by identity.
	 */
	private Handler mHandler;
	private RefreshRunnable mRefreshRunnable;

	/**
	 * Replaced rather than mutated on each load. It is assigned in doInBackground and handed to
	 * the adapter in onPostExecute.
	 */
	ArrayList<Object> myData;


	/**
	 * A callback interface that all activities containing this fragment must
	 * implement. This mechanism allows activities to be notified of item
	 * selections.
	 */
	public interface Callbacks {
		/**
		 * Callback for when an item has been selected.
		 */
		public void onItemSelected(int rank);
	}

	/**
	 * A dummy implementation of the {@link Callbacks} interface that does
	 * nothing. Used only when this fragment is not attached to an activity.
	 */
	private static Callbacks sDummyCallbacks = new Callbacks() {
		@Override
		public void onItemSelected(int rank) {
		}

	};

	private MatchListAdapter adapter;

	/**
	 * Fails fast when the host activity cannot receive item selections.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Activities containing this fragment must implement its callbacks.
		if (!(activity instanceof Callbacks)) {
			throw new IllegalStateException(
					"Activity must implement fragment's callbacks.");
		}

		mCallbacks = (Callbacks) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.matchs_list_fragment, container,
				false);

		return v;
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// Reset the active callbacks interface to the dummy implementation.
		mCallbacks = sDummyCallbacks;
	}

	@Override
	public void onHeaderClick(AdapterView<?> parent, View view, long id) {
	}

	@Override
	public boolean onHeaderLongClick(AdapterView<?> parent, View view, long id) {
		return true;
	}

	/**
	 * The rank sent to the callback comes from the tag on R.id.text, not from the grid position.
	 */
	@Override
	public void onItemClick(AdapterView<?> gridView, View item, int position,
			long id) {

		try {
			String idEquipe = (String) item.findViewById(R.id.text).getTag();

			mCallbacks.onItemSelected(Integer.valueOf(idEquipe));
		} catch (Exception e) {
			// Falls back to the first item when the tag is missing or not a number
			mCallbacks.onItemSelected(1);
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mActivatedPosition != AdapterView.INVALID_POSITION) {
			// Serialize and persist the activated item position.
			outState.putInt(STATE_ACTIVATED_POSITION, mActivatedPosition);
		}
	}

	/**
	 * The handler and runnable are created before the file check, so onResume and onPause can use
	 * them even when matches.json is absent.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mRefreshRunnable = new RefreshRunnable();
		mHandler = new Handler();
		mGridView = (StickyGridHeadersGridView) view
				.findViewById(R.id.asset_grid);
		mGridView.setOnItemClickListener(this);

		mFiles = new LocallyFiles(getActivity());

		// Without matches.json no adapter is set, so the grid stays empty. Later refreshes still
		// reschedule but never update it.
		if (mFiles.getFile("matches.json") != null) {

			if (mFiles.getFile("matches.json") != null) {

				allMatchs = mFiles.getFileContent("matches.json");
				allEquipes = mFiles.getFileContent("equipes.json");

				myData = new ArrayList<Object>();

				// If the file cannot be parsed, myData stays an empty list, so the adapter never
				// receives null.
				if (allMatchs != null) {

					try {

						Log.d("tour tour",
								allMatchs.getJSONArray("typematch")
										.getJSONObject(tour).toString());

						myData = Match.getListMatchFromJsonArray(allMatchs
								.getJSONArray("typematch")
								.getJSONObject(tour).getJSONArray("date"),
								allEquipes);

					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

				Log.d("myData myData myData my", myData.size() + "");

				adapter = new MatchListAdapter(getActivity()
						.getApplicationContext(), myData,
						R.layout.equipe_header, R.layout.match_item);

				mGridView.setAdapter(adapter);

				if (savedInstanceState != null) {
					mFirstVisible = savedInstanceState
							.getInt(KEY_LIST_POSITION);
				}

				// This restored position is overridden by setSelectedPosition below.
				mGridView.setSelection(mFirstVisible);
				if (savedInstanceState != null
						&& savedInstanceState.containsKey("activated_position")) {
					setActivatedPosition(savedInstanceState
							.getInt("activated_position"));
				}

				setHasOptionsMenu(true);
			}
		}
		// Runs last, so its setSelection replaces the restored one. When no match has the server
		// date, the grid scrolls to position 0.
		setSelectedPosition();

	}

	/**
	 * Scrolls the grid to the first match played on the server's current date.
	 */
	@SuppressLint("NewApi")
	private void setSelectedPosition() {
		try {

			// Stays 0 when no item matches the server date.
			int pos = 0;

			for (int i = 0; i < mGridView.getCount(); i++) {
				try {

					// Header rows return non-Match objects and are skipped.
					Object view = mGridView.getItemAtPosition(i);

					if (view != null) {

						Log.d("view not null", "view not null");
						if (view instanceof Match) {

							Match m = (Match) view;
							Log.d("mGridView.getCount()", mGridView.getCount()
									+ "");
							String date = m.getDate();
							// The server date file is re-read for each Match item. The comparison
							// is exact string equality with Match.getDate().
							String dateServeur = mFiles
									.getFileContentText("dateserveur.json");

							if (date.equals(dateServeur)) {
								pos = i;
								break;
							}

						}

					}
				} catch (Exception e) {
					// A failure on one item, such as a null date, skips only that item.
					e.printStackTrace();
				}
			}

			Log.d("position de date actuel", pos + "");

			mGridView.setSelection(pos);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Has no effect below API 11. Requires onViewCreated to have run so mGridView is set.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void setActivateOnItemClick(boolean activateOnItemClick) {
		// When setting CHOICE_MODE_SINGLE, ListView will automatically
		// give items the 'activated' state when touched.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mGridView
					.setChoiceMode(activateOnItemClick ? GridView.CHOICE_MODE_SINGLE
							: GridView.CHOICE_MODE_NONE);
		}
	}

	@SuppressLint("NewApi")
	private void setActivatedPosition(int position) {
		// INVALID_POSITION unchecks the previously activated item instead of checking a new one.
		if (position == AdapterView.INVALID_POSITION) {
			mGridView.setItemChecked(mActivatedPosition, false);
		} else {
			mGridView.setItemChecked(position, true);
		}

		mActivatedPosition = position;
	}

	@Override
	public void onPause() {
		mHandler.removeCallbacks(mRefreshRunnable);
		super.onPause();
	}

	@Override
	public void onResume() {
		// The handler is null until onViewCreated has run. The first refresh starts 100 ms after
		// resuming.
		if (mHandler != null) {
			mHandler.postDelayed(mRefreshRunnable, 100);
		}
		super.onResume();
	}
	
	class RefreshRunnable implements Runnable {

		@Override
		public void run() {
			new UpdateListmatch().execute();
		}

	}
	
	/**
	 * Reads the files off the UI thread. Each run schedules the next one from onPostExecute, 10 s
	 * after it finishes, so refreshes chain instead of overlapping, and stop while paused.
	 */
	class UpdateListmatch extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			if (mFiles.getFile("matches.json") != null) {
			if (mFiles.getFile("matches.json") != null) {

				allMatchs = mFiles.getFileContent("matches.json");
				allEquipes = mFiles.getFileContent("equipes.json");

				System.out.println(String.valueOf(allMatchs));
				 myData = new ArrayList<Object>();

				if (allMatchs != null) {

					try {

						myData = Match.getListMatchFromJsonArray(allMatchs
								.getJSONArray("typematch")
								.getJSONObject(tour).getJSONArray("date"),
								allEquipes);

					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

				Log.d("myData myData myData my", myData.size() + "");

				}
			}
			 return null;
		}
		
		@Override
		protected void onPostExecute(Void v) {
			// The adapter is null when matches.json was missing at view creation. The loaded data
			// is then dropped, but polling continues.
			if (adapter != null) {
				adapter.setData(myData);
				adapter.notifyDataSetChanged();
			}
			// Schedule the next refresh only while resumed; onResume starts the chain again. A
			// refresh that onResume already posted is replaced, so one chain runs.
			if (isResumed()) {
				mHandler.removeCallbacks(mRefreshRunnable);
				mHandler.postDelayed(mRefreshRunnable, 10000);
			}
		}

	}

}
