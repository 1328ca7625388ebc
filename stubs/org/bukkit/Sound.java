package org.bukkit;

/**
 * Stand-in for the game's sounds.
 */
public enum Sound
{
	/**
	 * Just two of Bukkit's sounds.
	 */
	LEVEL_UP, NOTE_PLING
}
