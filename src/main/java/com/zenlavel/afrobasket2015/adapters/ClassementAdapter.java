/*
 * Feeds a sticky-header grid with standings rows. Each Classement item becomes one row showing
 * points, match counts, difference, team code and flag, and the item's localized name serves as
 * both its header id and its header text. Both constructors pass to init, which stores the list,
 * the inflater and the layout ids, builds the flag display options and configures the shared
 * ImageLoader. The grid then calls getCount, getItem, getView, getHeaderId and getHeaderView. Text
 * language follows the static Languages.myLocale, while font choice follows
 * Languages.getLocalLanguage(mContext); every item must be a Classement, since each accessor casts
 * without checking.
 */
package com.zenlavel.afrobasket2015.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.customGrid.StickyGridHeadersSimpleAdapter;
import com.zenlavel.afrobasket2015.models.Classement;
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

/**
 * The type parameter T is never used; items are held as plain Objects and cast to Classement at
 * each use.
 */
public class ClassementAdapter <T> extends BaseAdapter 
implements StickyGridHeadersSimpleAdapter {

protected static final String TAG = ClassementAdapter.class.getSimpleName();
protected ImageLoader imageLoader = ImageLoader.getInstance();
private LayoutInflater mInflater;
private Context mContext;
/**
 * Holds the list that init received. With the array constructor this is a fixed-size view backed
 * by the caller's array, so changes made to that array show through here.
 */
private List<Object> mItems;
private int mHeaderResId;
private int mItemResId;
protected DisplayImageOptions options;

public ClassementAdapter(Context context, ArrayList<Object> myData, int headerResId, int itemResId) {
    mContext = context;
    init(context, myData, headerResId, itemResId);
}

/**
 * Arrays.asList wraps the array without copying it, so adding or removing through mItems throws
 * UnsupportedOperationException.
 */
public ClassementAdapter(Context context, Object[] items, int headerResId, int itemResId) {
    mContext = context;
    init(context, Arrays.asList(items), headerResId, itemResId);
}

/**
 * Returning false makes the list ask isEnabled for each position; BaseAdapter's isEnabled, which
 * is not overridden here, answers true for every position.
 */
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
    Classement item = (Classement) getItem(position);
    String result = "";
	if (Languages.myLocale.equals("FR")) {
		result =item.getNamefr();
    } else {
    	result =item.getNamear();
    }
    
    return result;
}

/**
 * Reuses the HeaderViewHolder cached in convertView's tag when a view is given. The font language
 * comes from getLocalLanguage(mContext) and the text language from myLocale, which are two
 * separate sources.
 */
@Override
public View getHeaderView(int position, View convertView, ViewGroup parent) {
    HeaderViewHolder holder;
    if (convertView == null) {
        convertView = mInflater.inflate(mHeaderResId, parent, false);
        holder = new HeaderViewHolder();
        holder.textView = (TextView) convertView.findViewById(R.id.groupe_name);
        convertView.setTag(holder);
    } else {
        holder = (HeaderViewHolder) convertView.getTag();
    }
    

    if (Languages.getLocalLanguage(mContext).equals("FR")) {
        TypeFace.setOoredoo(holder.textView, 15, TypeStyle.BOLD);
    } else {
    	TypeFace.setOoredooAr(holder.textView, 15, TypeStyle.BOLD);
    }
    
    Object item = getItem(position);
    CharSequence name = "";
	if (Languages.myLocale.equals("FR")) {
		name =((Classement)item).getNamefr();
    } else {
    	name =((Classement)item).getNamear();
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
public View getView(int position, View convertView, ViewGroup parent) {
    final Classement item = (Classement) getItem(position);
    ViewHolder holder;
    // On first use this inflates the row and caches its ten child views in a ViewHolder stored as
    // the tag; recycled views skip the findViewById lookups.
    if (convertView == null) {
        convertView = mInflater.inflate(mItemResId, parent, false);
        holder = new ViewHolder();
        holder.equipe_name  =(TextView)convertView.findViewById(R.id.equipe_name);
        holder.pts  =(TextView)convertView.findViewById(R.id.pts);
        holder.J  =(TextView)convertView.findViewById(R.id.J);
        holder.G  =(TextView)convertView.findViewById(R.id.G);
        holder.D  =(TextView)convertView.findViewById(R.id.D);
        holder.P  =(TextView)convertView.findViewById(R.id.P);
        holder.C  =(TextView)convertView.findViewById(R.id.C);
        holder.plusMoin  =(TextView)convertView.findViewById(R.id.plusMoin);
        holder.support  =(LinearLayout)convertView.findViewById(R.id.support);
        holder.equipe_flag  =(ImageView)convertView.findViewById(R.id.equipe_flag);
        convertView.setTag(holder);
    } else {
        holder = (ViewHolder) convertView.getTag();
    }
    
    // Alternates row backgrounds: even positions get rowshaperight and odd positions get
    // rowshapeleft (position 3 gives 3 % 2 == 1, so left). Every non-negative position hits one
    // branch, so a recycled view never keeps the background of its previous row.
    if (position % 2 == 0) {
    	holder.support.setBackgroundDrawable(holder.support.getResources().getDrawable(R.drawable.rowshaperight));
    }
    
    else if (position % 2 == 1) {
    	holder.support.setBackgroundDrawable(holder.support.getResources().getDrawable(R.drawable.rowshapeleft));
    }
    
    
    // Every stat is written on each bind, so a recycled row always shows this item's values
    // instead of leftovers.
    holder.pts.setText(item.getPts());
    holder.J.setText(item.getJ());
    holder.G.setText(item.getG());
    holder.D.setText(item.getD());
    holder.P.setText(item.getP());
    holder.C.setText(item.getC());
    holder.plusMoin.setText(item.getDiff());
    holder.equipe_name.setText(item.getCodeequipe());
    
    if (position % 2 == 0) {
    	holder.support.setBackgroundDrawable(holder.support.getResources().getDrawable(R.drawable.rowshaperight));
    }
    
    else if (position % 2 == 1) {
    	holder.support.setBackgroundDrawable(holder.support.getResources().getDrawable(R.drawable.rowshapeleft));
    }
    
    
    // Only the team-name font switches with the language; the stat columns keep the font from the
    // layout.
    if (Languages.getLocalLanguage(mContext).equals("FR")) {
    	
    	TypeFace.setOoredoo(holder.equipe_name, 15, TypeStyle.REGULAR);
    	
    } else {
    	
    	TypeFace.setOoredooAr(holder.equipe_name, 15, TypeStyle.REGULAR);
    	
	}
    // Loads the flag asynchronously with the options from init: flag_vide is shown while loading,
    // for an empty URI and on failure, and results are cached in memory and on disk.
    imageLoader.displayImage(item.getPhotoequipe(), holder.equipe_flag, options);
    
    return convertView;
}

protected class HeaderViewHolder {
    public TextView textView;
}

protected class ViewHolder {
    public TextView equipe_name;
    public TextView pts;
    public TextView J;
    public TextView G;
    public TextView D;
    public TextView P;
    public TextView C;
    public TextView plusMoin;
    public LinearLayout support;
    private ImageView equipe_flag;
}

public void fff() {
	
}

/**
 * Must run before any adapter callback, because every getter reads mItems and mInflater. Both
 * constructors set mContext first, and the ImageLoader setup at the end of this method reads it.
 */
private void init(Context context, List<Object> items, int headerResId, int itemResId) {
    mItems = items;
    mHeaderResId = headerResId;
    mItemResId = itemResId;
    mInflater = LayoutInflater.from(context);
    
   // RoundedBitmapDisplayer(0) uses a corner radius of zero, so flags keep square corners;
   // considerExifParams lets EXIF orientation rotate the decoded image.
   options = new DisplayImageOptions.Builder()

	.showImageOnLoading(R.drawable.flag_vide)
	.showImageForEmptyUri(R.drawable.flag_vide)
	.showImageOnFail(R.drawable.flag_vide)
	.cacheInMemory(true)
	.cacheOnDisk(true)
	.considerExifParams(true)
	.displayer(new RoundedBitmapDisplayer(0))
	.build();
        
        // ImageLoader.getInstance returns one process-wide loader, so each new adapter passes this
        // default configuration to that same shared instance. Building it from the application
        // context avoids holding a reference to an Activity.
        imageLoader.init(ImageLoaderConfiguration.createDefault(mContext.getApplicationContext()));

}



}
