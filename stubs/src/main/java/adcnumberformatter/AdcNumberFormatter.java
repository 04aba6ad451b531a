// Stand-in for the accounting client's amount formatter library.
package adcnumberformatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Gives amounts as they are shown: two decimal places, with no amount counted as zero.
 */
public final class AdcNumberFormatter {

	private static final AdcNumberFormatter DEFAULT = new AdcNumberFormatter();

	public static AdcNumberFormatter getDefault() {
		return DEFAULT;
	}

	public BigDecimal setAmount(BigDecimal amount) {
		return (amount == null ? BigDecimal.ZERO : amount).setScale(2, RoundingMode.HALF_UP);
	}
}
