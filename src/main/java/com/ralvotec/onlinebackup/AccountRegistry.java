package com.ralvotec.onlinebackup;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The accounts the server has answered for, and whether it knows each.
 */
class AccountRegistry {

    private static final AccountRegistry instance = new AccountRegistry();
    private final Map<String, Boolean> known = new ConcurrentHashMap<>();

    static AccountRegistry getInstance() {
        return instance;
    }

    /** Whether the server knows account. */
    boolean isKnown(String account) {
        return known.getOrDefault(account, false);
    }

    void setKnown(String account, boolean registered) {
        known.put(account, registered);
    }
}
