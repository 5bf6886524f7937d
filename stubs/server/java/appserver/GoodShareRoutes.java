// Stand-in for the app's server (not served here): members' shared-goods posts (发现), drafts, personal pages, member follows, uploads.
package appserver;

import static appserver.AppServer.map;
import static appserver.AppServer.ok;
import static appserver.AppServer.route;
import static appserver.AppServer.store;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class GoodShareRoutes {
    /** skuList and fileList of saveGoodShare: {"list":[{"spuId":…}]} and {"list":[{"id":upload key}]}. */
    static class ItemList {
        List<Item> list;

        static class Item {
            String id, spuId;
        }
    }

    static void register() {
        route("api/getGoodShareResourcesList", r -> {
            Store.Member viewer = r.viewer();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Store.GoodShare g : published(null)) {
                Store.Member author = store.members.get(g.memberId);
                all.add(map("goodShareId", g.id, "memberId", g.memberId, "nickName", author.nickName,
                        "headPortrait", store.url(author.avatar), "spuId", g.spuIds.isEmpty() ? "" : g.spuIds.get(0),
                        "title", g.title, "coverUrl", store.url(g.cover), "videoUrl", store.url(g.video),
                        "isCollect", store.follows(viewer, "member", g.memberId) ? 1 : 0));
            }
            return ok("dataSet", map("total", all.size(), "list", store.page(all, r.i("currentPage", 1))));
        });
        route("api/saveFans", r -> {
            Store.Member m = r.member();
            String memberId = r.need("memberId", "缺少用户");
            if (!store.members.containsKey(memberId)) throw new AppServer.ApiError("用户不存在");
            if (memberId.equals(m.id)) throw new AppServer.ApiError("不能关注自己");
            boolean follow = !"1".equals(r.s("isCollect"));
            store.setFollow(m, "member", memberId, follow);
            return ok("message", follow ? "关注成功" : "取消关注成功");
        });
        // fans: "1" while the caller does not follow this member (HomepageActivity then offers 关注), "0" while it does
        route("api/getPersonalCenter", r -> {
            Store.Member viewer = r.viewer();
            String memberId = r.s("memberId");
            Store.Member m = memberId.isEmpty() ? r.member() : store.members.get(memberId);
            if (m == null) throw new AppServer.ApiError("用户不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.GoodShare g : published(m.id)) {
                list.add(map("goodShareId", g.id, "coverUrl", store.url(g.cover), "videoUrl", store.url(g.video)));
            }
            Map<String, Object> members = map("id", m.id, "nickName", m.nickName, "headPortrait", store.url(m.avatar),
                    "fans", store.follows(viewer, "member", m.id) ? "0" : "1",
                    "fansCount", String.valueOf(store.followers("member", m.id)));
            return ok("members", members, "goodShareResourcesCount", String.valueOf(list.size()),
                    "goodShareResourcesList", list);
        });
        route("api/getMyGoodShareList", r -> {
            Store.Member m = r.member();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.GoodShare g : published(m.id)) {
                list.add(map("id", g.id, "goodShareId", g.id, "title", g.title, "content", g.content,
                        "resourcesUrl", store.url(g.images.isEmpty() ? g.cover : g.images.get(0)), "coverUrl", store.url(g.cover),
                        "videoUrl", store.url(g.video), "status", g.status, "createTime", g.createTime));
            }
            return ok("goodShareList", list);
        });
        route("api/getGoodShareDraft", r -> {
            Store.Member m = r.member();
            Store.GoodShare draft = null;
            for (Store.GoodShare g : store.goodShares.values()) {
                if (g.memberId.equals(m.id) && "0".equals(g.status)) draft = g;
            }
            if (draft == null) throw new AppServer.ApiError("暂无草稿");
            List<Map<String, Object>> images = new ArrayList<>();
            for (String key : draft.images) {
                images.add(map("url", store.url(key), "key", key));
            }
            return ok("goodShare", map("id", draft.id, "title", draft.title, "content", draft.content, "address", draft.address),
                    "fileId", draft.fileId, "videoUrl", store.url(draft.video), "resourcesList", images,
                    "shareSkuList", skus(draft));
        });
        route("api/getGoodShare", r -> {
            Store.GoodShare g = store.goodShares.get(r.need("goodShareId", "缺少发现"));
            if (g == null || !"1".equals(g.status)) throw new AppServer.ApiError("内容不存在");
            Store.Member author = store.members.get(g.memberId);
            List<String> resources = new ArrayList<>();
            resources.add(store.playlist(g.video));
            for (String key : g.images) {
                resources.add(store.url(key));
            }
            return ok("goodShare", map("id", g.id, "memberId", g.memberId, "nickName", author.nickName,
                    "headPortrait", store.url(author.avatar), "title", g.title, "content", g.content, "address", g.address,
                    "createTime", g.createTime), "resourcesList", resources, "shareSkuList", skus(g));
        });
        // status "0" saves the member's draft, "1" publishes; goodShareId names the draft being finished
        route("api/saveGoodShare", r -> {
            Store.Member m = r.member();
            String status = "0".equals(r.s("status")) ? "0" : "1";
            String id = r.s("goodShareId");
            Store.GoodShare g = id.isEmpty() ? new Store.GoodShare() : store.goodShares.get(id);
            if (g == null || (!id.isEmpty() && (!g.memberId.equals(m.id) || !"0".equals(g.status)))) {
                throw new AppServer.ApiError("草稿不存在");
            }
            g.title = r.need("title", "请填入标题");
            g.content = r.s("content");
            g.address = r.s("address");
            g.video = r.need("video", "请上传短视频");
            g.fileId = r.s("fileId");
            g.fileSize = r.s("fileSize");
            g.mediaName = r.s("mediaName");
            g.requestId = r.s("requestId");
            g.images = new ArrayList<>();
            ItemList files = r.json("fileList", ItemList.class);
            for (ItemList.Item f : files == null || files.list == null ? new ArrayList<ItemList.Item>() : files.list) {
                g.images.add(f.id);
            }
            g.spuIds = new ArrayList<>();
            ItemList skus = r.json("skuList", ItemList.class);
            for (ItemList.Item s : skus == null || skus.list == null ? new ArrayList<ItemList.Item>() : skus.list) {
                if (store.spu(s.spuId) == null) throw new AppServer.ApiError("商品不存在");
                g.spuIds.add(s.spuId);
            }
            g.cover = !r.s("coverUrl").isEmpty() ? r.s("coverUrl") : g.images.isEmpty() ? "share_cover1.png" : g.images.get(0);
            g.status = status;
            g.createTime = Store.now();
            if (id.isEmpty()) {
                g.id = store.nextId();
                g.memberId = m.id;
                store.goodShares.put(g.id, g);
            }
            return ok("message", "0".equals(status) ? "草稿已保存" : "发布成功", "goodShareId", g.id);
        });

        route("api/uploadCos", r -> {
            Store.Upload u = upload(r);
            return ok("message", "上传成功", "key", u.key, "url", store.url(u.key));
        });
        route("api/uploadVod", r -> {
            Store.Upload u = upload(r);
            return ok("message", "上传成功", "fileId", u.fileId, "fileSize", String.valueOf(u.size), "mediaName", u.name,
                    "mediaUrl", store.url(u.key), "requestId", u.requestId);
        });
    }

    /** Published posts (all members' or one member's), newest first. */
    private static List<Store.GoodShare> published(String memberId) {
        List<Store.GoodShare> list = new ArrayList<>();
        for (Store.GoodShare g : store.goodShares.values()) {
            if ("1".equals(g.status) && (memberId == null || memberId.equals(g.memberId))) list.add(g);
        }
        Collections.reverse(list);
        return list;
    }

    /** The goods linked to a post, as FindTalkDetailsBean/FindTalkDraftBean list them. */
    private static List<Map<String, Object>> skus(Store.GoodShare g) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String spuId : g.spuIds) {
            Store.Spu spu = store.spu(spuId);
            Map<String, Object> prices = ShopRoutes.prices(spu);
            list.add(map("spuId", spu.id, "skuName", spu.spuName, "skuPrice", prices.get("spuPrice"),
                    "cnyPrice", prices.get("spuCnyPrice"), "currency", prices.get("currency"),
                    "masterResourcesUrl", store.url(spu.images.get(0)), "fileKey", spu.images.get(0)));
        }
        return list;
    }

    /** Stores the request's file part in the upload folder; it is then served at upload/<key>. */
    static Store.Upload upload(AppServer.Req r) throws java.io.IOException {
        if (r.file == null) throw new AppServer.ApiError("请选择文件");
        String name = r.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        int dot = name.lastIndexOf('.');
        Store.Upload u = new Store.Upload();
        u.fileId = store.nextId();
        String file = u.fileId + "_" + store.hex(4) + (dot >= 0 ? name.substring(dot) : "");
        Files.write(store.uploadDir.resolve(file), r.file);
        u.key = "upload/" + file;
        u.name = r.fileName;
        u.size = r.file.length;
        u.requestId = store.hex(8);
        return u;
    }
}
