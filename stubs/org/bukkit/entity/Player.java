package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for a player, told the sounds it hears.
 */
public class Player extends CommandSender
{
	public Player(String name, List<String> permissions)
	{
		super(name, permissions);
	}
	public Location getLocation()
	{
		return new Location();
	}
	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		// Printed here; Bukkit plays it to the player.
		sendMessage(String.format("hears %s, volume %s, pitch %s", sound, volume, pitch));
	}
}
