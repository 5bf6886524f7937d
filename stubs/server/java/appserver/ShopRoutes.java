// Stand-in for the app's server (not served here): shop and goods videos, shops, categories, goods with their specs and SKUs, goods comments, shop follows.
package appserver;

import static appserver.AppServer.map;
import static appserver.AppServer.ok;
import static appserver.AppServer.route;
import static appserver.AppServer.store;
import static appserver.Store.money;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class ShopRoutes {
    /** The attributeIds parameter: {"list":[{"id":attributeValueId}]}. */
    static class IdList {
        List<Entry> list;

        static class Entry {
            String id;
        }
    }

    static void register() {
        // one video per goods; next_offset is the offset of the first video, the answer's next_offset the one after
        route("api/getMediaList", r -> media(r, true, true));
        route("api/getCategoryIdMediaList", r -> media(r, false, true));
        route("api/searchMediaList", r -> media(r, false, true));
        route("api/getShopMediaList", r -> media(r, false, false));

        route("api/getEntrySkuCommentList", r ->
                comments(r, r.need("spuId", "缺少商品"), "spu", "review"));
        route("api/getSkuCommentList", r -> comments(r, goodsId(r.need("spuId", "缺少商品")), "review"));
        route("api/saveEntrySkuComment", r -> {
            Store.Member m = r.member();
            String spuId = r.need("spuId", "缺少商品");
            // 发现 comments on a post under its goodShareId
            if (store.spu(spuId) == null && !store.goodShares.containsKey(spuId)) throw new AppServer.ApiError("商品不存在");
            addComment(m, "spu", spuId, spuId, r.need("text", "请输入评论内容"));
            return ok("message", "评论成功");
        });
        route("api/giveSkuCommentLike", r -> like(r.member(), r.need("skuCommentId", "缺少评论")));

        // shopId: a shop's id, or a store-visit post's (the 探店 feed asks with its probeShopId; the ids don't overlap)
        route("api/getShopCollectStatus", r -> {
            String shopId = r.need("shopId", "缺少门店");
            return ok("isCollect", store.follows(r.viewer(), "shop", shopId) || store.follows(r.viewer(), "probe", shopId) ? 1 : 0);
        });
        route("api/saveShopCollect", r -> {
            Store.Member m = r.member();
            String shopId = r.need("shopId", "缺少门店");
            if (store.shop(shopId) == null) throw new AppServer.ApiError("门店不存在");
            boolean follow = !"1".equals(r.s("isCollect"));
            store.setFollow(m, "shop", shopId, follow);
            return ok("message", follow ? "关注成功" : "取消关注成功");
        });

        route("api/getShopType", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.ShopType t : store.cat.shopTypes) {
                list.add(map("id", t.id, "typeName", t.typeName));
            }
            return ok("shopTypeList", list);
        });
        // StoreListActivity hands its "shopId" extra (the type picked before) to this call
        route("api/getShopList", r -> {
            String type = r.s("shopTypeId", "typeId", "type", "shopId");
            String name = r.s("storeName", "searchName", "name");
            String country = r.s("country");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Shop s : store.cat.shops) {
                if ((type.isEmpty() || type.equals(s.typeId)) && s.storeName.contains(name)
                        && (country.isEmpty() || country.equals(store.country(s.countryId).name))) {
                    list.add(shopMap(s, r.viewer()));
                }
            }
            return ok("shopList", list);
        });
        route("api/getShopDetails", r -> {
            Store.Shop s = store.shop(r.need("shopId", "缺少门店"));
            if (s == null) throw new AppServer.ApiError("门店不存在");
            List<Map<String, Object>> spuList = new ArrayList<>();
            for (Store.Spu spu : store.cat.goods) {
                if (spu.shopId.equals(s.id)) {
                    Map<String, Object> item = map("id", spu.id, "shopId", s.id, "spuName", spu.spuName, "storeName", s.storeName,
                            "masterResourcesUrl", store.url(spu.images.get(0)));
                    item.putAll(prices(spu));
                    spuList.add(item);
                }
            }
            return ok("isCollect", store.follows(r.viewer(), "shop", s.id) ? "1" : "0", "shop", shopMap(s, r.viewer()),
                    "spuList", store.page(spuList, r.i("currentPage", r.i("next_offset", r.i("page", 1)))));
        });

        route("api/getCategoryList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Category c : store.cat.categories) {
                list.add(map("id", c.id, "categoryName", c.name));
            }
            return ok("oneCategoryList", list);
        });
        route("api/getSubordinateCategoryList", r -> {
            String parentId = r.need("parentId", "缺少分类");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Category one : store.cat.categories) {
                if (!one.id.equals(parentId)) continue;
                for (Store.Category two : one.children) {
                    List<Map<String, Object>> three = new ArrayList<>();
                    for (Store.Category c : two.children) {
                        three.add(map("id", c.id, "categoryName", c.name, "categoryImg", store.url(c.image)));
                    }
                    list.add(map("id", two.id, "categoryName", two.name, "categoryList", three));
                }
            }
            return ok("categoryList", list);
        });

        route("api/getSpu", r -> {
            Store.Spu spu = spu(r);
            Store.Shop s = store.shop(spu.shopId);
            Map<String, Object> m = map("id", spu.id, "shopId", s.id, "storeName", s.storeName, "spuName", spu.spuName,
                    "spuNo", spu.spuNo, "spuType", spu.spuType, "spuWeight", String.valueOf(spu.weight), "spuMetering", spu.metering,
                    "spuExplain", spu.explain, "masterResourcesUrl", store.url(spu.images.get(0)), "videoUrl", store.url(spu.video),
                    "groupSize", spu.groupSize, "groupStartTime", spu.groupStartTime, "groupEndTime", spu.groupEndTime, "locality", spu.locality,
                    "point", spu.point, "chineseAddress", s.chineseAddress, "nativeAddress", s.nativeAddress,
                    "openTime", s.openTime, "closeTime", s.closeTime, "businessHours", s.businessHours, "mobile", s.mobile,
                    "latitude", s.latitude, "longitude", s.longitude, "spuStock", store.stock(spu));
            m.putAll(prices(spu));
            List<String> resources = new ArrayList<>();
            resources.add(store.playlist(spu.video));
            for (String image : spu.images) {
                resources.add(store.url(image));
            }
            return ok("spu", m, "groupOrderCount", OrderRoutes.groupOrders(spu.id), "resourcesList", resources);
        });
        route("api/getSkuList", r -> {
            Store.Spu spu = spu(r);
            Store.Sku first = spu.skus.get(0);
            for (Store.Sku s : spu.skus) {
                if (s.stock > 0) {
                    first = s;
                    break;
                }
            }
            List<Map<String, Object>> specs = new ArrayList<>();
            for (Store.Spec spec : spu.specs) {
                List<Map<String, Object>> values = new ArrayList<>();
                for (Store.SpecValue v : spec.values) {
                    values.add(map("attributeValueId", v.id, "attributeValue", v.value, "isCheck", false));
                }
                specs.add(map("attributeId", spec.id, "attributeName", spec.name, "attributeValueList", values));
            }
            Map<String, Object> prices = prices(spu);
            return ok("skuId", first.id, "spuPrice", prices.get("spuPrice"), "spuCnyPrice", prices.get("spuCnyPrice"),
                    "currency", prices.get("currency"), "spuStock", store.stock(spu), "spuAttributeList", specs);
        });
        route("api/getSku", r -> {
            Store.Spu spu = spu(r);
            IdList ids = r.json("attributeIds", IdList.class);
            List<String> wanted = new ArrayList<>();
            if (ids != null && ids.list != null) {
                for (IdList.Entry e : ids.list) {
                    if (e.id != null && !e.id.isEmpty()) wanted.add(e.id);
                }
            }
            Store.Sku found = null;
            for (Store.Sku s : spu.skus) {
                if (s.values.containsAll(wanted) && (found == null || found.stock == 0 && s.stock > 0)) {
                    found = s;
                }
            }
            if (found == null) throw new AppServer.ApiError("该规格暂无商品");
            Store.Country c = store.countryOfShop(spu.shopId);
            return ok("skuId", found.id, "skuNo", found.skuNo, "skuPrice", money(found.price),
                    "skuCnyPrice", money(found.price * c.rate), "skuGroupPrice", money(found.groupPrice),
                    "skuCnyGroupPrice", money(found.groupPrice * c.rate), "currency", c.currency, "skuStock", found.stock,
                    "attribute", Store.attribute(found));
        });
    }

    /** 发现 names a post's goods by the post's goodShareId: the id of the post's goods, else the id itself. */
    private static String goodsId(String id) {
        Store.GoodShare g = store.goodShares.get(id);
        return g != null && !g.spuIds.isEmpty() ? g.spuIds.get(0) : id;
    }

    private static Store.Spu spu(AppServer.Req r) {
        Store.Spu spu = store.spu(goodsId(r.need("spuId", "缺少商品")));
        if (spu == null) throw new AppServer.ApiError("商品不存在");
        return spu;
    }

    /** Lowest regular and group prices of a goods, in its shop's currency and in yuan, and the tariff on the lowest price. */
    static Map<String, Object> prices(Store.Spu spu) {
        double price = Double.MAX_VALUE, group = Double.MAX_VALUE;
        for (Store.Sku s : spu.skus) {
            price = Math.min(price, s.price);
            group = Math.min(group, s.groupPrice);
        }
        Store.Country c = store.countryOfShop(spu.shopId);
        return map("spuPrice", money(price), "spuCnyPrice", money(price * c.rate), "spuGroupPrice", money(group),
                "spuGroupCnyPrice", money(group * c.rate), "spuTariffs", money(price * spu.taxRate),
                "spuCnyTariffs", money(price * spu.taxRate * c.rate), "currency", c.currency);
    }

    static Map<String, Object> shopMap(Store.Shop s, Store.Member viewer) {
        return map("id", s.id, "storeName", s.storeName, "logo", store.url(s.logo), "coverUrl", store.url(s.cover),
                "mediaUrl", store.url(s.video), "fans", s.fans + store.followers("shop", s.id), "mobile", s.mobile,
                "chineseAddress", s.chineseAddress, "nativeAddress", s.nativeAddress, "openTime", s.openTime,
                "closeTime", s.closeTime, "businessHours", s.businessHours, "latitude", s.latitude, "longitude", s.longitude,
                "intro", s.intro, "country", store.country(s.countryId).name, "city", s.city,
                "isCollect", store.follows(viewer, "shop", s.id) ? "1" : "0");
    }

    /** MainVideoBean: goods videos filtered by the call's parameters. */
    private static Map<String, Object> media(AppServer.Req r, boolean bySex, boolean byCountry) {
        String country = byCountry ? r.s("country") : "";
        String sex = bySex ? r.s("sex") : "";
        String name = r.s("spuName");
        String categoryId = r.s("categoryId");
        String shopId = r.s("shopId");
        String spuId = r.s("spuId");
        Store.Member viewer = r.viewer();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.Spu spu : store.cat.goods) {
            Store.Shop s = store.shop(spu.shopId);
            if ((!country.isEmpty() && !country.equals(store.country(s.countryId).name))
                    || (!sex.isEmpty() && !spu.sex.isEmpty() && !sex.equals(spu.sex))
                    || !spu.spuName.contains(name)
                    || (!categoryId.isEmpty() && !spu.categoryId.startsWith(categoryId))
                    || (!shopId.isEmpty() && !shopId.equals(s.id))) {
                continue;
            }
            Map<String, Object> item = map("spuId", spu.id, "shopId", s.id, "storeName", s.storeName, "spuName", spu.spuName,
                    "logo", store.url(s.logo), "coverUrl", store.url(spu.images.get(0)),
                    "masterResourcesUrl", store.url(spu.images.get(0)), "videoUrl", store.url(spu.video),
                    "spuType", spu.spuType, "isLive", s.live == null ? "0" : "1",
                    "roomNo", s.live == null ? "" : s.live.roomNo, "onlineUrl", s.live == null ? "" : store.playlist(s.live.stream),
                    "collectId", "", "isCollect", store.follows(viewer, "shop", s.id) ? 1 : 0, "probeShopId", "", "probeName", "");
            if (spu.id.equals(spuId)) {
                all.add(0, item);
            } else {
                all.add(item);
            }
        }
        int offset = Math.max(0, r.i("next_offset", 0));
        int size = store.cat.settings.pageSize;
        List<Map<String, Object>> list = offset >= all.size() ? new ArrayList<>()
                : new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + size)));
        Map<String, Object> result = map("count", all.size(), "pageSize", size, "pageNumber", offset / size + 1,
                "pages", (all.size() + size - 1) / size, "list", list);
        return ok("next_offset", offset + list.size(), "seek_next_offset", offset + list.size(), "videoResult", result);
    }

    /** A page of comments of these kinds on one target, newest first (MainCommentBean / DiscoveryVideoCommentBean). */
    static Map<String, Object> comments(AppServer.Req r, String targetId, String... kinds) {
        Store.Member viewer = r.viewer();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.Comment c : store.comments) {
            boolean kind = false;
            for (String k : kinds) kind |= k.equals(c.kind);
            if (!kind || !c.targetId.equals(targetId)) continue;
            Store.Member author = store.members.get(c.memberId);
            all.add(map("id", c.id, "memberId", c.memberId, "nickName", author.nickName, "headPortrait", store.url(author.avatar),
                    "text", c.text, "star", c.star == null ? "" : c.star, "resourcesUrl", c.resourcesUrl == null ? "" : c.resourcesUrl,
                    "createTime", c.createTime, "isLike", viewer != null && c.likes.contains(viewer.id) ? 1 : 0, "likes", c.likes.size()));
        }
        Collections.reverse(all);
        return ok("dataSet", map("total", all.size(), "list", store.page(all, r.i("currentPage", 1))));
    }

    static Store.Comment addComment(Store.Member m, String kind, String targetId, String spuId, String text) {
        Store.Comment c = new Store.Comment();
        c.id = store.nextId();
        c.kind = kind;
        c.targetId = targetId;
        c.spuId = spuId;
        c.memberId = m.id;
        c.text = text;
        c.createTime = Store.now();
        store.comments.add(c);
        return c;
    }

    /** Likes a comment, or takes the like back when the member liked it already. */
    static Map<String, Object> like(Store.Member m, String commentId) {
        for (Store.Comment c : store.comments) {
            if (c.id.equals(commentId)) {
                boolean liked = c.likes.remove(m.id);
                if (!liked) {
                    c.likes.add(m.id);
                }
                return ok("message", liked ? "取消点赞" : "点赞成功", "isLike", liked ? 0 : 1, "likes", c.likes.size());
            }
        }
        throw new AppServer.ApiError("评论不存在");
    }
}
