/*
 * Pages are ready-made views from a list, each serving as its own key, and a tap on a shown page
 * reports that page's position to the listener set through setItemOnClickListener.
 */
package com.ixvafen.tangyu.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {
    public interface ItemOnClickListener {
        void click(int position);
    }
    ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    List<View> views;

    public GuidePageAdapter(List<View> views) {
        this.views = views;
    }

    public int getCount() {
        return views == null ? 0 : views.size();
    }

    public View getItem(int position) {
        return views.get(position);
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, final int position) {
        View view = views.get(position);
        // The listener is reattached on every instantiation and captures this call's position, so
        // a tap on the third view reports 2.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClickListener.click(position);
            }
        });
        container.addView(view, 0);
        // Returns the list's view, the same object just added, which isViewFromObject matches by
        // identity.
        return views.get(position);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }


}
