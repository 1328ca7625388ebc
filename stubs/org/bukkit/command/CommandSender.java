package org.bukkit.command;

import java.util.List;

/**
 * Stand-in for who runs a command: prints what it is sent.
 */
public class CommandSender
{
	private final String name;
	private final List<String> permissions;
	public CommandSender(String name, List<String> permissions)
	{
		this.name = name;
		this.permissions = permissions;
	}
	public String getName()
	{
		return name;
	}
	public void sendMessage(String message)
	{
		System.out.println("[" + name + "] " + message);
	}
	public boolean hasPermission(String permission)
	{
		// Exact list only; ignores plugin.yml defaults.
		return permissions.contains(permission);
	}
}
