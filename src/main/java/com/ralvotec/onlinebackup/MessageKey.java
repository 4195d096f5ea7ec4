package com.ralvotec.onlinebackup;

/**
 * Names of the user's values kept in Messages.
 */
enum MessageKey {
    partnerID, obg_cid, obg_key, obg_username, obg_pcdescription, obg_version, obg_last_sync
}
