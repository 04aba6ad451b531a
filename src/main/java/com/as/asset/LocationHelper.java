package com.as.asset;

/**
 * Gives the asset module's one location frame.
 */
final class LocationHelper {

	/**
	 * Static, so every helper shares one frame; the module given to later helpers is ignored once
	 * it exists.
	 */
	private static LocationFrame frame;
	private ParentWindow module;

	LocationHelper(ParentWindow module) {
		this.module = module;
	}

	/**
	 * The module's location frame. It is made when create is true and there is none yet; until
	 * then the result is null.
	 */
	final LocationFrame getLocationFrame(boolean create) {
		if (frame == null && create) {
			frame = new LocationFrame(module);
		}
		return frame;
	}
}
