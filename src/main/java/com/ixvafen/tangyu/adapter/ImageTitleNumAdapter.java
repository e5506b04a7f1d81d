/*
 * Feeds a banner with ImgsBean images, each page showing its picture and a page counter.
 * onCreateHolder inflates the single banner layout, and the nested holder looks up its image and
 * counter views once. onBindView then only has to load the picture and set the counter text.
 */
package com.ixvafen.tangyu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.bean.ImgsBean;
import com.ixvafen.tangyu.utils.TextUtil;

import java.util.List;

public class ImageTitleNumAdapter extends BannerAdapter<ImgsBean, ImageTitleNumAdapter.BannerViewHolder> {


    public ImageTitleNumAdapter(List<ImgsBean> data) {
        super(data);
    }

    //这里如果需要多个layout布局，可以修改成onCreateHolder(ViewGroup parent,int viewType)
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title_num, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ImgsBean data, int position, int size) {
        // The image is loaded with the application context from BaseApp rather than the parent
        // view's context.
        TextUtil.getImagePath(BaseApp.getContext(),data.pic,holder.imageView,2);
        // position is zero-based while size is the page count, so the third of five pages reads
        // "3/5".
        holder.numIndicator.setText((position + 1) + "/" + size);
    }


    /**
     * Caches the image and counter views when a page is inflated, so binding avoids repeated
     * findViewById calls.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView numIndicator;
        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            numIndicator = view.findViewById(R.id.numIndicator);
        }



    }
 
}
