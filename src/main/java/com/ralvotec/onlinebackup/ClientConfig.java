package com.ralvotec.onlinebackup;

/** The client's settings (only named in ConnectionState's signatures). */
public class ClientConfig {
}
