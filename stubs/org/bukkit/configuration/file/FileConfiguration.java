package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bspfsystems.yamlconfiguration.file.YamlConfigurationOptions;

/**
 * Stand-in for a plugin's config.yml, over the defaults in its jar.
 */
public class FileConfiguration
{
	private final File file;
	private final YamlConfiguration yaml;
	public FileConfiguration(File file)
	{
		this.file = file;
		yaml = file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration();
		// Defaults come from config.yml on the classpath, where Bukkit sets them from the plugin's
		// jar in reloadConfig.
		yaml.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml"), StandardCharsets.UTF_8)));
	}
	public YamlConfigurationOptions options()
	{
		return yaml.options();
	}
	public boolean getBoolean(String path)
	{
		return yaml.getBoolean(path);
	}
	public double getDouble(String path)
	{
		return yaml.getDouble(path);
	}
	public String getString(String path)
	{
		return yaml.getString(path);
	}
	public void set(String path, Object value)
	{
		yaml.set(path, value);
	}
	public void save() throws IOException
	{
		file.getParentFile().mkdirs();
		yaml.save(file);
	}
}
