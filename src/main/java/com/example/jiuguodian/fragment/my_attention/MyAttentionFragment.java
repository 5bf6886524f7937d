/*
 * Shows the user's followed items for one category, picked by a type string passed through
 * newInstance, and lets the user unfollow or open an item. initData asks the PMyAttentionF
 * presenter for the list and sets up the RecyclerView adapter. The presenter reports back through
 * getMyAttentionResult, which swaps in the rows. A child click either sends one of three unfollow
 * requests, chosen by type, or opens a shop, TandianActivity or member page. Each unfollow
 * callback shows the server message and, on code "200", fetches the list again for the same type.
 */
package com.example.jiuguodian.fragment.my_attention;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.Constant;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.MyAttentionAdapter;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.bean.MyAttentionListBean;
import com.example.jiuguodian.persenter.PMyAttentionF;
import com.example.jiuguodian.ui.HomepageActivity;
import com.example.jiuguodian.ui.ShopIntroduceActivity;
import com.example.jiuguodian.ui.TandianActivity;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class MyAttentionFragment extends XFragment<PMyAttentionF> {

    /**
     * MyAttentionFragment_ViewBinding fills this from R.id.list_recyclerView and sets it back to
     * null on unbind.
     */
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;

    private MyAttentionAdapter myAttentionAdapter;

    /**
     * Starts empty and is handed to the adapter; rows arrive later through replaceData in
     * getMyAttentionResult.
     */
    private List<MyAttentionListBean.CollectListBean> stringList = new ArrayList<>();
    /**
     * Category key from the arguments. "1", "2" and "3" select the request and navigation
     * branches; any other value, including the default empty string, makes both click cases do
     * nothing.
     */
    private String type;


    /**
     * Keeps pageType in the arguments Bundle under "type", which Android keeps when it recreates
     * the fragment; initData reads it back from there.
     */
    public static MyAttentionFragment newInstance(String pageType) {
        MyAttentionFragment attentionFragment = new MyAttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", pageType);//页面唯一标识
        attentionFragment.setArguments(bundle);
        return attentionFragment;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        type = getArguments().getString("type", "");
        // The token is read once here and captured by the click listener, so every later unfollow
        // sends this value.
        String token = SharedPref.getInstance().getString("token", "");
        // Loads the list for this type; the reply arrives in getMyAttentionResult.
        getP().getMyAttentionList(type);

        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        myAttentionAdapter = new MyAttentionAdapter(R.layout.item_my_attention, stringList);
        listRecyclerView.setAdapter(myAttentionAdapter);



        myAttentionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // All four values come from the adapter's current data at the clicked position, so
                // they match the list from the latest reload.
                String shopId = myAttentionAdapter.getData().get(position).getId();
                String probeShopCityName = myAttentionAdapter.getData().get(position).getProbeShopCityName();
                String shopType = myAttentionAdapter.getData().get(position).getProbeShopType();
                String name = myAttentionAdapter.getData().get(position).getName();
                switch (view.getId()) {
                    // Unfollow: type picks which of three presenter calls runs. The argument order
                    // differs: shopId comes first for "1", but token comes first for "2" and "3".
                    case R.id.cancel_attention:
                        if (type.equals("1")){
                            getP().getMainAttaction(shopId,token,1);
                        }else if (type.equals("2")){
                            getP().getDiscoveryAttention(token,shopId,1);
                        }else if (type.equals("3")){
                            getP().getFindVideoAttention(token,shopId,1);
                        }
                        break;
                    // The image and the name both open the item's page.
                    case R.id.img_bg:
                    case R.id.tv_name:
                        if (type.equals("1")){
                            gotoShop(shopId);
                        }else if (type.equals("2")){
                            // Type "2" puts the item's context into static Constant fields before
                            // launching, so any reader sees the last clicked item.
                            Constant.Shop_Id = shopId;//门店id

                            Constant.LOCATION_CITY = probeShopCityName;
                            // shopType must be a numeric string here, since Integer.valueOf throws
                            // NumberFormatException otherwise.
                            Constant.ProbeShop_Type = Integer.valueOf(shopType);
                            Constant.Search_Name = name;
                            Constant.isShop = true;
                            Constant.isShop1 = true;
                            Constant.isShop2 = true;

                            // Overrides the value set above only for "1": shopType "1" ends as
                            // ProbeShop_Type 0, while "2" stays 2.
                            if ("1".equals(shopType)){
                                Constant.ProbeShop_Type = 0;
                            }
                            Router.newIntent(context)
                                    .putString("shopid", shopId)
                                    .putString("probeShopType", shopType)
                                    .putString("name", name)
                                    .to(TandianActivity.class)
                                    .launch();
                        }else if (type.equals("3")){
                            // Type "3" passes the row id as "memberId" to HomepageActivity.
                            Router.newIntent(context)
                                    .putString("memberId", shopId)
                                    .to(HomepageActivity.class)
                                    .launch();
                        }
                        break;
                    default:
                }
            }
        });
    }

    /**
     * Used only for type "1" rows; sends the id along with fixed extras videoSex "0" and shop "1".
     */
    private void gotoShop(String shopId){
        Intent intent = new Intent(context, ShopIntroduceActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("videoSex", "0");//我的关注-门店
        intent.putExtra("shop", "1");
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_attention;
    }

    @Override
    public PMyAttentionF newP() {
        return new PMyAttentionF();
    }

    /**
     * Replaces every row only when the code is "200"; any other code leaves the current list on
     * screen and shows nothing.
     */
    public void  getMyAttentionResult(MyAttentionListBean bean){
        if ("200".equals(bean.getCode())){
            List<MyAttentionListBean.CollectListBean> collectList = bean.getCollectList();
            myAttentionAdapter.replaceData(collectList);
        }
    }

    /**
     * 主界面 关注/取消关注
     * @param bean
     */
    public void getMainAttactionResult(AppSuccessBean bean) {
        // On "200" this shows the server message as a success and fetches the list again for the
        // same type; otherwise it shows the message as a warning and keeps the list.
        String mCode = bean.getCode();
        String mMessage = bean.getMessage();
        if ("200".equals(mCode)){
            RxToast.success(mMessage);
            getP().getMyAttentionList(type);
        }else{
            RxToast.warning(mMessage);
        }
    }

    /**
     * 发现列表  关注
     */
    public void getDiscoveryAttentionResult(AppSuccessBean bean) {
        // Same handling as getMainAttactionResult, here for the type "2" unfollow reply.
        String mCode = bean.getCode();
        String mMessage = bean.getMessage();
        if ("200".equals(mCode)){
            RxToast.success(mMessage);
            getP().getMyAttentionList(type);
        }else{
            RxToast.warning(mMessage);
        }
    }

    /**
     * 取消关注发现视频
     * @param bean
     */
    public void  getFindVideoAttentionResult(AppSuccessBean bean){
        // Same handling for the type "3" unfollow reply; the refetch keeps type, so the page
        // reloads its own category.
        String mCode = bean.getCode();
        String mMessage = bean.getMessage();
        if ("200".equals(mCode)){
            RxToast.success(mMessage);
            getP().getMyAttentionList(type);
        }else{
            RxToast.warning(mMessage);
        }
    }
}
