/*
 * Shows a voucher purchase screen: the presenter is asked for the voucher list for the "nation"
 * extra, and its result fills two adapters, a two-column grid of shops in the outer RecyclerView
 * and, inside a header view, a vertical list of vouchers. Tapping a voucher row toggles its buy
 * flag, the quantity buttons change its qty, and select-all flips every flag. Each of these paths
 * ends in addAllMoney, which recomputes the selected count and both totals and syncs the
 * select-all indicator. The buy button submits the voucher list through the presenter when a token
 * is stored, and the order callback opens the payment screen.
 */
package com.example.jiuguodian.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.MainActivity;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.BuyVoucherListAdapter;
import com.example.jiuguodian.adapter.UsedVoucherShopAdapter;
import com.example.jiuguodian.bean.BuyVoucherListBean;
import com.example.jiuguodian.bean.MainSelectVideoBean;
import com.example.jiuguodian.bean.VoucherBuyOrderBean;
import com.example.jiuguodian.persenter.PBuyVoucherA;
import com.example.jiuguodian.utils.Logger;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*代金券购买页*/
public class BuyVoucherActivity extends XActivity<PBuyVoucherA> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.store_select)
    RelativeLayout storeSelect;
    @BindView(R.id.select_all_tv)
    TextView selectAllTv;
    @BindView(R.id.all_number)
    TextView allNumber;
    @BindView(R.id.all_money)
    TextView allMoney;
    @BindView(R.id.all_last_money)
    TextView allLastMoney;
    @BindView(R.id.bt_buy_voucher)
    TextView btBuyVoucher;

    private BuyVoucherListAdapter buyVoucherListAdapter;
    private View headerBuyVoucher;
    /**
     * Initial backing list for BuyVoucherListAdapter; replaceData later swaps the adapter's
     * contents, so totals are always read through getData() rather than this field.
     */
    private List<BuyVoucherListBean.CouponListBean> couponListBeans = new ArrayList<>();
    private UsedVoucherShopAdapter usedVoucherShopAdapter;
    /**
     * Initial backing list for the shop grid adapter, replaced the same way when the list result
     * arrives.
     */
    private List<BuyVoucherListBean.ProbeShopListBean> probeShopListBeans = new ArrayList<>();

    //记录每个item的选中状态
    private Map<Integer, Boolean> buyMap;

    //全选
    private boolean isCheck = false;

    /**
     * Sum of paymentPrice × qty over voucher rows flagged as bought, shown as the amount to pay.
     */
    BigDecimal payVoucherPrice = BigDecimal.ZERO;
    /**
     * Sum of couponPrice × qty over bought rows, shown struck through next to the payment total.
     */
    BigDecimal trueVoucherPrice = BigDecimal.ZERO;

    /**
     * Number of voucher rows flagged as bought, not the sum of their quantities.
     */
    private int count = 0;
    /**
     * Whether the select-all indicator is on; addAllMoney and the select-all click both set it,
     * and the click reads it to decide which way to flip.
     */
    private boolean currentSelect = false;

    /**
     * Running count of voucher row child clicks, used only in the debug log.
     */
    private int count1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_voucher;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Turns off the swipe-back gesture, so a horizontal swipe does not close this screen.
        mHelper.getSwipeBackLayout().setEnableGesture(false);

        tvTittle.setText("代金券");


        // Whatever getStringExtra returns, including null, is passed on to the presenter to choose
        // the voucher list.
        String nation=getIntent().getStringExtra("nation");
        getP().getBuyVoucherList(nation);

        listRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        usedVoucherShopAdapter = new UsedVoucherShopAdapter(R.layout.item_my_find, probeShopListBeans);
        listRecyclerView.setAdapter(usedVoucherShopAdapter);

        initHeaderVoucher();
        // The voucher list lives in this header, so it scrolls above the shop grid inside the same
        // RecyclerView.
        usedVoucherShopAdapter.addHeaderView(headerBuyVoucher);

        usedVoucherShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes getData(), and the shop at that index is opened by its
                // probeShopId.
                Router.newIntent(context)
                        .putString("probeShopId", usedVoucherShopAdapter.getData().get(position).getProbeShopId())
                        .to(DiscoveryDetailsActivity.class)
                        .launch();
            }
        });


    }


    /**
     * Inflates the header, gives it its own vertical voucher list, and wires the quantity and
     * selection callbacks that keep the totals current.
     */
    private void initHeaderVoucher() {
        headerBuyVoucher = View.inflate(context, R.layout.header_buy_voucher, null);
        RecyclerView list = headerBuyVoucher.findViewById(R.id.list_recyclerView);
        list.setLayoutManager(new LinearLayoutManager(context));
        buyVoucherListAdapter = new BuyVoucherListAdapter(R.layout.item_buy_voucher, couponListBeans);


        list.setAdapter(buyVoucherListAdapter);

        buyVoucherListAdapter.setGoodSelect(new BuyVoucherListAdapter.GoodSelect() {
            @Override
            public void onShopCartAdd(int number, int pos) {
                // number is the row's current qty, so qty 2 becomes 3; totals change only if that
                // row is already bought, because addAllMoney sums bought rows only.
                buyVoucherListAdapter.getData().get(pos).setQty(number + 1);
                addAllMoney();
                buyVoucherListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShopCartSub(int number, int pos) {
                // Quantity has a floor of 1: a minus tap at qty 1 shows a warning and leaves the
                // qty and totals unchanged.
                if (number > 1) {
                    buyVoucherListAdapter.getData().get(pos).setQty(number - 1);
                    addAllMoney();
                    buyVoucherListAdapter.notifyDataSetChanged();
                } else {
                    RxToast.warning("数量已经最低了");
                }
            }
        });


        // Keyed by adapter position; a missing key counts as not bought, so the first tap on any
        // row selects it.
        buyMap = new HashMap<>();

        buyVoucherListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                count1++;
                Logger.d("代金券 点击的第 %s个, 点击 %s 次", position, count1);

                // Toggle rule: no entry or false becomes true, and true becomes false. The bean's
                // buy flag is what addAllMoney reads; the map mirrors it.
                if (buyMap.get(position) == null) {
                    buyVoucherListAdapter.getData().get(position).setBuy(true);
                    buyMap.put(position, true);
                } else {
                    if (buyMap.get(position)) {
                        buyVoucherListAdapter.getData().get(position).setBuy(false);
                        buyMap.put(position, false);
                    } else {
                        buyVoucherListAdapter.getData().get(position).setBuy(true);
                        buyMap.put(position, true);
                    }
                }

                buyVoucherListAdapter.notifyDataSetChanged();

                addAllMoney();
            }
        });


    }


    @Override
    public PBuyVoucherA newP() {
        return new PBuyVoucherA();
    }

    /**
     * Presenter callback for the list request; only code "200" replaces both lists, and any other
     * code leaves the screen as it was.
     */
    public void getBuyVoucherListResult(BuyVoucherListBean buyVoucherListBean) {
        String code = buyVoucherListBean.getCode();
        if ("200".equals(code)) {
            List<BuyVoucherListBean.CouponListBean> couponList = buyVoucherListBean.getCouponList();
            buyVoucherListAdapter.replaceData(couponList);

            List<BuyVoucherListBean.ProbeShopListBean> probeShopList = buyVoucherListBean.getProbeShopList();
            usedVoucherShopAdapter.replaceData(probeShopList);
        }
    }

    /*计算所有的钱*/
    private void addAllMoney() {
        // Example: bought rows with payment "8.8" × 2 and "50" × 1, and coupon "10" × 2 and "60" ×
        // 1, give count 2, pay 67.6 and face value 80.
        List<BuyVoucherListBean.CouponListBean> couponListBeans = buyVoucherListAdapter.getData();

        payVoucherPrice = BigDecimal.ZERO;
        trueVoucherPrice = BigDecimal.ZERO;

        count = 0;
        for (int i = 0; i < couponListBeans.size(); i++) {
            if (couponListBeans.get(i).isBuy()) {
                count++;

                String paymentPrice = couponListBeans.get(i).getPaymentPrice();
                String couponPrice = couponListBeans.get(i).getCouponPrice();

                int qty = couponListBeans.get(i).getQty();

                // Double.parseDouble throws on a null or non-numeric price string, so every bought
                // row needs both prices parseable.
                BigDecimal payPrice = BigDecimal.valueOf(Double.parseDouble(paymentPrice));
                BigDecimal couPrice = BigDecimal.valueOf(Double.parseDouble(couponPrice));


                //选中代金券的总价
                payVoucherPrice = payVoucherPrice.add(payPrice.multiply(BigDecimal.valueOf(qty)));
                trueVoucherPrice = trueVoucherPrice.add(couPrice.multiply(BigDecimal.valueOf(qty)));
            }

        }

        //添加线
        allLastMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        allNumber.setText("" + count);
        allMoney.setText("" + payVoucherPrice);
        allLastMoney.setText("￥" + trueVoucherPrice);

        // The indicator turns on only when every row is bought; an empty list gives 0 == 0 and so
        // also shows as selected.
        if (count == couponListBeans.size()) {
            currentSelect = true;
            storeSelect.setBackgroundResource(R.drawable.shop_select_bg);
            imgSelect.setVisibility(View.VISIBLE);
        } else {
            currentSelect = false;
            storeSelect.setBackgroundResource(R.drawable.shop_unselect_bg);
            imgSelect.setVisibility(View.GONE);
        }

    }


    /**
     * Presenter callback for order submission: on "200" the returned order id goes to payment,
     * otherwise the server message is shown as a warning.
     */
    public void getBuyVoucherOrderResult(VoucherBuyOrderBean voucherBuyOrderBean) {
        String code = voucherBuyOrderBean.getCode();
        String message = voucherBuyOrderBean.getMessage();
        if ("200".equals(code)) {
            String ocCouponId = voucherBuyOrderBean.getOcCouponId();

            // PayActivity receives the order id together with type "V".
            Router.newIntent(context)
                    .putString("orderId", ocCouponId)
                    .putString("type", "V")
                    .to(PayActivity.class)
                    .launch();
        } else {
            RxToast.warning(message);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases every JzvdStd video player, so playback does not continue after the
        // screen is gone.
        JzvdStd.releaseAllVideos();
    }


    @OnClick({R.id.iv_back, R.id.store_select, R.id.select_all_tv, R.id.bt_buy_voucher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back opens MainActivity on tab 1, posts a MainSelectVideoBean with isVideo 1 on
                // the event bus, and then closes this screen.
                Router.newIntent(context).putInt("curr", 1).to(MainActivity.class).launch();

                MainSelectVideoBean isVideo = new MainSelectVideoBean();
                isVideo.setIsVideo(1);
                BusProvider.getBus().post(isVideo);

                Router.pop(context);
                break;
            case R.id.select_all_tv:
            case R.id.store_select:
                // Every row is flipped the same way based on the current select-all state, and
                // buyMap is kept in step so later single taps toggle correctly.
                List<BuyVoucherListBean.CouponListBean> data = buyVoucherListAdapter.getData();//返回当前已有数据集合
                //控制选中状态
                for (int i = 0; i < data.size(); i++) {
                    if (currentSelect) {
                        data.get(i).setBuy(false);
                        buyMap.put(i, false);
                    } else {
                        data.get(i).setBuy(true);
                        buyMap.put(i, true);
                    }
                }
                if (currentSelect) {
                    currentSelect = false;
                    storeSelect.setBackgroundResource(R.drawable.shop_unselect_bg);
                    imgSelect.setVisibility(View.GONE);
                    count = 0;
                } else {
                    currentSelect = true;
                    storeSelect.setBackgroundResource(R.drawable.shop_select_bg);
                    imgSelect.setVisibility(View.VISIBLE);
                    count = data.size();
                }
                // addAllMoney recomputes count and currentSelect from the flags, so the values set
                // just above are confirmed rather than relied on.
                addAllMoney();
                buyVoucherListAdapter.notifyDataSetChanged();
                break;
            //购买
            case R.id.bt_buy_voucher:
                // A missing or empty stored token sends the user to login; otherwise the whole
                // voucher list, including unbought rows with their flags and quantities, goes to
                // the presenter.
                if (RxDataTool.isNullString(SharedPref.getInstance().getString("token", ""))) {
                    Router.newIntent(context).to(LoginActivity.class).launch();
                } else {
                    getP().getSubmitBuyVoucherOrder(buyVoucherListAdapter.getData());
                }
                break;
        }
    }
}
