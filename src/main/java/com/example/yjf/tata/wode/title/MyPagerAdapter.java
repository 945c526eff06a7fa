/*
 * Serves fragments from a list to a ViewPager and titles from a parallel list. Both lists are held
 * by reference, so their current contents decide the count and titles.
 */
package com.example.yjf.tata.wode.title;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面适配器：一组 Fragment 和对应的标题
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;
    private List<String> titles;

    public MyPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        // With this behavior only the current page reaches the resumed state; the other pages stay
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or short titles list yields an empty title instead of an exception; for
        // example, three fragments with two titles leave page 2 untitled.
        return titles == null || position >= titles.size() ? "" : titles.get(position);
    }
}
