/*
 * Connects the views of a KeshiFragment layout to the fragment's fields and sends taps on six of
 * them to the fragment's single onViewClicked(View) handler. The constructor looks up each view in
 * the given root, casts it to its widget type and assigns it to the matching field of the target.
 * The six clickable views are also kept in private fields so that their listeners can be removed
 * later. unbind() reverses this by nulling the target's fields, clearing those listeners and
 * dropping its own references, and it works only once per binding.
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

public class KeshiFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind() sets this to null, which is how a second unbind()
   * call is detected.
   */
  private KeshiFragment target;

  /**
   * Each ...View field holds the clickable view typed as plain View, so unbind() can still detach
   * its listener after the fragment's own typed field has been nulled.
   */
  private View ivHeadView;

  private View llShengyu1v1View;

  private View llShengyuXiaobankeView;

  private View llYouhuiquanView;

  private View llChognzhikeshiView;

  private View llGoumaicikaView;

  /**
   * Every lookup goes through findRequiredView or findRequiredViewAsType, so the library throws if
   * an id is absent from source or the view has the wrong type, and the description string names
   * the field in that error; all listed ids must therefore exist in the layout.
   */
  public KeshiFragment_ViewBinding(final KeshiFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // DebouncingOnClickListener drops clicks that arrive before a re-enable it posts to the main
    // thread has run, so a fast double tap gives one onViewClicked call; because all six listeners
    // call the same method, the fragment has to tell the rows apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvLevel and tv1v1Num are display-only: they are found and cast but get no listener and no
    // private copy.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tv1v1Num = Utils.findRequiredViewAsType(source, R.id.tv_1v1_num, "field 'tv1v1Num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shengyu_1v1, "field 'llShengyu1v1' and method 'onViewClicked'");
    target.llShengyu1v1 = Utils.castView(view, R.id.ll_shengyu_1v1, "field 'llShengyu1v1'", LinearLayout.class);
    llShengyu1v1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvXiaobankeNum = Utils.findRequiredViewAsType(source, R.id.tv_xiaobanke_num, "field 'tvXiaobankeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shengyu_xiaobanke, "field 'llShengyuXiaobanke' and method 'onViewClicked'");
    target.llShengyuXiaobanke = Utils.castView(view, R.id.ll_shengyu_xiaobanke, "field 'llShengyuXiaobanke'", LinearLayout.class);
    llShengyuXiaobankeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYouhuiquanNum = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan_num, "field 'tvYouhuiquanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_youhuiquan, "field 'llYouhuiquan' and method 'onViewClicked'");
    target.llYouhuiquan = Utils.castView(view, R.id.ll_youhuiquan, "field 'llYouhuiquan'", LinearLayout.class);
    llYouhuiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The icon and text inside a row are bound separately from the row itself; only the ll... row
    // receives taps.
    target.ivChongzhikeshi = Utils.findRequiredViewAsType(source, R.id.iv_chongzhikeshi, "field 'ivChongzhikeshi'", ImageView.class);
    target.tvChognzhikeshi = Utils.findRequiredViewAsType(source, R.id.tv_chognzhikeshi, "field 'tvChognzhikeshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chognzhikeshi, "field 'llChognzhikeshi' and method 'onViewClicked'");
    target.llChognzhikeshi = Utils.castView(view, R.id.ll_chognzhikeshi, "field 'llChognzhikeshi'", LinearLayout.class);
    llChognzhikeshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivGoumaicika = Utils.findRequiredViewAsType(source, R.id.iv_goumaicika, "field 'ivGoumaicika'", ImageView.class);
    target.tvGoumaicika = Utils.findRequiredViewAsType(source, R.id.tv_goumaicika, "field 'tvGoumaicika'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goumaicika, "field 'llGoumaicika' and method 'onViewClicked'");
    target.llGoumaicika = Utils.castView(view, R.id.ll_goumaicika, "field 'llGoumaicika'", LinearLayout.class);
    llGoumaicikaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local first lets the binding mark itself cleared and still reach the
    // fragment to null its fields.
    KeshiFragment target = this.target;
    // A second call fails here because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be released when the fragment's
    // view is destroyed but the fragment instance stays alive.
    target.ivHead = null;
    target.tvLevel = null;
    target.tv1v1Num = null;
    target.llShengyu1v1 = null;
    target.tvXiaobankeNum = null;
    target.llShengyuXiaobanke = null;
    target.tvYouhuiquanNum = null;
    target.llYouhuiquan = null;
    target.ivChongzhikeshi = null;
    target.tvChognzhikeshi = null;
    target.llChognzhikeshi = null;
    target.ivGoumaicika = null;
    target.tvGoumaicika = null;
    target.llGoumaicika = null;
    target.flContent = null;
    target.tvNickname = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners capture the fragment and would keep it reachable from views that outlive this
    // binding.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llShengyu1v1View.setOnClickListener(null);
    llShengyu1v1View = null;
    llShengyuXiaobankeView.setOnClickListener(null);
    llShengyuXiaobankeView = null;
    llYouhuiquanView.setOnClickListener(null);
    llYouhuiquanView = null;
    llChognzhikeshiView.setOnClickListener(null);
    llChognzhikeshiView = null;
    llGoumaicikaView.setOnClickListener(null);
    llGoumaicikaView = null;
  }
}
