/*
 * Serves a ready-made list of DetailsNewsFragment pages to a FragmentPagerAdapter: page n is the
 * nth fragment of the list given to the constructor, and the page count is that list's size.
 */
package com.zenlavel.afrobasket2015.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zenlavel.afrobasket2015.fragments.DetailsNewsFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsViewpagerAdapter extends FragmentPagerAdapter {

    List<DetailsNewsFragment> listNews = new ArrayList<DetailsNewsFragment>();

    public NewsViewpagerAdapter(FragmentManager fm,ArrayList<DetailsNewsFragment> listNews) {
        super(fm);
        // The constructor's list replaces the empty initial one, so the pager sees exactly the
        // caller's list.
        this.listNews=listNews;
    }

    @Override
    public Fragment getItem(int position) {
        return listNews.get(position);
    }

    @Override
    public int getCount() {
        return listNews.size();
    }

}
