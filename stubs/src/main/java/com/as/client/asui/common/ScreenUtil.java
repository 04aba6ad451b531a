// Stand-in for the accounting client's screen helper.
package com.as.client.asui.common;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

/**
 * Places windows on the screen.
 */
public final class ScreenUtil {

	private ScreenUtil() {
	}

	public static Point getCenteredLocation(Dimension size) {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		return new Point((screen.width - size.width) / 2, (screen.height - size.height) / 2);
	}
}
