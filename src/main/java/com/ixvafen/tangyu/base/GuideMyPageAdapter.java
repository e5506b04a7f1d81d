/*
 * Serves a fixed list of ready-made views as ViewPager pages; each view is both the page and its
 * key, which isViewFromObject compares by identity.
 */
package com.ixvafen.tangyu.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuideMyPageAdapter extends PagerAdapter {
    ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public interface ItemOnClickListener {
        void click(int position);
    }

    List<View> views;

    public GuideMyPageAdapter(List<View> views) {
        this.views = views;
    }

    public int getCount() {
        // A null list counts as zero pages rather than failing.
        return views == null ? 0 : views.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // The same view object is added and returned, so destroyItem can later remove it by
        // position alone.
        container.addView(views.get(position), 0);
        return views.get(position);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

}
