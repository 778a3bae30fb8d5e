/*
 * Binds a list of CommentDetail items to rows grouped under sticky headers, where each item's
 * getQ() value is both the header key and the header label. getView fills each row with the item's
 * two scores and time. The team codes and flag URLs are fixed for the whole adapter, so they
 * repeat on every row. Both constructors set mContext before calling init, which builds the image
 * options and initializes the shared ImageLoader that getView later uses.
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
import com.zenlavel.afrobasket2015.models.CommentDetail;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilmsMatchAdapter<T>
        extends BaseAdapter
        implements StickyGridHeadersSimpleAdapter {
    protected static final String TAG = FilmsMatchAdapter.class.getSimpleName();

    private List<Object> mItems;
    private LayoutInflater mInflater;

    private int mHeaderResId;

    private int mItemResId;
    private Context mContext;
    protected DisplayImageOptions options;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Team codes and flag image URLs shared by every row. Only the first constructor sets them, so
     * after the array constructor they stay null: setText then shows empty text, and ImageLoader
     * treats a null URI as empty and shows flag_vide.
     */
    String code_eq1, code_eq2, flag1, flag2;

    public FilmsMatchAdapter(Context context, ArrayList<Object> myData, int headerResId, int itemResId, String code1, String code2, String flag1, String flag2) {
        mContext = context;
        // init reads mContext to get the application context, so mContext must be assigned first;
        // reversing these lines would throw a NullPointerException.
        init(context, myData, headerResId, itemResId);
        this.code_eq1 = code1;
        this.code_eq2 = code2;
        this.flag1 = flag1;
        this.flag2 = flag2;


    }

    public FilmsMatchAdapter(Context context, Object[] items, int headerResId, int itemResId) {
        mContext = context;
        // Arrays.asList wraps the array in a fixed-size list backed by it, so later writes to the
        // array show up in the rows, but the list cannot grow.
        init(context, Arrays.asList(items), headerResId, itemResId);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Tells the list that not every item is enabled, so enablement per position comes from the
        // inherited isEnabled.
        return false;
    }

    public int getCount() {
        return mItems.size();
    }

    @Override
    public String getHeaderId(int position) {
        // Every item must be a CommentDetail or this cast throws ClassCastException; the returned
        // getQ() string is also the text getHeaderView displays, so key and label always match.
        return ((CommentDetail) getItem(position)).getQ();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        // A null convertView means no recycled header is offered, so one is inflated and its
        // TextView cached in the tag; recycled headers reuse that holder instead of calling
        // findViewById again.
        if (convertView == null) {
            convertView = mInflater.inflate(mHeaderResId, parent, false);
            holder = new HeaderViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.textSeparator);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        CommentDetail comment = (CommentDetail) getItem(position);
        CharSequence headerId;
        headerId = comment.getQ();
        holder.textView.setText(headerId);


        return convertView;
    }

    public Object getItem(int position) {
        return mItems.get(position);
    }

    public long getItemId(int position) {
        // The row id is just the position, so a row's id changes whenever items are inserted or
        // removed before it.
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        final CommentDetail item = (CommentDetail) getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(mItemResId, parent, false);
            holder = new ViewHolder();
            holder.names_equipe1 = (TextView) convertView.findViewById(R.id.name_eq1);
            holder.score_equipe1 = (TextView) convertView.findViewById(R.id.score_equipe1);
            holder.names_equipe2 = (TextView) convertView.findViewById(R.id.name_eq2);
            holder.score_equipe2 = (TextView) convertView.findViewById(R.id.score_equipe2);
            holder.time_comment = (TextView) convertView.findViewById(R.id.time_comment);
            holder.support = (LinearLayout) convertView.findViewById(R.id.support);
            holder.flag_img1 = (ImageView) convertView.findViewById(R.id.flag_img_eq1);
            holder.flag_img2 = (ImageView) convertView.findViewById(R.id.flag_img_eq2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Even positions get rowshaperight and odd ones rowshapeleft; for example, position 4
        // gives 4 % 2 = 0 and the right shape. The background is set on every bind because a
        // recycled view still carries the previous row's drawable.
        if (position % 2 == 0) {
            holder.support.setBackgroundDrawable(holder.support.getResources().getDrawable(R.drawable.rowshaperight));
        } else if (position % 2 == 1) {
            holder.support.setBackgroundDrawable(holder.support.getResources().getDrawable(R.drawable.rowshapeleft));

        }

        holder.score_equipe1.setText(item.getScoreequipe1());
        holder.score_equipe2.setText(item.getScoreequipe2());
        holder.names_equipe1.setText(code_eq1);
        holder.names_equipe2.setText(code_eq2);
        holder.time_comment.setText(item.getTime());

        // The same two flag URLs load on every row; the options enable memory and disk caching, so
        // repeated displays of a URL can be served from cache.
        imageLoader.displayImage(flag1, holder.flag_img1, options);
        imageLoader.displayImage(flag2, holder.flag_img2, options);


        return convertView;
    }
    public  void fff()
    {

    }

    private void init(Context context, List<Object> items, int headerResId, int itemResId) {
        mItems = items;
        mHeaderResId = headerResId;
        mItemResId = itemResId;
        mInflater = LayoutInflater.from(context);
        // flag_vide is shown while loading, for an empty URI and on failure; a corner radius of 0
        // leaves the flags square.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.flag_vide)
                .showImageForEmptyUri(R.drawable.flag_vide)
                .showImageOnFail(R.drawable.flag_vide)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .build();
        // This must run before getView calls displayImage. The configuration is built from the
        // application context rather than from mContext itself.
        imageLoader.init(ImageLoaderConfiguration.createDefault(mContext.getApplicationContext()));
    }

    /**
     * Caches the row's child views, found once at inflation, so that rebinding a recycled row
     * skips the lookups.
     */
    protected class ViewHolder {

        public TextView names_equipe1;
        public TextView score_equipe1;
        public TextView names_equipe2;
        public TextView score_equipe2;

        public TextView time_comment;
        public LinearLayout support;
        private ImageView flag_img1, flag_img2;

    }

    protected class HeaderViewHolder {
        public TextView textView;


    }

}
