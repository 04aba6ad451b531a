// Stand-in for the accounting client's date cell renderer.
package com.as.interfaces.cellRenderer;

import com.as.client.asui.common.AppContext;

import java.util.Date;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a date in the client's date format and anything else as text.
 */
public class DateCellRenderer extends DefaultTableCellRenderer {

	@Override
	protected void setValue(Object value) {
		if (value instanceof Date) {
			setText(AppContext.getInstance().getNumberUtil().formatDate((Date) value));
		} else {
			super.setValue(value);
		}
	}
}
