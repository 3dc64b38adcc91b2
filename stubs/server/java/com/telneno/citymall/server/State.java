// Backend stand-in: the server's in-memory state: members by id and phone, login tokens, SMS codes, id counters.
package com.telneno.citymall.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class State {
    final Map<String, User> usersById = new LinkedHashMap<>();
    final Map<String, User> usersByTel = new HashMap<>();
    /** Goods that members' shops created, in the data file's goods shape, with "on_sale" "1" while on sale. */
    final List<JsonObject> shopGoods = new ArrayList<>();
    /** Shops that members opened, in the data file's stores shape. */
    final List<JsonObject> shopStores = new ArrayList<>();
    /** Uploaded pictures by their path under pic/. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private int nextMemberId = 10001;
    private int nextId = 1;

    User addUser(String tel, String spreadId1) {
        String memberId = String.valueOf(nextMemberId++);
        User user = new User(memberId, tel, "C" + memberId, spreadId1);
        usersById.put(memberId, user);
        usersByTel.put(tel, user);
        return user;
    }

    User userByCode(String code) {
        for (User user : usersById.values()) {
            if (user.code.equalsIgnoreCase(code)) {
                return user;
            }
        }
        return null;
    }

    String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.memberId);
        return token;
    }

    User userByToken(String token) {
        String memberId = token == null ? null : tokens.get(token);
        return memberId == null ? null : usersById.get(memberId);
    }

    /** Issues a new SMS code for the phone (the last one issued is the one accepted) and prints it. */
    String issueSms(String tel, String scene) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(tel, code);
        System.out.println("backend: SMS code for " + tel + " (" + scene + "): " + code);
        return code;
    }

    String smsCode(String tel) {
        return smsCodes.get(tel);
    }

    /** True when the code is the last one issued for the phone; an accepted code is used up. */
    boolean takeSms(String tel, String code) {
        if (code == null || !code.equals(smsCodes.get(tel))) {
            return false;
        }
        smsCodes.remove(tel);
        return true;
    }

    /** Keeps an uploaded file; answers its path under pic/. */
    synchronized String upload(byte[] bytes) {
        String path = "upload/" + nextId() + ".png";
        uploads.put(path, bytes);
        return path;
    }

    /** A new id for rows the server creates (cart rows, ...). */
    String nextId() {
        return String.valueOf(nextId++);
    }

    /** Ends every login session of the member (logout, account closed). */
    void logOut(User user) {
        tokens.values().removeIf(user.memberId::equals);
    }

    /** Goods evaluations that members wrote, in the shape of EvaListBean.DatasBean with their "goods_id". */
    final List<JsonObject> evaluations = new ArrayList<>();
    /** Ids of the members who liked each evaluation, by evaluation id. */
    final Map<String, Set<String>> evaZans = new HashMap<>();
}
