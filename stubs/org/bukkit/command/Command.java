package org.bukkit.command;

/**
 * Stand-in for a plugin's command.
 */
public class Command
{
}
