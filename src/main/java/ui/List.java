package ui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The engine menu: rows of menu Items with one selected, and a popup of command Items that is
 * shown while the menu is selected.
 */
public class List {

	private final Vector items = new Vector();

	private final Vector commands = new Vector();

	private int selectedIndex;

	private int cmdSelectedIndex;

	private boolean menuSelected;

	public void addItem(Item item) {
		items.addElement(item);
	}

	public Item getItem(int index) {
		return (Item) items.elementAt(index);
	}

	public int getNumItems() {
		return items.size();
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * Up and down move the selection over the commands while the popup is open, else over the
	 * items; it stops at either end.
	 */
	public void handle(int keyCode) {
		if (menuSelected) {
			cmdSelectedIndex = move(commands, cmdSelectedIndex, keyCode);
		} else {
			selectedIndex = move(items, selectedIndex, keyCode);
		}
	}

	private static int move(Vector entries, int index, int keyCode) {
		int next = index;
		if (keyCode == ResourceHandler.UPKEY && index > 0) {
			next--;
		} else if (keyCode == ResourceHandler.DOWNKEY && index < entries.size() - 1) {
			next++;
		}
		((Item) entries.elementAt(index)).setSelected(false);
		((Item) entries.elementAt(next)).setSelected(true);
		return next;
	}

	public void draw(Graphics g) {
		for (int i = 0; i < items.size(); i++) {
			getItem(i).draw(g);
		}
		if (menuSelected) {
			for (int i = 0; i < commands.size(); i++) {
				getCommand(i).draw(g);
			}
		}
	}

	public void addCommand(Item command) {
		commands.addElement(command);
	}

	public Item getCommand(int index) {
		return (Item) commands.elementAt(index);
	}

	public int getNumCommands() {
		return commands.size();
	}

	public void clearCommands() {
		commands.removeAllElements();
		cmdSelectedIndex = 0;
	}

	public boolean isCommandAvialble() {
		return !commands.isEmpty();
	}

	public int getCmdSelectedIndex() {
		return cmdSelectedIndex;
	}

	public void setCmdSelectedIndex(int index) {
		cmdSelectedIndex = index;
	}

	public boolean isMenuSelected() {
		return menuSelected;
	}

	public void setMenuSelected(boolean selected) {
		menuSelected = selected;
	}
}
