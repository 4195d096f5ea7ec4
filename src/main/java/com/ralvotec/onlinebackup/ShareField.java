package com.ralvotec.onlinebackup;

/**
 * The fields of a share in the server's list, in the order of its answer line; ShareRecord's keys.
 */
enum ShareField {
	share_id, share_name, share_emails, share_type
}
