/*
 * A centered popup for rating a teacher. The user picks one of three grades, types a comment and
 * confirms, which sends the grade and comment in a request. The popup closes when that request
 * succeeds. The constructor stores the teacher id, onCreate binds the views, and a single click
 * handler both updates the grade choice and submits. The chosen grade lives in
 * member_comment_grade and is read only at submission, so the grade button tapped last is the one
 * sent.
 */
package com.ixvafen.tangyu.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;

import java.util.HashMap;
import java.util.Map;

public class PingjiaPopup extends CenterPopupView {

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_haoping)
    public TextView tvHaoping;
    @BindView(R.id.tv_chaping)
    public TextView tvChaping;
    @BindView(R.id.tv_yiban)
    public TextView tvYiban;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_ok)
    public TextView tvOk;

    String teacherId;
    /**
     * Starts at "1", the same code tv_haoping sets, so confirming without tapping any grade button
     * submits that grade.
     */
    String member_comment_grade = "1";

    /**
     * teacherId is later sent unchanged as the "id" field of the request.
     */
    public PingjiaPopup(@NonNull Context context, String teacherId) {
        super(context);
        this.teacherId = teacherId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

    }

    @OnClick({R.id.iv_close, R.id.tv_haoping, R.id.tv_chaping, R.id.tv_yiban, R.id.tv_ok})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            // Each grade case sets its own code: tv_haoping "1", tv_yiban "2", tv_chaping "3". It
            // then restyles all three buttons, giving the tapped one the filled theme background
            // with white text and the other two the outlined gray background with dark text.
            // Setting all three every time keeps exactly one highlighted, whatever was chosen
            // before.
            case R.id.tv_haoping:
                member_comment_grade = "1";
                tvHaoping.setBackground(getResources().getDrawable(R.drawable.radius_solid_theme_color_5));
                tvChaping.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_theme_gray_5));
                tvYiban.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_theme_gray_5));
                tvHaoping.setTextColor(getResources().getColor(R.color.white));
                tvChaping.setTextColor(getResources().getColor(R.color.theme_black));
                tvYiban.setTextColor(getResources().getColor(R.color.theme_black));
                break;
            case R.id.tv_chaping:
                member_comment_grade = "3";
                tvHaoping.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_theme_gray_5));
                tvChaping.setBackground(getResources().getDrawable(R.drawable.radius_solid_theme_color_5));
                tvYiban.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_theme_gray_5));
                tvHaoping.setTextColor(getResources().getColor(R.color.theme_black));
                tvChaping.setTextColor(getResources().getColor(R.color.white));
                tvYiban.setTextColor(getResources().getColor(R.color.theme_black));
                break;
            case R.id.tv_yiban:
                member_comment_grade = "2";
                tvHaoping.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_theme_gray_5));
                tvChaping.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_theme_gray_5));
                tvYiban.setBackground(getResources().getDrawable(R.drawable.radius_solid_theme_color_5));
                tvHaoping.setTextColor(getResources().getColor(R.color.theme_black));
                tvChaping.setTextColor(getResources().getColor(R.color.theme_black));
                tvYiban.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_ok:
                // When StringUtil.isEmpty reports the text empty, a warning is shown and the break
                // leaves the switch, so no request is sent and the popup stays open.
                String s = etContent.getText().toString();
                if (StringUtil.isEmpty(s)) {
                    ToolsUtils.showWarning("请输入评语");
                    break;
                }
                // Request fields are a fixed type of 2, memberId from the user info held through
                // BaseApp, id as the teacher, the comment text and the grade code. The whole map
                // goes through JiamiUtil.jiami before HttpUtils.courseChange receives it.
                Map<String, Object> map = new HashMap<>();
                map.put("type", 2);
                map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                map.put("id", teacherId);
                map.put("member_comment", s);
                map.put("member_comment_grade", member_comment_grade);
                // Only onSuccess dismisses the popup; onCompleted just defers to the base class.
                HttpUtils.courseChange(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object t) {
                        PingjiaPopup.this.dismiss();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }
                }, JiamiUtil.jiami(map));


                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_pingyu_pinglun;
    }
}
