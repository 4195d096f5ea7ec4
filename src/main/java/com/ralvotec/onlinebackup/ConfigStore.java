package com.ralvotec.onlinebackup;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The program's settings: onlinebackup.properties beside the classes, each value overridden by a
 * system property of the same name.
 */
public class ConfigStore {

    private static ConfigStore instance;
    private final Properties properties = new Properties();

    private ConfigStore() {
        try (InputStream in = ConfigStore.class.getResourceAsStream("/onlinebackup.properties")) {
            if (in != null) properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized ConfigStore getInstance() {
        if (instance == null) instance = new ConfigStore();
        return instance;
    }

    /** The value of key, or null when it is not set. */
    public String getValue(String key) {
        return key.isEmpty() ? properties.getProperty(key) : System.getProperty(key, properties.getProperty(key));
    }
}
