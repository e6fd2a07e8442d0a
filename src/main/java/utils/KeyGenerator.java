package utils;

/**
 * Makes the licence key that belongs to a registration ID.
 */
public class KeyGenerator {

	private static final String KEY_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	/**
	 * Each character of the ID, shifted by offset times its 1-based position, picks one key
	 * character, so the key is as long as the ID.
	 */
	public String genereateKeyL(String id, int offset) {
		StringBuffer key = new StringBuffer();
		for (int i = 0; i < id.length(); i++) {
			key.append(KEY_CHARS.charAt((id.charAt(i) + offset * (i + 1)) % KEY_CHARS.length()));
		}
		return key.toString();
	}
}
