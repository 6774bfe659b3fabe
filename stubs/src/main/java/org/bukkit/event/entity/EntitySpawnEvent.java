// Stand-in for Bukkit's EntitySpawnEvent
package org.bukkit.event.entity;

/**
 * Carries no entity, unlike Bukkit's.
 */
public class EntitySpawnEvent {

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
