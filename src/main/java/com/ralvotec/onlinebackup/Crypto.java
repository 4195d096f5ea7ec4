package com.ralvotec.onlinebackup;

/**
 * Encryption settings (ServiceProvider.getCrypto); the control panel is the program's.
 */
public interface Crypto {
}
