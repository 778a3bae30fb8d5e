/*
 * Shows the statistics of one match in a list. The Match arrives in the fragment arguments under
 * "mMatch" and is read once in onCreate. onCreateView then hands its statistics to
 * StatistiqueAdapter.
 */
package com.zenlavel.afrobasket2015.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.adapters.StatistiqueAdapter;
import com.zenlavel.afrobasket2015.models.Match;

/**
 * The statistics tab of a match: lists the Match passed under "mMatch".
 */
public class StatistiqueFragment extends Fragment {

    Match mMatch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set before the fragment is created; without them getArguments() is
        // null and this line throws a NullPointerException.
        mMatch = (Match) getArguments().getSerializable("mMatch");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_statistique, container, false);
        ListView listStatistique = (ListView) rootView.findViewById(R.id.listStatistique);
        // With no statistics the list gets no adapter and stays empty.
        if (mMatch.getStatistique() != null) {
            listStatistique.setAdapter(new StatistiqueAdapter(mMatch.getStatistique(), getActivity()));
        }
        return rootView;
    }
}
