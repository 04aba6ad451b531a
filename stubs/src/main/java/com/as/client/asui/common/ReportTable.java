// Stand-in for the accounting client's report table.
package com.as.client.asui.common;

import com.as.interfaces.UiFiles.ReportModel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * The rows of a report, shown through its ReportModel, with a totals line below. A column's
 * total is the sum of its cells that read as numbers; column 0 counts the rows.
 */
public class ReportTable extends JPanel {

	private final JTable table = new JTable();
	private final JPopupMenu popupMenu = new JPopupMenu();
	private ReportModel model;
	private Vector rows = new Vector();
	private final AbstractTableModel rowsModel = new AbstractTableModel() {
		@Override
		public int getRowCount() {
			return rows.size();
		}

		@Override
		public int getColumnCount() {
			return model == null ? 0 : model.getVisibleColumnCount();
		}

		@Override
		public String getColumnName(int column) {
			return model.getColumnNames()[column];
		}

		@Override
		public Class getColumnClass(int column) {
			return model.getcolumnClass(column);
		}

		@Override
		public Object getValueAt(int row, int column) {
			return model.getValueAt(row, column);
		}
	};
	private final AbstractTableModel totalsModel = new AbstractTableModel() {
		@Override
		public int getRowCount() {
			return 1;
		}

		@Override
		public int getColumnCount() {
			return rowsModel.getColumnCount();
		}

		@Override
		public Object getValueAt(int row, int column) {
			if (!model.showTotalForColumn(column)) {
				return "";
			}
			if (column == 0) {
				return rows.size();
			}
			BigDecimal total = BigDecimal.ZERO;
			for (int i = 0; i < rows.size(); i++) {
				Object cell = model.getValueAt(i, column);
				if (cell != null) {
					total = total.add(NumberUtil.toBigDecimal(cell.toString()));
				}
			}
			return total;
		}
	};

	ReportTable() {
		super(new BorderLayout());
		table.setModel(rowsModel);
		table.setPreferredScrollableViewportSize(new Dimension(1000, 300));
		// The table fills the view, so a click below the rows reaches it too.
		table.setFillsViewportHeight(true);
		add(new JScrollPane(table));
		// The totals line shares the table's columns and takes its width from the window.
		JTable totals = new JTable(totalsModel, table.getColumnModel());
		totals.setTableHeader(null);
		totals.setPreferredScrollableViewportSize(new Dimension(0, totals.getRowHeight()));
		add(new JScrollPane(totals, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER), BorderLayout.SOUTH);
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent event) {
				showPopup(event);
			}

			@Override
			public void mouseReleased(MouseEvent event) {
				showPopup(event);
			}

			@Override
			public void mouseClicked(MouseEvent event) {
				model.tableMouseClickedAction(event);
			}
		});
	}

	/**
	 * On a popup trigger, selects the row under the pointer, if any, and shows the menu.
	 */
	private void showPopup(MouseEvent event) {
		if (!event.isPopupTrigger()) {
			return;
		}
		int row = table.rowAtPoint(event.getPoint());
		if (row >= 0) {
			table.setRowSelectionInterval(row, row);
		}
		popupMenu.show(table, event.getX(), event.getY());
	}

	ReportModel getReportModel() {
		return model;
	}

	/**
	 * Shows the report through the model, then lets it set its column attributes.
	 */
	public void setReportModel(ReportModel model) {
		this.model = model;
		rowsModel.fireTableStructureChanged();
		model.setTableAttributes();
	}

	public void setRows(Vector rows) {
		this.rows = rows;
		rowsModel.fireTableDataChanged();
		totalsModel.fireTableDataChanged();
	}

	public JPopupMenu getPopupMenu() {
		return popupMenu;
	}

	public int getSelectedRow() {
		return table.getSelectedRow();
	}

	/**
	 * The row objects of the selected rows.
	 */
	public Vector getSelectedRows() {
		Vector selected = new Vector();
		for (int row : table.getSelectedRows()) {
			selected.add(rows.elementAt(row));
		}
		return selected;
	}

	public void setColumnWidth(int column, int width, int maxWidth) {
		table.getColumnModel().getColumn(column).setPreferredWidth(width);
		table.getColumnModel().getColumn(column).setMaxWidth(maxWidth);
	}

	public void setColumnRenderer(int column, TableCellRenderer renderer) {
		table.getColumnModel().getColumn(column).setCellRenderer(renderer);
	}
}
