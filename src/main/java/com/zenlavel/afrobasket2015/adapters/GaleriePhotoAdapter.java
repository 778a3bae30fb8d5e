/*
 * Adapts a list of gallery photos to rows of the galerie_item layout. Each row shows a photo
 * loaded by Universal Image Loader and its title in the stored language. Rows are recycled through
 * a Holder kept in each view's tag. Every adapter method reads the list given to the constructor
 * directly, so that list must not be null.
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
import com.zenlavel.afrobasket2015.models.GaleriePhoto;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.TypeFace;
import com.zenlavel.afrobasket2015.tools.TypeStyle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

/**
 * One row per gallery photo: the image through UIL and its title in the current language.
 */
public class GaleriePhotoAdapter extends BaseAdapter {
	ArrayList<GaleriePhoto> listPhotos;
	Context context;
	private LayoutInflater inflater;
	/**
	 * A shared singleton: every adapter that asks gets this same instance and its caches.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected DisplayImageOptions options;

	public GaleriePhotoAdapter(ArrayList<GaleriePhoto> listPhotos, Context context) {
		this.listPhotos = listPhotos;
		this.context = context;
		inflater = LayoutInflater.from(context);
		// One placeholder stands for loading, an empty URL and a failed load. Images are cached in
		// memory and on disk, so scrolling back to a row does not fetch its photo again.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.equipe_vide)
				.showImageForEmptyUri(R.drawable.equipe_vide)
				.showImageOnFail(R.drawable.equipe_vide).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.build();
		// ImageLoader is a singleton, so only the first init call takes effect.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
	}

	@Override
	public int getCount() {
		return listPhotos.size();
	}

	@Override
	public Object getItem(int position) {
		return listPhotos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A row is inflated only when there is no view to recycle. A recycled row keeps its Holder
		// in the tag, so the findViewById lookups run once per row view.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.galerie_item, parent, false);
			holder = new Holder();
			holder.photo = (ImageView) convertView.findViewById(R.id.photo);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Runs on every bind, recycled rows included, so a reused row is given this position's
		// photo rather than keeping the previous one.
		imageLoader.displayImage(listPhotos.get(position).getUrl_image(), holder.photo, options);
		// Here the test is for "AR", the reverse of the other screens: any value other than "AR"
		// shows the French title and font.
		if (Languages.getLocalLanguage(context).equals("AR")) {
			holder.name.setText(listPhotos.get(position).getTitrear());
			TypeFace.setOoredooAr(holder.name, 14.0f, TypeStyle.REGULAR);
		} else {
			holder.name.setText(listPhotos.get(position).getTitrefr());
			TypeFace.setOoredoo(holder.name, 14.0f, TypeStyle.REGULAR);
		}
		return convertView;
	}

	private class Holder {
		ImageView photo;
		TextView name;
	}
}
