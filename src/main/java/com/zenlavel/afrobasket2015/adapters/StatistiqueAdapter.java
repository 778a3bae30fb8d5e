/*
 * Lists Statistique items as statistique_item rows that show a statistic type beside the two
 * teams' values, on backgrounds that alternate by row. getView recycles rows through the static
 * ViewHolder and fills in the two values directly. It picks the type text by whether Languages
 * reports "FR" for the context.
 */
package com.zenlavel.afrobasket2015.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.models.Statistique;
import com.zenlavel.afrobasket2015.tools.Languages;

import java.util.ArrayList;

public class StatistiqueAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<Statistique> arrayStatistique;
    private Context mContext;

    public StatistiqueAdapter(ArrayList<Statistique> arrayStat, Context context) {
        this.arrayStatistique = arrayStat;
        this.mContext = context;
        // The inflater is created once and reused for every row.
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return arrayStatistique.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayStatistique.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows report id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Statistique item = (Statistique) getItem(position);
        ViewHolder holder;
        // Only a null convertView triggers inflation; recycled rows reuse the holder from their
        // tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.statistique_item,
                    parent, false);
            holder = new ViewHolder();

            holder.typestatistique = (TextView) convertView.findViewById(R.id.typestatistique);
            holder.statequipe1 = (TextView) convertView.findViewById(R.id.statequipe1);
            holder.statequipe2 = (TextView) convertView.findViewById(R.id.statequipe2);

            holder.support = (LinearLayout) convertView.findViewById(R.id.support);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // alternate the row background by position parity
        if (position % 2 == 0) {
            // For instance, position 0 takes rowshaperight and position 1 takes rowshapeleft.
            // Setting the background on each bind replaces the drawable a recycled row carried.
            holder.support.setBackgroundDrawable(holder.support.getResources().getDrawable(R.drawable.rowshaperight));
        } else if (position % 2 == 1) {
            holder.support.setBackgroundDrawable(holder.support.getResources().getDrawable(R.drawable.rowshapeleft));

        }
        holder.statequipe1.setText(item.getStatEquipe1());
        holder.statequipe2.setText(item.getStatEquipe2());

        // Any code other than "FR" selects getTypeStatistiqueAr.
        if (Languages.getLocalLanguage(mContext).equals("FR")) {
            holder.typestatistique.setText(item.getTypeStatistique());
        } else {
            holder.typestatistique.setText(item.getTypeStatistiqueAr());
        }

        return convertView;
    }

    /**
     * Declared static, so holders keep no reference to the adapter.
     */
    protected static class ViewHolder {
        public TextView typestatistique;
        public TextView statequipe1;
        public TextView statequipe2;

        LinearLayout support;

    }
}
