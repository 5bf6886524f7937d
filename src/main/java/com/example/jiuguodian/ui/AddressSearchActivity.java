/*
 * Searches places by text. The search button or the keyboard's search action calls search, which
 * runs Geocoder on a worker thread and posts up to ten results to the list on the main thread.
 * Each row shows the first address line. A tap opens a geo: URI in any app that handles it, or
 * warns when none does.
 */
package com.example.jiuguodian.ui;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.jiuguodian.R;
import com.example.jiuguodian.persenter.PAddressSearchA;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 地址搜索: the places the device's geocoder finds for the text typed; a place opens in the map app.
 */
public class AddressSearchActivity extends XActivity<PAddressSearchA> {

    private EditText etSearch;
    /**
     * Holds android.location.Address results, replaced wholesale on each search.
     */
    private BaseQuickAdapter<Address, BaseViewHolder> addressAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mHelper.getSwipeBackLayout().setEnableGesture(false);
        TextView tvTittle = findViewById(R.id.tv_tittle);
        tvTittle.setText("地址搜索");
        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.iv_back).setOnClickListener(v -> Router.pop(context));
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the search action; any other action returns false and gets
            // the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

        RecyclerView listRecyclerView = findViewById(R.id.list_recyclerView);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addressAdapter = new BaseQuickAdapter<Address, BaseViewHolder>(R.layout.item_text, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Address item) {
                // Only the first address line is shown, and the same line becomes the map query.
                helper.setText(R.id.textview, item.getAddressLine(0));
            }
        };
        listRecyclerView.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            Address place = addressAdapter.getData().get(position);
            // For example, latitude 30.5, longitude 120.1 and the line "A B" give
            // "geo:30.5,120.1?q=A%20B".
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + place.getLatitude() + "," + place.getLongitude()
                    + "?q=" + Uri.encode(place.getAddressLine(0))));
            // resolveActivity returns null when no installed app handles the URI; starting the
            // intent anyway would throw ActivityNotFoundException.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                RxToast.warning("未找到地图应用");
            }
        });
    }

    private void search() {
        String text = etSearch.getText().toString().trim();
        // Blank or whitespace-only text is refused before any thread starts.
        if (RxDataTool.isNullString(text)) {
            RxToast.warning("请输入地址");
            return;
        }
        // the lookup blocks, often on the network: it runs on a worker thread, the list is filled on the main one
        new Thread(() -> {
            // Stays null when Geocoder.isPresent() is false, which then counts as no results.
            List<Address> found = null;
            try {
                if (Geocoder.isPresent()) {
                    // Asks the geocoder for at most 10 matches.
                    found = new Geocoder(context).getFromLocationName(text, 10);
                }
            } catch (IOException e) {
                // The toast is posted to the main thread, and the list keeps its previous results.
                runOnUiThread(() -> RxToast.warning("地址搜索失败"));
                return;
            }
            // the geocoder answers null or an empty list when it finds nothing
            List<Address> places = found == null ? new ArrayList<>() : found;
            runOnUiThread(() -> {
                // Replacing rather than adding drops the previous search's rows, even when nothing
                // was found.
                addressAdapter.replaceData(places);
                if (places.isEmpty()) {
                    RxToast.info("未找到该地址");
                }
            });
        }).start();
    }

    @Override
    public PAddressSearchA newP() {
        return new PAddressSearchA();
    }
}
