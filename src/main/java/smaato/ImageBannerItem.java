/*
 * Wraps an image as a banner item sized to the image, paints it on a white band, and never
 * consumes key or pointer input.
 */
package smaato;

import com.smaato.soma.BannerDescription;
import com.smaato.soma.BannerItem;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageBannerItem extends BannerItem {

	private final Image image;
	
	public ImageBannerItem(Image image, BannerDescription bannerDescription) {
		super(image.getWidth(), image.getHeight(), bannerDescription);
		this.image	= image;
	}

	public final boolean keyPressed(int keyCode) {
		return false; // not consumed
	}

	public final boolean pointerPressed(int x, int y) {
		return false; // not consumed
	}

	/**
	 * The white band is as tall as the image, not h, and the image is centred on x + w/2; with w
	 * 240 that is x + 120.
	 */
	public final void paint(int x, int y, int w, int h, Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(x, y, w, image.getHeight());
		g.drawImage(image, x + (w >> 1), y, Graphics.HCENTER | Graphics.TOP);
	}

}
