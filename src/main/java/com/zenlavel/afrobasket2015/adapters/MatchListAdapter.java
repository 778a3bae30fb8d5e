/*
 * Binds Match items to rows grouped under sticky date headers, and opens a match detail screen
 * when a row is tapped. getHeaderId keys every item by getDateFr(), while getHeaderView labels the
 * header with the date text chosen by Languages.myLocale. getView fills teams, scores, group, hall
 * and state from the item, chooses text fields and typefaces by Languages.getLocalLanguage, and
 * colors the state by its etat value. The constructors set mContext before init, which builds the
 * flag image options and initializes the shared ImageLoader; setData swaps the backing list.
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

public class MatchListAdapter<T>
        extends BaseAdapter
        implements StickyGridHeadersSimpleAdapter {
    protected static final String TAG = MatchListAdapter.class.getSimpleName();

    private List<Object> mItems;
    private LayoutInflater mInflater;

    private int mHeaderResId;

    private int mItemResId;
    private Context mContext;
    protected DisplayImageOptions options;
    protected ImageLoader imageLoader = ImageLoader.getInstance();


    public MatchListAdapter(Context context, ArrayList<Object> myData, int headerResId, int itemResId) {
        mContext = context;
        // mContext is assigned first because init reads it to get the application context.
        init(context, myData, headerResId, itemResId);
    }

    public MatchListAdapter(Context context, Object[] items, int headerResId, int itemResId) {
        mContext = context;
        // Arrays.asList gives a fixed-size list backed by the array.
        init(context, Arrays.asList(items), headerResId, itemResId);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Signals that some items may be disabled, so enablement per position falls to the
        // inherited isEnabled.
        return false;
    }

    public int getCount() {
        return mItems.size();
    }

    @Override
    public String getHeaderId(int position) {

        Match match = (Match) getItem(position);
        String headerId;

        // Both branches return getDateFr(), so the grouping key is the same whatever myLocale
        // holds; only the label in getHeaderView changes with the locale.
        if (Languages.myLocale.equals("FR")) {
            headerId = match.getDateFr();

        } else {
            headerId = match.getDateFr();
        }
        return headerId;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(mHeaderResId, parent, false);
            holder = new HeaderViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.textSeparator);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        Match match = (Match) getItem(position);
        CharSequence headerId;

        // The label switches on the static Languages.myLocale, not on getLocalLanguage(mContext)
        // as getView does. "FR" gives getDateFr, and any other value gives getDateAr.
        if (Languages.myLocale.equals("FR")) {
            headerId = match.getDateFr();

        } else {
            headerId = match.getDateAr();
        }

        holder.textView.setText(headerId);


        return convertView;
    }

    public Object getItem(int position) {
        mItems.get(position);
        // Each access is logged at debug level with an empty tag, and getView and both header
        // methods all go through here.
        Log.d("", position + "item @ position");
        return mItems.get(position);
    }
    public void setData (List<Object> newdata){
        // Only the reference is replaced, so the caller must call notifyDataSetChanged afterwards
        // for the list to redraw. The new list must hold only Match objects, since every reader
        // casts to Match.
        mItems = newdata;
    }

    public long getItemId(int position) {
        // The id is the position itself, so it shifts when items before it change.
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        final Match item = (Match) getItem(position);

        ViewHolder holder;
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
        // alternate the row background by position parity
        if (position % 2 == 0) {
            // Even positions, such as 0 or 2, take rowshaperight; position 7 gives 7 % 2 = 1 and
            // takes rowshapeleft. Both cases are set on every bind because recycled rows keep
            // their old background.
            holder.support.setBackgroundDrawable(holder.support.getResources().getDrawable(R.drawable.rowshaperight));
        } else if (position % 2 == 1) {
            holder.support.setBackgroundDrawable(holder.support.getResources().getDrawable(R.drawable.rowshapeleft));

        }


        // State 1 hides both scores behind "-" and shows getHeure() in the state field; any other
        // state shows the scores and the state's name in the chosen language.
        if (item.getEtatmatch().getEtat() == 1) {
            holder.score_equipe1.setText("-");
            holder.score_equipe2.setText("-");
            holder.etat_match.setText(item.getHeure());
        } else {
            holder.score_equipe1.setText(item.getScoreequipe1());
            holder.score_equipe2.setText(item.getScoreequipe2());

            if (Languages.getLocalLanguage(mContext).equals("FR")) {
                holder.etat_match.setText(item.getEtatmatch().getNamefr());

            } else {
                holder.etat_match.setText(item.getEtatmatch().getNamear());
            }

        }
        holder.names_equipe1.setText(item.getEquipe1().getCode());
        holder.names_equipe2.setText(item.getEquipe2().getCode());

        // For "FR" the fr fields, a literal "Salle : " prefix and TypeFace.setOoredoo are used;
        // any other code takes the ar fields, the salle_ar string and setOoredooAr. Team codes get
        // size 16 and the rest 14, with the group name bold.
        if (Languages.getLocalLanguage(mContext).equals("FR")) {
            holder.groupe_name.setText(item.getDescriptionfr());
            holder.stade_name.setText("Salle : " + item.getSalle().getNamefr());
            TypeFace.setOoredoo(holder.names_equipe1, 16f, TypeStyle.REGULAR);
            TypeFace.setOoredoo(holder.names_equipe2, 16f, TypeStyle.REGULAR);
            TypeFace.setOoredoo(holder.groupe_name, 14f, TypeStyle.BOLD);
            TypeFace.setOoredoo(holder.stade_name, 14f, TypeStyle.REGULAR);
            TypeFace.setOoredoo(holder.etat_match, 14f, TypeStyle.REGULAR);
        } else {
            holder.groupe_name.setText(item.getDescriptionar());
            holder.stade_name.setText(mContext.getResources().getString(R.string.salle_ar)+item.getSalle().getNamear());
            TypeFace.setOoredooAr(holder.names_equipe1, 16f, TypeStyle.REGULAR);
            TypeFace.setOoredooAr(holder.names_equipe2, 16f, TypeStyle.REGULAR);
            TypeFace.setOoredooAr(holder.groupe_name, 14f, TypeStyle.BOLD);
            TypeFace.setOoredooAr(holder.stade_name, 14f, TypeStyle.REGULAR);
            TypeFace.setOoredooAr(holder.etat_match, 14f, TypeStyle.REGULAR);
        }

        // Colors the state text: state 1 is black with getHeure() set again, 2 is "#E61C29" and 3
        // is "#3E7D00". Any other value sets no color, so a recycled row keeps the color it showed
        // before.
        if (item.getEtatmatch().getEtat() == 1) {
            holder.etat_match.setTextColor(Color.parseColor("#000000"));
            holder.etat_match.setText(item.getHeure());
        } else if (item.getEtatmatch().getEtat() == 2) {
            holder.etat_match.setTextColor(Color.parseColor("#E61C29"));
        } else if (item.getEtatmatch().getEtat() == 3) {
            holder.etat_match.setTextColor(Color.parseColor("#3E7D00"));
        }

        // A new listener is attached on every bind so that a recycled row opens the match it
        // currently shows, which the final item captures.
        holder.support.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The match id is handed over through the static MatchDetailActivity.idMatch
                // field, so it must be written before startActivity.
                MatchDetailActivity.idMatch = item.getId();

                Intent detailIntent = new Intent(mContext, MatchDetailActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not an
                // Activity, such as an application context.
                detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(detailIntent);


            }
        });

        // Flags load per row from each team's getUrl_flag(); flag_vide stands in while loading,
        // for an empty URL and on failure.
        imageLoader.displayImage(item.getEquipe1().getUrl_flag(), holder.flag_img1, options);
        imageLoader.displayImage(item.getEquipe2().getUrl_flag(), holder.flag_img2, options);


        return convertView;
    }


    private void init(Context context, List<Object> items, int headerResId, int itemResId) {
        mItems = items;
        mHeaderResId = headerResId;
        mItemResId = itemResId;
        mInflater = LayoutInflater.from(context);
        // A corner radius of 0 keeps the flags unrounded; memory and disk caching let rows that
        // scroll back reuse cached images.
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
        // application context.
        imageLoader.init(ImageLoaderConfiguration.createDefault(mContext.getApplicationContext()));
    }

    /**
     * Holds the row's child views, looked up once when the row is inflated.
     */
    protected class ViewHolder {

        public TextView names_equipe1;
        public TextView score_equipe1;
        public TextView names_equipe2;
        public TextView score_equipe2;
        public TextView etat_match;
        public TextView groupe_name;
        public TextView stade_name;
        public LinearLayout support;
        private ImageView flag_img1, flag_img2;


    }

    protected class HeaderViewHolder {
        public TextView textView;


    }

}
