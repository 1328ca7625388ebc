package org.bukkit.event;

/**
 * Stand-in for the mark of an event handler.
 */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventHandler
{
}
