/*
 * Adds section headers to a ListAdapter: a header view per header position, the item count under
 * each header, and the number of headers.
 */
package com.zenlavel.afrobasket2015.customGrid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyGridHeadersBaseAdapter extends ListAdapter {

    abstract View getHeaderView(int position, View convertView, ViewGroup parent);

    abstract int getCountForHeader(int header);

    abstract int getNumHeaders();
}
