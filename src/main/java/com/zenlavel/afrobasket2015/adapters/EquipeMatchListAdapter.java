/*
 * Feeds a sticky-header grid with match rows. Each Match shows both team codes, scores and flags,
 * its description, venue and state, grouped under its localized description. The constructors pass
 * to init, which stores the list and layout ids and prepares the shared ImageLoader; the grid then
 * calls getCount, getItem, getView, getHeaderId and getHeaderView. Tapping a row writes the match
 * id and a round index into static fields of MatchDetailActivity and MatchsListFragment, then
 * starts MatchDetailActivity. Items must be Match objects whose teams, venue and state are
 * non-null, since getView dereferences them directly.
 */
package com.zenlavel.afrobasket2015.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.MatchDetailActivity;
import com.zenlavel.afrobasket2015.customGrid.StickyGridHeadersSimpleAdapter;
import com.zenlavel.afrobasket2015.fragments.MatchsListFragment;
import com.zenlavel.afrobasket2015.models.Match;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EquipeMatchListAdapter <T> extends BaseAdapter 
implements StickyGridHeadersSimpleAdapter {

protected static final String TAG = EquipeMatchListAdapter.class.getSimpleName();
protected ImageLoader imageLoader = ImageLoader.getInstance();
private LayoutInflater mInflater;
private int mHeaderResId;
private int mItemResId;
protected DisplayImageOptions options;
private Context mContext;
private List<Object> mItems;


public EquipeMatchListAdapter(Context context, ArrayList<Object> myData, int headerResId, int itemResId) {
    mContext = context;
    init(context, myData, headerResId, itemResId);
}

public EquipeMatchListAdapter(Context context, Object[] items, int headerResId, int itemResId) {
    mContext = context;
    init(context, Arrays.asList(items), headerResId, itemResId);
}

@Override
public boolean areAllItemsEnabled() {
    return false;
}

@Override
public int getCount() {
    return mItems.size();
}

@Override
public String getHeaderId(int position) {
    Match item = (Match) getItem(position);
    String result = "";
	if (Languages.myLocale.equals("FR")) {
		result =item.getDescriptionfr();
    } else {
    	result =item.getDescriptionar();
    }
    
    return result;
}

@Override
public View getHeaderView(int position, View convertView, ViewGroup parent) {
    HeaderViewHolder holder;
    // The first call inflates the header layout and caches its textSeparator view in the tag;
    // recycled headers reuse it.
    if (convertView == null) {
        convertView = mInflater.inflate(mHeaderResId, parent, false);
        holder = new HeaderViewHolder();
        holder.textView = (TextView) convertView.findViewById(R.id.textSeparator);
        convertView.setTag(holder);
    } else {
        holder = (HeaderViewHolder) convertView.getTag();
    }
    Object item = getItem(position);
    CharSequence name = "";
	if (Languages.myLocale.equals("FR")) {
		name =((Match)item).getDescriptionfr();
    } else {
    	name =((Match)item).getDescriptionar();
    }
	
    holder.textView.setText(name);
    return convertView;
}

@Override
public Object getItem(int position) {
    return mItems.get(position);
}

@Override
public long getItemId(int position) {
    return position;
}

@Override
public View getView(final int position, View convertView, ViewGroup parent) {
    final Match item = (Match) getItem(position);
    
    ViewHolder holder;
    // Caches all ten child views in a ViewHolder stored as the tag, so recycled rows skip the
    // lookups.
    if (convertView == null) {
        convertView = mInflater.inflate(mItemResId, parent, false);
        holder = new ViewHolder();
        holder.names_equipe1 = (TextView) convertView.findViewById(R.id.name_eq1);
        holder.score_equipe1 = (TextView) convertView.findViewById(R.id.score_equipe1);
        holder.names_equipe2 = (TextView) convertView.findViewById(R.id.name_eq2);
        holder.score_equipe2 = (TextView) convertView.findViewById(R.id.score_equipe2);
        holder.groupe_name = (TextView) convertView.findViewById(R.id.groupe_name);
        holder.stade_name = (TextView) convertView.findViewById(R.id.stade_name);
        holder.etat_match = (TextView) convertView.findViewById(R.id.etat_match);
        holder.support = (LinearLayout) convertView.findViewById(R.id.support);
        holder.flag_img1 = (ImageView) convertView.findViewById(R.id.flag_img_eq1);
        holder.flag_img2 = (ImageView) convertView.findViewById(R.id.flag_img_eq2);
        convertView.setTag(holder);
    } else {
        holder = (ViewHolder) convertView.getTag();
    }
    
    // Even positions get rowshaperight and odd positions get rowshapeleft; for example, position 4
    // is even and gets the right shape.
    if (position % 2 == 0) {
    	holder.support.setBackgroundDrawable(holder.support.getResources().getDrawable(R.drawable.rowshaperight));
    }
    
    else if (position % 2 == 1) {
    	holder.support.setBackgroundDrawable(holder.support.getResources().getDrawable(R.drawable.rowshapeleft));
    }
    
    
    
    
    holder.score_equipe1.setText(item.getScoreequipe1());
    holder.score_equipe2.setText(item.getScoreequipe2());
    
    // The team columns show each team's code rather than a localized name.
    holder.names_equipe1.setText(item.getEquipe1().getCode());
    holder.names_equipe2.setText(item.getEquipe2().getCode());
    
    // The next block overwrites groupe_name and stade_name, so this block's lasting effect is the
    // localized state name placed in etat_match.
    if (Languages.getLocalLanguage(mContext).equals("FR")) {
    	holder.groupe_name.setText(item.getDateFr());
    	holder.stade_name.setText(item.getSalle().getNamefr());
    	holder.etat_match.setText(item.getEtatmatch().getNamefr());
    } else {
    	holder.groupe_name.setText(item.getDateAr());
    	holder.stade_name.setText(item.getSalle().getNamear());
    	holder.etat_match.setText(item.getEtatmatch().getNamear());
	}
    
    
    // Sets the description as the group text and the venue name with a prefix: the literal "Salle
    // : " in French, or the salle_ar string resource otherwise. Team codes get size 16 and the
    // other texts size 14, with the group text in bold.
    if (Languages.getLocalLanguage(mContext).equals("FR")) {
    	  holder.groupe_name.setText(item.getDescriptionfr());
    	  holder.stade_name.setText("Salle : "+item.getSalle().getNamefr());
    	TypeFace.setOoredoo(holder.names_equipe1, 16, TypeStyle.REGULAR);
    	TypeFace.setOoredoo(holder.names_equipe2, 16, TypeStyle.REGULAR);
    	TypeFace.setOoredoo(holder.groupe_name, 14, TypeStyle.BOLD);
    	TypeFace.setOoredoo(holder.stade_name, 14, TypeStyle.REGULAR);
    	TypeFace.setOoredoo(holder.etat_match, 14, TypeStyle.REGULAR);
    } else {
    	  holder.groupe_name.setText(item.getDescriptionar());
    	  holder.stade_name.setText(mContext.getResources().getString(R.string.salle_ar)+item.getSalle().getNamear());
    	TypeFace.setOoredooAr(holder.names_equipe1, 16, TypeStyle.REGULAR);
    	TypeFace.setOoredooAr(holder.names_equipe2, 16, TypeStyle.REGULAR);
    	TypeFace.setOoredooAr(holder.groupe_name, 14, TypeStyle.BOLD);
    	TypeFace.setOoredooAr(holder.stade_name, 14, TypeStyle.REGULAR);
    	TypeFace.setOoredooAr(holder.etat_match, 14, TypeStyle.REGULAR);
	}
    
    // State 1 replaces the state name with the match hour from getHeure and sets black text.
    // States 2 and 3 keep the state name and each gets its own color. Any other value leaves the
    // color from the view's previous use.
    if (item.getEtatmatch().getEtat() == 1) {
    	holder.etat_match.setTextColor(Color.parseColor("#000000"));
    	holder.etat_match.setText(item.getHeure());
	} else if (item.getEtatmatch().getEtat() == 2) {
		    	holder.etat_match.setTextColor(Color.parseColor("#E61C29"));
		  	} else if (item.getEtatmatch().getEtat() == 3) {
				    	holder.etat_match.setTextColor(Color.parseColor("#3E7D00"));
				  	}
	
    
    // A new listener is attached on every bind, capturing this item and position, so a recycled
    // row opens the match it currently shows.
    holder.support.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The match id is handed over through a static field rather than an intent extra, and
			// it is assigned before startActivity runs.
			MatchDetailActivity.idMatch = item.getId();
			
			// Maps the position to a round index: positions 0 to 2 give 0, 3 gives 1, 4 gives 2, 5
			// gives 3, and 6 or more give 4; for example, a tap on position 4 sets tour to 2.
			if (position < 3)
				MatchsListFragment.tour = 0;
			else if (position == 3)
				MatchsListFragment.tour = 1;
			else if (position == 4)
				MatchsListFragment.tour = 2;
			else if (position == 5)
				MatchsListFragment.tour = 3;
			else 
				MatchsListFragment.tour = 4;
			
			Intent intent = new Intent(mContext, MatchDetailActivity.class);
			// FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Log.d("takbiiiiir", ""+position);
			mContext.startActivity(intent);
		}
	});
    
    // Both flags load asynchronously, with flag_vide shown while loading, for an empty URI and on
    // failure.
    imageLoader.displayImage(item.getEquipe1().getUrl_flag(), holder.flag_img1, options);
    imageLoader.displayImage(item.getEquipe2().getUrl_flag(), holder.flag_img2, options);
    
    return convertView;
}

protected class HeaderViewHolder {
    public TextView textView;
}

protected class ViewHolder {
	public TextView names_equipe1;
    public TextView score_equipe1;
    public TextView names_equipe2;
    public TextView score_equipe2;
    public TextView groupe_name;
    public TextView stade_name;
    public TextView etat_match;
    public LinearLayout support;
    private ImageView flag_img1;
    private ImageView flag_img2;
}


/**
 * Both constructors call this after setting mContext, which the ImageLoader setup below reads. It
 * must finish before the grid queries the adapter, since every callback uses mItems or mInflater.
 */
private void init(Context context, List<Object> items, int headerResId, int itemResId) {
    mItems = items;
    mHeaderResId = headerResId;
    mItemResId = itemResId;
    mInflater = LayoutInflater.from(context);
    
    options = new DisplayImageOptions.Builder()

	.showImageOnLoading(R.drawable.flag_vide)
	.showImageForEmptyUri(R.drawable.flag_vide)
	.showImageOnFail(R.drawable.flag_vide)
	.cacheInMemory(true)
	.cacheOnDisk(true)
	.considerExifParams(true)
	.displayer(new RoundedBitmapDisplayer(0))
	.build();
        
        // Configures the process-wide ImageLoader from getInstance with defaults built from the
        // application context; the other adapters use that same instance.
        imageLoader.init(ImageLoaderConfiguration.createDefault(mContext.getApplicationContext()));

}



}
