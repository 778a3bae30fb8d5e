/*
 * Shows a ranked list of TopJoueur entries, one top_joueur_item row each, filling a list-style
 * view. The constructor keeps the list and context, gets an inflater and calls init, which builds
 * two image display option sets and initializes the shared ImageLoader. getView reuses recycled
 * rows through a Holder stored as the row tag. It then sets a background drawn from a repeating
 * four-row pattern, loads the player photo and team image asynchronously, and writes the rank, the
 * points and a name whose text and font depend on the current language.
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
import com.zenlavel.afrobasket2015.models.TopJoueur;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class TopJoueurAdapter extends BaseAdapter {
	ArrayList<TopJoueur> listTopJoueurs;
	private LayoutInflater inflater = null;
	/**
	 * This is the library's process-wide singleton, so the init call below configures the loader
	 * that every caller of getInstance shares.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * options is used for player photos with a 180 px corner radius, and options2 for team images
	 * with square corners; both stay null until init runs.
	 */
	protected DisplayImageOptions options;
	protected DisplayImageOptions options2;

	Context context;
	/**
	 * The list is kept by reference, not copied, and must be non-null because getCount calls size
	 * on it.
	 */
	public TopJoueurAdapter(ArrayList<TopJoueur> listTopJoueurs, Context context) {
		this.listTopJoueurs = listTopJoueurs;
		this.context=context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Must run before the first getView, since displayImage there reads options and options2.
		init(context);
	}

	@Override
	public int getCount() {
		return listTopJoueurs.size();
	}

	@Override
	public Object getItem(int position) {
		return listTopJoueurs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, whatever its position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A null convertView means no recycled row is available, so one is inflated and its child
		// views are looked up once and cached in a Holder tag; otherwise the cached Holder is
		// reused.
		if (convertView == null) {
			// Passing parent with attach=false gives the row the parent's layout params without
			// adding it to the parent, which the adapter view does itself.
			convertView = inflater.inflate(R.layout.top_joueur_item, parent, false);
			holder = new Holder();
			holder.nbBut = (TextView) convertView.findViewById(R.id.nbBut);
			holder.position = (TextView) convertView.findViewById(R.id.position);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.photo = (ImageView) convertView.findViewById(R.id.photo);
			holder.support = (LinearLayout) convertView.findViewById(R.id.support);
			holder.flag_img = (ImageView) convertView.findViewById(R.id.flag_img);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Positions cycle in groups of four: 0 and 3 get rowshaperight, 1 and 2 get rowshapeleft,
		// so 0,1,2,3,4,5 map to right, left, left, right, right, left.
		if(position%4==0||position%4==3) {
			holder.support.setBackgroundDrawable(holder.support.getResources().getDrawable(R.drawable.rowshaperight));
        } 
		else{
			holder.support.setBackgroundDrawable(holder.support.getResources().getDrawable(R.drawable.rowshapeleft));
         }

		// Both loads show flag_vide while loading, for an empty URI and on failure, so a recycled
		// row never keeps the previous player's image.
		imageLoader.displayImage(listTopJoueurs.get(position).getPhotoJoueur(), holder.photo, options);
		imageLoader.displayImage(listTopJoueurs.get(position).getPhotoEquipe(), holder.flag_img, options2);
		// The localized points label is concatenated with the count, so a count of 12 shows the
		// label followed directly by 12.
		holder.nbBut.setText(context.getResources().getString(R.string.point)+listTopJoueurs.get(position).getNbbut());
		// Ranks are 1-based: position 0 shows "1".
		holder.position.setText(""+(position+1));
		// Only the exact value "AR" selects the Arabic name and fonts; any other language falls to
		// the French name.
		if(Languages.getLocalLanguage(context).equals("AR")){
			holder.name.setText(listTopJoueurs.get(position).getNomJoueurar());
			TypeFace.setOoredooAr(holder.name, 12.0f, TypeStyle.REGULAR);
			TypeFace.setOoredooAr(holder.nbBut, 14.0f, TypeStyle.BOLD);
			TypeFace.setOoredooAr(holder.position, 16.0f, TypeStyle.BOLD);
		}else{
			holder.name.setText(listTopJoueurs.get(position).getNomJoueurfr());
			TypeFace.setOoredoo(holder.name, 12.0f, TypeStyle.REGULAR);
			TypeFace.setOoredoo(holder.nbBut, 14.0f, TypeStyle.BOLD);
			TypeFace.setOoredoo(holder.position, 16.0f, TypeStyle.BOLD);
		}
		return convertView;
	}




	/**
	 * Both option sets cache in memory and on disk and honour EXIF orientation; they differ only
	 * in the corner radius given to RoundedBitmapDisplayer.
	 */
	private void init(Context context) {
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.flag_vide)
				.showImageForEmptyUri(R.drawable.flag_vide)
				.showImageOnFail(R.drawable.flag_vide).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(180))
				.build();
		options2 = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.flag_vide)
				.showImageForEmptyUri(R.drawable.flag_vide)
				.showImageOnFail(R.drawable.flag_vide).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(0))
				.build();
		// The default configuration is built on the application context, so the shared loader does
		// not keep a reference to the Activity.
		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context
				.getApplicationContext());
		imageLoader.init(config);

	}

	/**
	 * Holds the six child views of one inflated row, so findViewById runs only when a row is first
	 * created.
	 */
	private class Holder {
		TextView nbBut;
		TextView position;
		TextView name;
		ImageView photo;
		ImageView flag_img;
		LinearLayout support;

	}

}
