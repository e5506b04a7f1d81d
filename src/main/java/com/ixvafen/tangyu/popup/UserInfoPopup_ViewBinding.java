/*
 * Wires the views of a UserInfoPopup layout into the popup's fields and sends clicks to its single
 * onViewClicked(View) handler; unbind undoes both. The constructor looks up each id under the
 * source view, casts the view to the field's type and stores it on the target. Six of the views
 * also get a debounced click listener. Those same six views are kept here so that unbind can
 * detach their listeners later. unbind may run only once for each binding.
 */
package com.ixvafen.tangyu.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.widget.CircleImageView;

public class UserInfoPopup_ViewBinding implements Unbinder {
  private UserInfoPopup target;

  /**
   * Kept only so unbind can remove this view's click listener. The other tappable views below are
   * held for the same reason.
   */
  private View ivHeadView;

  private View etShengriView;

  private View llNvView;

  private View llNanView;

  private View tvCancelView;

  private View tvConfirmView;

  /**
   * A popup is itself a View, so it is used as the root under which every id is searched.
   */
  public UserInfoPopup_ViewBinding(UserInfoPopup target) {
    this(target, target);
  }

  public UserInfoPopup_ViewBinding(final UserInfoPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not a CircleImageView. The message text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending
    // on the main thread, so a fast double tap reaches onViewClicked only once. All six clickable
    // views share that one handler, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without a click handler use the one-step lookup, which finds and casts the view
    // together.
    target.etXingming = Utils.findRequiredViewAsType(source, R.id.et_xingming, "field 'etXingming'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // This EditText is bound as a field and also wired for clicks, so a tap on it goes to
    // onViewClicked as well.
    view = Utils.findRequiredView(source, R.id.et_shengri, "field 'etShengri' and method 'onViewClicked'");
    target.etShengri = Utils.castView(view, R.id.et_shengri, "field 'etShengri'", EditText.class);
    etShengriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'etWeixin'", EditText.class);
    target.tvNv = Utils.findRequiredViewAsType(source, R.id.tv_nv, "field 'tvNv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nv, "field 'llNv' and method 'onViewClicked'");
    target.llNv = Utils.castView(view, R.id.ll_nv, "field 'llNv'", LinearLayout.class);
    llNvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNan = Utils.findRequiredViewAsType(source, R.id.tv_nan, "field 'tvNan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nan, "field 'llNan' and method 'onViewClicked'");
    target.llNan = Utils.castView(view, R.id.ll_nan, "field 'llNan'", LinearLayout.class);
    llNanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etApp = Utils.findRequiredViewAsType(source, R.id.et_app, "field 'etApp'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNicheng = Utils.findRequiredViewAsType(source, R.id.et_nicheng, "field 'etNicheng'", EditText.class);
    target.etParentName = Utils.findRequiredViewAsType(source, R.id.et_parent_name, "field 'etParentName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
  }

  @Override
  public void unbind() {
    UserInfoPopup target = this.target;
    // A second unbind fails here instead of reaching the view references below that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that the guard above trips on any later call.
    this.target = null;

    // Nulling the popup's seventeen view fields drops its references to the layout's views.
    target.ivHead = null;
    target.etXingming = null;
    target.etEmail = null;
    target.etShengri = null;
    target.etWeixin = null;
    target.tvNv = null;
    target.llNv = null;
    target.tvNan = null;
    target.llNan = null;
    target.etApp = null;
    target.etPhone = null;
    target.etCity = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.etNicheng = null;
    target.etParentName = null;
    target.etMobile = null;

    // Each anonymous listener holds the popup, so detaching it removes the view's reference back
    // to target.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    etShengriView.setOnClickListener(null);
    etShengriView = null;
    llNvView.setOnClickListener(null);
    llNvView = null;
    llNanView.setOnClickListener(null);
    llNanView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
