/*
 * Shows a list of Joueur items, one inflated joueur_list_item row each, with a photo rounded by
 * the shared ImageLoader and the name, age, poste, taille and numero text. getView picks the
 * getXar or getXfr text fields depending on whether Languages reports the "AR" code for the
 * context.
 */
package com.zenlavel.afrobasket2015.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.models.Joueur;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class ListJoueurAdapter extends BaseAdapter {
    ArrayList<Joueur> listJoueurs;
    Context context;
    private LayoutInflater inflater = null;

    public ListJoueurAdapter(ArrayList<Joueur> listJoueurs, Context context) {
        this.listJoueurs = listJoueurs;
        this.context = context;

        // The inflater is fetched once here and reused by every getView call.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return listJoueurs.size();
    }

    @Override
    public Object getItem(int position) {
        return listJoueurs.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }


    private class Holder {
        private View row;
        TextView name, age, poste, taille, numero;
        ImageView photo;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;

        // Inflates only when no recycled row is offered; otherwise the Holder stored in the tag
        // supplies the views.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.joueur_list_item,
                    parent, false);
            holder = new Holder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.age = (TextView) convertView.findViewById(R.id.age);
            holder.poste = (TextView) convertView.findViewById(R.id.poste);
            holder.taille = (TextView) convertView.findViewById(R.id.taille);
            holder.photo = (ImageView) convertView.findViewById(R.id.photo);
            holder.numero = (TextView) convertView.findViewById(R.id.numero);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // A 180-pixel corner radius rounds the photo. The options object is rebuilt on each bind,
        // with memory and disk caching turned on.
        int rounded_value = 180;
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(rounded_value))
                .build();


        // UIL lib to get photo
        ImageLoader.getInstance().displayImage(listJoueurs.get(position).getUrl_image(), holder.photo, options);
        holder.numero.setText(listJoueurs.get(position).getNumero());

        // Any language code other than "AR" falls to the fr fields, so this branch is the only
        // path to the ar text.
        if (Languages.getLocalLanguage(context).equals("AR")){
            holder.name.setText(listJoueurs.get(position).getNamear());
            holder.age.setText(listJoueurs.get(position).getAgear());
            holder.poste.setText(listJoueurs.get(position).getPostear());
            holder.taille.setText(listJoueurs.get(position).getTaillear());


        }else {
            holder.name.setText(listJoueurs.get(position).getNamefr());
            holder.age.setText(listJoueurs.get(position).getAgefr());
            holder.poste.setText(listJoueurs.get(position).getPostefr());
            holder.taille.setText(listJoueurs.get(position).getTaillefr());
        }


        return convertView;
    }


    private int getRoundedValue() {
        return 0;
    }

}
