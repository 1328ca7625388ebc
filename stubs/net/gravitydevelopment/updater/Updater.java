package net.gravitydevelopment.updater;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the update library: its server is out of reach, so it only logs that.
 */
public class Updater
{
	public enum UpdateType
	{
		DEFAULT
	}
	public Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce)
	{
		// Never checks or downloads.
		plugin.getLogger().info(String.format("Cannot check here for an update of %s (project %d)", file.getName(), id));
	}
}
