package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for the game server's base of a plugin.
 */
public class JavaPlugin
{
	private Server server;
	private PluginDescriptionFile description;
	private File file;
	private FileConfiguration config;
	public void init(Server server, PluginDescriptionFile description, File file)
	{
		this.server = server;
		this.description = description;
		this.file = file;
	}
	public void onEnable()
	{
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] arguments)
	{
		return false;
	}
	public FileConfiguration getConfig()
	{
		if (config == null) reloadConfig();
		return config;
	}
	public void reloadConfig()
	{
		config = new FileConfiguration(new File(getDataFolder(), "config.yml"));
	}
	public void saveConfig()
	{
		try
		{
			// Needs getConfig or reloadConfig first; Bukkit's saveConfig loads the config itself.
			config.save();
		}
		catch (IOException exception)
		{
			getLogger().log(Level.SEVERE, "Could not save config.yml", exception);
		}
	}
	public File getDataFolder()
	{
		return new File(file.getParentFile(), description.getName());
	}
	public File getFile()
	{
		return file;
	}
	public Server getServer()
	{
		return server;
	}
	public PluginDescriptionFile getDescription()
	{
		return description;
	}
	public Logger getLogger()
	{
		// A plain logger named after the plugin, without the prefix of Bukkit's PluginLogger.
		return Logger.getLogger(description.getName());
	}
}
