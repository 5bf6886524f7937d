/*
 * Runs the checkout screen for cart items that arrive in the intent as "shopList". It asks the
 * presenter for the item list, the order config with its delivery methods, and the shipping
 * address, then shows them in one RecyclerView. The list has a header holding the address and
 * customs-info areas and a footer holding delivery methods, tariff and shipping fee. Three pieces
 * of state are shared: shopList (one id plus express type per item position), addressId and
 * deliveryValue. Whenever one changes, getExpressPrice is called again, and
 * getOrderExpressPriceResult shows the fees and total. Submitting needs an address and customs
 * info, then opens the payment page.
 */
package com.example.jiuguodian.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.DeliveryOrderAdapter;
import com.example.jiuguodian.adapter.OrderJieSuanCarAdapter;
import com.example.jiuguodian.bean.AddressDetailsBean;
import com.example.jiuguodian.bean.AllAddressListBean;
import com.example.jiuguodian.bean.ExpressPriceBean;
import com.example.jiuguodian.bean.OrderConfigBean;
import com.example.jiuguodian.bean.OrderShopCarBean;
import com.example.jiuguodian.bean.PublishTalkBean;
import com.example.jiuguodian.bean.SubmitOrderBean;
import com.example.jiuguodian.persenter.POrderJieSuanCarA;
import com.example.jiuguodian.utils.Logger;
import com.example.jiuguodian.utils.dialog.BottomAddAddressDialog;
import com.example.jiuguodian.utils.dialog.BottomAddMessageDialog;
import com.example.jiuguodian.utils.dialog.BottomPayDialog;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxIDCard;
import com.vondear.rxtool.view.RxToast;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenter comes from newP. Views in the activity layout are bound by Butter Knife, while the
 * header and footer are inflated by hand and looked up with findViewById. Each public ...Result
 * method takes a response bean and changes the screen only when its code is "200".
 */
public class OrderJieSuanCarActivity extends XActivity<POrderJieSuanCarA> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    /**
     * Adapter for the cart items. Its header and footer views are added in initData.
     */
    private OrderJieSuanCarAdapter orderJieSuanAdapter;
    /**
     * Adapter for the delivery-method grid in the footer.
     */
    private DeliveryOrderAdapter deliveryOrderAdapter;

    //选择地址页面对应的请求码
    private int ORDER_REQUEST_CODE = 0x0001;
    /**
     * Starting data list for the item adapter. getShopListResult later replaces the adapter's data
     * through replaceData.
     */
    private List<OrderShopCarBean.CartCommodityListBean> stringList = new ArrayList<>();
    private List<OrderConfigBean.DeliveryListBean> deliveryListBeanList = new ArrayList<>();

    private View headerAdd;
    private LinearLayout addAddressLl;
    private LinearLayout addHaveAddressLl;
    private TextView addressNameAndPhone;
    private TextView addressText;
    private TextView tvOrderConfig;
    private BottomAddAddressDialog bottomAddAddressDialog;
    private BottomAddMessageDialog bottomAddMessageDialog;
    private LinearLayout addAddMessageLl;
    private LinearLayout addHaveMessageLl;
    private TextView messageNameAndNumber;
    private TextView tvMessageName;
    private TextView tvMessageNumber;
    private View bottomFirst;
    /**
     * Index of the checked delivery method. It starts at 0 to match getOrderConfigResult, which
     * checks item 0.
     */
    private int deliveryOldPosition = 0;
    /**
     * Dictionary value of the chosen delivery method. It is null until getOrderConfigResult sets
     * it, so price requests sent earlier pass null.
     */
    private String deliveryValue;
    /**
     * An empty string means no address is chosen yet. onResume and the submit button both test for
     * this.
     */
    private String addressId = "";
    /**
     * Sent with every price and submit request. Entries are replaced by position with fresh beans
     * holding only the item id and express type.
     */
    private List<PublishTalkBean.ListBean> shopList;
    private TextView orderShuiFee;
    private TextView expressPrice;
    @BindView(R.id.all_price)
    TextView allPrice;
    @BindView(R.id.bt_order_submit)
    TextView btOrderSubmit;
    private BottomPayDialog bottomPayDialog;


    //每次回到页面时刷新收货地址
    @Override
    protected void onResume() {
        super.onResume();
        // With no address yet, the whole list is fetched and its first entry becomes the default.
        // Otherwise only the chosen address is reloaded, so edits made on other pages show up when
        // returning here.
        if (RxDataTool.isNullString(addressId)) {
            getP().getAddressListData();
        } else {
            getP().getAddressDetails(addressId);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //关闭滑动返回
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        // Unchecked cast of the intent extra. The set(i) calls later need one entry for every cart
        // item position.
        shopList = (List<PublishTalkBean.ListBean>) getIntent().getSerializableExtra("shopList");
        //请求获取商品的列表
        getP().getOrderShopList(shopList, addressId);
        getP().getOrderData();


        tvTittle.setText("订单结算");
        initAddAddressDialog();
        initAddMessageDialog();
        // The header and footer must be built before they are added to the adapter below.
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        orderJieSuanAdapter = new OrderJieSuanCarAdapter(R.layout.item_order_jiesuan, stringList);
        listRecyclerView.setAdapter(orderJieSuanAdapter);
        initHeaderFirst();
        initBottomFirst();
        orderJieSuanAdapter.addHeaderView(headerAdd);
        orderJieSuanAdapter.addFooterView(bottomFirst);
        // When an item's express option changes, the option now marked as checked is stored in
        // shopList at the same position, and the fees are requested again.
        orderJieSuanAdapter.setSetExpressClickListener(new OrderJieSuanCarAdapter.SetExpressClickListener() {
            @Override
            public void setClick(int position, int childPosition) {

                List<OrderShopCarBean.CartCommodityListBean.ExpressDeliveryList> dataList = orderJieSuanAdapter.getData().get(position).getExpressDeliveryList();
                // Scans all of the item's options. If several are checked, the last one wins. If
                // none is checked, shopList keeps its old entry for that position.
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isCheck()) {
                        PublishTalkBean.ListBean shopBean = new PublishTalkBean.ListBean();
                        shopBean.setExpressType(dataList.get(i).getExpressDelivery());
                        shopBean.setId(orderJieSuanAdapter.getData().get(position).getId());
                        shopList.set(position, shopBean);
                    }
                }

                Logger.d("快递方式1：快递,2：自提  快递方式的点击事件");

                getP().getExpressPrice(shopList, addressId,deliveryValue);
            }
        });
    }

    /**
     * Builds the footer: a two-column grid of delivery methods and the tariff and shipping-fee
     * labels that getOrderExpressPriceResult fills in.
     */
    private void initBottomFirst() {
        bottomFirst = View.inflate(context, R.layout.bottom_order_jiesuan_first, null);
        RecyclerView recyclerView = bottomFirst.findViewById(R.id.delivery_recycler);
        orderShuiFee = bottomFirst.findViewById(R.id.order_shuiFee);
        expressPrice = bottomFirst.findViewById(R.id.express_price);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        deliveryOrderAdapter = new DeliveryOrderAdapter(R.layout.item_order_config, deliveryListBeanList);
        recyclerView.setAdapter(deliveryOrderAdapter);
        deliveryOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the method that is already selected does nothing, so no price request is
                // sent again.
                if (position == deliveryOldPosition) {
                    return;
                }
                // Keeps single selection: the new row is checked, the old row unchecked, both rows
                // refreshed, and the new index remembered.
                OrderConfigBean.DeliveryListBean itembean = deliveryOrderAdapter.getData().get(position);
                OrderConfigBean.DeliveryListBean oldbean = deliveryOrderAdapter.getData().get(deliveryOldPosition);
                itembean.setCheck(true);
                oldbean.setCheck(false);
                deliveryOrderAdapter.notifyItemChanged(position);
                deliveryOrderAdapter.notifyItemChanged(deliveryOldPosition);
                deliveryOldPosition = position;
                deliveryValue = itembean.getDictValue();
                // Value "2" is self pickup, per the log text. Every item's express choice is
                // hidden and its express type cleared. The shipping fee shows 0 at once, and the
                // amounts are asked again for pick-up.
                if (deliveryValue.equals("2")) {
                    List<OrderShopCarBean.CartCommodityListBean> list = orderJieSuanAdapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        orderJieSuanAdapter.getData().get(i).setHide(true);
                        PublishTalkBean.ListBean shopBean = new PublishTalkBean.ListBean();
                        shopBean.setExpressType("");
                        shopBean.setId(orderJieSuanAdapter.getData().get(i).getId());
                        shopList.set(i, shopBean);
                    }
                    orderJieSuanAdapter.notifyDataSetChanged();
                    expressPrice.setText("0元");
                    getP().getExpressPrice(shopList, addressId, deliveryValue);
                } else {
                    // Switching away from pick-up shows the express choices again and resets every
                    // item to its first option, as getShopListResult does on the first load.
                    // get(0) needs at least one option per item.
                    List<OrderShopCarBean.CartCommodityListBean> list = orderJieSuanAdapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        orderJieSuanAdapter.getData().get(i).setHide(false);
                        for (OrderShopCarBean.CartCommodityListBean.ExpressDeliveryList express : orderJieSuanAdapter.getData().get(i).getExpressDeliveryList()) {
                            express.setCheck(false);
                        }
                        orderJieSuanAdapter.getData().get(i).getExpressDeliveryList().get(0).setCheck(true);
                        PublishTalkBean.ListBean shopBean = new PublishTalkBean.ListBean();
                        shopBean.setExpressType(orderJieSuanAdapter.getData().get(i).getExpressDeliveryList().get(0).getExpressDelivery());
                        shopBean.setId(orderJieSuanAdapter.getData().get(i).getId());
                        shopList.set(i, shopBean);
                    }
                    orderJieSuanAdapter.notifyDataSetChanged();
                    Logger.d("快递方式1：快递,2：自提  当快递方式为2（自提）时，列表中的快递方式就要隐藏");
                    getP().getExpressPrice(shopList, addressId, deliveryValue);
                }
            }
        });
    }

    /**
     * Builds the header. The address area and the customs area each have an "add" view and a
     * "have" view, and the result handlers switch which one is visible.
     */
    private void initHeaderFirst() {
        headerAdd = View.inflate(context, R.layout.header_order_jisuan_first, null);
        addAddressLl = headerAdd.findViewById(R.id.ll_add_address);
        addHaveAddressLl = headerAdd.findViewById(R.id.ll_have_address);
        addressNameAndPhone = headerAdd.findViewById(R.id.address_name_and_phone);
        addressText = headerAdd.findViewById(R.id.address_text);
        addAddMessageLl = headerAdd.findViewById(R.id.ll_add_message);
        addHaveMessageLl = headerAdd.findViewById(R.id.ll_have_message);
        messageNameAndNumber = headerAdd.findViewById(R.id.message_name_and_number);
        tvOrderConfig = headerAdd.findViewById(R.id.order_config_tv);
        // With no address, a bottom dialog offers to create one.
        addAddressLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomAddAddressDialog.show();
            }
        });
        addAddMessageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomAddMessageDialog.show();
            }
        });

        // Reopens the customs dialog filled in. The label text "name  number" is split on two
        // spaces, the separator written by the confirm handler, so "Wang  12345X" gives "Wang" and
        // "12345X".
        addHaveMessageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("清关信息 点击弹出弹窗");
                String[] str = messageNameAndNumber.getText().toString().split("  ");
                tvMessageName.setText(str[0]);
                tvMessageNumber.setText(str[1]);
                bottomAddMessageDialog.show();
            }
        });
        // Picking another address opens the address list. The chosen id comes back through
        // onActivityResult with result code 110.
        addHaveAddressLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.newIntent(context).to(AddressListActivity.class).requestCode(ORDER_REQUEST_CODE).launch();
            }
        });

    }

    @Override
    public POrderJieSuanCarA newP() {
        return new POrderJieSuanCarA();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_jie_suan;
    }

    @OnClick({R.id.iv_back, R.id.bt_order_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.bt_order_submit:
                // Holds "name  number" once customs info is confirmed, and stays empty before
                // then.
                String msess = messageNameAndNumber.getText().toString();
                if (RxDataTool.isNullString(addressId)) {
                    RxToast.warning("请填写地址信息");
                    return;
                }
                if (RxDataTool.isNullString(msess)) {
                    RxToast.warning("请填写清关信息");
                    return;
                }
                // Same two-space split as the header click handler. The name goes first and the ID
                // number second.
                String[] str = msess.split("  ");
                getP().getSubmitOrder(addressId, str[0], str[1],deliveryValue, shopList);
                break;
        }
    }


    /**
     * Created only once. "Add" opens AddAddressActivity with an empty addressId. On return,
     * addressId is still "", so onResume reloads the list and the new address becomes the default.
     */
    private void initAddAddressDialog() {
        if (null == bottomAddAddressDialog) {
            bottomAddAddressDialog = new BottomAddAddressDialog(context);
            TextView tvAdd = bottomAddAddressDialog.getTvAdd();
            TextView tvCancel = bottomAddAddressDialog.getTvCancel();

            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Router.newIntent(context).putString("addressId", "").to(AddAddressActivity.class).launch();
                    bottomAddAddressDialog.dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomAddAddressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Customs-info dialog. Its name and number fields are kept in fields so the header click
     * handler can fill them in.
     */
    private void initAddMessageDialog() {
        if (null == bottomAddMessageDialog) {
            bottomAddMessageDialog = new BottomAddMessageDialog(context);
            //控件初始化写在这边
            TextView tvCancel = bottomAddMessageDialog.getTvMessageCancel();
            TextView tvSure = bottomAddMessageDialog.getTvMessageSure();
            tvMessageName = bottomAddMessageDialog.getTvMessageName();
            tvMessageNumber = bottomAddMessageDialog.getTvMessageNumber();

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomAddMessageDialog.dismiss();
                }
            });
            // The number field accepts only digits and 'X' and shows the phone keypad.
            tvMessageNumber.setKeyListener(new NumberKeyListener() {

                // 只允许输入身份证号的字符
                @Override
                protected char[] getAcceptedChars() {
                    char[] numberChars = {
                            '1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'X' };// 设置输入的类型为数字[0-9] 'X'
                    return numberChars;
                }

                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_PHONE;// 电话键盘
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //判断下是不是身份证，如果是身份证的话，判断是否有效身份证号
                    String name = tvMessageName.getText().toString();
                    String number = tvMessageNumber.getText().toString();
                    try {
                        // The number must pass RxIDCard validation. A ParseException is treated as
                        // invalid in the same way. The name is not checked.
                        if (!RxIDCard.IDCardValidate(number)) {
                            RxToast.warning("请输入有效身份证号");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        RxToast.warning("请输入有效身份证号");
                        return;
                    }
                    RxToast.warning("确定");
                    addAddMessageLl.setVisibility(View.GONE);
                    addHaveMessageLl.setVisibility(View.VISIBLE);
                    // Writes name and number joined by two spaces, the format that the submit
                    // button and the header click handler split.
                    messageNameAndNumber.setText(name + "  " + number);
                    bottomAddMessageDialog.dismiss();
                }
            });
        }
    }

    /**
     * 拿到所有的购物车的商品列表
     */
    public void getShopListResult(OrderShopCarBean bean) {
        if ("200".equals(bean.getCode())) {
            List<OrderShopCarBean.CartCommodityListBean> list = bean.getCartCommodityList();
            orderJieSuanAdapter.replaceData(list);
            for (int i = 0; i < list.size(); i++) {
                // get(0) needs every item to have at least one express option.
                orderJieSuanAdapter.getData().get(i).getExpressDeliveryList().get(0).setCheck(true);
                PublishTalkBean.ListBean shopBean = new PublishTalkBean.ListBean();
                shopBean.setExpressType(orderJieSuanAdapter.getData().get(i).getExpressDeliveryList().get(0).getExpressDelivery());
                shopBean.setId(orderJieSuanAdapter.getData().get(i).getId());
                shopList.set(i, shopBean);
            }
            Logger.d("快递方式1：快递,2：自提  商品的列表");
            getP().getExpressPrice(shopList, addressId, deliveryValue);
        }

    }

    /**
     * Shows the order config text and the delivery methods. The first method is checked and
     * becomes deliveryValue, matching deliveryOldPosition 0. An empty list leaves deliveryValue as
     * it was.
     */
    public void getOrderConfigResult(OrderConfigBean bean) {
        if ("200".equals(bean.getCode())) {
            tvOrderConfig.setText(bean.getOrderConfig());
            List<OrderConfigBean.DeliveryListBean> list = bean.getDeliveryList();
            deliveryOrderAdapter.replaceData(list);
            if (list.size() != 0) {
                deliveryOrderAdapter.getData().get(0).setCheck(true);
                deliveryValue = deliveryOrderAdapter.getData().get(0).getDictValue();
                deliveryOrderAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 拿到所有的收货地址，默认显示第一个
     *
     * @param bean
     */
    public void getAddressListResult(AllAddressListBean bean) {
        // A non-empty list makes the first address the default, sets addressId and asks for the
        // fees. An empty list shows the "add address" prompt instead.
        if ("200".equals(bean.getCode())) {
            List<AllAddressListBean.AddressListBean> addressList = bean.getAddressList();
            if (addressList.size() != 0) {
                addAddressLl.setVisibility(View.GONE);
                addHaveAddressLl.setVisibility(View.VISIBLE);
                AllAddressListBean.AddressListBean addressBean = addressList.get(0);
                addressNameAndPhone.setText(addressBean.getName() + "  " + addressBean.getMobile());
                addressText.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getDetailAdd());
                addressId = addressBean.getId();
                Logger.d("快递方式1：快递,2：自提  地址列表");
                getP().getExpressPrice(shopList, addressId,deliveryValue);
            } else {
                addAddressLl.setVisibility(View.VISIBLE);
                addHaveAddressLl.setVisibility(View.GONE);
            }
        }
    }


    //提交订单之后，跳转到支付页面
    public void getSubmitOrderResult(SubmitOrderBean bean) {
        String code = bean.getCode();
        String msg = bean.getMessage();
        if ("200".equals(code)) {
            String orderId = bean.getOrderId();
            Router.newIntent(context).putString("orderId", orderId).putString("type", "J").to(PayActivity.class).launch();
        } else {
            RxToast.warning(msg);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 110 is handled, and requestCode is not compared. data must carry
        // "addressId". onResume runs after this and fetches the same address details again.
        if (resultCode == 110) {
            addressId = data.getStringExtra("addressId");
            getP().getAddressDetails(addressId);
            Logger.d("快递方式1：快递,2：自提  onActivityResult");
            getP().getExpressPrice(shopList, addressId,deliveryValue);
        }

    }

    /**
     * 根据地址id，获取地址的详情
     * @param bean
     */
    public void getAddressResult(AddressDetailsBean bean) {
        // Refreshes the address text only. Visibility stays as it was, and no fee request is sent
        // from here.
        if("200".equals(bean.getCode())){
            AddressDetailsBean.AddressBean addressBean = bean.getAddress();
            addressNameAndPhone.setText(addressBean.getName() + "  " + addressBean.getMobile());
            addressText.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getDetailAdd());
            addressId = addressBean.getId();
        }
    }

    /**
     * 当地址或者配送方式发生改变的时候的获取运费、关税
     * @param bean
     */
    public void getOrderExpressPriceResult(ExpressPriceBean bean) {
        // Shows the shipping fee in yuan, the tariff in its own currency with an approximate yuan
        // value, and the order total in yuan.
        if("200".equals(bean.getCode())){
            expressPrice.setText(bean.getExpressAmount()+"元");
            orderShuiFee.setText(bean.getTariffs()+bean.getCurrency()+"  (约"+bean.getCnyTariffs()+"元)");
            allPrice.setText(bean.getOrderCnyAmount()+"元");
        }
    }
}
