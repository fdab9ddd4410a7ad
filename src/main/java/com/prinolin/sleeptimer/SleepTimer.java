package com.prinolin.sleeptimer;

import net.fabricmc.api.ModInitializer;

/**
 * Nothing runs on the common side; all work is in the client initializer.
 */
public class SleepTimer implements ModInitializer {

	/**
	 * Runs the mod initializer.
	 */
	@Override
	public void onInitialize() {
	}
}
