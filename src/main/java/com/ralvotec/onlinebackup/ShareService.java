/*
 * Each call builds its URL and reads every answer line through request, and fields splits and
 * decodes one line. List and details turn those lines into ShareRecords or a details map, and
 * create and update turn them into result enums. An IOException is handled inside each call: list
 * and details return whatever they had built, create and update return FAILED, isLoggedIn returns
 * false and the e-mail call returns null.
 */
package com.ralvotec.onlinebackup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Client of the server's share calls: GET &lt;server.url&gt;&lt;call&gt;?name=value..., answered with
 * lines of tab-separated, URL-encoded fields.
 */
class ShareService {

	static ArrayList<ShareRecord> listShares() {
		ArrayList<ShareRecord> shares = new ArrayList<>();
		try {
			for (String line : request("list")) {
				String[] fields = fields(line);
				ShareRecord share = new ShareRecord();
				for (ShareField field : ShareField.values()) {
					// Column i of the line fills the ShareField with ordinal i, so the enum's
					// order must match the server's columns; extra columns are ignored.
					share.put(field.toString(), fields[field.ordinal()]);
				}
				shares.add(share);
			}
		} catch (IOException e) {
			System.err.println(e);
		}
		return shares;
	}

	/**
	 * The share's details keyed by ShareDetailField names; sharepaths holds the list of its folders.
	 */
	static HashMap<String, Object> getShareDetails(String shareId) {
		HashMap<String, Object> details = new HashMap<>();
		try {
			// Only the first answer line is read; its first three columns are type, password and
			// e-mails, and each later column is one shared folder.
			String[] fields = fields(request("details", "id", shareId).get(0));
			details.put(ShareDetailField.sharetype.toString(), fields[0]);
			details.put(ShareDetailField.sharepassword.toString(), fields[1]);
			details.put(ShareDetailField.shareemails.toString(), fields[2]);
			// The sublist is copied into an ArrayList, the type ShareManager.selectShare casts to;
			// a line of exactly three fields gives an empty list.
			details.put(ShareDetailField.sharepaths.toString(), new ArrayList<>(Arrays.asList(fields).subList(3, fields.length)));
		} catch (IOException e) {
			System.err.println(e);
		}
		return details;
	}

	static CreateShareResult createShare(String name, String password, Integer type, String emails, ArrayList paths) {
		try {
			// Paths are sent as one tab-joined parameter; the first answer line must be a
			// constant's name, or valueOf's IllegalArgumentException turns into FAILED.
			return CreateShareResult.valueOf(request("create", "name", name, "password", password, "type",
					String.valueOf(type), "emails", emails, "paths", String.join("\t", paths)).get(0));
		} catch (IOException | IllegalArgumentException e) {
			return CreateShareResult.FAILED;
		}
	}

	static UpdateShareResult updateShare(String shareId, String name, String password, Integer type, String emails,
			ArrayList paths) {
		try {
			return UpdateShareResult.valueOf(request("update", "id", shareId, "name", name, "password", password, "type",
					String.valueOf(type), "emails", emails, "paths", String.join("\t", paths)).get(0));
		} catch (IOException | IllegalArgumentException e) {
			return UpdateShareResult.FAILED;
		}
	}

	static void deleteShare(String shareId) {
		try {
			request("delete", "id", shareId);
		} catch (IOException e) {
			System.err.println(e);
		}
	}

	static boolean isLoggedIn() {
		try {
			// True if any answer line is exactly "true".
			return request("loggedin").contains("true");
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Sends the e-mail preference; returns the server's status line, or null when it cannot be reached.
	 */
	static String sendEmailPreference(boolean on) {
		try {
			return request("emails", "on", String.valueOf(on)).get(0);
		} catch (IOException e) {
			System.err.println(e);
			return null;
		}
	}

	/** The fields of an answer line, decoded. */
	static String[] fields(String line) {
		// Limit -1 keeps trailing empty fields, so "a\t\t" gives three fields rather than one.
		String[] fields = line.split("\t", -1);
		for (int i = 0; i < fields.length; i++) {
			fields[i] = URLDecoder.decode(fields[i], StandardCharsets.UTF_8);
		}
		return fields;
	}

	private static List<String> request(String call, String... params) throws IOException {
		StringBuilder url = new StringBuilder(ConfigStore.getInstance().getValue("server.url")).append(call);
		// params come as name/value pairs; the first pair opens the query with '?' and later ones
		// follow '&', and only the values are URL-encoded.
		for (int i = 0; i < params.length; i += 2) {
			url.append(i == 0 ? '?' : '&').append(params[i]).append('=')
					.append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
		}
		List<String> lines = new ArrayList<>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(URI.create(url.toString()).toURL().openStream(),
				StandardCharsets.UTF_8))) {
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				lines.add(line);
			}
		}
		return lines;
	}
}
