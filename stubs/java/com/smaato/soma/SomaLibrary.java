/*
 * Stand-in for the ad library (com.smaato.soma), which no registry serves: only the members the
 * app calls. It fetches no ads; every banner is a blank image of the ad size.
 */
package com.smaato.soma;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import smaato.ImageBannerItem;

public class SomaLibrary {

	private static SomaLibrary instance;

	private int adWidth;

	private int adHeight;

	public static SomaLibrary getInstance(long publisherId, long adSpaceId, long[] adSpaces,
			Display display, SomaActionCallback callback) {
		if (instance == null) {
			instance = new SomaLibrary();
		}
		return instance;
	}

	public void setAdDimensions(int width, int height) {
		adWidth = width;
		adHeight = height;
	}

	public BannerItem getBanner(int adSpaceId) throws SynchronizationException {
		return new ImageBannerItem(Image.createImage(adWidth, adHeight), new BannerDescription());
	}

	/**
	 * The real library opens the ad's target; with no ad service there is nothing to open.
	 */
	public void handleBannerAction(BannerItem banner) {
	}
}
