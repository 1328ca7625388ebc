package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the game server, and the start: enables the plugin in a plugins folder and runs console lines.
 */
public class Server
{
	private final List<Player> players = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;
	public Server(File plugins) throws ReflectiveOperationException
	{
		PluginDescriptionFile description = new PluginDescriptionFile();
		// The main class comes from the classpath and the jar named below is never opened, whereas
		// Bukkit loads each plugin from its jar.
		plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
		plugin.init(this, description, new File(plugins, description.getName() + ".jar"));
		plugin.onEnable();
	}
	public static void main(String[] arguments) throws Exception
	{
		Server server = new Server(new File("plugins"));
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null;) server.run(line);
	}
	public Collection<Player> getOnlinePlayers()
	{
		return players;
	}
	public PluginManager getPluginManager()
	{
		return pluginManager;
	}
	public void run(String line) throws ReflectiveOperationException
	{
		String[] words = line.trim().split(" +");
		List<String> rest = Arrays.asList(words).subList(Math.min(2, words.length), words.length);
		if (words[0].equals("join"))
		{
			Player player = new Player(words[1], rest);
			players.add(player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		}
		else for (Player player : players)
			if (player.getName().equals(words[0])) plugin.onCommand(player, new Command(), words[1], rest.toArray(new String[0]));
	}
}
