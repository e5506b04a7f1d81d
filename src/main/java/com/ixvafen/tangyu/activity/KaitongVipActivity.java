/*
 * Lets a user pay for a VIP membership by transfer and then submit proof of payment. The VipBean
 * from the intent sets the title, the prices and the banner image, and a payment-code image is
 * loaded from the user's wx or alipay info. Popups set payType and couponId, and a camera or
 * gallery pick fills localPayPingzheng through onActivityResult. On confirm, those three values
 * are read: the proof image is uploaded first, and its returned path goes into the payment
 * request. A proof image must therefore be picked before confirm will send anything.
 */
package com.ixvafen.tangyu.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.base.ToolBarActivity;
import com.ixvafen.tangyu.bean.ImageBean;
import com.ixvafen.tangyu.bean.VipBean;
import com.ixvafen.tangyu.bean.YouhuiquanBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.popup.PayPopup;
import com.ixvafen.tangyu.popup.PicPopup;
import com.ixvafen.tangyu.popup.YouhuiquanPopup;
import com.ixvafen.tangyu.utils.GlideEngine;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.TextUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class KaitongVipActivity extends ToolBarActivity {
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.rl_youhuiquan)
    RelativeLayout rlYouhuiquan;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.rl_pay_type)
    RelativeLayout rlPayType;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_pingzheng)
    ImageView ivPingzheng;
    @BindView(R.id.ll_pingzheng)
    LinearLayout llPingzheng;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.tv_pingzheng)
    TextView tvPingzheng;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_baocun)
    LinearLayout llBaocun;

    /**
     * The three popups are created on first use and then reused on later clicks.
     */
    PayPopup payPopup;
    PicPopup picPopup;
    YouhuiquanPopup youhuiquanPopup;
    /**
     * Read from the "vipbean" intent extra with no null check, so the starting intent must carry a
     * VipBean.
     */
    VipBean vipBean;
    /**
     * Stays null until a coupon is picked, and is then sent as record_id.
     */
    String couponId;
    /**
     * Starts at 1, which matches the wx code image loaded in initAllMembersView; 1 selects the wx
     * branch and any other value selects the alipay branch. Sent as pay_method.
     */
    Integer payType = 1;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_keshi_tijiaodingdan1;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        vipBean = (VipBean) getIntent().getSerializableExtra("vipbean");
        // A type of exactly "1" picks the first label and the jinpai drawable. Any other value,
        // null included, picks the other one, and "1".equals does not throw on null.
        tvTitle.setText("1".equals(vipBean.type) ? "黄金会员" : "钻石会员");
        tvType.setText("1".equals(vipBean.type) ? "黄金会员" : "钻石会员");
        tvJianjie.setText("会员有效期365天");
        tvPrice.setText("¥" + vipBean.price);
        tvJine.setText("¥" + vipBean.price);
        ivImg.setImageResource("1".equals(vipBean.type) ? R.drawable.jinpai_bj1 : R.drawable.zuanshi_bj2);
        // The first code image comes from the user's wx field, to match the default payType of 1.
        TextUtil.getImagePath(getContext(), BaseApp.getmUtil().getUserinfo().wx, ivErweima, 2);
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; every network call goes straight through HttpUtils.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_fanhui, R.id.ll_pingzheng, R.id.rl_pay_type, R.id.rl_youhuiquan, R.id.tv_confirm, R.id.ll_baocun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
                finishActivity();
                break;
            case R.id.ll_baocun:
                ToolsUtils.saveBitmap(getContext(), ToolsUtils.testViewSnapshot(llBaocun));
                break;
            case R.id.ll_pingzheng:
                if (picPopup == null) {
                    picPopup = new PicPopup(getContext());
                }
                // Shows the popup only when it is not already open, so repeat taps do not stack
                // copies.
                if (!picPopup.isShow()) {
                    new XPopup.Builder(getContext()).asCustom(picPopup).show();
                }
                // The listener is set again on each tap, after show() has been called.
                picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void click(int style) {
                        // Style 1 opens the camera with request code 909, and style 2 opens the
                        // gallery with 188; onActivityResult tells the two apart by these codes.
                        // Any other style does nothing. Both paths pick one image without
                        // cropping.
                        if (style == 1) {
                            PictureSelector.create(KaitongVipActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .maxSelectNum(1)
                                    .isCamera(false)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .enableCrop(false)
                                    .previewImage(false)
                                    .freeStyleCropEnabled(true)
                                    .circleDimmedLayer(false)
                                    .showCropFrame(false)
                                    .showCropGrid(false)
                                    .forResult(909);
                        } else if (style == 2) {
                            PictureSelector.create(KaitongVipActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(1)
                                    .isCamera(false)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .enableCrop(false)
                                    .previewImage(false)
                                    .freeStyleCropEnabled(true)
                                    .circleDimmedLayer(false)
                                    .showCropFrame(false)
                                    .showCropGrid(false)
                                    .forResult(188);
                        }
                    }
                });
                break;
            case R.id.rl_pay_type:
                if (payPopup == null) {
                    payPopup = new PayPopup(getContext());
                }
                if (!payPopup.isShow()) {
                    new XPopup.Builder(getContext()).asCustom(payPopup).show();
                }
                payPopup.setMyClickListener(new PayPopup.MyClickListener() {
                    @Override
                    public void click(int type) {
                        // payType is stored before the labels change, so confirm sends the last
                        // choice. For example, choosing 2 makes pay_method 2 and loads the alipay
                        // image.
                        payType = type;
                        if (type == 1) {
                            tvPayType.setText("微信支付");
                            tvSave.setText("保存微信支付码");
                            TextUtil.getImagePath(getContext(), BaseApp.getmUtil().getUserinfo().wx, ivErweima, 2);
                            tvPingzheng.setText("上传微信支付凭证");
                        } else {
                            tvPayType.setText("支付宝支付");
                            tvSave.setText("保存支付宝支付码");
                            TextUtil.getImagePath(getContext(), BaseApp.getmUtil().getUserinfo().alipay, ivErweima, 2);
                            tvPingzheng.setText("上传支付宝支付凭证");
                        }
                    }
                });
                break;
            case R.id.rl_youhuiquan:
                if (youhuiquanPopup == null) {
                    youhuiquanPopup = new YouhuiquanPopup(getContext());
                }
                if (!youhuiquanPopup.isShow()) {
                    new XPopup.Builder(getContext()).asCustom(youhuiquanPopup).show();
                }
                youhuiquanPopup.setMyClickListener(new YouhuiquanPopup.MyClickListener() {
                    @Override
                    public void click(YouhuiquanBean youhuiquanBean) {
                        // The coupon amount is shown and its id kept; a later pick overwrites
                        // both.
                        tvYouhuiquan.setText("优惠金额" + youhuiquanBean.amount);
                        couponId = youhuiquanBean.id;
                    }
                });
                break;
            case R.id.tv_confirm:
                // Stops with a warning if no proof image path has been set yet.
                if (StringUtil.isEmpty(localPayPingzheng)) {
                    ToolsUtils.showWarning("请上传支付凭证");
                    return;
                }
                File file = new File(localPayPingzheng);
                // The chosen file is sent as a single form part named "image".
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody multipartBody = new MultipartBody.Builder()
                        .addFormDataPart("image", file.getName(), requestFile)
                        .setType(MultipartBody.FORM)
                        .build();
                // Upload the payment proof first, then submit the VIP payment with its path
                HttpUtils.uploadimage(new SubscriberRes<ImageBean>() {
                    @Override
                    public void onSuccess(ImageBean imageBean) {
                        // The map is built only after the upload succeeds, so image_path is the
                        // server's path and not the local one. record_id is null if no coupon was
                        // picked.
                        Map<String, Object> mapApp = new HashMap<>();
                        mapApp.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                        mapApp.put("id", vipBean.id);
                        mapApp.put("image_path", imageBean.image_path);
                        mapApp.put("record_id", couponId);
                        mapApp.put("pay_method", payType);
                        HttpUtils.vipPay(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object data) {
                                // The screen closes only after the server accepts the payment.
                                ToolsUtils.showSuccess("已提交");
                                finishActivity();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }, JiamiUtil.jiami(mapApp));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }, multipartBody.parts());
        }
    }

    /**
     * The local proof-image path, set in onActivityResult and read on confirm; it stays null until
     * an image is picked.
     */
    String localPayPingzheng;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Gallery result. Each returned item overwrites the path, so the last one wins; with
            // maxSelectNum(1) there is only one.
            if (requestCode == 188) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : images) {
                    String path = media.getPath();
                    // Paths that begin with "content" are resolved to a file path, because both
                    // new File and decodeFile take a file path.
                    if (path.startsWith("content")) {
                        path = getRealPathFromUri(this, Uri.parse(path));
                    }
                    localPayPingzheng = path;
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    ivPingzheng.setImageBitmap(bitmap);
                }
            } else if (requestCode == 909) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                // Camera result, which takes the first item. An empty list throws, the catch below
                // absorbs it, and localPayPingzheng keeps its earlier value.
                String path = result.get(0).getPath();
                if (path.startsWith("content")) {
                    path = getRealPathFromUri(this, Uri.parse(path));
                }
                localPayPingzheng = path;
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                ivPingzheng.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
        }
    }

    // Resolves a content URI to a file path through the media "_data" column
    public static String getRealPathFromUri(Context context, Uri uri) {
        // Reads the DATA column of the first row. The finally closes the cursor after both the
        // return and any exception.
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
