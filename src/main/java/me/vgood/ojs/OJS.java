/*
 * Plays a configured sound to online players when someone else joins, and handles an ojs command
 * that reloads, toggles, reports the version of, or lists the plugin's settings. onEnable stores
 * the loaded configuration in a field and registers the class as its own join listener. The
 * listener and the command handler both read that field on every call, so a reload or toggle
 * applies from the next join without a restart. Messages taken from the configuration have each
 * '&' turned into '§' before sending, so they carry colour codes.
 */
package me.vgood.ojs;

import java.io.File;

import net.gravitydevelopment.updater.Updater;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class OJS extends JavaPlugin implements Listener
{
	/**
	 * Shared by the join listener and the command handler; reassigned on reload so both read the
	 * new values.
	 */
	private FileConfiguration configuration;
	private File file;
	public void onEnable()
	{
		configuration = getConfig();
		// Registration happens before the flag check, so onPlayerJoin receives joins even when the
		// plugin starts disabled, letting a later toggle take effect.
		getServer().getPluginManager().registerEvents(this, this);
		// When disabled at startup, no defaults are copied; the listener checks the flag at every join.
		if (configuration.getBoolean("ojs.settings.enabled"))
		{
			file = new File(getDataFolder(), "config.yml");
			// Copying defaults and then saving writes any keys missing from the file on disk,
			// using the bundled default values.
			configuration.options().copyDefaults(true);
			saveConfig();
			// The update check runs only when both the enabled and update flags are true at
			// startup.
			if (configuration.getBoolean("ojs.settings.update")) new Updater(this, 270079, getFile(), Updater.UpdateType.DEFAULT, false);
			getLogger().info(String.format("Enabled %s v%s", getDescription().getName(), getDescription().getVersion()));
		}
	}
	/**
	 * Each online player with the configured sound permission hears the sound at their own
	 * location, except the player who just joined. If the configured sound name matches no Sound
	 * constant, Sound.valueOf throws and the rest of that join's sounds are skipped. Volume and
	 * pitch are read as doubles and cast to float.
	 */
	@EventHandler public void onPlayerJoin(PlayerJoinEvent event)
	{
		if (configuration.getBoolean("ojs.settings.enabled")) getServer().getOnlinePlayers()
			.stream()
			.filter(player -> player.hasPermission(configuration.getString("ojs.permissions.sound")) && player != event.getPlayer())
			.forEach(player -> player.playSound(player.getLocation(), Sound.valueOf(configuration.getString("ojs.settings.sound.sound")), (float) configuration.getDouble("ojs.settings.sound.volume"), (float) configuration.getDouble("ojs.settings.sound.pitch")));
	}
	/**
	 * Acts only on the ojs label. Each subcommand has a long and a short form and needs either the
	 * everything permission or its own one. An unknown single argument gets no reply. The method
	 * returns true on every path, so the server never sends the command's own usage text.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] arguments)
	{
		if (label.equalsIgnoreCase("ojs"))
		{
			// Exactly one argument is required; for example "ojs reload now" has two and gets the
			// usage message instead of a reload.
			if (arguments.length == 0 || arguments.length > 1) sender.sendMessage(configuration.getString("ojs.messages.usage").replace('&', '§'));
			else if (arguments[0].equalsIgnoreCase("reload") || arguments[0].equalsIgnoreCase("rl"))
				if (sender.hasPermission(configuration.getString("ojs.permissions.everything")) || sender.hasPermission(configuration.getString("ojs.permissions.commands.reload")))
				{
					// Reload through the plugin so later saveConfig() calls write the reloaded values
					reloadConfig();
					// Other subcommands and the join listener read this field rather than calling
					// getConfig, so it must be reassigned here.
					configuration = getConfig();
					sender.sendMessage(configuration.getString("ojs.messages.reload").replace('&', '§'));
				}
				else sender.sendMessage(configuration.getString("ojs.messages.noPermission").replace('&', '§'));
			else if (arguments[0].equalsIgnoreCase("toggle") || arguments[0].equalsIgnoreCase("tog"))
				if (sender.hasPermission(configuration.getString("ojs.permissions.everything")) || sender.hasPermission(configuration.getString("ojs.permissions.commands.toggle")))
				{
					// The toggle is written to disk at once, so it survives a restart.
					configuration.set("ojs.settings.enabled", !configuration.getBoolean("ojs.settings.enabled"));
					saveConfig();
					// The flag is read after the flip, so the reply reports the new state: true
					// becomes false and sends disablePlugin.
					sender.sendMessage(configuration.getBoolean("ojs.settings.enabled") ? configuration.getString("ojs.messages.enablePlugin").replace('&', '§') : configuration.getString("ojs.messages.disablePlugin").replace('&', '§'));
				}
				else sender.sendMessage(configuration.getString("ojs.messages.noPermission").replace('&', '§'));
			else if (arguments[0].equalsIgnoreCase("version") || arguments[0].equalsIgnoreCase("ver"))
				if (sender.hasPermission(configuration.getString("ojs.permissions.everything")) || sender.hasPermission(configuration.getString("ojs.permissions.commands.version"))) sender.sendMessage(configuration.getString("ojs.messages.version").replaceAll("%v", getDescription().getVersion()).replace('&', '§'));
				else sender.sendMessage(configuration.getString("ojs.messages.noPermission").replace('&', '§'));
			else if (arguments[0].equalsIgnoreCase("configuration") || arguments[0].equalsIgnoreCase("config"))
				if (sender.hasPermission(configuration.getString("ojs.permissions.everything")) || sender.hasPermission(configuration.getString("ojs.permissions.commands.configuration")))
				{
					// Lists the settings as indented YAML-style lines. Message values skip the '&'
					// replacement, so their colour codes show as typed.
					sender.sendMessage("ojs");
					sender.sendMessage("  settings:");
					sender.sendMessage(String.format("    enabled: %s", configuration.getBoolean("ojs.settings.enabled")));
					sender.sendMessage(String.format("    update: %s", configuration.getBoolean("ojs.settings.update")));
					sender.sendMessage("    sound:");
					sender.sendMessage(String.format("      sound: %s", configuration.getString("ojs.settings.sound.sound")));
					sender.sendMessage(String.format("      volume: %s", configuration.getString("ojs.settings.sound.volume")));
					sender.sendMessage(String.format("      pitch: %s", configuration.getString("ojs.settings.sound.pitch")));
					sender.sendMessage("  permissions:");
					sender.sendMessage(String.format("    everything: %s", configuration.getString("ojs.permissions.everything")));
					sender.sendMessage("    commands:");
					sender.sendMessage(String.format("      reload: %s", configuration.getString("ojs.permissions.commands.reload")));
					sender.sendMessage(String.format("      toggle: %s", configuration.getString("ojs.permissions.commands.toggle")));
					sender.sendMessage(String.format("      version: %s", configuration.getString("ojs.permissions.commands.version")));
					sender.sendMessage(String.format("      configuration: %s", configuration.getString("ojs.permissions.commands.configuration")));
					sender.sendMessage("  messages:");
					sender.sendMessage(String.format("    noPermission: \"%s\"", configuration.getString("ojs.messages.noPermission")));
					sender.sendMessage(String.format("    usage: \"%s\"", configuration.getString("ojs.messages.usage")));
					sender.sendMessage(String.format("    enablePlugin: \"%s\"", configuration.getString("ojs.messages.enablePlugin")));
					sender.sendMessage(String.format("    disablePlugin: \"%s\"", configuration.getString("ojs.messages.disablePlugin")));
					sender.sendMessage(String.format("    version: \"%s\"", configuration.getString("ojs.messages.version")));
					sender.sendMessage(String.format("    reload: \"%s\"", configuration.getString("ojs.messages.reload")));
				}
				else sender.sendMessage(configuration.getString("ojs.messages.noPermission").replace('&', '§'));
		}
		return true;
	}
}
