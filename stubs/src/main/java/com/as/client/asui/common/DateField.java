// Stand-in for the accounting client's date entry field.
package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A date typed in a pattern, today's date when built.
 */
public class DateField extends JPanel {

	public final JTextField dateEditor = new JTextField(10);
	private final SimpleDateFormat format;

	public DateField() {
		this(AppContext.getInstance().getDateFormat());
	}

	public DateField(String pattern) {
		super(new BorderLayout());
		format = new SimpleDateFormat(pattern);
		format.setLenient(false);
		add(dateEditor);
		resetDate(true);
	}

	/**
	 * Shows today's date when today is true.
	 */
	public void resetDate(boolean today) {
		if (today) {
			setDate(AppContext.getInstance().getDefaultDate());
		}
	}

	public void resetDate(Date date) {
		setDate(date);
	}

	/**
	 * The date typed, or null when the text is not a date.
	 */
	public Date getDate() {
		try {
			return format.parse(dateEditor.getText().trim());
		} catch (ParseException e) {
			return null;
		}
	}

	public void setDate(Date date) {
		dateEditor.setText(date == null ? "" : format.format(date));
	}
}
