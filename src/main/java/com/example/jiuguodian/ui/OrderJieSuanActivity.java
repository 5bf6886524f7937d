/*
 * Checks out one SKU: it loads a priced order, the delivery options and the user's address, lets
 * the user pick a delivery mode, an express option, an address and customs buyer details, then
 * submits and opens payment. Each repricing goes through the presenter's getOrderShopList with the
 * current skuId, addressId, quantity, sign, express value, delivery value and a type flag, and
 * getShopListResult redraws the item row, express fee, tax and total. Address, delivery and
 * express choices live in fields that every later request reuses, so a choice made in one place
 * carries into all later requests. Buyer name and ID number are kept as "name  number" text in the
 * header row, which submit splits on two spaces.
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

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.jiuguodian.R;
import com.example.jiuguodian.adapter.DeliveryOrderAdapter;
import com.example.jiuguodian.adapter.OrderJieSuanAdapter;
import com.example.jiuguodian.bean.AddressDetailsBean;
import com.example.jiuguodian.bean.AllAddressListBean;
import com.example.jiuguodian.bean.OrderConfigBean;
import com.example.jiuguodian.bean.OrderShopBean;
import com.example.jiuguodian.bean.OrderShopBean2;
import com.example.jiuguodian.bean.SubmitOrderBean;
import com.example.jiuguodian.persenter.POrderJieSuanA;
import com.example.jiuguodian.utils.Logger;
import com.example.jiuguodian.utils.dialog.BottomAddAddressDialog;
import com.example.jiuguodian.utils.dialog.BottomAddMessageDialog;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxIDCard;
import com.vondear.rxtool.view.RxToast;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class OrderJieSuanActivity extends XActivity<POrderJieSuanA> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;

    @BindView(R.id.list_recyclerView)
    RecyclerView listRecyclerView;
    @BindView(R.id.bt_order_submit)
    TextView btOrderSubmit;
    @BindView(R.id.all_price)
    TextView allPrice;
    /**
     * Request code for the address list. onActivityResult checks only the result code 110, not
     * this value.
     */
    private int ORDER_REQUEST_CODE = 1;

    private OrderJieSuanAdapter orderJieSuanAdapter;
    private DeliveryOrderAdapter deliveryOrderAdapter;

    /**
     * Header and footer views are inflated by hand in initHeaderFirst and initBottomFirst and
     * attached to the item adapter, so their child views are looked up with findViewById rather
     * than BindView.
     */
    private View headerAdd;
    private View bottomFirst;

    /**
     * Backing list handed to OrderJieSuanAdapter; getShopListResult replaces the adapter data with
     * a single item built from each successful response.
     */
    private List<OrderShopBean.SkuListBean> stringList = new ArrayList<>();
    private List<OrderConfigBean.DeliveryListBean> deliveryListBeanList = new ArrayList<>();

    /**
     * Intent extras "skuId", "number" and "sign" are read once in initData and passed unchanged to
     * every pricing request and to submit.
     */
    private String skuId;
    private String numText;
    private String sign;

    //抬头
    private LinearLayout addAddressLl;   //抬头底部的选择地址
    private LinearLayout addHaveAddressLl;
    private TextView addressNameAndPhone;
    private TextView addressText;
    private LinearLayout addAddMessageLl;
    private LinearLayout addHaveMessageLl;
    private TextView messageNameAndNumber;
    private TextView tvOrderConfig;

    //底部
    private TextView expressPrice;
    private TextView orderShuiFee;

    //添加地址 弹框
    private BottomAddAddressDialog bottomAddAddressDialog;
    //添加 购买人信息弹框
    private BottomAddMessageDialog bottomAddMessageDialog;
    private TextView tvMessageName;
    private TextView tvMessageNumber;

    /**
     * Index of the checked delivery option. It starts at 0, matching the first option that
     * getOrderConfigResult checks.
     */
    private int deliveryOldPosition = 0;

    private int spuQPosition;    //刷新时 记录当前条目的位置

    private int expressQPosition;    //快递选择的position



    /**
     * Empty means no address is chosen yet: onResume then fetches the address list instead of one
     * address's details, and submit stops with a warning.
     */
    private String addressId = "";
    /**
     * dictValue of the checked delivery option. It stays empty until the config response arrives,
     * and initData sends "1" instead of this field.
     */
    private String deliveryValue = "";
    /**
     * Express fee value sent with each pricing request and with submit. It starts at "0" and goes
     * back to "0" when delivery "2" is chosen.
     */
    private String expressValueStr = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_jie_suan;
    }


    private boolean isFisrt = true;

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on each return to the screen, including right after initData. With no address yet,
        // the list is fetched and getAddressListResult adopts its first entry, so an address added
        // through AddAddressActivity can be taken up on return. Otherwise only the chosen
        // address's display is refreshed.
        if (RxDataTool.isNullString(addressId)) {
            getP().getAddressListData();
        } else {
            getP().getAddressDetails(addressId);
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Swipe-back is turned off for this screen.
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        skuId = getIntent().getStringExtra("skuId");
        numText = getIntent().getStringExtra("number");
        sign = getIntent().getStringExtra("sign");

        Logger.d("订单结算第一次请求 ： ");
        // First pricing request, sent before any address is known: addressId is "", express value
        // "0", both positions 0, type 0 and delivery "1".
        getP().getOrderShopList(skuId, addressId, numText, sign, expressValueStr, spuQPosition, spuQPosition, 0,"1");

        // Requests the order config, whose delivery options and config text getOrderConfigResult
        // puts into the footer grid and the header.
        getP().getOrderData();

        tvTittle.setText("订单结算");
        initAddAddressDialog();
        initAddMessageDialog();


        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter also receives sign along with the item layout and backing list.
        orderJieSuanAdapter = new OrderJieSuanAdapter(R.layout.item_order_jiesuan, stringList, sign);
        listRecyclerView.setAdapter(orderJieSuanAdapter);


        initHeaderFirst();

        initBottomFirst();
        
        // The header holds the address and buyer rows and the footer holds the delivery grid and
        // fees, so they sit above and below the item rows.
        orderJieSuanAdapter.addHeaderView(headerAdd);
        orderJieSuanAdapter.addFooterView(bottomFirst);

        // An express choice inside an item stores its value and both positions, then requests with
        // type 1 so that getShopListResult checks the chosen express option again on the rebuilt
        // row.
        orderJieSuanAdapter.setSetExpressClickListener(new OrderJieSuanAdapter.SetExpressClickListener() {
            @Override
            public void setClick(int position, int expressPosition, String expressValue) {
                expressValueStr = expressValue;
                spuQPosition = position;
                expressQPosition = expressPosition;
                Logger.d("订单结算123 点击快递方式");
                getP().getOrderShopList(skuId, addressId, numText, sign, expressValue, spuQPosition, expressQPosition, 1, deliveryValue);
            }
        });

    }


    private void initBottomFirst() {
        bottomFirst = View.inflate(context, R.layout.bottom_order_jiesuan_first, null);
        RecyclerView deliveryRecycler = bottomFirst.findViewById(R.id.delivery_recycler);

        expressPrice = bottomFirst.findViewById(R.id.express_price);
        orderShuiFee = bottomFirst.findViewById(R.id.order_shuiFee);

        // Delivery options are laid out as a two-column grid.
        deliveryRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        deliveryOrderAdapter = new DeliveryOrderAdapter(R.layout.item_order_config, deliveryListBeanList);
        deliveryRecycler.setAdapter(deliveryOrderAdapter);

        deliveryOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already checked option does nothing, so no repricing request is sent
                // for an unchanged mode.
                if (position == deliveryOldPosition) {
                    return;
                }
                // Checks the new option, unchecks the old one and refreshes only those two rows,
                // then records the new index as the checked one.
                OrderConfigBean.DeliveryListBean newD = deliveryOrderAdapter.getData().get(position);
                OrderConfigBean.DeliveryListBean oldD = deliveryOrderAdapter.getData().get(deliveryOldPosition);
                newD.setCheck(true);
                oldD.setCheck(false);
                deliveryOrderAdapter.notifyItemChanged(position);
                deliveryOrderAdapter.notifyItemChanged(deliveryOldPosition);
                deliveryOldPosition = position;
                deliveryValue = newD.getDictValue();

                // For delivery value "2", each item's express choice is hidden and the express fee
                // is forced to "0". That "0" is also what submit sends. Any other value only
                // unhides the items. Either way the order is priced again for the new mode.
                if (deliveryValue.equals("2")) {
                    List<OrderShopBean.SkuListBean> data = orderJieSuanAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        OrderShopBean.SkuListBean skuListBean = data.get(i);
                        skuListBean.setHide(true);
                    }
                    orderJieSuanAdapter.notifyDataSetChanged();
                    expressValueStr = "0";
                    expressPrice.setText("0" + "元");

                } else {
                    List<OrderShopBean.SkuListBean> data = orderJieSuanAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        OrderShopBean.SkuListBean skuListBean = data.get(i);
                        skuListBean.setHide(false);
                    }
                    orderJieSuanAdapter.notifyDataSetChanged();
                }
                // Type 0 here, so getShopListResult marks no express option; its rebuilt row hides
                // express choices only when delivery is "2".
                getP().getOrderShopList(skuId, addressId, numText, sign, expressValueStr, spuQPosition, expressQPosition, 0, deliveryValue);

            }
        });
    }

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


        // Restores the buyer name and ID number last confirmed in the dialog. When both are the
        // empty defaults the text becomes "  " (two spaces), which trims to empty, so submit still
        // asks for buyer details.
        String nameMessage = SharedPref.getInstance().getString("nameMessage", "");
        String numberMessage = SharedPref.getInstance().getString("numberMessage", "");
        SharedPref.getInstance().getString("phoneString", "");

        if (nameMessage != null) {
            Logger.d("订单结算 取sp: nameMessage = %s ,numberMessage = %s", SharedPref.getInstance().getString("nameMessage", ""),
                    SharedPref.getInstance().getString("numberMessage", ""));

            Logger.d("订单结算 显示:  %s", (RxDataTool.isNullString(nameMessage) || RxDataTool.isNullString(numberMessage)));

            messageNameAndNumber.setText(nameMessage + "  " + numberMessage);
        }

        addAddressLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomAddAddressDialog.show();
            }
        });

        // Which buyer row shows depends on idName and idCard, which getSubmitOrderResult stores
        // after a successful order, not on the dialog values restored above.
        String idName = SharedPref.getInstance().getString("idName", "");
        String idCard = SharedPref.getInstance().getString("idCard", "");


        Logger.d("订单结算 显示 idName =  %s , idCard = %s ", idName, idCard);
        if (RxDataTool.isNullString(idName) || RxDataTool.isNullString(idCard)) {
            addAddMessageLl.setVisibility(View.VISIBLE);
            addHaveMessageLl.setVisibility(View.GONE);
        } else {
            addAddMessageLl.setVisibility(View.GONE);
            addHaveMessageLl.setVisibility(View.VISIBLE);
        }

        addAddMessageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomAddMessageDialog.show();
            }
        });

        addHaveMessageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefills the dialog by splitting the shown text on two spaces; for example "Ann
                // 12345X" gives "Ann" and "12345X". Index 1 exists only when the text contains
                // that separator.
                String[] split = messageNameAndNumber.getText().toString().split("  ");
                tvMessageName.setText(split[0]);
                tvMessageNumber.setText(split[1]);
                bottomAddMessageDialog.show();
            }
        });

        addHaveAddressLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the address list for a result; a chosen address comes back through
                // onActivityResult.
                Router.newIntent(context).to(AddressListActivity.class).requestCode(ORDER_REQUEST_CODE).launch();
            }
        });


    }

    @Override
    public POrderJieSuanA newP() {
        return new POrderJieSuanA();
    }

    @OnClick({R.id.bt_order_submit, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Router.pop(context);
                break;
            case R.id.bt_order_submit:
                // Text has the form "name  number", as set by the dialog or restored from
                // SharedPref.
                String messageString = messageNameAndNumber.getText().toString();

                // Checks run in order: address first, then buyer details.
                if (RxDataTool.isNullString(addressId)) {
                    RxToast.warning("请填写地址信息");
                    return;
                }
                Logger.d("订单结算 messageString = %s", messageString.trim());
                if (RxDataTool.isNullString(messageString.trim())) {
                    RxToast.warning("请填写清关信息");
                    return;
                }
                // Part 0 is the name and part 1 the ID number; they are sent with the address,
                // delivery value, express value and the three intent extras.
                String[] splitMessage = messageString.split("  ");

                getP().getSubmitOrder(addressId, splitMessage[0], splitMessage[1], deliveryValue, expressValueStr, skuId, numText, sign);

                break;
        }
    }

    /**
     * 选择地址
     */
    private void initAddAddressDialog() {
        // Built once; the null guard stops the listeners from being attached twice.
        if (bottomAddAddressDialog == null) {
            bottomAddAddressDialog = new BottomAddAddressDialog(context);
            TextView tvAdd = bottomAddAddressDialog.getTvAdd();
            TextView tvCancel = bottomAddAddressDialog.getTvCancel();

            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the add-address screen with an empty addressId. On return, onResume
                    // fetches the list again while no address is chosen.
                    Router.newIntent(context).putString("addressId", "").to(AddAddressActivity.class).launch();
                    bottomAddAddressDialog.dismiss();
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomAddAddressDialog.dismiss();
                }
            });
        }

    }


    /**
     * 填写id
     */
    private void initAddMessageDialog() {
        // Keeps the dialog's name and number fields in fields of this class so the filled buyer
        // row can prefill them before showing the dialog.
        if (bottomAddMessageDialog == null) {
            bottomAddMessageDialog = new BottomAddMessageDialog(context);

            TextView tvMessageCancel = bottomAddMessageDialog.getTvMessageCancel();
            TextView tvMessageSure = bottomAddMessageDialog.getTvMessageSure();
            tvMessageName = bottomAddMessageDialog.getTvMessageName();
            tvMessageNumber = bottomAddMessageDialog.getTvMessageNumber();


            tvMessageCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomAddMessageDialog.dismiss();
                }
            });


            // ID input accepts only digits and uppercase 'X' and asks for a phone-style keypad.
            tvMessageNumber.setKeyListener(new NumberKeyListener() {
                @Override
                protected char[] getAcceptedChars() {
                    char[] numberChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'X'};
                    return numberChars;
                }

                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_PHONE;
                }
            });

            tvMessageSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = tvMessageName.getText().toString();
                    String number = tvMessageNumber.getText().toString();

                    try {
                        // A false result and a ParseException both show the same warning and leave
                        // the dialog open.
                        boolean b = RxIDCard.IDCardValidate(number);
                        if (!b) {
                            RxToast.warning("请输入有效身份证号");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        RxToast.warning("请输入有效身份证号");
                        return;
                    }

                    // Only after validation passes: shows the filled row, saves name and number
                    // under nameMessage and numberMessage, sets the header text and closes the
                    // dialog.
                    addAddMessageLl.setVisibility(View.GONE);
                    addHaveMessageLl.setVisibility(View.VISIBLE);

                    SharedPref.getInstance().putString("nameMessage", tvMessageName.getText().toString());
                    SharedPref.getInstance().putString("numberMessage", tvMessageNumber.getText().toString());

                    Logger.d("订单结算 存入sp: nameMessage = %s ,numberMessage = %s", tvMessageName.getText().toString(),
                            tvMessageNumber.getText().toString());

                    messageNameAndNumber.setText(name + "  " + number);

                    bottomAddMessageDialog.dismiss();
                }
            });


        }

    }

    /**
     * 获取购物单  result
     */
    public void getShopListResult(OrderShopBean orderShopBean, int position, int exPressPosition, int type) {

        Logger.d("订单结算 orderShopBean = %s",orderShopBean.toString());

        String code = orderShopBean.getCode();


        // count grows by one on each response and only numbers the log lines.
        Logger.d("订单结算第 %s 求返回 ：code = %s ", count++, code);
        // Any code other than "200" leaves the current display as it is.
        if ("200".equals(code)) {
            OrderShopBean orderShopBean1 = orderShopBean;

            Logger.d("订单结算第 OrderShopBean =%s ,  OrderShopBean.SkuListBean = %s ,OrderShopBean.getSku = %s",orderShopBean.getCnyTariffs(),
                    (orderShopBean.getSkuList()!=null),(orderShopBean.getSku()!=null));

            List<OrderShopBean.SkuListBean> skuListBeans = new ArrayList<>();

            // The row is built from getSku() alone, so the list always holds exactly one item. Its
            // hide flag is true exactly when the delivery value is "2", matching what the delivery
            // click applies.
            OrderShopBean2.SkuBean sku = orderShopBean1.getSku();
            OrderShopBean.SkuListBean skuListBean1 = new OrderShopBean.SkuListBean(sku.getId(), sku.getMasterResourcesUrl(), sku.getSkuName(), sku.getSkuPrice(), sku.getCnyPrice(), sku.getCurrency(), sku.getSpuMetering(), sku.getSpuWeight(), sku.getSkuGroupPrice(), sku.getCnyGroupPrice(), sku.getSkuNo(), sku.getAttribute(),sku.getSpuName(), sku.getExpressDeliveryList(), "2".equals(deliveryValue));
            skuListBeans.add(skuListBean1);



            Logger.d("订单结算第  求返回 type = %s ", type);
            // For type 1 with an express position above 0, the option at that index in the SKU's
            // express list is checked before the rows are replaced; index 0 is never checked here.
            // Example: a tap on the third option sends type 1 with position 2, so that option
            // shows as checked.
            if (type == 1 && exPressPosition != 0) {
                OrderShopBean.ExpressDeliveryList expressDeliveryList = sku.getExpressDeliveryList().get(exPressPosition);
                expressDeliveryList.setCheck(true);
            }
            orderJieSuanAdapter.replaceData(skuListBeans);

            // Footer shows the express amount; the tax line is tariffs followed directly by the
            // SKU currency, two spaces, then the approximate CNY tax in parentheses. The bottom
            // total shows the order CNY amount.
            expressPrice.setText( orderShopBean1.getExpressAmount() + "元");
            Logger.d("订单结算第  快递金额（） = %s ", orderShopBean1.getExpressAmount());
            orderShuiFee.setText(orderShopBean1.getTariffs()+sku.getCurrency() + "  " + "(约" + orderShopBean1.getCnyTariffs() + "元" + ")");
            allPrice.setText(orderShopBean1.getOrderCnyAmount() + "元");
        }


    }

    /**
     * 获取 快递公司 俄返回 result
     */
    public void getOrderConfigResult(OrderConfigBean orderConfigBean) {
        String code = orderConfigBean.getCode();
        if ("200".equals(code)) {
            // Config text goes into the header row.
            tvOrderConfig.setText(orderConfigBean.getOrderConfig());
            List<OrderConfigBean.DeliveryListBean> deliveryList = orderConfigBean.getDeliveryList();
            deliveryOrderAdapter.replaceData(deliveryList);
            // With at least one option, the first is checked and its dictValue becomes
            // deliveryValue; an empty list leaves deliveryValue unchanged.
            if (deliveryList.size() != 0) {
                OrderConfigBean.DeliveryListBean deliveryListBean = deliveryOrderAdapter.getData().get(0);
                deliveryListBean.setCheck(true);

                deliveryValue = deliveryOrderAdapter.getData().get(0).getDictValue();

                deliveryOrderAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Log counter for pricing responses, starting at 1.
     */
    private int count = 1;

    /**
     * 获取地址列表 result
     */
    public void getAddressListResult(AllAddressListBean allAddressListBean) {


        String code = allAddressListBean.getCode();
        if ("200".equals(code)) {
            List<AllAddressListBean.AddressListBean> addressList = allAddressListBean.getAddressList();
            // Only the first address is adopted: it is shown, its id becomes addressId and the
            // order is repriced with type 1, keeping the stored express choice. An empty list
            // shows the add-address row instead.
            if (addressList.size() != 0) {
                addAddressLl.setVisibility(View.GONE);
                addHaveAddressLl.setVisibility(View.VISIBLE);

                AllAddressListBean.AddressListBean addressListBean = addressList.get(0);

                addressNameAndPhone.setText(addressListBean.getName() + "  " + addressListBean.getMobile());
                addressText.setText(addressListBean.getProvince() + addressListBean.getCity() + addressListBean.getArea() + addressListBean.getDetailAdd());
                addressId = addressListBean.getId();


                Logger.d("订单结算第二次请求 ：");
                getP().getOrderShopList(skuId, addressId, numText, sign, expressValueStr, spuQPosition, expressQPosition, 1, deliveryValue);

            } else {
                addAddressLl.setVisibility(View.VISIBLE);
                addHaveAddressLl.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 提交订单 返回 result
     */
    public void getSubmitOrderResult(SubmitOrderBean submitOrderBean, String idName, String idCard) {
        String code = submitOrderBean.getCode();

        Logger.d("RYQ_LOG 提交订单 code = %s", code);
        String message = submitOrderBean.getMessage();
        // On "200", idName and idCard are saved so the filled buyer row shows next time, and
        // PayActivity opens with the returned orderId and type "J". Otherwise the server message
        // is shown as a warning.
        if ("200".equals(code)) {
            SharedPref.getInstance().putString("idName", idName);
            SharedPref.getInstance().putString("idCard", idCard);


            String orderId = submitOrderBean.getOrderId();
            Router.newIntent(context).putString("orderId", orderId).putString("type", "J").to(PayActivity.class).launch();

        } else {
            RxToast.warning(message);
        }


    }

    //activity 之间的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 110 is handled and the request code is not checked. The new addressId
        // is used to reprice with type 0 and to fetch its details; onResume, which Android runs
        // after this, requests the same details again.
        if (resultCode == 110) {
            addressId = data.getStringExtra("addressId");
            getP().getOrderShopList(skuId, addressId, numText, sign, expressValueStr, spuQPosition, expressQPosition, 0, deliveryValue);
            getP().getAddressDetails(addressId);
        }
    }

    /**
     * Refreshes the shown address and addressId from one address's details without repricing.
     */
    public void getAddressResult(AddressDetailsBean addressDetailsBean) {
        String code = addressDetailsBean.getCode();
        if ("200".equals(code)) {
            AddressDetailsBean.AddressBean addressList = addressDetailsBean.getAddress();

            addressNameAndPhone.setText(addressList.getName() + "  " + addressList.getMobile());
            addressText.setText(addressList.getProvince() + addressList.getCity() + addressList.getArea() + addressList.getDetailAdd());
            addressId = addressList.getId();

        }
    }


}
