// Stand-in for the accounting client's number and date helpers.
package com.as.client.asui.common;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Parses, rounds and shows amounts and dates as the client does, and knows the financial year:
 * 1 April to 31 March around the default date.
 */
public class NumberUtil {

	/**
	 * The text as an amount with that many decimal places; blank text is zero. Text that is not a
	 * number throws.
	 */
	public BigDecimal parse(int places, String text) {
		return (text.isBlank() ? BigDecimal.ZERO : new BigDecimal(text.trim())).setScale(places, RoundingMode.HALF_UP);
	}

	public BigDecimal round(int places, BigDecimal value) {
		return value.setScale(places, RoundingMode.HALF_UP);
	}

	/**
	 * The amount rounded for showing, with no amount counted as zero.
	 */
	public BigDecimal format(int places, BigDecimal value) {
		return round(places, nullToZero(value));
	}

	public String formatDate(Date date) {
		return date == null ? "" : new SimpleDateFormat(AppContext.getInstance().getDateFormat()).format(date);
	}

	/**
	 * 1 April of the financial year that holds the default date.
	 */
	public Date getFinancialYearStart() {
		Calendar start = Calendar.getInstance();
		start.setTime(AppContext.getInstance().getDefaultDate());
		if (start.get(Calendar.MONTH) < Calendar.APRIL) {
			start.add(Calendar.YEAR, -1);
		}
		start.set(Calendar.MONTH, Calendar.APRIL);
		start.set(Calendar.DAY_OF_MONTH, 1);
		return start.getTime();
	}

	public boolean isInFinancialYear(Date date) {
		if (date == null) {
			return false;
		}
		Date start = getFinancialYearStart();
		Calendar end = Calendar.getInstance();
		end.setTime(start);
		end.add(Calendar.YEAR, 1);
		return !date.before(start) && date.before(end.getTime());
	}

	public static BigDecimal nullToZero(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}

	public static java.sql.Date toSqlDate(Date date) {
		return date == null ? null : new java.sql.Date(date.getTime());
	}

	/**
	 * The text as a number; blank or bad text gives 0.
	 */
	public static BigDecimal toBigDecimal(String text) {
		try {
			return new BigDecimal(text.trim());
		} catch (Exception e) {
			return BigDecimal.ZERO;
		}
	}
}
