package com.ralvotec.onlinebackup;

import java.util.regex.Pattern;

/**
 * Checks what is typed into the share form: the password and its confirmation, e-mail addresses.
 */
class InputValidator {

	private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+");

	static PasswordCheckResult checkPasswords(String password, String confirmation) {
		if (password.isEmpty()) {
			return PasswordCheckResult.EMPTY;
		}
		return password.equals(confirmation) ? PasswordCheckResult.OK : PasswordCheckResult.MISMATCH;
	}

	static boolean isValidEmail(String address) {
		return EMAIL.matcher(address).matches();
	}
}
