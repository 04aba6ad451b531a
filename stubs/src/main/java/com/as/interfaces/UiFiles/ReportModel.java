// Stand-in for the accounting client's interface for report models.
package com.as.interfaces.UiFiles;

import com.as.common.Message;

import java.awt.event.MouseEvent;

import javax.swing.ComboBoxModel;

/**
 * What a report panel's table asks of the module's report: its columns, cells, totals and
 * title, and the server's replies.
 */
public interface ReportModel {

	boolean showTotalForColumn(int column);

	String[] getColumnNames();

	boolean isCellEditable(int row, int col);

	int getVisibleColumnCount();

	Class getcolumnClass(int index);

	Object getValueAt(int row, int col);

	void tableMouseClickedAction(MouseEvent mouseEvent);

	void setTableAttributes();

	void refreshTable();

	String getReportTitle();

	void setValueAt(Object value, int row, int col);

	void reset();

	String getParentName();

	void setRowLimit(int limit);

	void setLoading(Boolean loadStatus);

	ComboBoxModel getComboModel();

	void getAddBtnAction();

	void onMessage(Message message);
}
