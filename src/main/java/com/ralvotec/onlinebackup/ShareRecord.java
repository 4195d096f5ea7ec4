package com.ralvotec.onlinebackup;

import java.util.HashMap;

/**
 * A share of the server's list, keyed by ShareField names; shown by its name.
 */
class ShareRecord extends HashMap<String, String> {

	@Override
	public String toString() {
		return get(ShareField.share_name.toString());
	}
}
