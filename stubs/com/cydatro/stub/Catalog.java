/*
 * Stand-in for the shop server (see ShopServer): the shop side of api.php. Replaces the shop's
 * store config (cms_info), home feed (Tangram cards) and recommend pages, categories and goods of
 * the three origins (taobao, jd, pdd) with their filters, sort orders and paging, share links,
 * timed spikes with buying and records, favourites, footprints and order claims.
 */
package com.cydatro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.ToDoubleFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.cydatro.stub.ShopServer.fail;
import static com.cydatro.stub.ShopServer.ok;
import static com.cydatro.stub.ShopServer.time;

final class Catalog {
    /** Start hours of the flash-sale sessions, as the home feed's flash-sale cell counts them. */
    private static final int[] SESSIONS = {0, 9, 10, 12, 15, 17, 20};
    private static final int RECOMMEND_PAGE_SIZE = 4;
    private static final List<String> FILTERS = List.of("category_id", "item_brand_id", "item_taoqiangou", "item_juhuasuan",
            "is_gold", "is_tmall", "item_freight_insurance", "zengpin", "mama_channel");
    private static final Pattern LINK_ID = Pattern.compile("[?&](?:id|itemId|goods_id)=(\\d+)|/goods/(\\d+)");
    private static final Pattern TAO_PASSWORD = Pattern.compile("[￥$€(]([0-9A-Za-z]{8,14})[￥$€)]");
    private static final long HOUR = 3_600_000L;

    private final String base;
    private final String cmsId;
    private final JsonObject cms;
    private final JsonObject app;
    private final JsonObject home;
    private final JsonObject categories;
    private final List<JsonObject> goods = new ArrayList<>();
    private final List<JsonObject> spikes = new ArrayList<>();
    private final Map<String, Member> orders = new LinkedHashMap<>();
    private final Members members;

    Catalog(JsonObject data, String base, Members members) {
        this.base = base;
        this.members = members;
        cms = data.getAsJsonObject("cms");
        cmsId = cms.get("id").getAsString();
        app = data.getAsJsonObject("app");
        home = data.getAsJsonObject("home");
        categories = data.getAsJsonObject("categories");
        data.getAsJsonArray("goods").forEach(g -> goods.add(g.getAsJsonObject()));
        long hour = System.currentTimeMillis() / HOUR * HOUR;
        for (JsonElement e : data.getAsJsonArray("spikes")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.addProperty("start_ms", hour + s.get("start_hours").getAsLong() * HOUR);
            s.addProperty("end_ms", hour + s.get("end_hours").getAsLong() * HOUR);
            spikes.add(s);
        }
    }

    Map<String, String> orders() {
        Map<String, String> byPhone = new LinkedHashMap<>();
        orders.forEach((trade, m) -> byPhone.put(trade, m.phone));
        return byPhone;
    }

    // ---- store config and home feed ----

    /** do=cms_info: the store config (DomainInfo) with the caller's address. */
    JsonObject appInfo(ShopServer.Req r) {
        if (!cmsId.equals(r.get("id"))) return fail("1", "站点不存在");
        JsonObject info = cms.deepCopy();
        JsonObject apk = info.getAsJsonObject("android_app");
        apk.add("filesize", apk.remove("size"));
        info.addProperty("clientip", r.client);
        return ok("info", info);
    }

    /**
     * do=cms_plugin_app_info(2): the app record (applying = 1 when this version in this market is
     * under review) and the home feed, with the flash sale of the current session filled in.
     */
    JsonObject homePage(ShopServer.Req r) {
        if (!cmsId.equals(r.get("cms_id"))) return fail("1", "站点不存在");
        JsonObject info = app.deepCopy();
        JsonObject review = info.remove("review").getAsJsonObject();
        boolean applying = review.get("market").getAsString().equals(r.get("market")) && review.get("ver").getAsString().equals(r.get("ver"));
        info.addProperty("applying", applying ? 1 : 0);
        JsonArray cards = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            if (card.get("id").getAsString().equals("flash-sale")) {
                JsonObject flashSale = flashSale();
                if (flashSale.getAsJsonArray("sallingItmes").size() == 0) continue;
                card.getAsJsonArray("items").get(0).getAsJsonObject().add("flashSale", flashSale);
            }
            if (card.has("load") && card.get("load").getAsString().equals("recommend")) {
                // The card comes with its channel's first page; the app asks the pages after it.
                List<JsonObject> first = recommendCells(card.get("cur_channel").getAsInt(), members.session(r));
                first.subList(0, Math.min(RECOMMEND_PAGE_SIZE, first.size())).forEach(card.getAsJsonArray("items")::add);
            }
            cards.add(card);
        }
        JsonObject o = ok("info", info);
        o.add("ui_info", cards);
        o.addProperty("android_version_code", home.get("android_version_code").getAsString());
        return o;
    }

    private JsonObject flashSale() {
        long now = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        int session = 0;
        for (int start : SESSIONS) if (c.get(Calendar.HOUR_OF_DAY) >= start) session = start;
        String time = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(now)) + String.format(Locale.ROOT, " %02d", session);
        JsonArray items = new JsonArray();
        for (JsonObject s : spikes) {
            if (s.get("start_ms").getAsLong() > now || s.get("end_ms").getAsLong() <= now) continue;
            JsonObject g = find("taobao", s.get("goods_id").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("img", picture(g));
            item.addProperty("price", s.get("real_price").getAsString());
            item.addProperty("oPrice", g.get("item_original_price").getAsString());
            item.addProperty("time", time);
            items.add(item);
        }
        JsonObject flashSale = new JsonObject();
        flashSale.add("sallingItmes", items);
        return flashSale;
    }

    /** do=cms_plugin_app_recommend_list: goods-list cells of a channel, RECOMMEND_PAGE_SIZE a page, as "item_list". */
    JsonObject recommend(ShopServer.Req r) {
        JsonObject o = ShopServer.page(recommendCells(r.num("channel", 1), members.session(r)), r, RECOMMEND_PAGE_SIZE);
        o.add("item_list", o.remove("info"));
        return o;
    }

    private List<JsonObject> recommendCells(int channel, Member m) {
        List<JsonObject> cells = new ArrayList<>();
        for (JsonObject g : goods) {
            if (!g.get("origin").getAsString().equals("taobao") || !inChannel(g, channel)) continue;
            JsonObject cell = new JsonObject();
            cell.addProperty("type", "cell-GoodsListItem");
            cell.addProperty("id", g.get("id").getAsString());
            cell.addProperty("itemId", g.get("id").getAsString());
            cell.addProperty("img", picture(g));
            cell.addProperty("title", g.get("item_name").getAsString());
            cell.addProperty("storeName", g.get("shop_nick").getAsString());
            cell.addProperty("storeType", g.has("is_tmall") ? "tmall" : "taobao");
            cell.addProperty("price", money(price(g)));
            cell.addProperty("ogPrice", g.get("item_original_price").getAsString());
            cell.addProperty("sales", g.get("item_salenum").getAsDouble());
            cell.addProperty("coupon", g.get("coupon_price").getAsString());
            cell.addProperty("commission", money(commission(g)));
            cell.addProperty("fanli", money(fanli(g, m)));
            cell.addProperty("recommend", g.has("item_ad") ? g.get("item_ad").getAsString() : "");
            cell.addProperty("background-color", "#FFFFFF");
            cells.add(cell);
        }
        return cells;
    }

    // ---- categories and goods ----

    /** do=category_list / cms_jd_category_list / cms_ddk_category_list */
    JsonObject categories(String origin) {
        JsonArray list = new JsonArray();
        for (JsonElement e : categories.getAsJsonArray(origin)) {
            JsonObject c = new JsonObject();
            c.addProperty("id", e.getAsJsonArray().get(0).getAsString());
            c.addProperty("category_name", e.getAsJsonArray().get(1).getAsString());
            list.add(c);
        }
        return ShopServer.list(list);
    }

    /**
     * do=cms_items_list / cms_jd_items_list / cms_ddk_items_list: keyword (material 1 = looser
     * match), filters, channel, order_type ("field ASC|DESC") and paging. A product link or
     * Taobao password that matches no goods is an error, as the shop has no promotion for it.
     */
    JsonObject goodsList(String origin, ShopServer.Req r) {
        Member m = members.session(r);
        String q = r.get("q");
        boolean loose = r.num("material", 0) == 1;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : goods) {
            if (g.get("origin").getAsString().equals(origin) && filtered(g, r) && matches(g, q, loose)) found.add(g);
        }
        boolean link = q.contains("://") || TAO_PASSWORD.matcher(q).find() || q.matches("\\d{5,}");
        if (found.isEmpty() && link) return fail("1", "该商品暂无优惠活动");
        String[] order = r.get("order_type").split("\\s+");
        ToDoubleFunction<JsonObject> key = switch (order[0]) {
            case "item_price" -> Catalog::price;
            case "item_salenum", "hot" -> g -> g.get("item_salenum").getAsDouble();
            case "coupon_price", "max_commission_rate" -> g -> g.get(order[0]).getAsDouble();
            case "add_time" -> g -> -g.get("days").getAsDouble();
            default -> null;
        };
        if (key != null) {
            Comparator<JsonObject> byKey = Comparator.comparingDouble(key);
            found.sort(order.length > 1 && order[1].equalsIgnoreCase("DESC") ? byKey.reversed() : byKey);
        }
        JsonObject o = ShopServer.page(found.stream().map(g -> view(g, m)).toList(), r, 20);
        o.addProperty("from", loose ? "tb" : "pk");
        return o;
    }

    private boolean filtered(JsonObject g, ShopServer.Req r) {
        for (String filter : FILTERS) {
            String wanted = r.get(filter);
            if (!wanted.isEmpty() && !wanted.equals("0") && !(g.has(filter) && g.get(filter).getAsString().equals(wanted))) return false;
        }
        if (r.get("item_has_videos").equals("1") && !g.has("item_videos")) return false;
        String channel = r.get("channel");
        return !channel.matches("\\d+") || inChannel(g, Integer.parseInt(channel));
    }

    private static boolean matches(JsonObject g, String q, boolean loose) {
        if (q.isEmpty()) return true;
        Matcher id = LINK_ID.matcher(q);
        if (id.find()) return g.get("id").getAsString().equals(id.group(1) != null ? id.group(1) : id.group(2));
        if (q.matches("\\d{3,}")) return g.get("id").getAsString().equals(q);
        String text = (g.get("item_name").getAsString() + " " + g.get("shop_nick").getAsString()).toLowerCase(Locale.ROOT);
        String key = q.toLowerCase(Locale.ROOT);
        if (!loose) return text.contains(key);
        String compact = key.replaceAll("\\s+", "");
        for (int i = 0; i + 2 <= compact.length(); i++) if (text.contains(compact.substring(i, i + 2))) return true;
        return text.contains(compact);
    }

    /** Channel 0 is "9块9" (coupon price up to 9.90); the others are listed per goods. */
    private static boolean inChannel(JsonObject g, int channel) {
        if (channel == 0) return price(g) <= 9.9;
        if (!g.has("channel")) return false;
        for (JsonElement c : g.getAsJsonArray("channel")) if (c.getAsInt() == channel) return true;
        return false;
    }

    /** do=cms_items_info / cms_jd_item_info / cms_ddk_item_info; error 1 when the goods is gone. */
    JsonObject goodsInfo(String origin, ShopServer.Req r) {
        JsonObject g = find(origin, r.get("id"));
        return g == null ? fail("1", "商品不存在或已下架") : ok("info", view(g, members.session(r)));
    }

    /** The goods as the app reads it (Goods), with prices, commission, rebate and favourite worked out. */
    private JsonObject view(JsonObject g, Member m) {
        String id = g.get("id").getAsString();
        long day = startOfDay(System.currentTimeMillis());
        JsonObject o = g.deepCopy();
        o.addProperty("item_id", id);
        o.addProperty("item_fullname", g.get("item_name").getAsString());
        o.addProperty("pict_url", picture(g));
        JsonArray pictures = new JsonArray();
        pictures.add(picture(g));
        pictures.add(base + "img/goods-" + id + "-2.png");
        o.add("pict_urls", pictures);
        o.addProperty("pict_url_ad", base + "img/goods-" + id + "-ad.png");
        o.addProperty("item_discount_price", g.get("item_original_price").getAsString());
        o.addProperty("item_price", money(price(g)));
        o.addProperty("item_from", g.get("origin").getAsString().equals("taobao") && g.has("is_tmall") ? "tmall" : g.get("origin").getAsString());
        o.addProperty("commission", Double.parseDouble(money(commission(g))));
        o.addProperty("fanli", Double.parseDouble(money(fanli(g, m))));
        o.addProperty("coupon_start_time", time(day));
        o.addProperty("coupon_end_time", time(day + 7 * 24 * HOUR - 1000));
        o.addProperty("add_time", time(day - g.get("days").getAsLong() * 24 * HOUR));
        o.addProperty("item_description_score", "4.8");
        o.addProperty("item_service_score", "4.8");
        o.addProperty("item_logistics_socre", "4.7");
        o.addProperty("item_shop_certtext", g.has("is_gold") ? "金牌卖家" : "");
        o.addProperty("add_fav", m != null && m.favourites.contains(g.get("origin").getAsString() + ":" + id));
        o.addProperty("share_item_ad", g.has("item_ad") ? g.get("item_ad").getAsString() : cms.getAsJsonObject("taoke_member_info").get("ad_default_text").getAsString());
        o.addProperty("taobao_detail", "<p><img src=\"//cdn.example/img/goods-" + id + "-detail.png\"/></p>");
        return o;
    }

    /**
     * do=cms_item_share / cms_jd_item_share / cms_ddk_item_share: promotion links under the
     * member's relation id (or the store's pid), with a password token per goods and pid.
     */
    JsonObject share(String origin, ShopServer.Req r) {
        JsonObject g = find(origin, r.get("id"));
        if (g == null) return fail("1", "商品不存在或已下架");
        Member m = members.session(r);
        String id = g.get("id").getAsString();
        String pid = m != null && m.relationId != null ? cms.get("cms_special_pid").getAsString() + "_" + m.relationId
                : cms.get("cms_special_pid").getAsString();
        String token = Members.token(origin + id + pid);
        JsonObject o = ok();
        o.addProperty("kuai_qr_code", base + "img/qr-" + token + ".png");
        switch (origin) {
            case "jd" -> o.addProperty("coupon_data", "https://u.jd.com/" + token);
            case "pdd" -> {
                JsonObject pdd = new JsonObject();
                pdd.addProperty("schema_url", "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=" + id + "&pid=" + pid);
                pdd.addProperty("url", "https://mobile.yangkeduo.com/duo_coupon_landing.html?goods_id=" + id + "&pid=" + pid);
                pdd.addProperty("short_url", "https://p.pinduoduo.com/" + token);
                o.add("info", pdd);
                o.addProperty("coupon_data", "https://p.pinduoduo.com/" + token);
            }
            default -> {
                o.addProperty("coupon_data", "￥" + token + "￥");
                o.addProperty("uland_url", "https://uland.taobao.com/coupon/edetail?itemId=" + id + "&pid=" + pid);
                o.addProperty("short_miaosha_url", "https://m.tb.cn/h." + token);
                JsonObject click = new JsonObject();
                click.addProperty("coupon_click_url", "https://uland.taobao.com/coupon/edetail?e=" + token + "&pid=" + pid);
                JsonObject result = new JsonObject();
                result.add("data", click);
                JsonObject couponResult = new JsonObject();
                couponResult.add("result", result);
                o.add("coupon_result", couponResult);
            }
        }
        return o;
    }

    /** do=cms_items_query_detect: which store a pasted text comes from (jd, pdd, taobao); error 1 if none. */
    JsonObject detect(ShopServer.Req r) {
        String q = r.get("q").toLowerCase(Locale.ROOT);
        String type = null;
        if (q.contains("jd.com") || q.contains("京东")) type = "jd";
        else if (q.contains("yangkeduo") || q.contains("pinduoduo") || q.contains("拼多多")) type = "pdd";
        else if (q.contains("taobao") || q.contains("tmall") || q.contains("tb.cn") || TAO_PASSWORD.matcher(q).find()) type = "taobao";
        else for (JsonObject g : goods) if (matches(g, q, false)) type = g.get("origin").getAsString();
        if (type == null) return fail("1", "未识别到商品");
        JsonObject o = ok();
        o.addProperty("type", type);
        return o;
    }

    // ---- timed spikes ----

    /** do=cms_plugin_xsms_items_list: end 0 = not yet ended, 1 = ended; only_new_member 1 = new-member spikes only. */
    JsonObject spikes(ShopServer.Req r) {
        Member m = members.session(r);
        long now = System.currentTimeMillis();
        String end = r.get("end");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : spikes) {
            boolean ended = s.get("end_ms").getAsLong() <= now;
            if (end.equals("0") && ended || end.equals("1") && !ended) continue;
            if (r.get("only_new_member").equals("1") && s.get("only_new_member").getAsInt() != 1) continue;
            list.add(spikeView(s, m));
        }
        list.sort(Comparator.comparing(s -> s.get("start_time").getAsString()));
        return ShopServer.page(list, r, 20);
    }

    /** do=cms_plugin_xsms_items_info: the spike on a goods (tbk_items_id). */
    JsonObject spikeInfo(ShopServer.Req r) {
        for (JsonObject s : spikes) {
            if (s.get("goods_id").getAsString().equals(r.get("tbk_items_id"))) return ok("info", spikeView(s, members.session(r)));
        }
        return fail("1", "秒杀商品不存在");
    }

    /**
     * do=cms_plugin_xsms_items_buy: 113 not started, 112 ended, 116 already bought, 120 for new
     * members only (a member with any spike record is not new), 121 no places left; 0 makes a
     * record waiting for the order.
     */
    JsonObject spikeBuy(ShopServer.Req r) {
        Member m = members.session(r);
        if (m == null) return Members.signedOut();
        JsonObject s = spikes.stream().filter(x -> x.get("xsms_id").getAsString().equals(r.get("id"))).findFirst().orElse(null);
        if (s == null) return fail("1", "秒杀商品不存在");
        long now = System.currentTimeMillis();
        String xsmsId = s.get("xsms_id").getAsString();
        if (s.get("start_ms").getAsLong() > now) return fail("113", "秒杀尚未开始");
        if (s.get("end_ms").getAsLong() <= now) return fail("112", "秒杀已结束");
        if (m.spikeRecords.stream().anyMatch(x -> x.get("xsms_id").getAsString().equals(xsmsId))) return fail("116", "你已抢过该商品");
        if (s.get("only_new_member").getAsInt() == 1 && !m.spikeRecords.isEmpty()) return fail("120", "该商品仅限新用户抢购");
        if (s.get("buycount").getAsInt() >= s.get("num").getAsInt()) return fail("121", "名额已抢完");
        s.addProperty("buycount", s.get("buycount").getAsInt() + 1);
        JsonObject g = find("taobao", s.get("goods_id").getAsString());
        JsonObject record = new JsonObject();
        record.addProperty("xsms_id", xsmsId);
        record.addProperty("tbk_items_id", g.get("id").getAsString());
        record.addProperty("item_name", g.get("item_name").getAsString());
        record.addProperty("discount", money(price(g) - s.get("real_price").getAsDouble()));
        record.addProperty("reward", s.get("reward").getAsString());
        record.addProperty("status", 3);
        record.addProperty("add_ms", now);
        record.addProperty("add_time", time(now));
        m.spikeRecords.add(record);
        members.notify(m, "你已抢到「" + g.get("item_name").getAsString() + "」的秒杀名额，请在今天 24 点前下单。", null);
        return ok();
    }

    /** do=cms_plugin_xsms_records: status "" all, else the records of that type (recordType); statis sums the page's successes (types 7, 0 and 1). */
    JsonObject spikeRecords(ShopServer.Req r) {
        Member m = members.session(r);
        if (m == null) return Members.signedOut();
        members.age(m);
        String status = r.get("status");
        List<JsonObject> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject record : m.spikeRecords) {
            if (status.isEmpty() || status.equals(recordType(record, now))) list.add(record);
        }
        list.sort(Comparator.comparingLong((JsonObject x) -> x.get("add_ms").getAsLong()).reversed());
        JsonObject o = ShopServer.page(list, r, 20);
        int success = 0;
        double discount = 0;
        for (JsonElement e : o.getAsJsonArray("info")) {
            String type = recordType(e.getAsJsonObject(), now);
            if (type.equals("7") || type.equals("0") || type.equals("1")) {
                success++;
                discount += e.getAsJsonObject().get("discount").getAsDouble();
            }
        }
        JsonObject statis = new JsonObject();
        statis.addProperty("success_num", success);
        statis.addProperty("discount_total", money(discount));
        o.add("statis", statis);
        return o;
    }

    /**
     * The records type a spike record answers to: 8 taken (status 3) without a trade id on the day it
     * was added, 9 the same from an earlier day, 7 taken with a trade id, else its status (0, 1
     * credited, 2 invalid).
     */
    static String recordType(JsonObject record, long now) {
        int status = record.get("status").getAsInt();
        if (status != 3) return String.valueOf(status);
        if (record.has("trade_id")) return "7";
        return record.get("add_ms").getAsLong() >= startOfDay(now) ? "8" : "9";
    }

    private JsonObject spikeView(JsonObject s, Member m) {
        JsonObject g = find("taobao", s.get("goods_id").getAsString());
        String xsmsId = s.get("xsms_id").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("id", g.get("id").getAsString());
        o.addProperty("xsms_id", xsmsId);
        o.addProperty("item_name", g.get("item_name").getAsString());
        o.addProperty("item_fullname", g.get("item_name").getAsString());
        o.addProperty("item_price", money(price(g)));
        o.addProperty("real_price", s.get("real_price").getAsString());
        o.addProperty("item_discount_price", g.get("item_original_price").getAsString());
        o.addProperty("reward", s.get("reward").getAsString());
        o.addProperty("pict_url", picture(g));
        o.addProperty("num", s.get("num").getAsInt());
        o.addProperty("buycount", s.get("buycount").getAsInt());
        o.addProperty("start_time", time(s.get("start_ms").getAsLong()));
        o.addProperty("end_time", time(s.get("end_ms").getAsLong()));
        o.addProperty("only_new_member", s.get("only_new_member").getAsInt());
        o.addProperty("bought", m != null && m.spikeRecords.stream().anyMatch(x -> x.get("xsms_id").getAsString().equals(xsmsId)));
        return o;
    }

    // ---- member's goods: favourites, footprints, orders ----

    /** do=cms_item_fav_add / cms_item_fav_delete (type pdd, jd or "" for taobao). */
    JsonObject favourite(ShopServer.Req r, boolean add) {
        Member m = members.session(r);
        if (m == null) return Members.signedOut();
        String origin = r.get("type").isEmpty() ? "taobao" : r.get("type");
        if (find(origin, r.get("id")) == null) return fail("1", "商品不存在或已下架");
        String key = origin + ":" + r.get("id");
        if (add && !m.favourites.add(key)) return fail("1", "已收藏过该商品");
        if (!add && !m.favourites.remove(key)) return fail("1", "未收藏该商品");
        return ok();
    }

    /** do=cms_item_footprint_add: newest first, each goods once, at most 50. */
    JsonObject footprint(ShopServer.Req r) {
        Member m = members.session(r);
        if (m == null) return Members.signedOut();
        String id = r.get("id");
        if (goods.stream().noneMatch(g -> g.get("id").getAsString().equals(id))) return fail("1", "商品不存在或已下架");
        m.footprints.remove(id);
        m.footprints.add(0, id);
        if (m.footprints.size() > 50) m.footprints.remove(50);
        return ok();
    }

    /** do=cms_member_order_submit: claims a trade id; a spike won today waiting for its order (8) gets it and moves to "to settle" (7). */
    JsonObject orderSubmit(ShopServer.Req r) {
        Member m = members.session(r);
        if (m == null) return Members.signedOut();
        String trade = r.get("trade_id");
        if (!trade.matches("\\d{15,20}")) return fail("1", "订单号格式不正确");
        if (orders.containsKey(trade)) return fail("1", orders.get(trade) == m ? "该订单已找回" : "该订单已被其他账号绑定");
        orders.put(trade, m);
        m.orders.add(trade);
        members.age(m);
        long now = System.currentTimeMillis();
        m.spikeRecords.stream().filter(x -> recordType(x, now).equals("8")).findFirst().ifPresent(x -> {
            x.addProperty("trade_id", trade);
            x.addProperty("order_ms", now);
            x.addProperty("create_time", time(now));
        });
        members.notify(m, "订单 " + trade + " 已找回，确认收货后奖励到账。", null);
        return ok();
    }

    /** do=cms_last_6_trade_id_bind: remembers the last six digits of the member's Taobao orders. */
    JsonObject last6Bind(ShopServer.Req r) {
        Member m = members.session(r);
        if (m == null) return Members.signedOut();
        if (!r.get("trade_parent_id").matches("\\d{6}")) return fail("1", "请输入订单号后6位数字");
        m.last6TradeId = r.get("trade_parent_id");
        return ok();
    }

    // ---- helpers ----

    private JsonObject find(String origin, String id) {
        return goods.stream().filter(g -> g.get("origin").getAsString().equals(origin) && g.get("id").getAsString().equals(id))
                .findFirst().orElse(null);
    }

    private String picture(JsonObject g) {
        return base + "img/goods-" + g.get("id").getAsString() + ".png";
    }

    /** The price after the coupon. */
    private static double price(JsonObject g) {
        return Math.round((g.get("item_original_price").getAsDouble() - g.get("coupon_price").getAsDouble()) * 100) / 100.0;
    }

    private static double commission(JsonObject g) {
        return price(g) * g.get("max_commission_rate").getAsDouble() / 100;
    }

    /** The member's share of the commission: the store's first-level rate for agents or for members. */
    private double fanli(JsonObject g, Member m) {
        String rate = m != null && m.agent ? "cms_agent_return_commission_1" : "cms_member_return_commission_1";
        return commission(g) * cms.get(rate).getAsDouble() / 100;
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
