// Stand-in for the accounting client's editable lookup combo.
package com.as.client.asui.common;

import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * An editable combo of names. Selection listeners hear the user pick an item; the setters below
 * change the items and the selection without telling them.
 */
public class LookupCombo extends JComboBox {

	public final JTextField editorField;
	private boolean adjusting;

	public LookupCombo() {
		setEditable(true);
		editorField = (JTextField) getEditor().getEditorComponent();
	}

	/**
	 * Adds the items. Like a JComboBox, the first item added to an empty combo is selected.
	 */
	public void setItems(Collection items) {
		adjusting = true;
		for (Object item : items) {
			addItem(item);
		}
		adjusting = false;
	}

	public void clearItems() {
		adjusting = true;
		removeAllItems();
		adjusting = false;
	}

	public int getSelectionIndex() {
		return getSelectedIndex();
	}

	public Object getSelectedValue() {
		return getSelectedItem();
	}

	public String getSelectedName() {
		return getSelectedItem() == null ? "" : getSelectedItem().toString();
	}

	/**
	 * Selects the item of that name. A name that is not an item leaves nothing selected.
	 */
	public void setSelectedName(String name) {
		adjusting = true;
		setSelectedItem(((DefaultComboBoxModel) getModel()).getIndexOf(name) < 0 ? null : name);
		adjusting = false;
	}

	/**
	 * Fills the combo again with the company's ledgers, keeping the selection.
	 */
	public void reload(long companyId) {
		String selected = getSelectedName();
		clearItems();
		setItems(ServiceRegistry.getInstance().getLedgers(companyId));
		setSelectedName(selected);
	}

	public void reset() {
		setSelectedName("");
	}

	public void addSelectionListener(ActionListener listener) {
		addActionListener(event -> {
			if (!adjusting) {
				listener.actionPerformed(event);
			}
		});
	}
}
