/*
 * ViewPager2 adapter base that makes one page for each ViewPageItem in the list given to the
 * constructor. Subclasses build each fragment from its position and item, and getTitle supplies
 * the page titles. The list is stored by reference, so getItemCount follows later changes to it.
 */
package com.cyririx.delivery.baselib.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cyririx.delivery.baselib.entity.ViewPageItem;

import java.util.List;

public abstract class AbstractFragmentAdapter extends FragmentStateAdapter {
    private final List<ViewPageItem> pageList;

    public AbstractFragmentAdapter(FragmentActivity fragmentActivity
            , List<ViewPageItem> pageList) {
        super(fragmentActivity);
        this.pageList = pageList;
    }

    public AbstractFragmentAdapter(Fragment fragment, List<ViewPageItem> pageList) {
        super(fragment);
        this.pageList = pageList;
    }

    public AbstractFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<ViewPageItem> pageList) {
        super(fragmentManager, lifecycle);
        this.pageList = pageList;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Final, so every page goes through getData. Subclasses override the two-argument form
        // instead.
        return createFragment(position, getData(position));
    }

    @Override
    public int getItemCount() {
        return pageList.size();
    }

    protected abstract Fragment createFragment(int position, ViewPageItem data);

    protected final ViewPageItem getData(int position) {
        // A position at or past the list size gets a new empty ViewPageItem instead of an
        // exception.
        if (position >= pageList.size()) {
            return new ViewPageItem();
        }
        return pageList.get(position);
    }

    public String getTitle(int position) {
        // Uses the same bound as getData and returns an empty title there.
        if (position >= pageList.size()) {
            return "";
        }
        return pageList.get(position).getTitle();
    }
}
