/*
 * Feeds a sticky-header grid with team entries. Each Equipe becomes a row with its localized name,
 * bracketed code and flag, and sits under its localized group name. The constructors pass to init,
 * which stores the list and layout ids and prepares flag loading through the shared ImageLoader;
 * the grid then drives getCount, getItem, getView, getHeaderId and getHeaderView. Header text and
 * ids follow the static Languages.myLocale, while row text and fonts follow
 * Languages.getLocalLanguage(mContext); every item must be an Equipe, since each accessor casts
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
import com.zenlavel.afrobasket2015.models.Equipe;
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

public class EquipeListAdapter <T> extends BaseAdapter 
implements StickyGridHeadersSimpleAdapter {

protected static final String TAG = EquipeListAdapter.class.getSimpleName();
protected ImageLoader imageLoader = ImageLoader.getInstance();
private LayoutInflater mInflater;
private Context mContext;
/**
 * Receives either the caller's ArrayList or a fixed-size Arrays.asList view of the caller's array,
 * depending on the constructor used.
 */
private List<Object> mItems;
private int mHeaderResId;
private int mItemResId;
protected DisplayImageOptions options;

public EquipeListAdapter(Context context, ArrayList<Object> myData, int headerResId, int itemResId) {
    mContext = context;
    init(context, myData, headerResId, itemResId);
}

public EquipeListAdapter(Context context, Object[] items, int headerResId, int itemResId) {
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
    Equipe item = (Equipe) getItem(position);
    String result = "";
	if (Languages.myLocale.equals("FR")) {
		result =item.getGroupeNameFR();
    } else {
    	result =item.getGroupeNameAR();
    }
    
    return result;
}

@Override
public View getHeaderView(int position, View convertView, ViewGroup parent) {
    HeaderViewHolder holder;
    // The first call inflates mHeaderResId and caches its textSeparator view in the tag; later
    // calls reuse that holder.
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
		name =((Equipe)item).getGroupeNameFR();
    } else {
    	name =((Equipe)item).getGroupeNameAR();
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
    final Equipe item = (Equipe) getItem(position);
    ViewHolder holder;
    if (convertView == null) {
        convertView = mInflater.inflate(mItemResId, parent, false);
        holder = new ViewHolder();
        holder.textView = (TextView) convertView.findViewById(R.id.text);
        holder.code_text = (TextView) convertView.findViewById(R.id.code_text);
        holder.support = (LinearLayout) convertView.findViewById(R.id.support);
        holder.flag_img = (ImageView) convertView.findViewById(R.id.flag_img);
        convertView.setTag(holder);
    } else {
        holder = (ViewHolder) convertView.getTag();
    }
    
    // The background follows the team's own row number, not the adapter position: 1 or 2 give
    // rowshapeleft, and 0 or 3 give rowshaperight. Any other value leaves the background
    // untouched, so a recycled view keeps whatever its previous row set.
    if ((item.getRowNbr() == 1) || (item.getRowNbr() == 2)) {
    	holder.support.setBackgroundDrawable(holder.support.getResources().getDrawable(R.drawable.rowshapeleft));
    }
    
    else if ((item.getRowNbr() == 0) || (item.getRowNbr() == 3)) {
    	holder.support.setBackgroundDrawable(holder.support.getResources().getDrawable(R.drawable.rowshaperight));
    }
    
    
    // The name text and both fonts switch together on getLocalLanguage; the name uses size 13 and
    // the code size 14.
    if (Languages.getLocalLanguage(mContext).equals("FR")) {
    	holder.textView.setText(item.getNamefr());
    	TypeFace.setOoredoo(holder.textView, 13, TypeStyle.REGULAR);
    	TypeFace.setOoredoo(holder.code_text, 14, TypeStyle.REGULAR);
    	
    } else {
    	holder.textView.setText(item.getNamear());
    	TypeFace.setOoredooAr(holder.textView, 13, TypeStyle.REGULAR);
    	TypeFace.setOoredooAr(holder.code_text, 14, TypeStyle.REGULAR);
	}
    // Stores the team id as the name view's tag, so code holding the view can read it back through
    // getTag.
    holder.textView.setTag(item.getId());
    // Wraps the code in parentheses; for example, a code "ABC" displays as "(ABC)".
    holder.code_text.setText("("+item.getCode()+")");
    // The flag uses the placeholder and caching rules built in init, with flag_vide shown while
    // loading, for an empty URI and on failure.
    imageLoader.displayImage(item.getUrl_flag(), holder.flag_img, options);
    
    return convertView;
}

protected class HeaderViewHolder {
    public TextView textView;
}

protected class ViewHolder {
    public TextView textView;
    private ImageView flag_img;
    public LinearLayout support;
    public TextView code_text;
}


/**
 * Both constructors call this after assigning mContext, and the ImageLoader setup at its end reads
 * mContext, so that order matters.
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
        
        // Passes a default configuration built from the application context to the process-wide
        // ImageLoader that getInstance returns.
        imageLoader.init(ImageLoaderConfiguration.createDefault(mContext.getApplicationContext()));

}



}
