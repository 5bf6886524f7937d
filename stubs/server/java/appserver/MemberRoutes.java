// Stand-in for the app's server (not served here): launch ad and version, SMS codes and login, profile, follows, addresses, wallet, feedback, messages, IM signature.
package appserver;

import static appserver.AppServer.map;
import static appserver.AppServer.ok;
import static appserver.AppServer.route;
import static appserver.AppServer.store;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class MemberRoutes {
    static void register() {
        route("api/getFirstAd", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Ad ad : store.cat.ads) {
                list.add(map("adImgUrl", store.url(ad.image), "displayTime", ad.displayTime));
            }
            return ok("adList", list);
        });
        AppServer.intCodeRoute("api/updateApp", r -> {
            Store.Version v = store.cat.version;
            boolean older = compareVersions(r.s("version"), v.android_version) < 0;
            return ok("message", older ? "发现新版本" : "已是最新版本", "android_version", v.android_version,
                    "apk_url", store.url(v.apk), "android_log", v.android_log, "update", older,
                    "android_constraint", older && v.android_constraint);
        });

        // the code goes to the server's log, as an SMS gateway would send it
        route("api/sendSms", r -> {
            String phone = phone(r);
            String code = store.digits(4 + store.random.nextInt(3));
            store.smsCodes.put(phone, code);
            store.smsExpiry.put(phone, System.currentTimeMillis() + store.cat.settings.smsValidMinutes * 60000L);
            System.out.println("SMS code for " + phone + ": " + code);
            return ok("message", "验证码已发送");
        });
        route("api/login", r -> {
            String phone = phone(r);
            checkSms(phone, r.s("mobileCode", "code", "smsCode"));
            Store.Member m = memberByPhone(phone);
            return loggedIn(m, store.login(m), "登录成功");
        });
        // stand-in for WeChat sign-in: the auth code names a WeChat user; an unbound one must bind a phone next
        route("api/wxlogin", r -> {
            String extId = "wx" + Store.md5(r.need("code", "缺少授权码")).substring(0, 16).toLowerCase();
            Store.Member m = store.members.get(store.wechatMembers.get(extId));
            if (m == null) {
                return ok("message", "请绑定手机号", "memberExtId", extId, "isBind", "0");
            }
            Map<String, Object> answer = loggedIn(m, store.login(m), "登录成功");
            answer.put("memberExtId", extId);
            answer.put("isBind", "1");
            return answer;
        });
        route("api/wxBingPhone", r -> {
            String phone = phone(r);
            String extId = r.need("memberExtId", "请先进行微信授权");
            checkSms(phone, r.s("mobileCode", "code"));
            Store.Member m = memberByPhone(phone);
            store.wechatMembers.put(extId, m.id);
            return loggedIn(m, store.login(m), "绑定成功");
        });

        route("api/reviseProfilePhoto", r -> {
            Store.Member m = r.member();
            m.avatar = GoodShareRoutes.upload(r).key;
            return ok("message", "头像修改成功", "headPortrait", store.url(m.avatar));
        });
        route("api/reviseNickName", r -> {
            Store.Member m = r.member();
            String name = r.need("nickName", "请输入昵称").trim();
            if (name.isEmpty() || name.length() > 16) throw new AppServer.ApiError("昵称为1到16个字");
            m.nickName = name;
            return ok("message", "昵称修改成功");
        });
        // type: 1 shops, 2 store-visit posts, 3 members (MyAttentionFragment)
        route("api/getMyCollect", r -> {
            Store.Member m = r.member();
            String type = r.s("type");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Shop s : store.cat.shops) {
                if ((type.isEmpty() || type.equals("1")) && store.follows(m, "shop", s.id)) {
                    list.add(map("id", s.id, "type", "1", "name", s.storeName, "logo", store.url(s.logo),
                            "probeShopCityName", s.city, "probeShopType", ""));
                }
            }
            for (Store.ProbeShop p : store.cat.probeShops) {
                if ((type.isEmpty() || type.equals("2")) && store.follows(m, "probe", p.id)) {
                    list.add(map("id", p.id, "type", "2", "name", p.probeName, "logo", store.url(p.logo),
                            "probeShopCityName", p.city, "probeShopType", p.type));
                }
            }
            for (Store.Member other : store.members.values()) {
                if ((type.isEmpty() || type.equals("3")) && store.follows(m, "member", other.id)) {
                    list.add(map("id", other.id, "type", "3", "name", other.nickName, "logo", store.url(other.avatar),
                            "probeShopCityName", "", "probeShopType", ""));
                }
            }
            return ok("collectList", list);
        });

        route("api/getAddressList", r -> {
            Store.Member m = r.member();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Address a : store.addresses.values()) {
                if (a.memberId.equals(m.id)) {
                    if (a.isDefault) list.add(0, address(a));
                    else list.add(address(a));
                }
            }
            return ok("addressList", list);
        });
        route("api/getAddress", r -> ok("address", address(address(r))));
        // divisionCode: an area's code from the catalogue's divisions (e.g. 110101 = 北京市 东城区)
        route("api/saveMemberAddress", r -> {
            Store.Member m = r.member();
            Store.Address a = r.s("addressId").isEmpty() ? new Store.Address() : address(r);
            String name = r.need("name", "请输入收货人姓名");
            String mobile = r.need("mobile", "请输入手机号");
            if (!mobile.matches("1\\d{10}")) throw new AppServer.ApiError("手机号格式不正确");
            Store.Division division = null;
            for (Store.Division d : store.cat.divisions) {
                if (d.code.equals(r.s("divisionCode"))) division = d;
            }
            if (division == null) throw new AppServer.ApiError("请选择所在地区");
            a.name = name;
            a.mobile = mobile;
            a.divisionCode = division.code;
            a.province = division.province;
            a.city = division.city;
            a.area = division.area;
            a.detailAdd = r.need("detailAdd", "请输入详细地址");
            boolean first = true;
            for (Store.Address other : store.addresses.values()) {
                if (other.memberId.equals(m.id) && other != a) first = false;
            }
            a.isDefault = "1".equals(r.s("isDefault")) || first;
            if (a.isDefault) {
                for (Store.Address other : store.addresses.values()) {
                    if (other.memberId.equals(m.id)) other.isDefault = false;
                }
                a.isDefault = true;
            }
            if (a.id == null) {
                a.id = store.nextId();
                a.memberId = m.id;
                store.addresses.put(a.id, a);
            }
            return ok("message", "保存成功", "addressId", a.id);
        });
        route("api/delAddress", r -> {
            r.member();
            Store.Address a = address(r);
            store.addresses.remove(a.id);
            if (a.isDefault) {
                for (Store.Address other : store.addresses.values()) {
                    if (other.memberId.equals(a.memberId)) {
                        other.isDefault = true;
                        break;
                    }
                }
            }
            return ok("message", "删除成功");
        });

        route("api/getWithdrawStatus", r -> ok("isWithdraw", r.member().withdrawPwd == null ? "0" : "1"));
        // sets the withdrawal password, or changes it when oldWithdraw matches the one set
        route("api/saveWithdraw", r -> {
            Store.Member m = r.member();
            String fresh = r.need("newWithdraw", "请输入新密码");
            if (!fresh.matches("\\d{6}")) throw new AppServer.ApiError("提现密码为6位数字");
            if (!fresh.equals(r.s("relWithdraw"))) throw new AppServer.ApiError("两次输入的密码不一致");
            if (m.withdrawPwd != null && !m.withdrawPwd.equals(Store.md5(r.s("oldWithdraw")))) {
                throw new AppServer.ApiError("原提现密码错误");
            }
            m.withdrawPwd = Store.md5(fresh);
            return ok("message", "提现密码设置成功");
        });
        // withdraws the whole balance to the account given
        route("api/getMbWithdrawal", r -> {
            Store.Member m = r.member();
            // withdrawalAccount is the amount to withdraw (the popup shows the balance above it)
            int amount;
            try {
                amount = Integer.parseInt(r.need("withdrawalAccount", "请输入提现金额").trim());
            } catch (NumberFormatException e) {
                throw new AppServer.ApiError("请输入正确的提现金额");
            }
            if (m.withdrawPwd == null) throw new AppServer.ApiError("请先设置提现密码");
            if (!m.withdrawPwd.equals(Store.md5(r.s("pwd")))) throw new AppServer.ApiError("提现密码错误");
            if (amount <= 0) throw new AppServer.ApiError("请输入正确的提现金额");
            if (amount > m.balance) throw new AppServer.ApiError("可提现余额不足");
            Store.AccountItem item = new Store.AccountItem();
            item.id = store.nextId();
            item.title = "提现";
            item.amount = -amount;
            item.createTime = Store.now();
            m.account.add(item);
            m.balance -= amount;
            store.message(m, "提现申请已提交", "提现金额" + amount + "元");
            return ok("message", "提现申请已提交");
        });
        route("api/getMyAccount", r -> {
            Store.Member m = r.member();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.AccountItem i : m.account) {
                list.add(map("id", i.id, "remark", i.title, "amount", String.valueOf(i.amount), "type", i.amount >= 0 ? "1" : "2",
                        "createTime", i.createTime));
            }
            Collections.reverse(list);
            return ok("balance", m.balance, "accountItemList", list);
        });

        route("api/saveMbProposal", r -> {
            Store.Member m = r.member();
            String content = r.need("content", "请填写反馈内容");
            store.feedback.add(map("memberId", m.id, "question", r.s("question"), "content", content, "createTime", Store.now()));
            System.out.println("Feedback from member " + m.id + " [" + r.s("question") + "]: " + content);
            return ok("message", "感谢您的反馈");
        });
        route("api/getMbMsg", r -> {
            Store.Member m = r.member();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> msg : store.messages) {
                if (m.id.equals(msg.get("memberId"))) list.add(0, msg);
            }
            return ok("msgList", list);
        });

        // a signature for the IM service, valid for a week: Base64 of {userid, time, expire, sig = HMAC-SHA256}
        route("api/genUserSig", r -> {
            String userId = r.need("userid", "缺少用户标识");
            long time = System.currentTimeMillis() / 1000;
            long expire = 7 * 86400;
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(store.cat.settings.imSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sig = mac.doFinal((userId + time + expire).getBytes(StandardCharsets.UTF_8));
            String json = AppServer.GSON.toJson(map("userid", userId, "time", time, "expire", expire,
                    "sig", Base64.getEncoder().encodeToString(sig)));
            return ok("userid", userId, "userSig", Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(json.getBytes(StandardCharsets.UTF_8)));
        });
        // opens a chat with a shop's service account when the shop takes chats
        route("api/sendmsg", r -> {
            Store.Member m = r.member();
            Store.Shop s = store.shop(r.need("shopId", "缺少门店"));
            if (s == null) throw new AppServer.ApiError("门店不存在");
            if (!s.takesChat) throw new AppServer.ApiError("很抱歉，商家不在线");
            store.message(m, "已联系商家", "已为您接通" + s.storeName + "的客服");
            return ok("message", "商家在线", "shopUserId", "shop_" + s.id);
        });
    }

    private static String phone(AppServer.Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new AppServer.ApiError("手机号格式不正确");
        return phone;
    }

    /** A code sent to this phone, not expired; it is used up on success. */
    private static void checkSms(String phone, String code) {
        Long expiry = store.smsExpiry.get(phone);
        if (code.isEmpty() || !code.equals(store.smsCodes.get(phone)) || expiry == null || expiry < System.currentTimeMillis()) {
            throw new AppServer.ApiError("验证码错误或已过期");
        }
        store.smsCodes.remove(phone);
    }

    /** The member with this phone; a new phone becomes a new member. */
    private static Store.Member memberByPhone(String phone) {
        for (Store.Member m : store.members.values()) {
            if (phone.equals(m.phone)) return m;
        }
        Store.Member m = new Store.Member();
        m.id = store.nextId();
        m.phone = phone;
        m.nickName = "用户" + phone.substring(7);
        m.avatar = "avatar_default.png";
        store.members.put(m.id, m);
        return m;
    }

    private static Map<String, Object> loggedIn(Store.Member m, String token, String message) {
        return ok("message", message, "token", token, "memberId", m.id,
                "member", map("id", m.id, "phone", m.phone, "nickName", m.nickName, "headPortrait", store.url(m.avatar)));
    }

    private static Store.Address address(AppServer.Req r) {
        Store.Address a = store.addresses.get(r.need("addressId", "缺少地址"));
        Store.Member viewer = r.viewer();
        if (a == null || viewer != null && !a.memberId.equals(viewer.id)) throw new AppServer.ApiError("地址不存在");
        return a;
    }

    private static Map<String, Object> address(Store.Address a) {
        return map("id", a.id, "name", a.name, "mobile", a.mobile, "province", a.province, "city", a.city, "area", a.area,
                "detailAdd", a.detailAdd, "divisionCode", a.divisionCode, "isDefault", a.isDefault ? "1" : "0");
    }

    /** Compares dotted version numbers, e.g. 1.0.9 < 1.1.0. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
