/*
 * Holds the state that every input field shares: bounds, colours, font, border and shadow flags,
 * and focus. Subclasses read these protected fields directly in paint and keyPressed. The setters
 * only store values and trigger no repaint. setFocused is package-private, so focus is switched
 * from within the package.
 */
package keyHandleInput;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A field of a View: its place, size, colours, font and whether it has the focus.
 */
public abstract class Component {

	protected int x, y, width, height;

	protected int background, foreground, focusForeground;

	/**
	 * Starts as the device default font, so a component that never gets setFont still has a font
	 * to measure and draw with.
	 */
	protected Font font = Font.getDefaultFont();

	protected boolean drawBorders, drawShadows, focused;

	public void setLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setDimension(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setBackground(int color) {
		background = color;
	}

	public void setForeground(int color) {
		foreground = color;
	}

	public void setFocusForeground(int color) {
		focusForeground = color;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public void setDrawBorders(boolean drawBorders) {
		this.drawBorders = drawBorders;
	}

	public void setDrawShadows(boolean drawShadows) {
		this.drawShadows = drawShadows;
	}

	void setFocused(boolean focused) {
		this.focused = focused;
	}

	public abstract void paint(Graphics g);

	public abstract void keyPressed(int keyCode);
}
