package net.minecraft;

/** Stand-in for Minecraft's ClientPlayNetworkHandler: the client's connection, which the stand-in's receivers are handed. */
public class class_634 {
}
