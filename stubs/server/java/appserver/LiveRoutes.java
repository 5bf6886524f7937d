// Stand-in for the app's server (not served here): live rooms on air and the goods of a room.
package appserver;

import static appserver.AppServer.map;
import static appserver.AppServer.ok;
import static appserver.AppServer.route;
import static appserver.AppServer.store;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class LiveRoutes {
    static void register() {
        route("api/liveOnlineList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Shop s : store.cat.shops) {
                if (s.live != null) {
                    list.add(map("roomNo", s.live.roomNo, "onlineUrl", store.playlist(s.live.stream), "title", s.live.title,
                            "coverUrl", store.url(s.live.cover), "shopId", s.id, "storeName", s.storeName, "logo", store.url(s.logo)));
                }
            }
            return ok("onlineList", store.page(list, r.i("currentPage", r.i("page", 1))));
        });
        // the goods on sale in a live room: its shop's goods
        route("api/getLiveSpuList", r -> {
            String roomNo = r.need("roomNo", "缺少直播间");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Shop s : store.cat.shops) {
                if (s.live == null || !s.live.roomNo.equals(roomNo)) continue;
                for (Store.Spu spu : store.cat.goods) {
                    if (spu.shopId.equals(s.id)) {
                        Map<String, Object> prices = ShopRoutes.prices(spu);
                        list.add(map("spuId", spu.id, "spuName", spu.spuName, "spuPrice", prices.get("spuPrice"),
                                "spuCnyPrice", prices.get("spuCnyPrice"), "currency", prices.get("currency"),
                                "masterResourcesUrl", store.url(spu.images.get(0))));
                    }
                }
            }
            return ok("dataSet", map("total", list.size(), "list", store.page(list, r.i("currentPage", r.i("page", 1)))));
        });
    }
}
