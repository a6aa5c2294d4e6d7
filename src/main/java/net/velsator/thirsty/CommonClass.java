/*
 * Empty common init hook, called once during server-side mod setup.
 */
package net.velsator.thirsty;

public class CommonClass {
    public static void init() {}
}
