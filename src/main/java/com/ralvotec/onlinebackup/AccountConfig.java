package com.ralvotec.onlinebackup;

/** The account's settings (only named in ConnectionState's signatures). */
public class AccountConfig {
}
