/*
 * Connects 19 fields of KaitongVipActivity to views found under a root view, and routes clicks on
 * six of them to onViewClicked(View) through listeners that filter out rapid repeat clicks. unbind
 * sets every field to null, detaches the six listeners and refuses a second call. The class
 * implements Unbinder directly, so no superclass bindings take part.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class KaitongVipActivity_ViewBinding implements Unbinder {
    private KaitongVipActivity target;

    /**
     * Each of these six fields keeps one clickable view, so that unbind can remove its listener;
     * the names are used as they stand.
     */
    private View view7f0901d2;
    private View view7f09028c;
    private View view7f0905cd;
    private View view7f0902ba;
    private View view7f09041f;
    private View view7f090412;

    public KaitongVipActivity_ViewBinding(KaitongVipActivity target) {
        // With no root given, the lookup searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public KaitongVipActivity_ViewBinding(final KaitongVipActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and kept twice: as the typed field on the activity and as the
        // raw view whose listener is cleared later.
        view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
        target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
        view7f0901d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0, the clicked view, lets onViewClicked choose its branch by
                // view.getId().
                target.onViewClicked(p0);
            }
        });
        // Views that only need a field are fetched and typed in one call; a missing view or a
        // wrong type throws with the quoted field description.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_youhuiquan, "field 'rlYouhuiquan' and method 'onViewClicked'");
        target.rlYouhuiquan = Utils.castView(view, R.id.rl_youhuiquan, "field 'rlYouhuiquan'", RelativeLayout.class);
        view7f09041f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_pay_type, "field 'rlPayType' and method 'onViewClicked'");
        target.rlPayType = Utils.castView(view, R.id.rl_pay_type, "field 'rlPayType'", RelativeLayout.class);
        view7f090412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.ivPingzheng = Utils.findRequiredViewAsType(source, R.id.iv_pingzheng, "field 'ivPingzheng'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_pingzheng, "field 'llPingzheng' and method 'onViewClicked'");
        target.llPingzheng = Utils.castView(view, R.id.ll_pingzheng, "field 'llPingzheng'", LinearLayout.class);
        view7f0902ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f0905cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
        target.tvPingzheng = Utils.findRequiredViewAsType(source, R.id.tv_pingzheng, "field 'tvPingzheng'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_baocun, "field 'llBaocun' and method 'onViewClicked'");
        target.llBaocun = Utils.castView(view, R.id.ll_baocun, "field 'llBaocun'", LinearLayout.class);
        view7f09028c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        KaitongVipActivity target = this.target;
        // Throws on a second unbind, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.ivFanhui = null;
        target.ivImg = null;
        target.tvTitle = null;
        target.tvJianjie = null;
        target.tvPrice = null;
        target.tvNum = null;
        target.tvYouhuiquan = null;
        target.rlYouhuiquan = null;
        target.tvPayType = null;
        target.rlPayType = null;
        target.tvSave = null;
        target.ivPingzheng = null;
        target.llPingzheng = null;
        target.tvJine = null;
        target.tvConfirm = null;
        target.ivErweima = null;
        target.tvPingzheng = null;
        target.tvType = null;
        target.llBaocun = null;

        // Each listener captures target, so detaching them stops the views from keeping the
        // activity reachable.
        view7f0901d2.setOnClickListener(null);
        view7f0901d2 = null;
        view7f09041f.setOnClickListener(null);
        view7f09041f = null;
        view7f090412.setOnClickListener(null);
        view7f090412 = null;
        view7f0902ba.setOnClickListener(null);
        view7f0902ba = null;
        view7f0905cd.setOnClickListener(null);
        view7f0905cd = null;
        view7f09028c.setOnClickListener(null);
        view7f09028c = null;
    }
}
