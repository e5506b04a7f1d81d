/*
 * Shows a swipe-refresh list of orders filtered by a status string and lets the user replace an
 * order's image. Tapping a row opens OrderInfoActivity with that order's id. Tapping a row's
 * tv_confirm view stores the id in orderId and shows PicPopup, which launches the camera (request
 * 909) or the gallery (request 188). onActivityResult turns the picked media into a file path in
 * localPayPingzheng and calls uploadImg, which uploads the file and then sends the returned
 * image_path with orderId to changeorder. On success it posts a RefreshBean and reloads this list.
 */
package com.ixvafen.tangyu.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.activity.OrderInfoActivity;
import com.ixvafen.tangyu.adapter.OrderAdapter;
import com.ixvafen.tangyu.base.MySwipeRefreshFragment;
import com.ixvafen.tangyu.bean.ImageBean;
import com.ixvafen.tangyu.bean.OrderBean;
import com.ixvafen.tangyu.bean.RefreshBean;
import com.ixvafen.tangyu.network.HttpUtils;
import com.ixvafen.tangyu.network.SubscriberRes;
import com.ixvafen.tangyu.popup.PicPopup;
import com.ixvafen.tangyu.presenter.OrderPresenter;
import com.ixvafen.tangyu.utils.GlideEngine;
import com.ixvafen.tangyu.utils.JiamiUtil;
import com.ixvafen.tangyu.utils.ToolsUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends MySwipeRefreshFragment<OrderPresenter, OrderAdapter, OrderBean> {
	/**
	 * Factory that stores status in the arguments bundle; initAllMembersView reads it back, so an
	 * instance built with the plain constructor has null arguments and fails there.
	 */
	public static OrderFragment getInstance(String status){
		OrderFragment f=new OrderFragment();
		Bundle b=new Bundle();
		b.putString("status",status);
		f.setArguments(b);
		return f;
	}

	@Override
	protected void initAllMembersView(View view) {
		// The condition is set before the base setup call so it is already in place while that
		// setup runs.
		setCondition(getArguments().getString("status"));
		super.initAllMembersView(view);
		// EventBus throws if the same subscriber registers twice, so this check lets view setup
		// run again without failing; the matching unregister is in onDestroy.
		if(!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				// position indexes the adapter's data list, so the cast relies on the adapter
				// holding OrderBean items.
				OrderBean data = (OrderBean) adapter.getData().get(position);
				startActivity(new Intent(getContext(),OrderInfoActivity.class)
						.putExtra("orderId",data.id));
			}
		});
		// Only clicks on the tv_confirm view inside a row reach the child-click listener below.
		adapter.addChildClickViewIds(R.id.tv_confirm);
		adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
			@Override
			public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
				OrderBean data = (OrderBean) adapter.getData().get(position);
				// Kept in a field because the upload finishes later and its success callback reads
				// orderId then; tapping another row first replaces it.
				orderId=data.id;
				// The popup is built once and reused; isShow keeps a second show from stacking on
				// an open one.
				if (picPopup==null){
					picPopup=new PicPopup(getContext());
				}
				if (!picPopup.isShow()){
					new XPopup.Builder(getContext())
							.asCustom(picPopup)
							.show();
				}


				// The listener is set again on each tap: type 1 opens the camera, type 2 the
				// gallery, and any other value does nothing.
				picPopup.setMyOnClickListener(new PicPopup.MyOnClickListener() {
					@Override
					public void click(int type) {

						if (type==1){
							// Single camera capture with no crop or preview; 909 is the request
							// code onActivityResult matches for it.
							PictureSelector.create(OrderFragment.this)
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

						}else if (type==2){
							// Gallery pick of at most one image; 188 is the request code
							// onActivityResult matches for it.
							PictureSelector.create(OrderFragment.this)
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


			}
		});
	}

	/**
	 * Runs on the main thread for every posted RefreshBean, including the one uploadImg posts, and
	 * reloads the list.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refresh(RefreshBean refreshBean) {
		requestDataRefresh();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Unregistering here means the bus drops its reference to this fragment once it is
		// destroyed.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}
	@Override
	protected int provideContentViewId() {
		return R.layout.ui_fragment_smart_common;
	}

	@Override
	protected RecyclerView.LayoutManager provideLayoutManager() {
		return new LinearLayoutManager(getContext());
	}

	@Override
	protected String provideTitle() {
		return  null;
	}

	@Override
	protected OrderAdapter provideAdapter() {
		return new OrderAdapter();
	}


	@Override
	public OrderPresenter createPresenter() {
		return new OrderPresenter();
	}

	/**
	 * Created on the first child click and reused afterwards.
	 */
	PicPopup picPopup;
	/**
	 * Local file path of the picked image; onActivityResult sets it right before calling
	 * uploadImg, which reads it.
	 */
	String localPayPingzheng;
	String orderId;
	/**
	 * Queries the MediaStore DATA column for the URI and returns it from the first row, so a
	 * content URI for an image yields its stored file path. The finally block closes the cursor
	 * even when a step throws.
	 */
	public static String getRealPathFromUri(Context context, Uri uri) {
		Cursor cursor = null;
		try {
			String[] proj = { MediaStore.Images.Media.DATA };
			cursor = context.getContentResolver().query(uri, proj, null, null, null);
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			// With an empty result, moveToFirst returns false and the getString call below throws.
			cursor.moveToFirst();
			return cursor.getString(column_index);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		try {
			if (requestCode == 188) {
				List<LocalMedia> tmGallery = PictureSelector.obtainMultipleResult(data);
				for (LocalMedia localMedia:tmGallery){
					String path = localMedia.getPath().toString();
					// A path starting with content is a content URI rather than a file, so it is
					// resolved to a file path before File can use it.
					if (path.startsWith("content")) {
						Uri uri = Uri.parse(path);
						path = getRealPathFromUri(getContext(), uri);
					}
					localPayPingzheng = path;
					uploadImg();
				}
			}else if (requestCode == 909) {
				List<LocalMedia> tmGallery = PictureSelector.obtainMultipleResult(data);
				// The camera result is read as the single item at index 0.
				String path = tmGallery.get(0).getPath().toString();
				if (path.startsWith("content")) {
					Uri uri = Uri.parse(path);
					path = getRealPathFromUri(getContext(), uri);
				}
				localPayPingzheng = path;
				uploadImg();
			}

		}catch (Exception e){


		}
	}
	public void uploadImg(){

		// The file goes into one multipart form part named image, carrying the file's own name.
		File file=new File(localPayPingzheng);
		RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
		MultipartBody multipartBody = new MultipartBody.Builder()
				.addFormDataPart("image", file.getName(), requestFile)
				.setType(MultipartBody.FORM).build();

		// Two chained requests: changeorder starts only inside the upload's onSuccess, so the
		// order is changed only after the image upload has succeeded.
		HttpUtils.uploadimage(new SubscriberRes<ImageBean>() {
			@Override
			public void onSuccess(@NonNull ImageBean result) {

				Map<String, Object> map2 = new HashMap<>();
				// The change request carries orderId and the uploaded image_path; the map goes
				// through JiamiUtil.jiami before sending.
				map2.put("orderId",orderId);
				map2.put("image_path",result.image_path);
				HttpUtils.changeorder(new SubscriberRes() {
					@Override
					public void onSuccess(@NonNull Object result) {
						// Posting the event reaches every registered RefreshBean subscriber, not
						// just this fragment.
						EventBus.getDefault().post(new RefreshBean());
						ToolsUtils.showSuccess("已重新上传");
						requestDataRefresh();
					}
					@Override
					public void onCompleted() {
						super.onCompleted();
					}
				},JiamiUtil.jiami(map2));

			}
			@Override
			public void onCompleted() {
				super.onCompleted();
			}
		},multipartBody.parts());
	}
}
