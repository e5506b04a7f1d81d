/*
 * Shows one course order and lets the user pay for it offline by uploading a payment proof image,
 * or cancel it. The order id comes from the launching intent and is handed to the presenter, and
 * model lays out the screen by the order's status: "1" awaits payment, "2" awaits review, "3" is
 * paid. Clicks pick the pay method and coupon through popups, save part of the screen as an image,
 * or pick a proof photo from the camera (request 909) or the gallery (request 188).
 * onActivityResult keeps the picked file's path, and uploadImg sends the file first and then the
 * returned server path with the order id, pay method and coupon to change the order. Fields
 * payType, couponId and localPayPingzheng carry the user's choices from the clicks to that upload,
 * and clicks that read orderData need model to have run first.
 */
package com.ixvafen.tangyu.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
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
import com.ixvafen.tangyu.bean.OrderInfoBean;
import com.ixvafen.tangyu.bean.RefreshBean;
import com.ixvafen.tangyu.bean.UserViewInfo;
import com.ixvafen.tangyu.bean.YouhuiquanBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.popup.PayPopup;
import com.ixvafen.tangyu.popup.PicPopup;
import com.ixvafen.tangyu.popup.YouhuiquanPopup;
import com.ixvafen.tangyu.presenter.OrderInfoPresenter;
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

public class OrderInfoActivity extends ToolBarActivity<OrderInfoPresenter> implements EntityView<OrderInfoBean> {
    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.tv_status)
    TextView tvStatus;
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
    @BindView(R.id.tv_daojishi)
    TextView tvDaojishi;
    @BindView(R.id.tv_chongxin_shangchuan)
    TextView tvChongxinShangchuan;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.rl_pay_type)
    RelativeLayout rlPayType;
    @BindView(R.id.rl_youhuiquan)
    RelativeLayout rlYouhuiquan;
    @BindView(R.id.rl_jifen)
    RelativeLayout rlJifen;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    @BindView(R.id.tv_pingzheng)
    TextView tvPingzheng;
    @BindView(R.id.iv_pingzheng)
    ImageView ivPingzheng;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_daizhifu)
    LinearLayout llDaizhifu;
    @BindView(R.id.ll_pay_pingzheng)
    LinearLayout llPayPingzheng;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.iv_img_pay_type)
    ImageView ivImgPayType;
    @BindView(R.id.iv_img_youhuiquan)
    ImageView ivImgYouhuiquan;
    @BindView(R.id.ll_baocun)
    LinearLayout llBaocun;
    @BindView(R.id.tv_daojishi2)
    CountDownTextView tvDaojishi2;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_pay_pingzheng)
    ImageView ivPayPingzheng;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.view_line_youhuijuan)
    View viewLineYouhuijuan;
    /**
     * Last order given to model; read by cancel, the proof preview, the upload and the status
     * checks in onActivityResult, so it is null until model runs.
     */
    OrderInfoBean orderData;
    String orderId;
    PicPopup picPopup;
    /**
     * Local file path of the chosen proof image, set only in onActivityResult; tv_confirm starts
     * an upload only when it is non-empty.
     */
    String localPayPingzheng;
    /**
     * 1 for WeChat and 2 for Alipay, going by the labels set with it; starts at 1, becomes 2 in
     * model when a pending order's pay_method is "2", and afterwards takes whatever index the pay
     * popup reports. Sent as pay_method with the proof.
     */
    Integer payType=1;
    PayPopup payPopup;
    YouhuiquanPopup youhuiquanPopup;
    /**
     * Stays null until a coupon is picked in the coupon popup, so an upload without a pick puts a
     * null record_id in the map.
     */
    String couponId;

    /**
     * Entry list handed to the image preview; cleared before each use so only the current proof is
     * in it.
     */
    List<UserViewInfo> mThumbViewInfoList = new ArrayList<>();

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // If the "orderId" extra is missing, getData is called with null.
        orderId = getIntent().getStringExtra("orderId");
        presenter.getData(orderId);
        mThumbViewInfoList.clear();
    }

    @Override
    public OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter();
    }

    @Override
    public void model(OrderInfoBean orderData) {
        this.orderData = orderData;
        // Type "1" is the one-on-one course and anything else the partner course, followed by the
        // lesson count; type "1" with num "10" gives 1v1私教课10课时.
        tvTitle.setText(("1".equals(orderData.type) ? "1v1私教课" : "伙伴课") + orderData.num + "课时");
        tvJianjie.setText("小班,每节" + orderData.minutes + "分钟");
        tvPrice.setText("¥" + orderData.price);
        tvOldPrice.setText("");
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );
        // The points row shows only when point_amount is non-empty and parses to a number above
        // zero: "5" gives 5元, "0" hides the row, and a string Double.valueOf can't parse throws
        // out of model.
        if(!StringUtil.isEmpty(orderData.point_amount)){
            if(Double.valueOf(orderData.point_amount)>0){
                rlJifen.setVisibility(View.VISIBLE);
                tvJifen.setText(orderData.point_amount+"元");
            }else{
                rlJifen.setVisibility(View.GONE);
            }
        }else{
            rlJifen.setVisibility(View.GONE);
        }

        //00:59:45
        tvDaojishi2.setNormalText("倒计时控件")
                .setBeforeIndex(0)
                .setCountDownClickable(false)
                .setIsShowComplete(true)
                .setShowFormatTime(true)
                .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                    @Override
                    public void onTick(long l, String s, CountDownTextView view) {
                        // The tick text is split on colons and only the minute and second parts
                        // are used; the hour part is ignored. With "00:59:45", the format the note
                        // above shows, fen is "59" and miao "45", and when neither tests as all
                        // zero the last branch writes 59分钟45秒. Text with fewer than three parts
                        // throws at the split index and the empty catch leaves the view as it was.
                        try{
                            String[] split = s.split(":");
                            String fen = split[1];
                            String miao = split[2];
                            // The four branches cover every combination of the two
                            // TextUtil.isAllZero results, so a part that tests as all zero is left
                            // out of the message.
                            if(TextUtil.isAllZero(fen)&&TextUtil.isAllZero(miao)){
                                view.setText("订单超过30分钟自动取消，请在0秒内完成支付");
                            }else if(!TextUtil.isAllZero(fen)&&TextUtil.isAllZero(miao)){
                                view.setText("订单超过30分钟自动取消，请在"+fen+"分钟内完成支付");
                            }else if(TextUtil.isAllZero(fen)&&!TextUtil.isAllZero(miao)){
                                view.setText("订单超过30分钟自动取消，请在"+miao+"秒内完成支付");
                            }else if(!TextUtil.isAllZero(fen)&&!TextUtil.isAllZero(miao)){
                                view.setText("订单超过30分钟自动取消，请在"+fen+"分钟"+miao+"秒内完成支付");
                            }
                        }catch (Exception e){}
                    }
                })
                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {

                    }
                });
        // What is left of the 30-minute window named in the message, counted from the order's
        // create_time. The count runs for every status, though the view is only made visible for
        // status "1".
        tvDaojishi2.startCountDown(DateUtil.secondsLeft(orderData.create_time, 30*60));


        //待支付
        if("1".equals(orderData.status)){
            // Awaiting payment: the live countdown replaces the static line, the pay type and
            // coupon rows become clickable with their arrows shown, and the bottom bar for QR code
            // and proof upload is shown while the submitted-proof section is hidden.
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

            // pay_method "1" is WeChat and "2" is Alipay; any other value leaves the label text as
            // it was. The order's pay method is the one sent until another is picked, and its QR
            // code is shown.
            if("1".equals(orderData.pay_method)){
                tvPayType.setText("微信支付");
            }else if("2".equals(orderData.pay_method)){
                tvPayType.setText("支付宝支付");
                tvSave.setText("保存支付宝支付码");
                tvPingzheng.setText("上传支付宝支付凭证");
                payType = 2;
            }
            // The QR image comes from the logged-in user's info and is chosen by payType as set
            // just above, so a pending Alipay order opens with the Alipay code.
            TextUtil.getImagePath(getContext(), payType == 1 ? BaseApp.getmUtil().getUserinfo().wx : BaseApp.getmUtil().getUserinfo().alipay, ivErweima, 2);

            // The coupon row shows only for a non-empty coupon_amount other than the exact string
            // "0"; e.g. "15" shows 15元优惠券, while empty or "0" hides both the row and its divider.
            if(!StringUtil.isEmpty(orderData.coupon_amount)&&!"0".equals(orderData.coupon_amount)){
                tvYouhuiquan.setText(orderData.coupon_amount+"元优惠券");
                rlYouhuiquan.setVisibility(View.VISIBLE);
                viewLineYouhuijuan.setVisibility(View.VISIBLE);
            }else{
                rlYouhuiquan.setVisibility(View.GONE);
                rlYouhuiquan.setVisibility(View.GONE);
                viewLineYouhuijuan.setVisibility(View.GONE);
            }
        }
        //待审核
        else if("2".equals(orderData.status)){
            // Awaiting review: the static message replaces the countdown, the pay and coupon rows
            // are locked, the bottom bar is hidden, and the proof the server holds is shown; the
            // re-upload button is the control left for sending a new proof.
            tvStatus.setText("待审核...");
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
            //凭证
            llPayPingzheng.setVisibility(View.VISIBLE);

            if("1".equals(orderData.pay_method)){
                tvPayType.setText("微信支付");
            }else if("2".equals(orderData.pay_method)){
                tvPayType.setText("支付宝支付");
            }

            if(!StringUtil.isEmpty(orderData.coupon_amount)&&!"0".equals(orderData.coupon_amount)){
                tvYouhuiquan.setText(orderData.coupon_amount+"元优惠券");
                rlYouhuiquan.setVisibility(View.VISIBLE);
                viewLineYouhuijuan.setVisibility(View.VISIBLE);
            }else{
                rlYouhuiquan.setVisibility(View.GONE);
                rlYouhuiquan.setVisibility(View.GONE);
                viewLineYouhuijuan.setVisibility(View.GONE);
            }

            // Loads the server-side proof into ivPayPingzheng; tapping it opens the preview built
            // from the same image_path.
            TextUtil.getImagePath(getContext(),orderData.image_path,ivPayPingzheng,2);
        }
        //已支付
        else if("3".equals(orderData.status)){
            // Paid: the same layout as review except that the re-upload button is hidden, so no
            // control for sending a proof is left on screen.
            tvStatus.setText("已支付");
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
            if("1".equals(orderData.pay_method)){
                tvPayType.setText("微信支付");
            }else if("2".equals(orderData.pay_method)){
                tvPayType.setText("支付宝支付");
            }

            if(!StringUtil.isEmpty(orderData.coupon_amount)&&!"0".equals(orderData.coupon_amount)){
                tvYouhuiquan.setText(orderData.coupon_amount+"元优惠券");
                rlYouhuiquan.setVisibility(View.VISIBLE);
                viewLineYouhuijuan.setVisibility(View.VISIBLE);
            }else{
                rlYouhuiquan.setVisibility(View.GONE);
                rlYouhuiquan.setVisibility(View.GONE);
                viewLineYouhuijuan.setVisibility(View.GONE);
            }

            TextUtil.getImagePath(getContext(),orderData.image_path,ivPayPingzheng,2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the views of the layout set up by
        // super.onCreate; model and onViewClicked both use these fields.
        ButterKnife.bind(this);//绑定ButterKnife
    }
    @OnClick({R.id.iv_fanhui, R.id.iv_pay_pingzheng,R.id.ll_cancel,R.id.tv_chongxin_shangchuan,R.id.ll_pingzheng,R.id.tv_confirm,R.id.rl_pay_type,R.id.tv_save,R.id.rl_youhuiquan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_youhuiquan:
                if(youhuiquanPopup==null){
                    youhuiquanPopup = new YouhuiquanPopup(getContext());
                }
                if(!youhuiquanPopup.isShow()){
                    new XPopup.Builder(getContext())
                            .asCustom(youhuiquanPopup)
                            .show();
                }
                youhuiquanPopup.setMyClickListener(new YouhuiquanPopup.MyClickListener() {
                    @Override
                    public void click(YouhuiquanBean bean) {
                        // The coupon label is replaced with the chosen amount, e.g. amount 20
                        // gives 优惠金额20.
                        tvYouhuiquan.setText("优惠金额"+bean.amount);
                        // couponId is sent with the proof as record_id; the label shows the
                        // chosen amount instead of the order's coupon_amount.
                        couponId = bean.id;
                    }
                });
                break;
            case R.id.tv_save:
                // Takes a bitmap snapshot of the llBaocun section as drawn and hands it to
                // ToolsUtils.saveBitmap.
                Bitmap bitmap = ToolsUtils.testViewSnapshot(llBaocun);
                ToolsUtils.saveBitmap(getContext(),bitmap);
                break;
            case R.id.rl_pay_type:
                if(payPopup==null){
                    payPopup = new PayPopup(getContext());
                }
                if(!payPopup.isShow()){
                    new XPopup.Builder(getContext())
                            .asCustom(payPopup)
                            .show();
                }
                payPopup.setMyClickListener(new PayPopup.MyClickListener() {
                    @Override
                    public void click(int index) {
                        // The index is stored as is; 1 is labelled WeChat and any other value
                        // Alipay, and the QR code, save label and upload prompt switch along with
                        // it.
                        payType = index;
                        if(index==1){
                            tvPayType.setText("微信支付");
                            tvSave.setText("保存微信支付码");
                            TextUtil.getImagePath(getContext(), BaseApp.getmUtil().getUserinfo().wx,ivErweima,2);
                            tvPingzheng.setText("上传微信支付凭证");
                        }else{
                            tvPayType.setText("支付宝支付");
                            tvSave.setText("保存支付宝支付码");
                            TextUtil.getImagePath(getContext(), BaseApp.getmUtil().getUserinfo().alipay,ivErweima,2);
                            tvPingzheng.setText("上传支付宝支付凭证");
                        }
                    }
                });
                break;
            // Re-upload while the order is under review; it opens the same picture popup as
            // ll_pingzheng, and onActivityResult uploads the pick at once because the status is
            // "2".
            case R.id.tv_chongxin_shangchuan:
                if(picPopup == null){
                    picPopup = new PicPopup(getContext());
                }
                if(!picPopup.isShow()){
                    new XPopup.Builder(getContext())
                            .asCustom(picPopup)
                            .show();
                }
                picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void click(int index) {
                        // Index 1 opens the camera with request code 909 and index 2 the gallery
                        // with 188; onActivityResult tells the two apart only by these codes. Both
                        // allow one image and no cropping.
                        if (index == 1) {
                            //拍照
                            PictureSelector.create(OrderInfoActivity.this)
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
                        } else if (index == 2) {
                            //相册
                            PictureSelector.create(OrderInfoActivity.this)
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
            case R.id.ll_cancel:
                // Reads orderData.id, so it needs model to have run; the id sent is the order's
                // own id rather than the intent extra.
                cancelOrder(orderData.id);
                break;
            // Proof picking for a pending order; unlike re-upload, the picked image is not sent
            // until tv_confirm is tapped.
            case R.id.ll_pingzheng:
                if(picPopup == null){
                    picPopup = new PicPopup(getContext());
                }
                if(!picPopup.isShow()){
                    new XPopup.Builder(getContext())
                            .asCustom(picPopup)
                            .show();
                }
                picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
                    @Override
                    public void click(int index) {
                        if (index == 1) {
                            //拍照
                            PictureSelector.create(OrderInfoActivity.this)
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
                        } else if (index == 2) {
                            //相册
                            PictureSelector.create(OrderInfoActivity.this)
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
            case R.id.tv_confirm:
                // An upload starts only after a proof was picked; otherwise a warning is shown and
                // nothing is sent.
                if(StringUtil.isEmpty(localPayPingzheng)){
                    ToolsUtils.showWarning("请上传支付凭证");
                }else{
                    uploadImg();
                }
                break;
            case R.id.iv_pay_pingzheng:
                // Previews the proof stored on the server (orderData.image_path), not a newly
                // picked local file; the thumbnail's on-screen bounds are attached to the only
                // entry before the preview starts.
                mThumbViewInfoList.clear();
                UserViewInfo userViewInfo = new UserViewInfo(TextUtil.getImagePath(orderData.image_path));
                mThumbViewInfoList.add(userViewInfo);
                Rect bounds = new Rect();
                ivPayPingzheng.getGlobalVisibleRect(bounds);
                mThumbViewInfoList.get(0).setBounds(bounds);
                GPreviewBuilder.from(this)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(0)
                        .setSingleFling(false)
                        .setDrag(false)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();//启动
                break;
            case R.id.iv_fanhui:
                finishActivity();
                break;
        }
    }
    /**
     * Asks the server to cancel the order, sending the id as "orderId" in a map passed through
     * JiamiUtil.jiami. On success it shows a toast and closes the screen; unlike uploadImg it
     * posts no RefreshBean.
     */
    public void cancelOrder(String id){
        Map<String,Object> map = new HashMap<>();
        map.put("orderId",id);
        HttpUtils.cancelorder(new SubscriberRes() {
            @Override
            public void onSuccess(Object data){
                ToolsUtils.showSuccess("取消成功");
                finishActivity();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        } , JiamiUtil.jiami(map));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try{
            if(requestCode==188){
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                // The gallery was opened with maxSelectNum(1), so this loop normally runs once;
                // each pass overwrites localPayPingzheng, so the last item is the one uploaded.
                for(LocalMedia localMedia:localMedias){
                    String realPath= localMedia.getPath();
                    if(realPath.startsWith("content")){
                        realPath = getRealPathFromUri(this,Uri.parse(realPath));
                    }
                    localPayPingzheng = realPath;
                    ivPingzheng.setImageBitmap(BitmapFactory.decodeFile(realPath));
                    ivPayPingzheng.setImageBitmap(BitmapFactory.decodeFile(localPayPingzheng));
                    //待审核时选好凭证后直接上传
                    if("2".equals(orderData.status)){
                        uploadImg();
                    }
                }
            }else if(requestCode==909){
                List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                // The camera result is read from index 0 only.
                String realPath= localMedias.get(0).getPath();
                if(realPath.startsWith("content")){
                    realPath = getRealPathFromUri(this,Uri.parse(realPath));
                }
                localPayPingzheng = realPath;
                ivPingzheng.setImageBitmap(BitmapFactory.decodeFile(realPath));
                ivPayPingzheng.setImageBitmap(BitmapFactory.decodeFile(localPayPingzheng));
                //待审核时选好凭证后直接上传
                if("2".equals(orderData.status)){
                    uploadImg();
                }
            }
        }catch (Exception e){

        }

    }
    /**
     * Maps a content URI to a file path by querying the MediaStore DATA column and reading it from
     * the first row. The cursor is closed in the finally block whether the lookup returns or
     * throws.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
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

    /**
     * Sends the proof in two steps. The file at localPayPingzheng goes up as the multipart part
     * "image" under its own file name; changeorder is called only from that upload's onSuccess,
     * because it needs the image_path the server returns. After changeorder succeeds, a
     * RefreshBean is posted on the default EventBus, a toast is shown and the screen closes.
     */
    public void uploadImg(){
        File f = new File(localPayPingzheng);

        final RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), f);
        String fileName = f.getName();

        // Only the parts list of the built body is passed to uploadimage, not the body itself.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .addFormDataPart("image",fileName, fileBody)
                .setType(MultipartBody.FORM);
        HttpUtils.uploadimage(new SubscriberRes<ImageBean>() {
            @Override
            public void onSuccess(ImageBean data){
                Map<String,Object> map = new HashMap<>();
                map.put("orderId",orderData.id);
                // image_path is the value from the upload response, so the order is changed to
                // point at the server copy rather than the local path.
                map.put("image_path",data.image_path);
                // fileName is the local file's name, captured from the enclosing method by this
                // inner class.
                map.put("file_name",fileName);
                // The pay method and coupon picked here go with the proof; the server takes them
                // only while the order awaits payment.
                map.put("record_id",couponId);
                map.put("pay_method",payType);
                HttpUtils.changeorder(new SubscriberRes() {
                    @Override
                    public void onSuccess(Object result){
                        EventBus.getDefault().post(new RefreshBean());
                        ToolsUtils.showSuccess("已提交");
                        finishActivity();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                } , JiamiUtil.jiami(map));

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        },builder.build().parts());

    }
    @Override
    protected int provideContentViewId() {
        // Layout whose views the @BindView and @OnClick ids refer to.
        return R.layout.ui_activity_wode_dingdan_xiangqing;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }
}
