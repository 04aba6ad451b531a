// Stand-in for the accounting client's tab order.
package com.as.client.asui.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Moves focus through the components in the order of the vector, and round again.
 */
public class FocusOrderPolicy extends FocusTraversalPolicy {

	private final Vector order;

	public FocusOrderPolicy(Vector order) {
		this.order = order;
	}

	@Override
	public Component getComponentAfter(Container root, Component component) {
		return (Component) order.get((indexOf(component) + 1) % order.size());
	}

	@Override
	public Component getComponentBefore(Container root, Component component) {
		return (Component) order.get((indexOf(component) + order.size() - 1) % order.size());
	}

	@Override
	public Component getFirstComponent(Container root) {
		return (Component) order.firstElement();
	}

	@Override
	public Component getLastComponent(Container root) {
		return (Component) order.lastElement();
	}

	@Override
	public Component getDefaultComponent(Container root) {
		return getFirstComponent(root);
	}

	/**
	 * The place of the component, or of the listed component that holds it, such as a combo
	 * holding its editor. -1 when it is not listed.
	 */
	private int indexOf(Component component) {
		for (int i = 0; i < order.size(); i++) {
			if (SwingUtilities.isDescendingFrom(component, (Component) order.get(i))) {
				return i;
			}
		}
		return -1;
	}
}
