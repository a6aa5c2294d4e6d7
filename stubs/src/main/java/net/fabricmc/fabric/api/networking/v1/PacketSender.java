package net.fabricmc.fabric.api.networking.v1;

/** Stand-in for Fabric API's PacketSender; the mod sends its answers through the networking classes instead. */
public interface PacketSender {
}
