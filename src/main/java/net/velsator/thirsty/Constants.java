/*
 * Holds the mod's id, its display name and a shared logger named after that display name.
 */
package net.velsator.thirsty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "thirsty";
    public static final String MOD_NAME = "Thirsty";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
