/*
 * Pairs a country id with its name, both filled by setters; they stay 0 and null until set.
 */
package unnamed;

/**
 * One country of the server's country list.
 */
public class File {

	private int countryId;

	private String countryName;

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	public int getCountryId() {
		return countryId;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getCountryName() {
		return countryName;
	}
}
