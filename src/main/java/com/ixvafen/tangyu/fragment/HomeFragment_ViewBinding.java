/*
 * Binds the views of a HomeFragment layout to the fragment's fields and routes clicks on thirteen
 * of them to the fragment's onViewClicked, then undoes both in unbind. The constructor looks up
 * each view under source by id through ButterKnife's Utils, type-checks it and stores it in the
 * fragment. Each clickable view is also kept in a private field of this binding. That lets unbind
 * detach the listeners after it has nulled the fragment's fields. The binding is single-use:
 * unbind clears target first, so a second call throws IllegalStateException.
 */
package com.ixvafen.tangyu.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.widget.CircleImageView;

/**
 * Holds the bound fragment and every view that received a click listener, so unbind can release
 * exactly what the constructor attached.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind clears it first and treats null as the sign
   * that the bindings were already released.
   */
  private HomeFragment target;

  /**
   * Each of the thirteen view fields below keeps one clickable view so unbind can remove its
   * listener. Views bound only as fields are not kept here, since there is no listener to detach
   * from them.
   */
  private View view7f0901e7;

  private View view7f0902f7;

  private View view7f0902f6;

  private View view7f0902a3;

  private View view7f0902ae;

  private View view7f09029a;

  private View view7f0902cb;

  private View view7f09029f;

  private View view7f0902f2;

  private View view7f0902c6;

  private View view7f0902a2;

  private View view7f090295;

  private View view7f0902f3;

  /**
   * Must run after the layout is inflated. Any id missing from source makes its lookup throw,
   * which leaves the fragment only partly bound.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view across its lookup, cast, storage in the
    // fragment and listener setup.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and puts this
    // description string into the message so the failing field and method are named.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // castView checks the found view against CircleImageView and throws with the field description
    // when the type does not match.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view7f0901e7 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending on
    // the main thread, so a fast double tap calls onViewClicked once. Like every listener here, it
    // captures target, so the view keeps a reference to the fragment until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed as p0; it is the only thing that differs between the thirteen
        // forwarding calls.
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and type check in one
    // step and keeps no reference in this binding.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvDaishagnkeNum = Utils.findRequiredViewAsType(source, R.id.tv_daishagnke_num, "field 'tvDaishagnkeNum'", TextView.class);
    target.tvYiwankeNum = Utils.findRequiredViewAsType(source, R.id.tv_yiwanke_num, "field 'tvYiwankeNum'", TextView.class);
    target.ivZhuye = Utils.findRequiredViewAsType(source, R.id.iv_zhuye, "field 'ivZhuye'", ImageView.class);
    target.tvZhuye = Utils.findRequiredViewAsType(source, R.id.tv_zhuye, "field 'tvZhuye'", TextView.class);
    // Each menu entry binds the same trio: icon, label, then its container, and only the container
    // is clickable.
    view = Utils.findRequiredView(source, R.id.ll_zhuye, "field 'llZhuye' and method 'onViewClicked'");
    target.llZhuye = Utils.castView(view, R.id.ll_zhuye, "field 'llZhuye'", LinearLayout.class);
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivYueke = Utils.findRequiredViewAsType(source, R.id.iv_yueke, "field 'ivYueke'", ImageView.class);
    target.tvYueke = Utils.findRequiredViewAsType(source, R.id.tv_yueke, "field 'tvYueke'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yueke, "field 'llYueke' and method 'onViewClicked'");
    target.llYueke = Utils.castView(view, R.id.ll_yueke, "field 'llYueke'", LinearLayout.class);
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivKebiao = Utils.findRequiredViewAsType(source, R.id.iv_kebiao, "field 'ivKebiao'", ImageView.class);
    target.tvKebiao = Utils.findRequiredViewAsType(source, R.id.tv_kebiao, "field 'tvKebiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kebiao, "field 'llKebiao' and method 'onViewClicked'");
    target.llKebiao = Utils.castView(view, R.id.ll_kebiao, "field 'llKebiao'", LinearLayout.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLishikecheng = Utils.findRequiredViewAsType(source, R.id.iv_lishikecheng, "field 'ivLishikecheng'", ImageView.class);
    target.tvLishichecheng = Utils.findRequiredViewAsType(source, R.id.tv_lishichecheng, "field 'tvLishichecheng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lishikecheng, "field 'llLishikecheng' and method 'onViewClicked'");
    target.llLishikecheng = Utils.castView(view, R.id.ll_lishikecheng, "field 'llLishikecheng'", LinearLayout.class);
    view7f0902ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFaxian = Utils.findRequiredViewAsType(source, R.id.iv_faxian, "field 'ivFaxian'", ImageView.class);
    target.tvFaxian = Utils.findRequiredViewAsType(source, R.id.tv_faxian, "field 'tvFaxian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_faxian, "field 'llFaxian' and method 'onViewClicked'");
    target.llFaxian = Utils.castView(view, R.id.ll_faxian, "field 'llFaxian'", LinearLayout.class);
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShitingke = Utils.findRequiredViewAsType(source, R.id.iv_shitingke, "field 'ivShitingke'", ImageView.class);
    target.tvShitingke = Utils.findRequiredViewAsType(source, R.id.tv_shitingke, "field 'tvShitingke'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shitingke, "field 'llShitingke' and method 'onViewClicked'");
    target.llShitingke = Utils.castView(view, R.id.ll_shitingke, "field 'llShitingke'", LinearLayout.class);
    view7f0902cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHuobanke = Utils.findRequiredViewAsType(source, R.id.iv_huobanke, "field 'ivHuobanke'", ImageView.class);
    target.tvHuobanke = Utils.findRequiredViewAsType(source, R.id.tv_huobanke, "field 'tvHuobanke'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_huobanke, "field 'llHuobanke' and method 'onViewClicked'");
    target.llHuobanke = Utils.castView(view, R.id.ll_huobanke, "field 'llHuobanke'", LinearLayout.class);
    view7f09029f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivYaoqinghuoban = Utils.findRequiredViewAsType(source, R.id.iv_yaoqinghuoban, "field 'ivYaoqinghuoban'", ImageView.class);
    target.tvYaoqinghuoban = Utils.findRequiredViewAsType(source, R.id.tv_yaoqinghuoban, "field 'tvYaoqinghuoban'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yaoqinghuoban, "field 'llYaoqinghuoban' and method 'onViewClicked'");
    target.llYaoqinghuoban = Utils.castView(view, R.id.ll_yaoqinghuoban, "field 'llYaoqinghuoban'", LinearLayout.class);
    view7f0902f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShebeijiance = Utils.findRequiredViewAsType(source, R.id.iv_shebeijiance, "field 'ivShebeijiance'", ImageView.class);
    target.tvShebeijiance = Utils.findRequiredViewAsType(source, R.id.tv_shebeijiance, "field 'tvShebeijiance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shebeijiance, "field 'llShebeijiance' and method 'onViewClicked'");
    target.llShebeijiance = Utils.castView(view, R.id.ll_shebeijiance, "field 'llShebeijiance'", LinearLayout.class);
    view7f0902c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivJiaoshi = Utils.findRequiredViewAsType(source, R.id.iv_jiaoshi, "field 'ivJiaoshi'", ImageView.class);
    target.tvJiaoshi = Utils.findRequiredViewAsType(source, R.id.tv_jiaoshi, "field 'tvJiaoshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jiaoshi, "field 'llJiaoshi' and method 'onViewClicked'");
    target.llJiaoshi = Utils.castView(view, R.id.ll_jiaoshi, "field 'llJiaoshi'", LinearLayout.class);
    view7f0902a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // flContent, ivTag and tvNickname are display-only, like the icon and label views.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // The two counter containers are clickable too, which brings the total to thirteen listeners,
    // matching the thirteen held view fields.
    view = Utils.findRequiredView(source, R.id.ll_daishangke, "field 'llDaishangke' and method 'onViewClicked'");
    target.llDaishangke = Utils.castView(view, R.id.ll_daishangke, "field 'llDaishangke'", LinearLayout.class);
    view7f090295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yishangke, "field 'llYishangke' and method 'onViewClicked'");
    target.llYishangke = Utils.castView(view, R.id.ll_yishangke, "field 'llYishangke'", LinearLayout.class);
    view7f0902f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor in two passes: it clears the fragment's view fields, then detaches
   * and drops each listener.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and fails here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so the guard above still holds if a later line throws.
    this.target = null;

    // Nulling the fragment's fields lets the inflated views be collected while the fragment object
    // itself stays alive.
    target.ivHead = null;
    target.tvLevel = null;
    target.tvDaishagnkeNum = null;
    target.tvYiwankeNum = null;
    target.ivZhuye = null;
    target.tvZhuye = null;
    target.llZhuye = null;
    target.ivYueke = null;
    target.tvYueke = null;
    target.llYueke = null;
    target.ivKebiao = null;
    target.tvKebiao = null;
    target.llKebiao = null;
    target.ivLishikecheng = null;
    target.tvLishichecheng = null;
    target.llLishikecheng = null;
    target.ivFaxian = null;
    target.tvFaxian = null;
    target.llFaxian = null;
    target.ivShitingke = null;
    target.tvShitingke = null;
    target.llShitingke = null;
    target.ivHuobanke = null;
    target.tvHuobanke = null;
    target.llHuobanke = null;
    target.ivYaoqinghuoban = null;
    target.tvYaoqinghuoban = null;
    target.llYaoqinghuoban = null;
    target.ivShebeijiance = null;
    target.tvShebeijiance = null;
    target.llShebeijiance = null;
    target.ivJiaoshi = null;
    target.tvJiaoshi = null;
    target.llJiaoshi = null;
    target.flContent = null;
    target.ivTag = null;
    target.tvNickname = null;
    target.llDaishangke = null;
    target.llYishangke = null;

    // Removing each listener breaks the chain from view to anonymous listener to fragment. The
    // field is then nulled so this binding keeps no view either.
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;
    view7f09029f.setOnClickListener(null);
    view7f09029f = null;
    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;
    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
  }
}
