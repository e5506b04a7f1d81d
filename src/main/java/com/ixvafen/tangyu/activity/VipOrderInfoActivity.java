/*
 * Shows one VIP order, fetched by the id in the launching intent, and lets the user pay for it by
 * uploading a photo of a payment proof. model fills the views and picks one of three layouts from
 * the order's status, and the click handlers open popups for pay method, coupon and image source.
 * The picked image path, pay method and coupon id are kept in fields until uploadImg sends them.
 * Sending is two chained calls: the image upload, then an order update carrying the returned
 * server path. orderData must be set by model before the click handlers, onActivityResult or
 * uploadImg read it.
 */
package com.ixvafen.tangyu.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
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
import com.previewlibrary.GPreviewBuilder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.ToolBarActivity;
import com.ixvafen.tangyu.bean.ImageBean;
import com.ixvafen.tangyu.bean.RefreshBean;
import com.ixvafen.tangyu.bean.UserViewInfo;
import com.ixvafen.tangyu.bean.VipOrderBean;
import com.ixvafen.tangyu.bean.YouhuiquanBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.popup.PayPopup;
import com.ixvafen.tangyu.popup.PicPopup;
import com.ixvafen.tangyu.popup.YouhuiquanPopup;
import com.ixvafen.tangyu.presenter.VipOrderInfoPresenter;
import com.ixvafen.tangyu.utils.DateUtil;
import com.ixvafen.tangyu.utils.GlideEngine;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.TextUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;
import com.ixvafen.tangyu.view.EntityView;
import com.ixvafen.tangyu.widget.CountDownTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：会员订单信息
 */
public class VipOrderInfoActivity extends ToolBarActivity<VipOrderInfoPresenter> implements EntityView<VipOrderBean> {

    /**
     * Read from the "orderId" intent extra and used only for the first fetch; later requests use
     * orderData.id instead.
     */
    String orderId;
    /**
     * Defaults to 1, the 微信支付 branch; an unpaid order's own pay method and the pay popup change it.
     */
    Integer payType = 1;
    /**
     * Stays null until a coupon is picked in the coupon popup, so record_id carries null when none
     * was chosen.
     */
    String couponId;
    /**
     * Local file path of the picked proof image, set in onActivityResult. The confirm button
     * refuses to submit while it is empty.
     */
    String localPayPingzheng;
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
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_daojishi)
    TextView tvDaojishi;
    @BindView(R.id.tv_daojishi2)
    CountDownTextView tvDaojishi2;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_img_pay_type)
    ImageView ivImgPayType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.rl_pay_type)
    RelativeLayout rlPayType;
    @BindView(R.id.iv_img_youhuiquan)
    ImageView ivImgYouhuiquan;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.rl_youhuiquan)
    RelativeLayout rlYouhuiquan;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_pay_pingzheng)
    ImageView ivPayPingzheng;
    @BindView(R.id.ll_pay_pingzheng)
    LinearLayout llPayPingzheng;
    @BindView(R.id.ll_daizhifu)
    LinearLayout llDaizhifu;
    @BindView(R.id.tv_chongxin_shangchuan)
    TextView tvChongxinShangchuan;
    @BindView(R.id.view_line_youhuijuan)
    View viewLineYouhuijuan;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.tv_pingzheng)
    TextView tvPingzheng;
    @BindView(R.id.ll_baocun)
    LinearLayout llBaocun;
    @BindView(R.id.iv_pingzheng)
    ImageView ivPingzheng;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * The order last passed to model; the preview, cancel, upload and result handlers all read it.
     */
    VipOrderBean orderData;
    /**
     * Holds at most one entry at a time: it is cleared before the proof preview adds its single
     * image.
     */
    List<UserViewInfo> mThumbViewInfoList = new ArrayList<>();

    /**
     * Starts loading the order named by the intent extra; the result arrives through model.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        orderId = getIntent().getStringExtra("orderId");
        presenter.getData(orderId);
        mThumbViewInfoList.clear();
    }

    @Override
    public VipOrderInfoPresenter createPresenter() {
        return new VipOrderInfoPresenter();
    }

    /**
     * Fills the page from one order. The countdown is set up the same way for every status, then
     * the status picks the layout: "1" awaiting payment with the pay controls shown, "2" under
     * review with a re-upload button, "3" paid. Any other status runs none of the branches, so
     * those views keep their layout defaults.
     */
    @Override
    public void model(VipOrderBean orderBean) {
        orderData = orderBean;
        // Only type "1" gets the gold title and image; any other value, null included, gets the
        // diamond ones.
        tvTitle.setText("1".equals(orderBean.type) ? "金牌会员" : "钻石会员");
        ivImg.setImageResource("1".equals(orderBean.type) ? R.drawable.jinpai_bj1 : R.drawable.zuanshi_bj2);
        tvJianjie.setText(orderBean.month + "个月");
        tvPrice.setText("¥" + orderBean.price);

        // The countdown view is not clickable and formats its time, and the tick listener below
        // rewrites its text on every tick.
        tvDaojishi2.setNormalText("倒计时控件")
                .setBeforeIndex(0)//前面显示时间位数
                .setCountDownClickable(false)
                .setIsShowComplete(true)//是否要倒计时执行完毕后显示文本
                .setShowFormatTime(true)//设置格式化时间
                .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                    @Override
                    public void onTick(long time, String showTime,CountDownTextView view) {
                        try {
                            // Fields 1 and 2 are taken as minutes and seconds. For "00:20:18"
                            // minute is "20" and second is "18", and when neither counts as all
                            // zero the text reads 请在20分钟18秒内完成支付.
                            String[] showTimes = showTime.split(":");
                            String minute = showTimes[1];
                            String second = showTimes[2];

                            // The four branches cover each combination of the two isAllZero
                            // results, so that a zero part is left out of the sentence.
                            if (TextUtil.isAllZero(minute)&&TextUtil.isAllZero(second)) {
                                view.setText("订单超过30分钟自动取消，请在0秒内完成支付");
                            } else if (!TextUtil.isAllZero(minute)&&TextUtil.isAllZero(second)) {
                                view.setText("订单超过30分钟自动取消，请在"+minute+"分钟内完成支付");
                            } else if (TextUtil.isAllZero(minute)&&!TextUtil.isAllZero(second)) {
                                view.setText("订单超过30分钟自动取消，请在"+second+"秒内完成支付");
                            }else if (!TextUtil.isAllZero(minute)&&!TextUtil.isAllZero(second)) {
                                view.setText("订单超过30分钟自动取消，请在"+minute+"分钟"+second+"秒内完成支付");
                            }
                        } catch (Exception e) {
                        }

                    }
                })

                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
            @Override
            public void onFinish() {
                //倒计时结束
            }
        });
        // What is left of the 30 minutes named in the message, counted from the order's
        // create_time. The countdown starts for every status but is only made visible for status
        // "1".
        tvDaojishi2.startCountDown(DateUtil.secondsLeft(orderBean.create_time, 30 * 60));

        // Awaiting payment: only this status makes the pay-type and coupon rows clickable and
        // shows the bottom bar, the pay area and the live countdown.
        if ("1".equals(orderBean.status)) {
            //待支付
            tvDaojishi2.setVisibility(View.VISIBLE);
            tvDaojishi.setVisibility(View.GONE);
            tvStatus.setText("待支付...");
            tvDaojishi.setText("订单超过30分钟自动取消，请在20分18秒内完成支付");
            tvChongxinShangchuan.setVisibility(View.GONE);

            ivImgPayType.setVisibility(View.VISIBLE);
            ivImgYouhuiquan.setVisibility(View.VISIBLE);
            rlPayType.setEnabled(true);
            rlYouhuiquan.setEnabled(true);
            llBottom.setVisibility(View.VISIBLE);
            llDaizhifu.setVisibility(View.VISIBLE);
            llPayPingzheng.setVisibility(View.GONE);
            rlYouhuiquan.setVisibility(View.VISIBLE);
            viewLineYouhuijuan.setVisibility(View.VISIBLE);
            // pay_method "1" is 微信支付 and "2" is 支付宝支付. Any other value leaves the text unchanged.
            // The order's pay method is the one sent until another is picked, and its QR code is
            // shown.
            if ("1".equals(orderBean.pay_method)) {
                tvPayType.setText("微信支付");
            } else if ("2".equals(orderBean.pay_method)) {
                tvPayType.setText("支付宝支付");
                tvSave.setText("保存支付宝支付码");
                tvPingzheng.setText("上传支付宝支付凭证");
                payType = 2;
            }
            // Must come after the pay_method check above, because payType is set to 2 there for
            // 支付宝 orders. The QR image comes from the signed-in user's wx or alipay field, not
            // from the order.
            TextUtil.getImagePath(getContext(), payType == 1 ? BaseApp.getmUtil().getUserinfo().wx : BaseApp.getmUtil().getUserinfo().alipay, ivErweima, 2);
            // The coupon row is hidden when coupon_amount is empty or exactly "0"; for "10" it
            // reads 10元优惠券.
            if (!StringUtil.isEmpty(orderBean.coupon_amount) && !"0".equals(orderBean.coupon_amount)) {
                tvYouhuiquan.setText(orderBean.coupon_amount + "元优惠券");
                rlYouhuiquan.setVisibility(View.VISIBLE);
                viewLineYouhuijuan.setVisibility(View.VISIBLE);
            } else {
                rlYouhuiquan.setVisibility(View.GONE);
                rlYouhuiquan.setVisibility(View.GONE);
                viewLineYouhuijuan.setVisibility(View.GONE);
            }

        } else if ("2".equals(orderBean.status)) {
            //待审核
            tvStatus.setText("待审核...");
            // Under review: the live countdown is swapped for a fixed notice, the rows are
            // disabled and the pay controls are hidden. The uploaded proof and the re-upload
            // button are shown.
            tvDaojishi2.setVisibility(View.GONE);
            tvDaojishi.setVisibility(View.VISIBLE);
            tvDaojishi.setText("您的支付订单已提交审核，请耐心等待");
            tvChongxinShangchuan.setVisibility(View.VISIBLE);

            ivImgPayType.setVisibility(View.GONE);
            ivImgYouhuiquan.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            llDaizhifu.setVisibility(View.GONE);
            rlPayType.setEnabled(false);
            rlYouhuiquan.setEnabled(false);
            llPayPingzheng.setVisibility(View.VISIBLE);
            if ("1".equals(orderBean.pay_method)) {
                tvPayType.setText("微信支付");
            } else if ("2".equals(orderBean.pay_method)) {
                tvPayType.setText("支付宝支付");
            }
            if (!StringUtil.isEmpty(orderBean.coupon_amount) && !"0".equals(orderBean.coupon_amount)) {
                tvYouhuiquan.setText(orderBean.coupon_amount + "元优惠券");
                rlYouhuiquan.setVisibility(View.VISIBLE);
                viewLineYouhuijuan.setVisibility(View.VISIBLE);
            } else {
                rlYouhuiquan.setVisibility(View.GONE);
                rlYouhuiquan.setVisibility(View.GONE);
                viewLineYouhuijuan.setVisibility(View.GONE);
            }
            // Loads the proof image from the order's stored image_path into the thumbnail.
            TextUtil.getImagePath(getContext(), orderBean.image_path, ivPayPingzheng,2);

        } else if ("3".equals(orderBean.status)) {
            //已支付
            tvStatus.setText("已支付");
            // Paid: the same read-only layout as under review, but without the re-upload button.
            tvDaojishi2.setVisibility(View.GONE);
            tvDaojishi.setVisibility(View.VISIBLE);
            tvDaojishi.setText("您的充值订单已完成");
            tvChongxinShangchuan.setVisibility(View.GONE);

            ivImgPayType.setVisibility(View.GONE);
            ivImgYouhuiquan.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            llDaizhifu.setVisibility(View.GONE);
            rlPayType.setEnabled(false);
            rlYouhuiquan.setEnabled(false);
            llPayPingzheng.setVisibility(View.VISIBLE);
            if ("1".equals(orderBean.pay_method)) {
                tvPayType.setText("微信支付");
            } else if ("2".equals(orderBean.pay_method)) {
                tvPayType.setText("支付宝支付");
            }
            if (!StringUtil.isEmpty(orderBean.coupon_amount) && !"0".equals(orderBean.coupon_amount)) {
                tvYouhuiquan.setText(orderBean.coupon_amount + "元优惠券");
                rlYouhuiquan.setVisibility(View.VISIBLE);
                viewLineYouhuijuan.setVisibility(View.VISIBLE);
            } else {
                rlYouhuiquan.setVisibility(View.GONE);
                rlYouhuiquan.setVisibility(View.GONE);
                viewLineYouhuijuan.setVisibility(View.GONE);
            }
            TextUtil.getImagePath(getContext(), orderBean.image_path, ivPayPingzheng,2);
        }

    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_wode_vip_dingdan_xiangqing;
    }

    @Override
    protected String provideTitle() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    PayPopup payPopup;
    PicPopup picPopup;
    YouhuiquanPopup youhuiquanPopup;

    /**
     * One handler for all nine clickable views, dispatched on the view id. Every popup is created
     * once, reused on later clicks, and shown only when it is not already showing.
     */
    @OnClick({R.id.iv_fanhui, R.id.tv_save, R.id.iv_pay_pingzheng, R.id.rl_pay_type, R.id.rl_youhuiquan, R.id.tv_chongxin_shangchuan, R.id.ll_pingzheng, R.id.tv_confirm, R.id.ll_cancel})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_fanhui:
                finishActivity();
                break;
            // Opens a full-screen preview of the proof stored on the server, taken from
            // orderData.image_path, not of a newly picked local file.
            case R.id.iv_pay_pingzheng:
                mThumbViewInfoList.clear();
                UserViewInfo userViewInfo = new UserViewInfo(TextUtil.getImagePath(orderData.image_path));
                mThumbViewInfoList.add(userViewInfo);
                // The thumbnail's on-screen rectangle becomes the bounds of the single preview
                // item.
                Rect localVisibleRect = new Rect();
                ivPayPingzheng.getGlobalVisibleRect(localVisibleRect);
                mThumbViewInfoList.get(0).setBounds(localVisibleRect);
                GPreviewBuilder.from(VipOrderInfoActivity.this)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(0)
                        .setSingleFling(false)//是否在黑色区域接受捕获单击事件(默认false,设置为true,当拖动时,可能会出现冲突)
                        .setDrag(false)//是否禁用图片拖拽返回
                        .setType(GPreviewBuilder.IndicatorType.Number)//指示器类型
                        .start();
                break;
            case R.id.rl_pay_type:
                // The listener is set again on each click, replacing the previous one on the same
                // popup.
                if (payPopup == null) {
                    payPopup = new PayPopup(getContext());
                }
                if (!payPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(payPopup)
                            .show();
                }
                payPopup.setMyClickListener(new PayPopup.MyClickListener() {
                    @Override
                    public void click(int type) {
                        payType = type;
                        // Type 1 switches the labels and QR image to 微信支付. Every other value
                        // switches them to 支付宝支付, and payType takes the value as passed.
                        if (type == 1) {
                            tvPayType.setText("微信支付");

                            tvSave.setText("保存微信支付码");
                            TextUtil.getImagePath(getContext(), BaseApp.getmUtil().getUserinfo().wx, ivErweima,2);
                            tvPingzheng.setText("上传微信支付凭证");
                        } else {
                            tvPayType.setText("支付宝支付");
                            tvSave.setText("保存支付宝支付码");
                            TextUtil.getImagePath(getContext(), BaseApp.getmUtil().getUserinfo().alipay, ivErweima,2);
                            tvPingzheng.setText("上传支付宝支付凭证");
                        }
                    }
                });
                break;
            case R.id.rl_youhuiquan:
                //优惠券
                if (youhuiquanPopup == null) {
                    // Same reuse pattern as the pay popup. Picking a coupon changes the label and
                    // couponId but not the shown price.
                    youhuiquanPopup = new YouhuiquanPopup(getContext());
                }
                if (!youhuiquanPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(youhuiquanPopup)
                            .show();
                }
                youhuiquanPopup.setMyClickListener(new YouhuiquanPopup.MyClickListener() {
                    @Override
                    public void click(YouhuiquanBean youhuiquanBean) {
                        tvYouhuiquan.setText("优惠金额" + youhuiquanBean.amount);
                        // Sent with the proof as record_id. The label shows only the amount.
                        couponId = youhuiquanBean.id;
                    }
                });
                break;

            // Source picker for the first proof: type 1 opens the camera with request code 909,
            // type 2 the gallery with request code 188. Other types do nothing.
            case R.id.ll_pingzheng:
                if (picPopup == null) {
                    picPopup = new PicPopup(getContext());
                }

                if (!picPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(picPopup)
                            .show();
                }
                // Both picker calls limit the choice to one image with no cropping or preview, so
                // onActivityResult gets a single path.
                picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void click(int type) {
                        if (type == 1) {
                            PictureSelector.create(VipOrderInfoActivity.this).openCamera(PictureMimeType.ofImage())
                                    .maxSelectNum(1)//最大图片选择数量
                                    .isCamera(false)//是否显示拍照
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .enableCrop(false)//是否裁剪
                                    .previewImage(false)//是否可预览图片
                                    .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                                    .circleDimmedLayer(false)//是否是圆形裁剪
                                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                    .showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为 false
                                    .forResult(909);
                        } else if (type == 2) {
                            PictureSelector.create(VipOrderInfoActivity.this).openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(1)//最大图片选择数量
                                    .isCamera(false)//是否显示拍照
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .enableCrop(false)//是否裁剪
                                    .previewImage(false)//是否可预览图片
                                    .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                                    .circleDimmedLayer(false)//是否是圆形裁剪
                                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                    .showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为 false
                                    .forResult(188);
                        }
                    }
                });
                break;

            // Re-upload button, only visible while under review. It uses the same popup and
            // request codes as the first upload; the difference is in onActivityResult, which
            // uploads at once for status "2".
            case R.id.tv_chongxin_shangchuan:
                if (picPopup == null) {
                    picPopup = new PicPopup(getContext());
                }

                if (!picPopup.isShow()) {
                    new XPopup.Builder(getContext())
                            .asCustom(picPopup)
                            .show();
                }
                picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void click(int type) {
                        if (type == 1) {
                            PictureSelector.create(VipOrderInfoActivity.this).openCamera(PictureMimeType.ofImage())
                                    .maxSelectNum(1)//最大图片选择数量
                                    .isCamera(false)//是否显示拍照
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .enableCrop(false)//是否裁剪
                                    .previewImage(false)//是否可预览图片
                                    .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                                    .circleDimmedLayer(false)//是否是圆形裁剪
                                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                    .showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为 false
                                    .forResult(909);
                        } else if (type == 2) {
                            PictureSelector.create(VipOrderInfoActivity.this).openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(1)//最大图片选择数量
                                    .isCamera(false)//是否显示拍照
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .enableCrop(false)//是否裁剪
                                    .previewImage(false)//是否可预览图片
                                    .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                                    .circleDimmedLayer(false)//是否是圆形裁剪
                                    .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                    .showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为 false
                                    .forResult(188);
                        }
                    }
                });
                break;
            // Confirm needs a picked proof first. Otherwise it shows a warning and sends nothing.
            case R.id.tv_confirm:
                //确认支付
                if (StringUtil.isEmpty(localPayPingzheng)){
                    ToolsUtils.showWarning("请上传支付凭证");
                    return;
                }
                uploadImg();

                break;
            // Cancels by orderData.id, so it needs model to have run first.
            case R.id.ll_cancel:
                //取消订单
                cancelOrder(orderData.id);
                break;
            // Saves a bitmap snapshot of the whole llBaocun view, not the QR image file itself.
            case R.id.tv_save:
                Bitmap bitmap = ToolsUtils.testViewSnapshot(llBaocun);
                ToolsUtils.saveBitmap(getContext(), bitmap);
                break;
        }
    }

    /**
     * Sends the order id in a map wrapped by JiamiUtil.jiami. On success it shows a toast and
     * closes the page; unlike a submitted proof, it posts no RefreshBean.
     */
    public void cancelOrder(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        HttpUtils.cancelorder(new SubscriberRes() {
            @Override
            public void onSuccess(Object obj) {
                ToolsUtils.showSuccess("取消成功");
                finishActivity();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }


    /**
     * Handles the picker results by request code: 188 for the gallery, 909 for the camera.
     * resultCode is not checked, and any exception, for example from an empty or missing result,
     * is swallowed without changing state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Each selected item overwrites localPayPingzheng, so if several came back the last
            // one wins; the picker is limited to one.
            if (requestCode == 188) {
                //相册返回
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    String path = media.getPath();
                    // Paths starting with "content" are content URIs and are turned into file
                    // paths, because uploadImg and decodeFile need a file path.
                    if (path.startsWith("content")) {
                        path = getRealPathFromUri(this, Uri.parse(path));
                    }
                    localPayPingzheng = path;
                    ivPingzheng.setImageBitmap(BitmapFactory.decodeFile(path));
                    ivPayPingzheng.setImageBitmap(BitmapFactory.decodeFile(localPayPingzheng));
                    // Under review ("2") the new proof is uploaded right away. For an unpaid order
                    // it waits for the confirm button.
                    if ("2".equals(orderData.status)) {
                        uploadImg();
                    }
                }
            } else if (requestCode == 909) {
                //相机返回
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The camera result reads only the first item.
                String path = selectList.get(0).getPath();
                if (path.startsWith("content")) {
                    path = getRealPathFromUri(this, Uri.parse(path));
                }
                localPayPingzheng = path;
                ivPingzheng.setImageBitmap(BitmapFactory.decodeFile(path));
                ivPayPingzheng.setImageBitmap(BitmapFactory.decodeFile(localPayPingzheng));

                if ("2".equals(orderData.status)) {
                    uploadImg();
                }
            }
        } catch (Exception e) {
        }

    }

    //Uri转path
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        // Looks up the MediaStore DATA column for the URI and returns its first row. The finally
        // block closes the cursor on every path, including when the query or lookup throws.
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Two chained requests: the picked file goes up as multipart first, and only when that
     * succeeds is the order updated with the returned server path. A failed upload leaves the
     * order unchanged.
     */
    public void uploadImg() {
        File file = new File(localPayPingzheng);
        // The file is sent under the form part name "image" with its own file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .addFormDataPart("image", file.getName(), requestBody)
                .setType(MultipartBody.FORM)
                .build();
        // HttpUtils.uploadimage receives the list of parts, not the built body.
        HttpUtils.uploadimage(new SubscriberRes<ImageBean>() {

            @Override
            public void onSuccess(ImageBean imageBean) {

                // The keys are id, image_path, record_id and pay_method. payType holds 1 unless
                // the order or the pay popup set another value.
                Map<String, Object> map = new HashMap<>();
                // The order id and the server-side image path are sent together, wrapped by
                // JiamiUtil.jiami, with the pay method and coupon picked here; the server takes
                // those only while the order awaits payment.
                map.put("id", orderData.id);
                map.put("image_path", imageBean.image_path);
                map.put("record_id", couponId);
                map.put("pay_method", payType);
                HttpUtils.changeviprecord(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object obj) {
                        // RefreshBean is posted on the default EventBus before the page closes, so
                        // its subscribers get the refresh event.
                        EventBus.getDefault().post(new RefreshBean());
                        ToolsUtils.showSuccess("已提交");
                        finishActivity();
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
        }, multipartBody.parts());
    }
}
