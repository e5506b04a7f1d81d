/*
 * Shows one category of items in a four-column swipe-refresh grid and plays an item's video when
 * it is tapped. getInstance stores the category's styleId in the arguments, and initAllMembersView
 * passes it to setCondition ahead of the base class setup. The presenter, adapter, layout manager
 * and layout come from the create and provide overrides. A tap looks up the bean at that position,
 * turns its video_path into a path with TextUtil.getImagePath and hands it to RoomClient.
 */
package com.ixvafen.tangyu.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eduhdsdk.room.RoomClient;
import com.ixvafen.tangyu.R;
import com.ixvafen.tangyu.adapter.FaxianAdapter;
import com.ixvafen.tangyu.base.BaseApp;
import com.ixvafen.tangyu.base.MySwipeRefreshFragment;
import com.ixvafen.tangyu.bean.FaxianBean;
import com.ixvafen.tangyu.presenter.FaxianPresenter;
import com.ixvafen.tangyu.utils.StringUtil;
import com.ixvafen.tangyu.utils.TextUtil;

import java.util.HashMap;

public class Home_FaxianFragment extends MySwipeRefreshFragment<FaxianPresenter,
        FaxianAdapter, FaxianBean> {

    /**
     * Android keeps a fragment's arguments across recreation, so styleId survives where a
     * constructor parameter would not.
     */
    public static Fragment getInstance(String styleId) {
        Fragment fragment = new Home_FaxianFragment();
        Bundle bundle = new Bundle();
        bundle.putString("styleId",styleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(View view) {
        // An instance not made through getInstance has null arguments, and this line then throws.
        setCondition(getArguments().getString("styleId"));
        super.initAllMembersView(view);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener's adapter parameter shadows the field; position indexes that
                // adapter's current data list.
                FaxianBean bean= (FaxianBean) adapter.getData().get(position);
                joinPlayMp4Back( TextUtil.getImagePath(bean.video_path));
            }
        });
    }

    public void joinPlayMp4Back(String path) {
        RoomClient.getInstance().joinPlayMp4Back(getActivity(), path);
    }
    /**
     * Builds the room options: serial and password as given, a fixed host with port 443, the
     * user's nickname or a fixed default name when it is empty, and fixed userrole and clientType
     * values.
     */
    public void joinRoom(String serial, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("serial", serial); // 房间号码
        params.put("password", password); // 房间密码
        params.put("host", "global.talk-cloud.net");    // 域名
        params.put("port", 443);   // 端口
        params.put("nickname", StringUtil.isEmpty(BaseApp.getmUtil().getUserinfo().nickName) ? "堂语同学" : BaseApp.getmUtil().getUserinfo().nickName);
        params.put("userrole", 2); // 角色
        params.put("clientType", "2"); // 客户类型
        RoomClient.getInstance().joinRoom(getActivity(), params);
    }

    @Override
    public FaxianPresenter createPresenter() {
        return new FaxianPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Four equal-width columns per row.
        return new GridLayoutManager(getContext(),4);
    }

    @Override
    protected FaxianAdapter provideAdapter() {
        return new FaxianAdapter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home_faxian;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
}
