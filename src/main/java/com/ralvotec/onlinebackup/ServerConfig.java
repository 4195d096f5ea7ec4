package com.ralvotec.onlinebackup;

/** The server's settings (only named in ConnectionState's signatures). */
public class ServerConfig {
}
