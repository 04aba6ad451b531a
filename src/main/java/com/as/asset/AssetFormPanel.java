package com.as.asset;

import java.awt.event.ActionEvent;

/**
 * A form that takes its action events through ForwardingActionListener.
 */
interface AssetFormPanel {

    /**
     * Implementers that share one listener across buttons tell them apart by the event's source.
     */
    void formActionPerformed(ActionEvent event);
}
