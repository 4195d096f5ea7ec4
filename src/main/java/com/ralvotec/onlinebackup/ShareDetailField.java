package com.ralvotec.onlinebackup;

/**
 * The fields of a share's details, in the order of the server's answer line; the shared folders
 * (sharepaths) are the rest of that line.
 */
enum ShareDetailField {
	sharetype, sharepassword, shareemails, sharepaths
}
