/*
 * Shows a list of image paths, each with a close icon. Tapping the icon asks the owner to remove
 * that image through the MyOnClickListener callback.
 */
package com.ixvafen.tangyu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.utils.TextUtil;

public class Img2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Img2Adapter() {
        super(R.layout.ui_activity_pic_item2);
    }

    @Override
    protected void convert(BaseViewHolder helper, String path) {
        ImageView imageView = helper.getView(R.id.iv_img);
        TextUtil.getImagePath(getContext(),path,imageView,7);
        ImageView iv_close = helper.getView(R.id.iv_close);
        // The position is read with getAdapterPosition at click time, so it reflects removals made
        // after this row was bound.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myOnClickListener.remove(helper.getAdapterPosition());
            }
        });

    }

    /**
     * Must be set before any close icon is tapped, because the click handler calls it without a
     * check.
     */
    MyOnClickListener myOnClickListener;
    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }
    /**
     * Receives the adapter position of the row whose close icon was tapped.
     */
    public interface MyOnClickListener{
        void remove(int position);
    }
}
