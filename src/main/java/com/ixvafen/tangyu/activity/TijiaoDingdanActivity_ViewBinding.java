/*
 * Looks up each view that TijiaoDingdanActivity declares inside a source view, stores it in the
 * activity's fields, and wires click listeners on seven of them. All seven forward to the
 * activity's single onViewClicked(View). The constructor must run after the activity's layout is
 * in place, because every lookup is required and throws if an id is absent or a view has the wrong
 * type. unbind reverses the work: it clears the activity's view fields and detaches the listeners
 * held in the private view fields, and it may run only once.
 */
package com.ixvafen.tangyu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;

public class TijiaoDingdanActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value afterwards marks the bindings as cleared.
   */
  private TijiaoDingdanActivity target;

  /**
   * Each of these private view fields keeps one clickable view only so that unbind can remove its
   * listener; they point at the same objects stored in the activity's fields.
   */
  private View view7f0901d2;

  private View view7f09041f;

  private View view7f090412;

  private View view7f090679;

  private View view7f0902ba;

  private View view7f0905cd;

  private View view7f0901d1;

  /**
   * Searches the activity's whole window decor view, which contains the content view, so the ids
   * resolve only once setContentView has run.
   */
  public TijiaoDingdanActivity_ViewBinding(TijiaoDingdanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root to search, so every id below is resolved relative to source.
   */
  public TijiaoDingdanActivity_ViewBinding(final TijiaoDingdanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this field-and-method text in the
    // message, if source has no view with the id; castView then throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'ivFanhui' and method 'onViewClicked'");
    target.ivFanhui = Utils.castView(view, R.id.iv_fanhui, "field 'ivFanhui'", ImageView.class);
    view7f0901d2 = view;
    // The debouncing listener drops any click, on any debouncing listener, that arrives before its
    // posted re-enable runs on the main thread, so a double tap does not fire twice; the clicked
    // view is passed on so the one onViewClicked can tell the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f090679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.iv_erweima, "field 'ivErweima' and method 'onViewClicked'");
    target.ivErweima = Utils.castView(view, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
    view7f0901d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPingzheng = Utils.findRequiredViewAsType(source, R.id.tv_pingzheng, "field 'tvPingzheng'", TextView.class);
    target.llBaocun = Utils.findRequiredViewAsType(source, R.id.ll_baocun, "field 'llBaocun'", LinearLayout.class);
    target.tvDikouJifen = Utils.findRequiredViewAsType(source, R.id.tv_dikou_jifen, "field 'tvDikouJifen'", TextView.class);
    target.etJifen = Utils.findRequiredViewAsType(source, R.id.et_jifen, "field 'etJifen'", EditText.class);
    target.rlJifen = Utils.findRequiredViewAsType(source, R.id.rl_jifen, "field 'rlJifen'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TijiaoDingdanActivity target = this.target;
    // target is nulled just below, so a second unbind call lands here and throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of a layout that is being torn
    // down.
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
    target.llBaocun = null;
    target.tvDikouJifen = null;
    target.etJifen = null;
    target.rlJifen = null;

    // Each anonymous listener captures target, so leaving one attached would keep the activity
    // reachable from its view.
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
    view7f09041f.setOnClickListener(null);
    view7f09041f = null;
    view7f090412.setOnClickListener(null);
    view7f090412 = null;
    view7f090679.setOnClickListener(null);
    view7f090679 = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
    view7f0905cd.setOnClickListener(null);
    view7f0905cd = null;
    view7f0901d1.setOnClickListener(null);
    view7f0901d1 = null;
  }
}
