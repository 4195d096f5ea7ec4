package com.ralvotec.onlinebackup;

/**
 * The user's values (MessageKey names and preference keys), kept in SettingsStore.
 */
public class Messages implements Preferences {

    private static Messages instance;

    public static synchronized Messages getInstance() {
        if (instance == null) instance = new Messages();
        return instance;
    }

    /** The value of key, "" when unset. */
    public String get(String key) {
        String value = SettingsStore.getInstance().getValue(key);
        return value == null ? "" : value;
    }

    public void setValue(String key, String value) {
        SettingsStore.getInstance().putValue(key, value);
    }

    public void put(String key, String value) {
        setValue(key, value);
    }
}
