// Stand-in for the accounting client's popup menus of its forms.
package com.as.client.asui.common;

import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Adds the client's popup items for a form. Form 574, the Asset Detail Report, has Add Repair,
 * Transfer, Renew Insurance and Renew AMC.
 */
public final class PopupMenuFactory {

	private static final PopupMenuFactory INSTANCE = new PopupMenuFactory();

	public static PopupMenuFactory getInstance() {
		return INSTANCE;
	}

	public void addMenuItems(int formId, JPopupMenu popup, ActionListener listener) {
		if (formId != 574) {
			return;
		}
		for (String name : new String[] {"Add Repair", "Transfer", "Renew Insurance", "Renew AMC"}) {
			JMenuItem item = new JMenuItem(name);
			item.addActionListener(listener);
			popup.add(item);
		}
	}
}
