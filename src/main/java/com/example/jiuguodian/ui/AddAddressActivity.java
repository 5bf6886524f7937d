/*
 * Consignee address form. initData reads the addressId extra: empty means a new address, otherwise
 * the presenter loads the stored one and getAddressResult fills the form. The region picker is
 * three lists that initRegion builds from a JSON resource, and picking an area sets divisionCode
 * and the region text. Save checks the fields and sends them with divisionCode and the default
 * flag. Save and delete replies toast the server message and close the screen only on code "200".
 */
package com.example.jiuguodian.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.bean.AddressDetailsBean;
import com.example.jiuguodian.bean.AppDeleteBean;
import com.example.jiuguodian.bean.AppSuccessBean;
import com.example.jiuguodian.persenter.PAddAddressA;
import com.example.jiuguodian.utils.select_city.AddressBean;
import com.example.jiuguodian.utils.select_city.AreaAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * New consignee address (extra "addressId" empty) or edit/delete of the one with that id. The region
 * comes from res/raw/region.json: province, city, then area, whose code is sent as divisionCode.
 */
public class AddAddressActivity extends XActivity<PAddAddressA> {

    private EditText etName;
    private EditText etMobile;
    private EditText etDetail;
    private TextView tvRegion;
    private LinearLayout llRegion;
    private CheckBox cbDefault;

    /**
     * Holds "" for a new address and the stored id otherwise; it is never null after initData.
     */
    private String addressId;
    /**
     * Stays "" until an area is tapped or the detail reply supplies it; save is refused while it
     * is empty.
     */
    private String divisionCode = "";
    /**
     * provinceLabel and cityLabel hold the labels of the current picks; the adapters compare each
     * row against them to colour it, and null matches no row.
     */
    private String provinceLabel;
    private String cityLabel;

    /**
     * Kept as fields because the province listener and selectCity replace their data after
     * initRegion returns.
     */
    private BaseQuickAdapter<AddressBean.CityBean, BaseViewHolder> cityAdapter;
    private AreaAdapter areaAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        addressId = getIntent().getStringExtra("addressId");
        // A missing extra is normalised to "", so the mode check, the delete call and the save
        // call all see one form.
        if (addressId == null) {
            addressId = "";
        }
        etName = findViewById(R.id.et_name);
        etMobile = findViewById(R.id.et_mobile);
        etDetail = findViewById(R.id.et_detail);
        tvRegion = findViewById(R.id.tv_region);
        llRegion = findViewById(R.id.ll_region);
        cbDefault = findViewById(R.id.cb_default);
        TextView tvTittle = findViewById(R.id.tv_tittle);
        TextView btDelete = findViewById(R.id.bt_delete);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> Router.pop(context));

        if (RxDataTool.isNullString(addressId)) {
            tvTittle.setText("新增收货地址");
        } else {
            tvTittle.setText("编辑收货地址");
            btDelete.setVisibility(View.VISIBLE);
            // The reply arrives in getAddressResult, which overwrites the form fields.
            getP().getAddressDetails(addressId);
        }

        initRegion();
        // The region text toggles the picker panel between visible and gone.
        tvRegion.setOnClickListener(v -> llRegion.setVisibility(llRegion.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // The button is made visible only in edit mode, so addressId is non-empty here; the reply
        // arrives in getDeleteData.
        btDelete.setOnClickListener(v -> getP().getDeleteAddress(addressId));
        findViewById(R.id.bt_save).setOnClickListener(v -> {
            String name = etName.getText().toString().trim();
            String mobile = etMobile.getText().toString().trim();
            String detail = etDetail.getText().toString().trim();
            // Fields are trimmed first, so whitespace-only input counts as empty.
            if (RxDataTool.isNullString(name) || RxDataTool.isNullString(mobile) || RxDataTool.isNullString(detail)) {
                RxToast.warning("请填写完整的收货信息");
                return;
            }
            if (RxDataTool.isNullString(divisionCode)) {
                RxToast.warning("请选择所在地区");
                return;
            }
            // For a new address addressId is "", and the checkbox supplies the default flag as a
            // boolean.
            getP().getAddConsigneeAddress(addressId, name, mobile, divisionCode, detail, cbDefault.isChecked());
        });
    }

    /**
     * 省 / 市 / 区 三列: a province fills the cities, a city fills the areas, an area is the choice.
     */
    private void initRegion() {
        // The whole resource is parsed as UTF-8 into a list of provinces, each holding its cities
        // and each city its areas.
        InputStreamReader regionReader = new InputStreamReader(getResources().openRawResource(R.raw.region), StandardCharsets.UTF_8);
        List<AddressBean> provinces;
        try {
            provinces = new Gson().fromJson(
                    regionReader,
                    new TypeToken<List<AddressBean>>() {
                    }.getType());
        } finally {
            try {
                regionReader.close();
            } catch (IOException ignored) {
            }
        }
        RecyclerView provinceRecycler = findViewById(R.id.province_recycler);
        RecyclerView cityRecycler = findViewById(R.id.city_recycler);
        RecyclerView areaRecycler = findViewById(R.id.area_recycler);
        provinceRecycler.setLayoutManager(new LinearLayoutManager(context));
        cityRecycler.setLayoutManager(new LinearLayoutManager(context));
        areaRecycler.setLayoutManager(new LinearLayoutManager(context));

        BaseQuickAdapter<AddressBean, BaseViewHolder> provinceAdapter = new BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.item_text, provinces) {
            @Override
            protected void convert(BaseViewHolder helper, AddressBean item) {
                helper.setText(R.id.textview, item.getLabel());
                // The chosen province is drawn in #65C15C and every other row in #444444; a null
                // provinceLabel matches nothing.
                helper.setTextColor(R.id.textview, Color.parseColor(item.getLabel().equals(provinceLabel) ? "#65C15C" : "#444444"));
            }
        };
        // Starts empty and is filled only when a province is tapped.
        cityAdapter = new BaseQuickAdapter<AddressBean.CityBean, BaseViewHolder>(R.layout.item_text, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, AddressBean.CityBean item) {
                helper.setText(R.id.textview, item.getLabel());
                helper.setTextColor(R.id.textview, Color.parseColor(item.getLabel().equals(cityLabel) ? "#65C15C" : "#444444"));
            }
        };
        areaAdapter = new AreaAdapter(R.layout.item_text, new ArrayList<>());
        provinceRecycler.setAdapter(provinceAdapter);
        cityRecycler.setAdapter(cityAdapter);
        areaRecycler.setAdapter(areaAdapter);

        // A province of one city (北京市, 上海市) shows that city's areas at once.
        provinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            provinceLabel = provinceAdapter.getData().get(position).getLabel();
            // Redraws every row so that the previous province loses its highlight.
            provinceAdapter.notifyDataSetChanged();
            cityAdapter.replaceData(provinceAdapter.getData().get(position).getChildren());
            if (cityAdapter.getData().size() == 1) {
                selectCity(0);
            } else {
                // With several cities, nothing is chosen yet, so the old city label and its areas
                // are cleared.
                cityLabel = null;
                areaAdapter.replaceData(new ArrayList<>());
            }
        });
        cityAdapter.setOnItemClickListener((adapter, view, position) -> selectCity(position));
        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<AddressBean.CityBean.AreaBean> areas = areaAdapter.getData();
            for (int i = 0; i < areas.size(); i++) {
                // Marks only the tapped area, so exactly one area carries the status flag.
                areas.get(i).setStatus(i == position);
            }
            areaAdapter.notifyDataSetChanged();
            // The area's value is the code the save request sends as divisionCode.
            divisionCode = areas.get(position).getValue();
            // Labels are joined with single spaces, so the picks A, B and C show as "A B C".
            tvRegion.setText(provinceLabel + " " + cityLabel + " " + areas.get(position).getLabel());
            llRegion.setVisibility(View.GONE);
        });
    }

    /**
     * Called both from a city tap and from a province that has one city; it records the label,
     * redraws the cities and loads that city's areas.
     */
    private void selectCity(int position) {
        cityLabel = cityAdapter.getData().get(position).getLabel();
        cityAdapter.notifyDataSetChanged();
        areaAdapter.replaceData(cityAdapter.getData().get(position).getChildren());
    }

    @Override
    public PAddAddressA newP() {
        return new PAddAddressA();
    }

    /**
     * 保存地址 result
     */
    public void getAppendAddressResult(AppSuccessBean appSuccessBean) {
        // The code is compared as the string "200". On success the screen toasts and closes;
        // otherwise it warns with the server message and stays open.
        if ("200".equals(appSuccessBean.getCode())) {
            RxToast.success(appSuccessBean.getMessage());
            Router.pop(context);
        } else {
            RxToast.warning(appSuccessBean.getMessage());
        }
    }

    /**
     * 删除地址 result
     */
    public void getDeleteData(AppDeleteBean appDeleteBean) {
        // Same rule as for saving: only "200" closes the screen.
        if ("200".equals(appDeleteBean.getCode())) {
            RxToast.success(appDeleteBean.getMessage());
            Router.pop(context);
        } else {
            RxToast.warning(appDeleteBean.getMessage());
        }
    }

    /**
     * 地址详情 result: fills the form of the address being edited.
     */
    public void getAddressResult(AddressDetailsBean addressDetailsBean) {
        // Any other code leaves the form as the user sees it.
        if ("200".equals(addressDetailsBean.getCode())) {
            AddressDetailsBean.AddressBean address = addressDetailsBean.getAddress();
            etName.setText(address.getName());
            etMobile.setText(address.getMobile());
            etDetail.setText(address.getDetailAdd());
            // The region text uses the same space-joined format as the picker.
            tvRegion.setText(address.getProvince() + " " + address.getCity() + " " + address.getArea());
            // Taking the stored code lets the user save without picking the region again.
            divisionCode = address.getDivisionCode();
            // Only the string "1" checks the default box.
            cbDefault.setChecked("1".equals(address.getIsDefault()));
        }
    }
}
