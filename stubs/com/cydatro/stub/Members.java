/*
 * Stand-in for the shop server (see ShopServer): the member side of api.php. Replaces the shop's
 * accounts: picture captchas and SMS codes (made at random, logged, checked), registration, sign-in
 * sessions (csid), profile, passwords, Alipay account, cancellation, WeChat login and binding,
 * Taobao authorisation and the members' message sessions.
 */
package com.cydatro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import static com.cydatro.stub.ShopServer.LOG;
import static com.cydatro.stub.ShopServer.fail;
import static com.cydatro.stub.ShopServer.ok;

final class Members {
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final String TOKEN_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final long SMS_LIFETIME = TimeUnit.MINUTES.toMillis(10);
    private static final long CANCEL_GRACE = TimeUnit.DAYS.toMillis(7);
    private static final Set<String> NEEDS_ACCOUNT = Set.of("登录", "找回密码", "注销");
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String base;
    private final String cmsId;
    private final String domainHost;
    private final boolean invcodeRequired;
    private final int rewardLockDays;
    private final JsonObject notices;
    private final Map<String, Member> byPhone = new LinkedHashMap<>();
    private final Map<String, Member> sessions = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, WxUser> passkeys = new HashMap<>();
    private final Map<String, TaobaoAuth> authStates = new HashMap<>();
    private int nextId = 10001;
    private int nextMessageId = 1;

    private record Sms(String code, long expires) {
    }

    private record WxUser(String openid, String nickname, String face) {
    }

    private record TaobaoAuth(Member member, int type, String returnUrl) {
    }

    Members(JsonObject data, String base) {
        JsonObject cms = data.getAsJsonObject("cms");
        this.base = base;
        cmsId = cms.get("id").getAsString();
        domainHost = URI.create(cms.get("domain").getAsString()).getHost();
        invcodeRequired = cms.get("reg_invcode_require").getAsInt() == 1;
        rewardLockDays = cms.get("plugin_xsms_reward_lock_day").getAsInt();
        notices = data.getAsJsonObject("messages");
    }

    // ---- lookups used by the rest of the stand-in ----

    Member byPhone(String phone) {
        return byPhone.get(phone);
    }

    Member session(String csid) {
        return sessions.get(csid);
    }

    Member session(ShopServer.Req r) {
        return sessions.get(r.get("csid"));
    }

    String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** The code of a captcha key, made (and logged) the first time the key is seen. */
    String captcha(String key) {
        return captchas.computeIfAbsent(key, k -> {
            String code = random(CAPTCHA_CHARS, 4);
            LOG.info("captcha " + k + ": " + code);
            return code;
        });
    }

    /** The code of a captcha key whose image was made, or null. */
    String shownCaptcha(String key) {
        return captchas.get(key);
    }

    static JsonObject signedOut() {
        return fail("8684", "登录已失效，请重新登录");
    }

    /** Eleven letters and digits derived from the seed: the same seed always gives the same token. */
    static String token(String seed) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 11; i++) sb.append(TOKEN_CHARS.charAt((digest[i] & 0xff) % TOKEN_CHARS.length()));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Moves spike records on by time: ordered ones (type 7) are credited (1) after the lock days; unordered ones expire at midnight (Catalog.recordType). */
    void age(Member m) {
        long now = System.currentTimeMillis();
        for (JsonObject record : m.spikeRecords) {
            if (Catalog.recordType(record, now).equals("7") && now - record.get("order_ms").getAsLong() > TimeUnit.DAYS.toMillis(rewardLockDays)) {
                record.addProperty("status", 1);
                record.addProperty("settle_ms", now);
            }
        }
    }

    /** Puts a message from the shop into the member's notice session. */
    void notify(Member m, String content, JsonElement extra) {
        deliver(m, content, extra, System.currentTimeMillis() / 1000);
    }

    private void deliver(Member m, String content, JsonElement extra, long addTime) {
        JsonObject message = new JsonObject();
        message.addProperty("id", String.valueOf(nextMessageId++));
        message.addProperty("session", notices.get("session").getAsString());
        message.addProperty("content", content);
        message.add("extra_data", extra == null ? new JsonPrimitive("") : extra);
        message.addProperty("add_time", addTime);
        message.addProperty("read", false);
        m.inbox.add(message);
    }

    // ---- codes ----

    /** do=auth_sms_code: checks the picture captcha, then sends (logs) a 6-digit code to the phone. */
    JsonObject smsCode(ShopServer.Req r) {
        String phone = r.get("telephone");
        String type = r.get("type");
        if (!checkCaptcha(r)) return fail("6", "图形验证码错误");
        if (!PHONE.matcher(phone).matches()) return fail("2", "手机号格式不正确");
        if (type.equals("注册") && byPhone.containsKey(phone)) return fail("7", "该手机号已注册");
        if (NEEDS_ACCOUNT.contains(type) && !byPhone.containsKey(phone)) return fail("8", "该手机号未注册");
        String code = random("0123456789", 6);
        sms.put(phone, new Sms(code, System.currentTimeMillis() + SMS_LIFETIME));
        lastSms.put(phone, code);
        LOG.info("SMS to " + phone + " (" + (type.isEmpty() ? "验证" : type) + "): " + code);
        return ok();
    }

    /** A captcha is good for one check, right or wrong; the letters are compared ignoring case. */
    private boolean checkCaptcha(ShopServer.Req r) {
        String expected = captchas.remove(r.get("captcha_r"));
        return expected != null && expected.equalsIgnoreCase(r.get("captcha_code"));
    }

    /** An SMS code is used up when it matches; a wrong one may be retyped until it expires. */
    private boolean checkSms(String phone, String code) {
        Sms sent = sms.get(phone);
        if (sent == null || sent.expires < System.currentTimeMillis() || !sent.code.equals(code)) return false;
        sms.remove(phone);
        return true;
    }

    // ---- account ----

    /** do=cms_member_reg */
    JsonObject register(ShopServer.Req r) {
        String phone = r.get("telephone");
        String password = r.get("password");
        String invcode = r.get("invcode");
        if (!cmsId.equals(r.get("cms_id"))) return fail("1", "站点不存在");
        if (!PHONE.matcher(phone).matches()) return fail("2", "手机号格式不正确");
        if (byPhone.containsKey(phone)) return fail("7", "该手机号已注册");
        if (password.length() < 6 || password.length() > 20) return fail("1", "密码长度应为6-20位");
        Member inviter = byInvcode(invcode);
        if (invcode.isEmpty() && invcodeRequired) return fail("1", "请填写邀请码");
        if (!invcode.isEmpty() && inviter == null) return fail("1", "邀请码不存在");
        if (!checkSms(phone, r.get("telephone_code"))) return fail("5", "短信验证码错误或已过期");
        String code;
        do code = random(CAPTCHA_CHARS, 6); while (byInvcode(code) != null);
        Member m = new Member(nextId++, phone, password, code, inviter == null ? 0 : inviter.id);
        byPhone.put(phone, m);
        WxUser wx = passkeys.remove(r.get("plugin_wxlogin_passkey"));
        if (wx != null && byOpenid(wx.openid) == null) bindWechat(m, wx);
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : notices.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            deliver(m, item.get("content").getAsString(), item.get("extra_data"), now - item.get("minutes").getAsLong() * 60);
        }
        LOG.info("registered member " + m.id + " " + phone);
        return signIn(m);
    }

    /** do=cms_member_login: with a password (and picture captcha), or with an SMS code and no password. */
    JsonObject login(ShopServer.Req r) {
        String phone = r.get("telephone");
        Member m = byPhone.get(phone);
        if (!cmsId.equals(r.get("cms_id"))) return fail("1", "站点不存在");
        if (!r.get("password").isEmpty()) {
            if (!checkCaptcha(r)) return fail("6", "图形验证码错误");
            if (m == null || !m.checkPassword(r.get("password"))) return fail("4", "手机号或密码错误");
        } else {
            String code = r.get("telephone_code").isEmpty() ? r.get("captcha_code") : r.get("telephone_code");
            if (m == null) return fail("8", "该手机号未注册");
            if (!checkSms(phone, code)) return fail("5", "短信验证码错误或已过期");
        }
        return signIn(m);
    }

    /** Opens a session; signing in within 7 days of a cancellation application withdraws it. */
    private JsonObject signIn(Member m) {
        boolean cancelPending = m.cancelApplyAt > 0;
        if (cancelPending && System.currentTimeMillis() - m.cancelApplyAt > CANCEL_GRACE) {
            byPhone.remove(m.phone);
            return fail("9", "该账号已注销");
        }
        m.cancelApplyAt = 0;
        String csid = random(TOKEN_CHARS, 32);
        sessions.put(csid, m);
        JsonObject o = ok();
        o.addProperty("csid", csid);
        o.addProperty("has_cancel_apply", cancelPending);
        return o;
    }

    /** do=cms_member_myinfo */
    JsonObject myInfo(ShopServer.Req r) {
        Member m = session(r);
        if (m == null) return signedOut();
        age(m);
        double total = 0, paying = 0, today = 0;
        for (JsonObject record : m.spikeRecords) {
            double reward = record.get("reward").getAsDouble();
            int status = record.get("status").getAsInt();
            if (Catalog.recordType(record, System.currentTimeMillis()).equals("7")) paying += reward;
            if (status == 1) total += reward;
            if (status == 1 && record.get("settle_ms").getAsLong() >= Catalog.startOfDay(System.currentTimeMillis())) today += reward;
        }
        List<Member> fans1 = byPhone.values().stream().filter(f -> f.inviterId == m.id).toList();
        long fans2 = byPhone.values().stream().filter(f -> fans1.stream().anyMatch(p -> p.id == f.inviterId)).count();
        JsonObject info = new JsonObject();
        info.addProperty("is_agent", m.agent ? 1 : 0);
        info.addProperty("face", m.face);
        info.addProperty("nickname", m.nickname);
        info.addProperty("telephone", m.phone);
        info.addProperty("alipay_account", m.alipayAccount);
        info.addProperty("alipay_account_name", m.alipayName);
        info.addProperty("plugin_wxlogin_openid", m.wxOpenid);
        info.addProperty("relation_id", m.relationId);
        info.addProperty("special_id", m.specialId);
        info.addProperty("commission_total", Catalog.money(total));
        info.addProperty("commission_paying", Catalog.money(paying));
        info.addProperty("commission_settle_today", Catalog.money(today));
        info.addProperty("commission_remain", Catalog.money(total));
        info.addProperty("commission", Catalog.money(total + paying));
        info.addProperty("total_fans_count", fans1.size() + fans2);
        info.addProperty("total_fans1_count", fans1.size());
        info.addProperty("total_fans2_count", fans2);
        info.addProperty("total_fans_order_count", fans1.stream().mapToInt(f -> f.orders.size()).sum());
        info.addProperty("invcode", m.invcode);
        info.addProperty("last_6_trade_id", m.last6TradeId);
        info.addProperty("tbk_member_id", m.agent ? String.valueOf(m.id) : "0");
        return ok("info", info);
    }

    /** do=cms_member_myinfo_edit: changes the nickname and/or the avatar address given. */
    JsonObject editInfo(ShopServer.Req r) {
        Member m = session(r);
        if (m == null) return signedOut();
        String nickname = r.get("nickname");
        String face = r.get("face");
        if (nickname.isEmpty() && face.isEmpty()) return fail("1", "没有要修改的资料");
        if (nickname.codePointCount(0, nickname.length()) > 16) return fail("1", "昵称不能超过16个字");
        if (!face.isEmpty() && !face.startsWith("http")) return fail("1", "头像地址无效");
        if (!nickname.isEmpty()) m.nickname = nickname;
        if (!face.isEmpty()) m.face = face;
        return ok();
    }

    /** do=cms_member_mypassword_change */
    JsonObject changePassword(ShopServer.Req r) {
        Member m = session(r);
        if (m == null) return signedOut();
        String password = r.get("password1");
        if (!m.checkPassword(r.get("password"))) return fail("4", "原密码错误");
        if (password.length() < 6 || password.length() > 20) return fail("1", "密码长度应为6-20位");
        if (!password.equals(r.get("password2"))) return fail("1", "两次输入的密码不一致");
        m.setPassword(password);
        return ok();
    }

    /** do=cms_member_password_reset: by SMS code; every session of the member ends. */
    JsonObject resetPassword(ShopServer.Req r) {
        String phone = r.get("telephone");
        String password = r.get("password");
        Member m = byPhone.get(phone);
        if (!cmsId.equals(r.get("cms_id"))) return fail("1", "站点不存在");
        if (m == null) return fail("8", "该手机号未注册");
        if (password.length() < 6 || password.length() > 20) return fail("1", "密码长度应为6-20位");
        if (!checkSms(phone, r.get("telephone_code"))) return fail("5", "短信验证码错误或已过期");
        m.setPassword(password);
        sessions.values().removeIf(s -> s == m);
        return ok();
    }

    /** do=cms_member_logout */
    JsonObject logout(ShopServer.Req r) {
        return sessions.remove(r.get("csid")) == null ? signedOut() : ok();
    }

    /** do=cms_member_alipay_info_set: needs an SMS code sent to the member's phone. */
    JsonObject setAlipay(ShopServer.Req r) {
        Member m = session(r);
        if (m == null) return signedOut();
        if (r.get("alipay_account_name").isEmpty() || r.get("alipay_account").isEmpty()) return fail("1", "请填写支付宝账号和姓名");
        if (!checkSms(m.phone, r.get("telephone_code"))) return fail("5", "短信验证码错误或已过期");
        m.alipayName = r.get("alipay_account_name");
        m.alipayAccount = r.get("alipay_account");
        return ok();
    }

    /** do=cms_member_cancle_apply: without a code it checks the phone (3 = not verified); with one it files the application. */
    JsonObject cancelApply(ShopServer.Req r) {
        Member m = session(r);
        if (m == null) return signedOut();
        if (!m.phone.equals(r.get("telephone").replace(" ", ""))) return fail("3", "手机号与账号不符，验证失败");
        if (r.get("telephone_code").isEmpty()) return ok();
        if (!checkSms(m.phone, r.get("telephone_code"))) return fail("5", "短信验证码错误或已过期");
        m.cancelApplyAt = System.currentTimeMillis();
        LOG.info("member " + m.id + " applied to cancel the account");
        return ok();
    }

    /** do=cms_member_info: the inviter behind an invite code. */
    JsonObject inviter(ShopServer.Req r) {
        Member m = byInvcode(r.get("invcode"));
        if (m == null) return fail("1", "邀请码不存在");
        JsonObject info = new JsonObject();
        info.addProperty("id", m.id);
        info.addProperty("nickname", m.nickname);
        info.addProperty("face", m.face == null ? "" : m.face);
        info.addProperty("telephone", m.phone.substring(0, 3) + "****" + m.phone.substring(7));
        return ok("info", info);
    }

    // ---- Taobao authorisation and WeChat ----

    /** do=cms_member_invite_save: an authorisation address; opening it binds the Taobao ids (see completeTaobaoAuth). */
    JsonObject inviteSave(ShopServer.Req r) {
        Member m = session(r);
        if (m == null) return signedOut();
        int type = r.num("type", 0);
        if (type != 1 && type != 3) return fail("1", "授权类型错误");
        String state = random(TOKEN_CHARS, 16);
        authStates.put(state, new TaobaoAuth(m, type, r.get("return_url").isEmpty() ? base : r.get("return_url")));
        JsonObject o = ok();
        o.addProperty("gourl", base + "auth/taobao?state=" + state);
        return o;
    }

    /** The authorisation page: type 1 gives a relation id (channel), type 3 a special id (member); answers where to go back. */
    String completeTaobaoAuth(String state) {
        TaobaoAuth auth = authStates.remove(state);
        if (auth == null) return null;
        String id = String.valueOf(2_000_000_000L + auth.member.id);
        if (auth.type == 1) auth.member.relationId = id;
        else auth.member.specialId = id;
        LOG.info("member " + auth.member.id + " authorised Taobao (type " + auth.type + ")");
        return auth.returnUrl;
    }

    /** do=cms_plugin_wxlogin_auth_nativeapp: a known WeChat user signs in; an unknown one gets 15 and a passkey to bind with. */
    JsonObject wxAuth(ShopServer.Req r) {
        String code = r.get("code");
        if (code.isEmpty()) return fail("1", "缺少授权码");
        if (!r.get("domain").isEmpty() && !r.get("domain").equals(domainHost)) return fail("1", "域名未授权");
        String openid = "o" + token("wx:" + code);
        Member m = byOpenid(openid);
        JsonObject o;
        if (m != null) {
            o = signIn(m);
            o.addProperty("nickname", m.nickname);
            o.addProperty("face", m.face);
            return o;
        }
        WxUser wx = new WxUser(openid, "微信用户" + openid.substring(8), base + "img/wx-" + openid + ".png");
        String passkey = random(TOKEN_CHARS, 24);
        passkeys.put(passkey, wx);
        o = fail("15", "该微信尚未绑定账号");
        o.addProperty("wxlogin_passkey", passkey);
        o.addProperty("nickname", wx.nickname);
        o.addProperty("face", wx.face);
        return o;
    }

    /** do=cms_plugin_wxlogin_member_bind */
    JsonObject wxBind(ShopServer.Req r) {
        Member m = session(r);
        if (m == null) return signedOut();
        WxUser wx = passkeys.get(r.get("plugin_wxlogin_passkey"));
        if (wx == null) return fail("1", "授权已过期，请重新授权");
        if (m.wxOpenid != null) return fail("1", "账号已绑定微信");
        if (byOpenid(wx.openid) != null) return fail("1", "该微信已绑定其他账号");
        passkeys.remove(r.get("plugin_wxlogin_passkey"));
        bindWechat(m, wx);
        return ok();
    }

    private void bindWechat(Member m, WxUser wx) {
        m.wxOpenid = wx.openid;
        if (m.face == null) m.face = wx.face;
        LOG.info("member " + m.id + " bound WeChat " + wx.openid);
    }

    // ---- messages ----

    /** do=message_session_list */
    JsonObject sessions(ShopServer.Req r) {
        Member m = session(r);
        if (m == null) return signedOut();
        JsonArray list = new JsonArray();
        if (!m.inbox.isEmpty()) {
            JsonObject last = m.inbox.stream().max(Comparator.comparingLong(x -> x.get("add_time").getAsLong())).orElseThrow();
            JsonObject s = new JsonObject();
            s.addProperty("id", notices.get("session").getAsString());
            s.addProperty("is_del", 0);
            s.addProperty("last_content", last.get("content").getAsString());
            s.addProperty("last_updatetime", last.get("add_time").getAsLong());
            s.addProperty("member_id", m.id);
            s.addProperty("msg_count", m.inbox.size());
            s.addProperty("plat", 1);
            s.addProperty("un_read_msg_count", m.inbox.stream().filter(x -> !x.get("read").getAsBoolean()).count());
            s.addProperty("with_member_face", notices.get("face").getAsString());
            s.addProperty("with_member_id", 0);
            s.addProperty("with_member_nickname", notices.get("from").getAsString());
            s.addProperty("with_plat", 0);
            list.add(s);
        }
        return ShopServer.list(list);
    }

    /** do=message_session_detail: messages up to add_time (if given), order_type asc|desc, paged; those answered become read. */
    JsonObject sessionDetail(ShopServer.Req r) {
        Member m = session(r);
        if (m == null) return signedOut();
        String sessionId = r.get("msg_session_id");
        if (!sessionId.equals(notices.get("session").getAsString())) return fail("1", "会话不存在");
        long until = r.get("add_time").matches("\\d+") ? Long.parseLong(r.get("add_time")) : Long.MAX_VALUE;
        Comparator<JsonObject> byTime = Comparator.comparingLong(x -> x.get("add_time").getAsLong());
        List<JsonObject> messages = new ArrayList<>(m.inbox.stream().filter(x -> x.get("add_time").getAsLong() <= until).toList());
        messages.sort(r.get("order_type").equalsIgnoreCase("asc") ? byTime : byTime.reversed());
        List<JsonObject> details = new ArrayList<>();
        for (JsonObject x : messages) {
            JsonObject d = new JsonObject();
            d.addProperty("id", x.get("id").getAsString());
            d.addProperty("add_time", x.get("add_time").getAsLong());
            d.addProperty("content", x.get("content").getAsString());
            d.add("extra_data", x.get("extra_data"));
            d.addProperty("from_member_face", notices.get("face").getAsString());
            d.addProperty("from_member_id", 0);
            d.addProperty("from_member_nickname", notices.get("from").getAsString());
            d.addProperty("plat_from", 0);
            d.addProperty("plat_to", 1);
            d.addProperty("to_member_face", Objects.toString(m.face, ""));
            d.addProperty("to_member_id", m.id);
            d.addProperty("to_member_nickname", m.nickname);
            details.add(d);
        }
        JsonObject o = ShopServer.page(details, r, 20);
        for (JsonElement shown : o.getAsJsonArray("info")) {
            String id = shown.getAsJsonObject().get("id").getAsString();
            m.inbox.stream().filter(x -> x.get("id").getAsString().equals(id)).forEach(x -> x.addProperty("read", true));
        }
        return o;
    }

    // ---- helpers ----

    private Member byInvcode(String invcode) {
        return invcode.isEmpty() ? null
                : byPhone.values().stream().filter(m -> m.invcode.equalsIgnoreCase(invcode)).findFirst().orElse(null);
    }

    private Member byOpenid(String openid) {
        return byPhone.values().stream().filter(m -> openid.equals(m.wxOpenid)).findFirst().orElse(null);
    }

    private static String random(String chars, int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }
}
