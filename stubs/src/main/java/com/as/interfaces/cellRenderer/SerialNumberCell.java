// Stand-in for the accounting client's serial number column type.
package com.as.interfaces.cellRenderer;

/**
 * The class of a report's serial number column.
 */
public class SerialNumberCell {
}
