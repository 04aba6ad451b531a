package com.as.asset;

import java.io.Serializable;

/**
 * Stands for RepairTopComponent when it is serialized, and resolves to the shared instance.
 */
final class RepairResolvableHelper implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Every deserialized copy becomes whatever getDefault returns.
     */
    public Object readResolve() {
	return RepairTopComponent.getDefault();
    }

}
