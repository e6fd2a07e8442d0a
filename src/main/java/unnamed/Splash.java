package unnamed;

/**
 * One <ticker> entry of the server's splash list: the ticker text and the splash and banner image
 * URLs.
 */
public class Splash {

	private String ticker;

	private String splashURL;

	private String bannerURL;

	public void setTicker(String ticker) {
		this.ticker = ticker;
	}

	public void setSplashURL(String splashURL) {
		this.splashURL = splashURL;
	}

	public void setBannerURL(String bannerURL) {
		this.bannerURL = bannerURL;
	}
}
