package keyHandleInput;

import javax.microedition.lcdui.Graphics;

/**
 * A one-line text field. A key code of a printable character is typed in, up to maxChars; the
 * clear key (-8) deletes the character before the caret, which stays at the end of the text.
 */
public class TextField extends Component {

	private static final int CLEAR_KEY = -8;

	private final int maxChars;

	private final boolean password;

	private final StringBuffer text = new StringBuffer();

	private String lable;

	private int fontColor;

	public TextField(int maxChars, String lable, boolean password) {
		this.maxChars = maxChars;
		this.lable = lable;
		this.password = password;
	}

	public void setLable(String lable) {
		this.lable = lable;
	}

	public void setFontColor(int color) {
		fontColor = color;
	}

	/**
	 * The display and entry modes of the phone's own editor; typed characters are taken as they
	 * come.
	 */
	public void setDispMode(int dispMode) {
	}

	public void setEntryMode(int entryMode) {
	}

	public void setText(String value) {
		text.setLength(0);
		text.append(value);
	}

	public String getText() {
		return text.toString();
	}

	public void keyPressed(int keyCode) {
		if (keyCode == CLEAR_KEY) {
			if (text.length() > 0) {
				text.setLength(text.length() - 1);
			}
		} else if (keyCode >= ' ' && text.length() < maxChars) {
			text.append((char) keyCode);
		}
	}

	/**
	 * Text wider than the box is drawn right-aligned, so the end being typed stays in view.
	 */
	public void paint(Graphics g) {
		if (drawShadows) {
			g.setColor(0x000000);
			g.fillRect(x + 2, y + 2, width, height);
		}
		g.setColor(background);
		g.fillRect(x, y, width, height);
		if (drawBorders) {
			g.setColor(focused ? focusForeground : foreground);
			g.drawRect(x, y, width - 1, height - 1);
		}
		g.setFont(font);
		if (lable.length() > 0) {
			g.setColor(foreground);
			g.drawString(lable, x, y - font.getHeight(), Graphics.TOP | Graphics.LEFT);
		}
		String shown = getText();
		if (password) {
			StringBuffer mask = new StringBuffer();
			while (mask.length() < text.length()) {
				mask.append('*');
			}
			shown = mask.toString();
		}
		int textWidth = font.stringWidth(shown);
		int textX = Math.min(x + 4, x + width - 6 - textWidth);
		int textY = y + (height - font.getHeight()) / 2;
		int clipX = g.getClipX(), clipY = g.getClipY(), clipWidth = g.getClipWidth(), clipHeight = g.getClipHeight();
		g.clipRect(x + 2, y + 2, width - 4, height - 4);
		g.setColor(fontColor);
		g.drawString(shown, textX, textY, Graphics.TOP | Graphics.LEFT);
		if (focused) {
			g.drawLine(textX + textWidth + 1, textY, textX + textWidth + 1, textY + font.getHeight());
		}
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}
}
