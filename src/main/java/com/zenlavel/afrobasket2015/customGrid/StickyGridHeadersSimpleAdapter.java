package com.zenlavel.afrobasket2015.customGrid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Adapter for {@link StickyGridHeadersGridView} that does not depend on the sectioning used in
 * {@link StickyGridHeadersBaseAdapter}. It identifies headers by {@code String} ids instead.
 */
public interface StickyGridHeadersSimpleAdapter extends ListAdapter {

    abstract View getHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * The grid groups items by this string id. Items that share an id go under one header.
     */
    abstract String getHeaderId(int position);

}
