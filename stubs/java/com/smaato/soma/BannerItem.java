/*
 * Stand-in for the ad library's banner (com.smaato.soma): only the members the app uses.
 */
package com.smaato.soma;

import javax.microedition.lcdui.Graphics;

public abstract class BannerItem {

	private final int height;

	protected BannerItem(int width, int height, BannerDescription bannerDescription) {
		this.height = height;
	}

	public int getHeight() {
		return height;
	}

	public abstract void paint(int x, int y, int w, int h, Graphics g);

	public abstract boolean keyPressed(int keyCode);

	public abstract boolean pointerPressed(int x, int y);
}
