/*
 * Lets the user edit their profile in a centered popup, seeded from the stored user info, with a
 * sex toggle, a birthday picker and a head-image picker. Picking an image goes through PicPopup,
 * which posts a PicBean. A local file path later arrives as a Pic2Bean event, which sets localPath
 * and the preview. On confirm, with a new image the file is uploaded first and its returned path
 * added as image_head before the info change; otherwise the change is sent at once. After a
 * successful change the profile is fetched again, stored, and the UserBean posted on the EventBus.
 */
package com.ixvafen.tangyu.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.bean.ImageBean;
import com.ixvafen.tangyu.bean.Pic2Bean;
import com.ixvafen.tangyu.bean.PicBean;
import com.ixvafen.tangyu.bean.UserBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.TextUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;
import com.ixvafen.tangyu.widget.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoPopup extends CenterPopupView {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_xingming)
    EditText etXingming;
    @BindView(R.id.tv_nan)
    TextView tvNan;
    @BindView(R.id.ll_nan)
    LinearLayout llNan;
    @BindView(R.id.tv_nv)
    TextView tvNv;
    @BindView(R.id.ll_nv)
    LinearLayout llNv;
    @BindView(R.id.et_shengri)
    EditText etShengri;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_nicheng)
    EditText etNicheng;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_app)
    EditText etApp;
    @BindView(R.id.et_weixin)
    EditText etWeixin;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_parent_name)
    EditText etParentName;
    /**
     * The stored sex when the popup is created (1 or 2; 0 when none is stored), then 1 after ll_nan
     * is tapped and 2 after ll_nv is tapped. It is sent unchanged on confirm.
     */
    int sex = 0;
    /**
     * Created on the first tap of et_shengri and reused, so later taps show the same picker.
     */
    YearmonthdayPopup2 yearmonthdayPopup;
    /**
     * Created on the first tap of the head image and reused across taps.
     */
    PicPopup picPopup;
    /**
     * Path of a newly picked head image, set only by a Pic2Bean of type 0; while it is empty,
     * confirm sends no image.
     */
    String localPath;

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding comes first, since the lines below write into the bound views.
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Every field is seeded from the stored user info, so confirming without edits sends the
        // same text values back.
        TextUtil.getImagePath(getContext(), BaseApp.mUtil.getUserinfo().image_head, ivHead, 1);
        TextUtil.setText(etXingming, BaseApp.mUtil.getUserinfo().trueName);
        TextUtil.setText(etEmail, BaseApp.mUtil.getUserinfo().email);
        TextUtil.setText(etShengri, BaseApp.mUtil.getUserinfo().birthday);
        TextUtil.setText(etWeixin, BaseApp.mUtil.getUserinfo().weixin);
        TextUtil.setText(etPhone, BaseApp.mUtil.getUserinfo().tel);
        TextUtil.setText(etCity, BaseApp.mUtil.getUserinfo().area);
        TextUtil.setText(etApp, BaseApp.mUtil.getUserinfo().Whatsapp);
        TextUtil.setText(etNicheng, BaseApp.mUtil.getUserinfo().nickName);
        TextUtil.setText(etMobile, BaseApp.mUtil.getUserinfo().parent_tel);
        TextUtil.setText(etParentName, BaseApp.mUtil.getUserinfo().parent_trueName);
        // Example: stored "2" gives 2; null, empty or any other text gives 0, since equals is
        // called on the literal.
        sex = "1".equals(BaseApp.mUtil.getUserinfo().sex) ? 1 : "2".equals(BaseApp.mUtil.getUserinfo().sex) ? 2 : 0;
        // Only "1" highlights the male dot; any other stored value, including none, highlights the
        // female dot while sex keeps its own value.
        if ("1".equals(BaseApp.mUtil.getUserinfo().sex)) {
            tvNan.setBackgroundResource(R.drawable.radius_solid_dot_theme_color_360);
            tvNv.setBackgroundResource(R.drawable.radius_solid_dot_gray_360);
        } else {
            tvNan.setBackgroundResource(R.drawable.radius_solid_dot_gray_360);
            tvNv.setBackgroundResource(R.drawable.radius_solid_dot_theme_color_360);
        }
    }

    public UserInfoPopup(Context context) {
        super(context);
    }

    /**
     * Callers reuse the popup, and onCreate runs on its first show only: it is registered again
     * each time it is shown, and leaves the bus when dismissed.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_nan, R.id.ll_nv, R.id.et_shengri, R.id.tv_confirm,R.id.tv_cancel, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                if (picPopup == null) picPopup = new PicPopup(getContext());
                // Shown only when not already showing, so repeated taps don't stack copies of the
                // picker.
                if (!picPopup.isShow()) new XPopup.Builder(getContext()).asCustom(picPopup).show();
                // The listener is set again on each tap; tags 1 and 2 are posted as PicBean events
                // and any other tag is dropped.
                picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void click(int tag) {
                        if (tag == 1) {
                            EventBus.getDefault().post(new PicBean(1));
                        } else if (tag == 2) {
                            EventBus.getDefault().post(new PicBean(2));
                        }
                    }
                });
                break;
            case R.id.et_shengri:
                if (yearmonthdayPopup == null)
                    yearmonthdayPopup = new YearmonthdayPopup2(getContext());
                if (!yearmonthdayPopup.isShow()) {
                    new XPopup.Builder(getContext()).asCustom(yearmonthdayPopup).show();
                }
                // The picked date text goes straight into et_shengri and is sent as birthday on
                // confirm.
                yearmonthdayPopup.setMyOnClickListener(new YearmonthdayPopup2.MyOnClickListener() {
                    @Override
                    public void selected(String date) {
                        etShengri.setText(date);
                    }
                });

                break;
            case R.id.ll_nan:
                // Tapping a sex row sets the value and swaps which of the two dots is highlighted.
                sex = 1;
                tvNan.setBackgroundResource(R.drawable.radius_solid_dot_theme_color_360);
                tvNv.setBackgroundResource(R.drawable.radius_solid_dot_gray_360);
                break;
            case R.id.ll_nv:
                sex = 2;
                tvNv.setBackgroundResource(R.drawable.radius_solid_dot_theme_color_360);
                tvNan.setBackgroundResource(R.drawable.radius_solid_dot_gray_360);
                break;
            case R.id.tv_confirm:
                // The popup closes first; the values are then read from its views, and the
                // requests below go on after it has closed.
                dismiss();
                Map<String, Object> map = new HashMap<>();
                map.put("memberId", BaseApp.mUtil.getUserinfo().memberId);
                map.put("trueName", etXingming.getText().toString());
                map.put("weixin", etWeixin.getText().toString());
                map.put("birthday", etShengri.getText().toString());
                map.put("email", etEmail.getText().toString());
                map.put("Whatsapp", etApp.getText().toString());
                map.put("tel", etPhone.getText().toString());
                map.put("area", etCity.getText().toString());
                map.put("nickName", etNicheng.getText().toString());
                // Sent as an int, 1, 2, or 0 when none was stored or chosen, while the other
                // fields go as strings.
                map.put("sex", sex);
                map.put("parent_tel", etMobile.getText().toString());
                map.put("parent_trueName", etParentName.getText().toString());

                // With a new image, the upload comes first and the info change waits for its
                // result.
                if (!StringUtil.isEmpty(localPath)) {
                    File file = new File(localPath);
                    //生成body
                    RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // One form part named "image" carries the file under its own name; its parts
                    // list is what uploadimage receives.
                    MultipartBody.Builder builder = new MultipartBody.Builder().addFormDataPart("image", file.getName(), fileBody).setType(MultipartBody.FORM);

                    HttpUtils.uploadimage(new SubscriberRes<ImageBean>() {
                        @Override
                        public void onSuccess(ImageBean model) {
                            // The returned path joins the same map the popup built, so the info
                            // change carries image_head; if the upload fails, onSuccess never runs
                            // and no info change is sent.
                            map.put("image_head", model.image_path);
                            HttpUtils.changeInfo(new SubscriberRes() {
                                @Override
                                public void onSuccess(Object model) {
                                    ToolsUtils.showSuccess("保存成功");
                                    // A separate map holding only memberId, used to read back the
                                    // saved profile.
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("memberId", BaseApp.mUtil.getUserinfo().memberId);
                                    HttpUtils.user_info(new SubscriberRes<UserBean>() {
                                        @Override
                                        public void onSuccess(UserBean userBean) {
                                            // The stored user info is replaced before the UserBean
                                            // is posted, so subscribers that read the store see
                                            // the new values.
                                            BaseApp.getmUtil().setUserInfo(userBean);
                                            EventBus.getDefault().post(userBean);
                                        }

                                        @Override
                                        public void onCompleted() {
                                            super.onCompleted();
                                        }
                                    }, JiamiUtil.jiami(map));
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }
                            }, JiamiUtil.jiami(map));
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, builder.build().parts());
                } else {
                    // Without a new image, image_head is left out of the map and the stored head
                    // image is not sent.
                    HttpUtils.changeInfo(new SubscriberRes() {
                        @Override
                        public void onSuccess(Object model) {
                            ToolsUtils.showSuccess("保存成功");
                            Map<String, Object> map = new HashMap<>();
                            map.put("memberId", BaseApp.mUtil.getUserinfo().memberId);
                            HttpUtils.user_info(new SubscriberRes<UserBean>() {
                                @Override
                                public void onSuccess(UserBean userBean) {
                                    BaseApp.getmUtil().setUserInfo(userBean);
                                    EventBus.getDefault().post(userBean);
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }
                            }, JiamiUtil.jiami(map));
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    }, JiamiUtil.jiami(map));
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(Pic2Bean bean) {
        // Only type 0 carries a local image path for this popup; other types are ignored.
        if (bean.type == 0) {
            localPath = bean.imgPath;
            // The preview shows at once, but the file is uploaded only when confirm is tapped.
            TextUtil.getImagePath(getContext(), localPath, ivHead, TextUtil.TYPE_LOCAL_FILE);

        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_popup_user_info;
    }
}
