package org.bukkit.plugin;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

/**
 * Stand-in for the game server's reading of plugin.yml.
 */
public class PluginDescriptionFile
{
	/**
	 * Missing keys give null here; Bukkit rejects such a plugin.yml.
	 */
	private final YamlConfiguration yaml = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
	public String getName()
	{
		return yaml.getString("name");
	}
	public String getVersion()
	{
		return yaml.getString("version");
	}
	public String getMain()
	{
		return yaml.getString("main");
	}
}
