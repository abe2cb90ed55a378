/*
 * Stand-in for the shop server (see ShopServer): one member account as the stand-in stores it,
 * replacing the member records of the real shop's database. Tests read its public fields.
 */
package com.cydatro.stub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Member {
    public final int id;
    public final String phone;
    public final String invcode;
    public final int inviterId;
    public String nickname;
    public String face;
    public String alipayAccount;
    public String alipayName;
    public String wxOpenid;
    public String relationId;
    public String specialId;
    public String last6TradeId;
    public boolean agent;
    /** When the member applied to cancel the account (millis), 0 when no application is pending. */
    public long cancelApplyAt;
    /** Favourite goods as "origin:id", e.g. "taobao:101". */
    public final Set<String> favourites = new LinkedHashSet<>();
    /** Viewed goods ids, newest first. */
    public final List<String> footprints = new ArrayList<>();
    /** Trade ids the member claimed with "find order". */
    public final List<String> orders = new ArrayList<>();
    /** Spike records (xsms_id, tbk_items_id, item_name, discount, reward, status, add_time, ...). */
    public final List<JsonObject> spikeRecords = new ArrayList<>();
    /** Messages of the member's sessions (id, session, content, extra_data, add_time, read). */
    public final List<JsonObject> inbox = new ArrayList<>();
    private String passwordHash;

    Member(int id, String phone, String password, String invcode, int inviterId) {
        this.id = id;
        this.phone = phone;
        this.invcode = invcode;
        this.inviterId = inviterId;
        this.nickname = phone.substring(0, 3) + "****" + phone.substring(7);
        setPassword(password);
    }

    void setPassword(String password) {
        passwordHash = hash(password);
    }

    public boolean checkPassword(String password) {
        return passwordHash.equals(hash(password));
    }

    /** Salted with the phone, so equal passwords of two members differ in store. */
    private String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((phone + ':' + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
