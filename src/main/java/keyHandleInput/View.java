package keyHandleInput;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The fields of one input screen on a canvas. Up and down move the focus from field to field;
 * every other key goes to the field that has the focus.
 */
public class View {

	private final Canvas canvas;

	private final Image background;

	private final Vector components = new Vector();

	private int focus;

	public View(Canvas canvas, Image background) {
		this.canvas = canvas;
		this.background = background;
	}

	public void add(Component component) {
		component.setFocused(components.isEmpty());
		components.addElement(component);
	}

	public Component getItem(int index) {
		return (Component) components.elementAt(index);
	}

	public void paint(Graphics g) {
		if (background != null) {
			g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
		}
		for (int i = 0; i < components.size(); i++) {
			getItem(i).paint(g);
		}
	}

	public void keyPressed(int keyCode) {
		if (keyCode == -1) {
			moveFocus(focus - 1);
		} else if (keyCode == -2) {
			moveFocus(focus + 1);
		} else {
			getItem(focus).keyPressed(keyCode);
		}
		canvas.repaint();
	}

	/**
	 * Characters are taken when their key is pressed, so a release changes nothing.
	 */
	public void keyReleased(int keyCode) {
	}

	private void moveFocus(int index) {
		if (index >= 0 && index < components.size()) {
			getItem(focus).setFocused(false);
			focus = index;
			getItem(focus).setFocused(true);
		}
	}
}
