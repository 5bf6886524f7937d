/*
 * Robolectric tests that use AppDriver to run the app as a user would, covering addresses, the
 * city of the 探店 feed, shop pages and directions. Each test taps, swipes and types through the
 * app, then checks the text on screen, the last toast and the current activity. The app's city
 * choice lives in static Constant fields that every test shares, so they are reset before and
 * after each test. In each test the driver reaches the tabs first, and later steps depend on the
 * account logged in with PHONE.
 */
package com.example.jiuguodian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.widget.CheckBox;

import com.example.jiuguodian.ui.AddAddressActivity;
import com.example.jiuguodian.ui.AddressListActivity;
import com.example.jiuguodian.ui.AskTheWayKaActivity;
import com.example.jiuguodian.ui.OrderJieSuanActivity;
import com.example.jiuguodian.ui.ShopIntroduceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Addresses (kept, made default, picked in a checkout), the city of the 探店 feed, a shop's page and the way to it. */
@RunWith(RobolectricTestRunner.class)
public class AddressesPlacesShopsTest {
    /**
     * Every test logs in with this same account.
     */
    private static final String PHONE = "13800000001";

    /** Each phone is a new process: the city chosen starts afresh. */
    @Before
    @After
    public void newProcess() {
        // Static fields outlive a single test in the same JVM, so without this reset the 上海市
        // picked in the first test would become the starting city of later ones.
        Constant.LOCATION_CITY = "北京市";
        Constant.LOCATION_CITY_NATION = "中国";
        Constant.CITY = false;
    }

    @Test
    public void addressesAreKeptAndPickedTheCityLeadsTheFeedAndAShopShowsItsGoodsAndTheWayThere() throws Exception {
        // The driver reaches the tabs first and then logs in; each later tap acts on whatever
        // screen is showing at that point.
        AppDriver phone = new AppDriver().toTabs().login(PHONE);

        // buying with no address: one is added from the checkout and shown there
        phone.tap("发现").swipe("videoRecycler", "up").tap("find_details2").tap("tv_buy").tap("半只").tap("goods_sure");
        phone.tap("ll_add_address").tap("tv_add");
        // Saving the address returns straight to the checkout, which the next lines check.
        add(phone, "北京市", "东城区", "张三", "13912345678", "王府井大街1号");
        assertEquals(OrderJieSuanActivity.class, phone.activity().getClass());
        // Each screen line reads "[view id] text", and the name and phone are joined by two
        // spaces.
        assertTrue(phone.screen(), phone.screen().contains("[address_name_and_phone] 张三  13912345678"));

        // another, edited and made default, leads the list; a tap picks the first for this order
        phone.tap("ll_have_address").tap("bt_add_address");
        add(phone, "上海市", "黄浦区", "李四", "13700000000", "南京东路2号");
        // A tap target like "text/id" means the view with that id inside the entry that shows that
        // text.
        phone.tap("李四  13700000000/tv_edit").type("et_detail", "南京东路8号").tap("cb_default").tap("bt_save");
        assertEquals("保存成功", phone.toast());
        String screen = phone.screen();
        // The default address comes first in the list. For a municipality, address_text repeats
        // the city: province 上海市, city 上海市, area 黄浦区 and the detail together give 上海市上海市黄浦区南京东路8号.
        assertTrue(screen, screen.contains("[address_name_and_phone] 李四  13700000000\n  [address_text] 上海市上海市黄浦区南京东路8号\n"
                + "  [tv_edit] 编辑\n  [address_name_and_phone] 张三  13912345678"));
        // When the list is opened from a checkout, tapping an entry picks it for the order and
        // goes back to the checkout.
        phone.tap("张三  13912345678");
        assertEquals(OrderJieSuanActivity.class, phone.activity().getClass());
        assertTrue(phone.screen(), phone.screen().contains("[address_name_and_phone] 张三  13912345678"));

        // from Settings a tap picks nothing; 张三 is no longer the default, and is deleted
        phone.tap("iv_back").back().back().tap("我的").tap("bt_setting").tap("ll_my_address").tap("张三  13912345678");
        // When the list is opened from Settings, tapping an entry picks nothing, so the list stays
        // open.
        assertEquals(AddressListActivity.class, phone.activity().getClass());
        phone.tap("张三  13912345678/tv_edit");
        // Making 李四 the default cleared this flag on 张三.
        assertFalse(((CheckBox) phone.view("cb_default")).isChecked());
        phone.tap("bt_delete");
        assertEquals("删除成功", phone.toast());
        screen = phone.screen();
        assertTrue(screen, screen.contains("[address_name_and_phone] 李四  13700000000") && !screen.contains("张三"));
        phone.tap("iv_back").tap("iv_back");

        // a city picked by its country: the 探店 feed is that city's
        phone.tap("探店").tap("tv_city").tap("中国");
        // Cities are grouped by the first letter of their pinyin: 上海市 gives "shang hai shi", so it
        // falls under S.
        assertTrue(phone.screen(), phone.screen().contains("[tv_letter] S\n  [tv_city_name] 上海市"));
        phone.tap("上海市");
        assertTrue(phone.screen(), phone.screen().contains("[tv_city] 上海市"));
        phone.tap("discovery_details");
        assertTrue(phone.screen(), phone.screen().contains("[discovery_name] 外滩边的本帮菜"));
        phone.tap("iv_back");

        // a shop of a type: its goods, and the way there in the map app from where the phone is
        phone.install("com.autonavi.minimap", "androidamap").location(39.9087, 116.3975, "天安门,北京市");
        // These coordinates and this address are what the route and ka_address checks below
        // expect.
        phone.step("place:39.9139,116.4103,北京市东城区王府井大街138号");
        phone.tap("实体店").tap("main_classify").tap("recommend_store").tap("美食").tap("京味斋");
        assertEquals(ShopIntroduceActivity.class, phone.activity().getClass());
        phone.swipe("list_recyclerView", "up").swipe("list_recyclerView", "up");
        screen = phone.screen();
        assertTrue(screen, screen.contains("[shop_name] 北京烤鸭礼盒\n  [shop_message] 京味斋\n  [shop_name] 京八件糕点"));
        phone.tap("go_map").tap("高德地图");
        String route = phone.otherApp().getData().toString();
        // The route starts at the phone's own position, named 我的位置, and ends at the shop's
        // coordinates.
        assertTrue(route, route.startsWith("androidamap://route?") && route.contains("sname=我的位置&dlat=39.9139&dlon=116.4103"));
        phone.tap("go_way_ka");
        assertEquals(AskTheWayKaActivity.class, phone.activity().getClass());
        assertTrue(phone.screen().contains("[ka_address] 北京市东城区王府井大街138号"));
    }

    @Test
    public void anAddressWithoutANameOrWithAMalformedPhoneIsNotSaved() throws Exception {
        AppDriver phone = new AppDriver().toTabs().login(PHONE);
        phone.tap("我的").tap("bt_setting").tap("ll_my_address").tap("bt_add_address");
        phone.tap("tv_region").tap("北京市").tap("东城区").type("et_mobile", "13912345678").type("et_detail", "王府井大街1号");
        phone.tap("bt_save");
        assertEquals("请填写完整的收货信息", phone.toast());
        phone.type("et_name", "张三").type("et_mobile", "1391234567").tap("bt_save");
        assertEquals("手机号格式不正确", phone.toast());
        assertEquals(AddAddressActivity.class, phone.activity().getClass());
        phone.tap("iv_back");
        assertTrue(phone.screen(), phone.screen().contains("暂无数据"));
    }

    /** Directions need the phone's GPS on and a place its geocoder knows. */
    @Test
    public void theWayToAShopNeedsGpsAndAPlaceTheGeocoderKnows() throws Exception {
        AppDriver phone = new AppDriver().toTabs().install("com.autonavi.minimap", "androidamap");
        LocationManager locations = (LocationManager) phone.activity().getSystemService(Context.LOCATION_SERVICE);
        // GPS is turned off before the tap on go_map, so GpsLocation finds the provider off, shows
        // the toast and opens the location settings.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false); // switched off in the phone's settings
        phone.login(PHONE).tap("实体店").tap("go_introduce").tap("go_map");
        assertEquals("请打开GPS", phone.toast());
        assertFalse(phone.screen(), phone.screen().contains("高德地图"));

        // A position is now known, but the geocoder cannot resolve the shop's address, so no map
        // choice appears and no other app is started.
        phone.location(39.9087, 116.3975, "天安门,北京市").tap("go_map");
        assertFalse("an address the geocoder doesn't know: " + phone.screen(), phone.screen().contains("高德地图"));
        assertNull(phone.otherApp());
    }

    /**
     * Picks the province and then the area in the region picker, fills in the fields and saves,
     * and expects the save to succeed.
     */
    private static void add(AppDriver phone, String province, String area, String name, String mobile, String detail) {
        phone.tap("tv_region").tap(province).tap(area);
        phone.type("et_name", name).type("et_mobile", mobile).type("et_detail", detail).tap("bt_save");
        assertEquals("保存成功", phone.toast());
    }
}
