// Stand-in for Bukkit's CreatureSpawnEvent
package org.bukkit.event.entity;

public class CreatureSpawnEvent extends EntitySpawnEvent {
}
