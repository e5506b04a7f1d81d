/*
 * Order submission screen for one course: it loads the course by the id passed in the intent,
 * shows its price and a payment code image, and lets the user lower the shown amount with points,
 * pick a coupon and pick a payment method. A photo of the payment proof comes from the camera
 * (request 909) or the gallery (request 188). It is compressed and its path is kept in
 * localPayPingzheng. Confirming uploads that file first, and only after the upload succeeds does
 * it send the order with the returned image_path. Network and popup callbacks fill fields such as
 * keshiDetailBean, couponId, payType and pay_image, and the confirm step reads them. One loading
 * dialog covers both requests and is hidden by whichever callback ends the chain.
 */
package com.ixvafen.tangyu.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.lwj.widget.loadingdialog.SimpleLoadingDialog;
import com.lxj.xpopup.XPopup;
import com.previewlibrary.GPreviewBuilder;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.BasePresenter;
import com.ixvafen.tangyu.base.ToolBarActivity;
import com.ixvafen.tangyu.bean.ImageBean;
import com.ixvafen.tangyu.bean.KeshiDetailBean;
import com.ixvafen.tangyu.bean.UserViewInfo;
import com.ixvafen.tangyu.bean.YouhuiquanBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.popup.PayPopup;
import com.ixvafen.tangyu.popup.PicPopup;
import com.ixvafen.tangyu.popup.YouhuiquanPopup;
import com.ixvafen.tangyu.utils.ClickUtil;
import com.ixvafen.tangyu.utils.GlideEngine;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.TextUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class TijiaoDingdanActivity extends ToolBarActivity {

    @BindView(R.id.iv_fanhui)
    ImageView ivFanhui;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_pingzheng)
    ImageView ivPingzheng;
    @BindView(R.id.ll_pingzheng)
    LinearLayout llPingzheng;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_jianjie)
    TextView tvJianjie;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_jifen)
    RelativeLayout rlJifen;
    @BindView(R.id.tv_dikou_jifen)
    TextView tvDikouJifen;
    @BindView(R.id.et_jifen)
    EditText etJifen;
    @BindView(R.id.rl_youhuiquan)
    RelativeLayout rlYouhuiquan;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.rl_pay_type)
    RelativeLayout rlPayType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pingzheng)
    TextView tvPingzheng;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_baocun)
    LinearLayout llBaocun;
    @BindView(R.id.iv_erweima)
    ImageView ivErweima;
    /**
     * Course id read from the intent extra "id"; getData fetches the course with it and the submit
     * sends it again as "id".
     */
    String id;
    /**
     * Starts at 1, so a submit made without opening the payment popup sends pay_method 1.
     */
    Integer payType = 1;//支付类型:1=微信,2=支付宝
    /**
     * Image shown and previewed as the payment code: first the course's pay_image from getData,
     * then replaced by the user's wx or alipay image once a method is picked.
     */
    String pay_image;
    /**
     * Stays null until getData succeeds, which is why the points watcher checks it before
     * computing.
     */
    KeshiDetailBean keshiDetailBean;
    String keshi;
    String title;
    /**
     * Absolute path of the compressed proof image; while it is empty, confirm refuses to submit.
     */
    String localPayPingzheng;
    /**
     * Null unless a coupon was picked, yet it is always put into the submit map as record_id.
     */
    String couponId;
    /**
     * Created on first showDialog and reused for later submits.
     */
    SimpleLoadingDialog loadingDialog;

    /**
     * Any exception from creating or showing the dialog is swallowed, so a failure here never
     * stops the submit that follows.
     */
    public void showDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new SimpleLoadingDialog(this);
            }
            loadingDialog.showFirst("请稍后...");
        } catch (Exception e) {
        }
    }

    /**
     * If showDialog never ran, loadingDialog is null and the resulting exception is caught, so
     * calling this early is harmless.
     */
    public void hiddenDialog() {
        try {
            loadingDialog.cancel();
        } catch (Exception e) {
        }
    }

    /**
     * Reads the intent extras and starts the course request before wiring the points field.
     * Because getData finishes later, the watcher must cope with a missing course.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        keshi = getIntent().getStringExtra("keshi");
        getData(id);
        // Shows the user's available points from the cached user info. The points row is visible
        // only when is_point is exactly "1".
        tvDikouJifen.setText("当前可抵扣积分" + BaseApp.getmUtil().getUserinfo().point);
        if ("1".equals(BaseApp.getmUtil().getUserinfo().is_point)) {
            rlJifen.setVisibility(View.VISIBLE);
        } else {
            rlJifen.setVisibility(View.GONE);
        }
        etJifen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field again instead of using s; both hold the same text after the
                // change.
                String points = etJifen.getText().toString();
                // Until getData has loaded the course there is no price to show an amount for.
                if (keshiDetailBean == null) {
                    return;
                }
                // Clearing the field puts back the full course price.
                if (StringUtil.isEmpty(points)) {
                    tvJine.setText("¥" + keshiDetailBean.price1);
                    return;
                }
                // Without a point_price nothing is recomputed, so the last shown amount stays.
                if (StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().point_price)) {
                    return;
                }
                // Amount due is price1 minus points times point_price, in decimal. For example,
                // price1 "100", 50 points and point_price "0.1" give 100 - 50 * 0.1 = 95.0, shown as
                // "¥95.0".
                BigDecimal price = new BigDecimal(keshiDetailBean.price1);
                BigDecimal amount = price.subtract(new BigDecimal(points).multiply(new BigDecimal(BaseApp.getmUtil().getUserinfo().point_price)));
                tvJine.setText("¥" + amount);
            }
        });
        // Empties the preview list so no stale entry is left from an earlier use.
        mThumbViewInfoList.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to the views of this activity.
        ButterKnife.bind(this);
    }

    /**
     * Each popup is created on first click and kept. Its listener is set again on every click,
     * which replaces the previous one.
     */
    YouhuiquanPopup youhuiquanPopup;
    PicPopup picPopup;
    PayPopup payPopup;

    @OnClick({R.id.iv_fanhui, R.id.tv_save, R.id.ll_pingzheng, R.id.rl_youhuiquan, R.id.rl_pay_type, R.id.tv_confirm, R.id.iv_erweima})
    public void onViewClicked(View view) {
        // One handler serves all seven clickable views, dispatched by view id.
        switch (view.getId()) {
            case R.id.iv_erweima:
                // The preview list is rebuilt on each tap so it always holds one entry for the
                // current pay_image.
                mThumbViewInfoList.clear();
                UserViewInfo userViewInfo = new UserViewInfo(TextUtil.getImagePath(pay_image));
                mThumbViewInfoList.add(userViewInfo);
                // The thumbnail's visible rectangle in window coordinates is attached to the
                // entry, so the preview knows where the image sits on screen.
                Rect bounds = new Rect();
                ivErweima.getGlobalVisibleRect(bounds);
                mThumbViewInfoList.get(0).setBounds(bounds);
                GPreviewBuilder.from(this)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(0)
                        .setSingleFling(false)
                        .setDrag(false)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
                break;
            case R.id.tv_save:
                // Saves a snapshot of the ImageView as it is drawn, so it saves whichever code is
                // currently displayed.
                ToolsUtils.saveBitmap(getContext(), ToolsUtils.testViewSnapshot(ivErweima));
                break;
            case R.id.iv_fanhui:
                finishActivity();
                break;

            case R.id.ll_pingzheng:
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
                    public void click(int position) {
                        // Position 1 opens the camera with request code 909 and position 2 opens
                        // the gallery with 188. These codes must match the branches in
                        // onActivityResult.
                        if (position == 1) {
                            PictureSelector.create(TijiaoDingdanActivity.this)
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

                        }
                        if (position == 2) {
                            PictureSelector.create(TijiaoDingdanActivity.this)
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
            case R.id.rl_youhuiquan:
                if (youhuiquanPopup == null) {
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
                        // A picked coupon only changes this label and couponId; the amount in
                        // tvJine is not recomputed here.
                        tvYouhuiquan.setText("优惠金额" + youhuiquanBean.amount);
                        couponId = youhuiquanBean.id;
                    }
                });

                break;
            case R.id.rl_pay_type:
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
                    public void click(int position) {
                        // The popup position is stored as-is as the payment type. Position 1
                        // switches labels and the code image to the user's wx image, and any other
                        // position switches to the alipay image.
                        payType = position;
                        if (position == 1) {
                            tvPayType.setText("微信支付");
                            tvSave.setText("保存微信支付码");
                            pay_image = BaseApp.getmUtil().getUserinfo().wx;
                            TextUtil.getImagePath(getContext(), BaseApp.getmUtil().getUserinfo().wx, ivErweima, 2);
                            tvPingzheng.setText("上传微信支付凭证");
                        } else {
                            tvPayType.setText("支付宝支付");
                            tvSave.setText("保存支付宝支付码");
                            pay_image = BaseApp.getmUtil().getUserinfo().alipay;
                            TextUtil.getImagePath(getContext(), BaseApp.getmUtil().getUserinfo().alipay, ivErweima, 2);
                            tvPingzheng.setText("上传支付宝支付凭证");
                        }
                    }
                });
                break;
            case R.id.tv_confirm:
                if (!ClickUtil.canClick()) {
                    return;
                }
                // Submitting needs a compressed proof image; without one only a warning is shown.
                if (StringUtil.isEmpty(localPayPingzheng)) {
                    ToolsUtils.showWarning("请上传支付凭证");
                    return;
                }
                showDialog();
                // The proof goes as a single multipart form part named "image", carrying the local
                // file's name.
                File file = new File(localPayPingzheng);
                final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                String fileName = file.getName();
                MultipartBody multipartBody = new MultipartBody.Builder()
                        .addFormDataPart("image", fileName, requestFile)
                        .setType(MultipartBody.FORM).build();
                HttpUtils.uploadimage(new SubscriberRes<ImageBean>() {
                    // Set on upload success so onCompleted below knows that the chained submit
                    // request is now responsible for hiding the dialog.
                    boolean uploaded;

                    @Override
                    public void onSuccess(ImageBean bean) {
                        uploaded = true;
                        // The submit sends type fixed at 2, the uploaded image_path, the local
                        // file name, the coupon id (possibly null) and the payment type. Points
                        // are added only when the field is non-empty. The map is passed through
                        // JiamiUtil.jiami before sending.
                        Map<String, Object> map = new HashMap<>();
                        map.put("memberId", BaseApp.getmUtil().getUserinfo().memberId);
                        map.put("id", id);
                        map.put("type", 2);
                        map.put("image_path", bean.image_path);
                        map.put("file_name", fileName);
                        map.put("record_id", couponId);
                        String points = etJifen.getText().toString();
                        if (!StringUtil.isEmpty(points)) {
                            map.put("point", points);
                        }
                        map.put("pay_method", payType);
                        HttpUtils.indexChange(new SubscriberRes() {
                            @Override
                            public void onSuccess(Object o) {
                                // The dialog is hidden here, in the submit success callback. The
                                // detail screen, if still there, is then closed through its static
                                // reference, followed by this screen.
                                hiddenDialog();
                                ToolsUtils.showSuccess("已提交");
                                if (KeshiDetailActivity.keshiDetailActivity != null) {
                                    KeshiDetailActivity.keshiDetailActivity.finishActivity();
                                }
                                finishActivity();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                // Also ends a refused or failed submit.
                                hiddenDialog();
                            }
                        }, JiamiUtil.jiami(map));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // A refused or failed upload ends here; after an upload the submit hides
                        // the dialog.
                        if (!uploaded) {
                            hiddenDialog();
                        }
                    }
                }, multipartBody.parts());
                break;
        }
    }

    /**
     * Fetches the course by id. On success it stores the bean, shows the minutes per lesson, and
     * shows price1 as both the price and the amount due. The title comes from the intent, not from
     * the bean.
     */
    public void getData(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.class_info(new SubscriberRes<KeshiDetailBean>() {
            @Override
            public void onSuccess(KeshiDetailBean bean) {
                keshiDetailBean = bean;
                tvTitle.setText(title);
                tvJianjie.setText("每节" + bean.minutes + "分钟");
                tvPrice.setText("¥" + bean.price1);
                tvJine.setText("¥" + bean.price1);
                // The course's pay_image is shown first, even though payType already defaults to
                // 1. Only picking a method switches to the user's own code image.
                pay_image = bean.pay_image;
                TextUtil.getImagePath(getContext(), bean.pay_image, ivErweima, 12);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }, JiamiUtil.jiami(map));
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter; all requests go straight through HttpUtils.
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        // Layout holding every view bound by the @BindView fields above.
        return R.layout.ui_activity_keshi_tijiaodingdan;
    }

    @Override
    protected String provideButton() {
        return null;
    }


    /**
     * Both branches turn the picked image into a file path and compress it with Luban at
     * THIRD_GEAR. Only the compressor's success callback sets localPayPingzheng and previews it.
     * Any exception in either branch is swallowed, so a failed pick leaves the earlier proof in
     * place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The gallery is limited to one image, so this loop normally runs once. If it ran
                // more often, the last compression to finish would win.
                for (LocalMedia media : selectList) {
                    String realPath = media.getPath();
                    // A content URI is turned into a file path via the media store, because Luban
                    // is given a File.
                    if (realPath.startsWith("content")) {
                        realPath = getRealPathFromUri(this, Uri.parse(realPath));
                    }
                    Luban.get(getContext())
                            .load(new File(realPath))
                            .putGear(Luban.THIRD_GEAR)
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Runs in the compressor callback, so the path only changes
                                    // once compression has finished.
                                    localPayPingzheng = file.getAbsolutePath();
                                    ivPingzheng.setImageBitmap(BitmapFactory.decodeFile(localPayPingzheng));
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToolsUtils.showWarning("图片压缩失败，请重新选择");
                                }
                            }).launch();
                }
            } else if (requestCode == 909) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The camera result is read from index 0; an empty list throws here and is
                // swallowed by the catch below.
                String realPath = selectList.get(0).getPath();
                if (realPath.startsWith("content")) {
                    realPath = getRealPathFromUri(this, Uri.parse(realPath));
                }
                Luban.get(getContext())
                        .load(new File(realPath))
                        .putGear(Luban.THIRD_GEAR)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                localPayPingzheng = file.getAbsolutePath();
                                ivPingzheng.setImageBitmap(BitmapFactory.decodeFile(localPayPingzheng));
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToolsUtils.showWarning("图片压缩失败，请重新选择");
                            }
                        }).launch();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Looks up the DATA column of the first row returned for the URI and returns it as a file
     * path. The cursor is closed in finally, even when the lookup throws.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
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
     * Shared list handed to the image preview, cleared and refilled with one entry before each
     * preview.
     */
    List<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
}
