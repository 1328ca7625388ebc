package org.bukkit.event;

/**
 * Stand-in for the mark of a class handling events.
 */
public interface Listener
{
}
