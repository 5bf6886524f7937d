// Stand-in for the app's server (not served here): store-visit (探店) types, posts, details, comments and follows.
package appserver;

import static appserver.AppServer.map;
import static appserver.AppServer.ok;
import static appserver.AppServer.route;
import static appserver.AppServer.store;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ProbeShopRoutes {
    static void register() {
        route("api/getProbeShopType", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Dict d : store.cat.probeShopTypes) {
                list.add(map("dictValue", d.dictValue, "dictLabel", d.dictLabel));
            }
            return ok("probeShopTypeList", list);
        });
        // next_offset is the 1-based page here; with longitude/latitude the nearest come first
        route("api/getProbeShopResourcesList", r -> {
            String city = r.s("city");
            String type = r.s("type");
            String name = r.s("probeShopName");
            Store.Member viewer = r.viewer();
            List<Store.ProbeShop> found = new ArrayList<>();
            for (Store.ProbeShop p : store.cat.probeShops) {
                if ((city.isEmpty() || city.equals(p.city)) && (type.isEmpty() || "0".equals(type) || type.equals(p.type))
                        && (p.probeName.contains(name) || p.storeName.contains(name))) {
                    found.add(p);
                }
            }
            try {
                double lng = Double.parseDouble(r.s("longitude"));
                double lat = Double.parseDouble(r.s("latitude"));
                found.sort((a, b) -> Double.compare(distance(a, lng, lat), distance(b, lng, lat)));
            } catch (NumberFormatException noPosition) {
                // no position sent: catalogue order
            }
            List<Map<String, Object>> all = new ArrayList<>();
            for (Store.ProbeShop p : found) {
                all.add(map("probeShopId", p.id, "probeName", p.probeName, "storeName", p.storeName, "logo", store.url(p.logo),
                        "coverUrl", store.url(p.cover), "videoUrl", store.url(p.video), "type", p.type, "city", p.city,
                        "isCollect", store.follows(viewer, "probe", p.id) ? 1 : 0));
            }
            int page = Math.max(1, r.i("next_offset", 1));
            return ok("next_offset", page + 1, "dataSet", map("total", all.size(), "list", store.page(all, page)));
        });
        route("api/getProbeShop", r -> {
            Store.ProbeShop p = probeShop(r);
            Store.Country c = store.country(p.countryId);
            List<Map<String, Object>> resources = new ArrayList<>();
            List<Map<String, Object>> resourceRows = new ArrayList<>();
            resources.add(map("resourcesUrl", store.url(p.video), "fileId", "probe-" + p.id));
            resourceRows.add(map("id", "probe-" + p.id, "probeShopId", p.id, "resourcesUrl", store.url(p.video),
                    "coverUrl", store.url(p.cover), "resourcesSign", "video", "seqNo", 0));
            for (String image : p.images) {
                resourceRows.add(map("probeShopId", p.id, "resourcesUrl", store.url(image), "coverUrl", store.url(image),
                        "resourcesSign", "image", "seqNo", resourceRows.size()));
            }
            Map<String, Object> shop = map("id", p.id, "type", p.type, "probeName", p.probeName, "storeName", p.storeName,
                    "logo", store.url(p.logo), "chineseAddress", p.chineseAddress, "nativeAddress", p.nativeAddress,
                    "mobile", p.mobile, "openTime", p.openTime, "closeTime", p.closeTime, "businessHours", p.businessHours,
                    "consume", p.consume, "isCoupon", p.isCoupon, "countryId", c.id, "foreignDivisionId", c.id,
                    "foreignDivisionName", c.name, "latitude", String.valueOf(p.latitude), "longitude", String.valueOf(p.longitude),
                    "fans", p.fans + store.followers("probe", p.id), "isDel", 0, "isEnabled", 1,
                    "probeShopResourcesList", resourceRows);
            return ok("isCollect", store.follows(r.viewer(), "probe", p.id) ? "1" : "0", "probeShop", shop,
                    "probeShopResources", resources);
        });
        route("api/saveProbeShopCollect", r -> {
            Store.Member m = r.member();
            Store.ProbeShop p = probeShop(r);
            boolean follow = !"1".equals(r.s("isCollect"));
            store.setFollow(m, "probe", p.id, follow);
            return ok("message", follow ? "关注成功" : "取消关注成功");
        });
        // comments from the video feed and from the details page are one list per post
        AppServer.Route comments = r -> ShopRoutes.comments(r, probeShop(r).id, "probe");
        route("api/getEntryProbeShopCommentList", comments);
        route("api/getProbeShopCommentList", comments);
        AppServer.Route save = r -> {
            Store.Member m = r.member();
            Store.ProbeShop p = probeShop(r);
            ShopRoutes.addComment(m, "probe", p.id, "", r.need("text", "请输入评论内容"));
            return ok("message", "评论成功");
        };
        route("api/saveEntryProbeShopComment", save);
        route("api/saveProbeShopComment", save);
        route("api/giveProbeShopCommentLikes", r -> ShopRoutes.like(r.member(), r.need("probeShopCommentId", "缺少评论")));
    }

    private static Store.ProbeShop probeShop(AppServer.Req r) {
        Store.ProbeShop p = store.probeShop(r.need("probeShopId", "缺少探店"));
        if (p == null) throw new AppServer.ApiError("探店不存在");
        return p;
    }

    private static double distance(Store.ProbeShop p, double lng, double lat) {
        double dLat = Math.toRadians(p.latitude - lat);
        double dLng = Math.toRadians(p.longitude - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * Math.asin(Math.sqrt(h));
    }
}
