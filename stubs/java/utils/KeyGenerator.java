/*
 * Stand-in for the maker's licence key algorithm, which can't be had. It makes no key, so the
 * registration check refuses every key ("Invalid Key! Please try again.").
 */
package utils;

public class KeyGenerator {

	/**
	 * Returns an empty string: checkRegistrationCode refuses empty input before it asks for a key,
	 * so this never matches an entered key.
	 */
	public String genereateKeyL(String id, int offset) {
		return "";
	}
}
