/*
 * Holds one on-screen entry, either a menu row or a command, with its label, optional icon, size,
 * offsets and selection flag, and paints it with draw. Menu rows take their vertical place from
 * number times height, and command entries from dy. Both add the shared top offset from
 * ResourceHandler, and a selected entry gets a filled bar under its text.
 */
package ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Item {
	
  private int id;

  private String lable;

  private int dx, dy;

  private int width, height;
 
  private boolean selected;

  Image icon;
 
  // Variable for Item Object Type either it is Command or Menu Item
  private int item_type = 0;
	
  public int getNumber() {
	return number;
  }
  public void setNumber(int number) {
    this.number = number;
  }

  //  number is the position of the Item, used to place menu items.
  int number;

  public Item(final int item_type, final int id, String lable, final int dx, final int dy,
      final int width, final int height, final Image icon,final int number) {
    this.item_type = item_type;
    this.id = id;
    this.lable = lable;
    this.dx = dx;
    this.dy = dy;
    this.width = width;
    this.height = height;
    this.icon = icon;
    this.number = number;
  }

  public void draw(final Graphics g) {

    int ty;
    // Any type other than ITEM_MENU, including the default 0, is drawn by the command branch.
    if (item_type == ResourceHandler.ITEM_MENU) {
      // Rows stack by position: number 2 with height 30 gives 2*30 + 20 + 17 = 97.
      ty = ((number) * height) + ResourceHandler.ITEM_STARTY + ResourceHandler.BOTTOMBAR_HEIGHT;
      g.setColor(255,255,255);
      if (selected) {
        g.setColor(65,65,65);
        // The bar is height - 5 tall, so a 5-pixel gap is left between adjacent selected and
        // unselected rows.
        g.fillRect(0, ty, getWidth(), height - 5);
        g.setColor(0xffffff);
      }
      if(icon != null) {
		  g.drawImage(icon,0,ty+3,0);
		  // Centres the text on the icon using the font current before setFont below: an icon 24
		  // high and a font 14 high move ty down by 12 - 7 = 5.
		  ty = ty + (icon.getHeight()/2) - (g.getFont().getHeight()/2);
	  }
      g.setFont(ResourceHandler.MONOSPACE_BOLD_SMALL);
      g.drawString(lable, dx, ty, Graphics.TOP | Graphics.LEFT);
    } else {
      ty = (dy) + ResourceHandler.ITEM_STARTY;
      g.setColor(255,255,255);
      if (selected) {
        g.setColor(255,99,23);
        // Command highlights span the whole CANVAS_WIDTH, not this item's width.
        g.fillRect(0, ty, ResourceHandler.CANVAS_WIDTH, height);
        g.setColor(0xffffff);
      }
      if(icon != null) {
		  g.drawImage(icon,0,ty,0);
		  ty = ty + (icon.getHeight()/2) - (g.getFont().getHeight()/2);
	  }
      g.setFont(ResourceHandler.MONOSPACE_BOLD_SMALL);
      g.drawString(lable, dx, ty, Graphics.TOP | Graphics.LEFT);
    }
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(final boolean selected) {
    this.selected = selected;
  }

  public int getHeight() {
    return height;
  }

  public void setHeight(final int height) {
    this.height = height;
  }

  public int getId() {
    return id;
  }

  public void setId(final int id) {
    this.id = id;
  }

  public String getLable() {
    return lable;
  }

  public void setLable(final String lable) {
    this.lable = lable;
  }

  public int getWidth() {
    return width;
  }

  public void setWidth(final int width) {
    this.width = width;
  }

  public int getDx() {
    return dx;
  }

  public void setDx(final int dx) {
    this.dx = dx;
  }

  public int getDy() {
    return dy;
  }

  public void setDy(final int dy) {
    this.dy = dy;
  }

  public Image getIcon() {
    return icon;
  }

  public void setIcon(final Image icon) {
    this.icon = icon;
  }

  public int getItem_type() {
    return item_type;
  }

  public void setItem_type(final int item_type) {
    this.item_type = item_type;
  }

}
