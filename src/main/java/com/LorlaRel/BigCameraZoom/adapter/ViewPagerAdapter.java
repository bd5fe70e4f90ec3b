/*
 * Serves the pages of a tabbed pager from two parallel lists. addFrag appends a fragment and its
 * title at the same index, getItem and getPageTitle read them back by position, and getCount is
 * the size of the fragment list. Pages must be added before the pager asks for them.
 */
package com.LorlaRel.BigCameraZoom.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
        // With this behaviour only the visible page is resumed; the other pages stop at started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    // The frame thumbnails reach the page as its "cosplay" argument.
    public void addFrag(Fragment fragment, String title, int[] cosplay) {
        Bundle args = new Bundle();
        args.putIntArray("cosplay", cosplay);
        // The arguments must be set before the fragment is attached; any arguments it already had
        // are replaced.
        fragment.setArguments(args);
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
