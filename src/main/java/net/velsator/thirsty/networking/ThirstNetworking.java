/*
 * Defines two play packets between server and client. The server sends thirst_sync carrying the
 * player's thirst level, saturation and exhaustion as int, int, float. The client receiver reads
 * them in that order and copies them into its local player's ThirstData on the client thread. The
 * client sends an empty drink_water packet. Its server handler adds one thirst point, may apply
 * the THIRST effect and poison by configured chances, resyncs the player and plays a drinking
 * sound.
 */
package net.velsator.thirsty.networking;

import io.netty.buffer.Unpooled;

import me.shedaniel.autoconfig.AutoConfig;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.velsator.thirsty.accessors.PlayerThirstAccessor;
import net.velsator.thirsty.config.ModConfig;
import net.velsator.thirsty.registry.ModEffects;
import net.velsator.thirsty.thirst.ThirstData;

public class ThirstNetworking {
    /**
     * Both sides must use the same identifier for a packet to reach the receiver registered under
     * it.
     */
    public static final class_2960 THIRST_SYNC_ID = new class_2960("thirsty", "thirst_sync");
    public static final class_2960 DRINK_WATER_ID = new class_2960("thirsty", "drink_water");

    public static void sendThirstSync(class_3222 player) {
        // The write order here must match the read order in registerClientReceiver, so adding a
        // field means changing both methods.
        class_2540 buf = new class_2540(Unpooled.buffer());
        ThirstData data = ((PlayerThirstAccessor) player).thirsty$getThirstData();
        buf.writeInt(data.getThirstLevel());
        buf.writeInt(data.getSaturation());
        buf.writeFloat(data.getExhaustion());
        ServerPlayNetworking.send(player, THIRST_SYNC_ID, buf);
    }

    public static void registerClientReceiver() {
        ClientPlayNetworking.registerGlobalReceiver(THIRST_SYNC_ID, (client, handler, buf, responseSender) -> {
            // The values are read before execute, so the queued task captures plain values instead
            // of the buffer.
            int level = buf.readInt();
            int saturation = buf.readInt();
            float exhaustion = buf.readFloat();
            // The values are applied on the client's main thread. If no local player exists yet
            // (field_1724 is null), the update is dropped.
            client.execute(() -> {
                if (client.field_1724 != null) {
                    ThirstData data = ((PlayerThirstAccessor) client.field_1724).thirsty$getThirstData();
                    data.setThirstLevel(level);
                    data.setSaturation(saturation);
                    data.setExhaustion(exhaustion);
                }
            });
        });
    }

    public static void registerServerReceiver() {
        ServerPlayNetworking.registerGlobalReceiver(DRINK_WATER_ID, (server, player, handler, buf, responseSender) -> {
            // Running through execute means thirst data and effects change on the server thread,
            // not on the network thread.
            server.execute(() -> {
                ThirstData data = ((PlayerThirstAccessor) player).thirsty$getThirstData();
                // Allow drinking any time thirst is not full
                if (data.getThirstLevel() >= 20) return;
                
                // Add one thirst point
                data.addThirst(1, 0);

                ModConfig config = AutoConfig.getConfigHolder(ModConfig.class).getConfig();
                float thirstChance = config.waterSource.thirstChance;

                // Apply thirst effect with configured chance
                if (player.method_6051().method_43057() < thirstChance) {
                    // 300 ticks at 20 ticks per second gives the 15 seconds noted.
                    player.method_6092(new class_1293(ModEffects.THIRST, 300, 0)); // 15s thirst
                }

                // Apply potential poisoning effect 

                float poisonChance = config.waterSource.poisonChance;

                // This is a second, independent random draw, so one drink can give both the THIRST
                // effect and poison.
                if (player.method_6051().method_43057() < poisonChance) {
                    // 60 ticks is the 3 seconds noted.
                    player.method_6092(new class_1293(class_1294.field_5899, 60, 0)); // 3s poison
                }

                // The sync is sent after all changes, so the client receives the level including
                // the added point. At thirst 20 or above, the early return skips this sync and the
                // sound.
                sendThirstSync(player);
                // Play drinking sound
                player.method_37908().method_43128(
                    null,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_20613,
                    class_3419.field_15248,
                    0.4f, // volume
                    1.0f // normal pitch
                );
            });
        });
    }

    public static void sendDrinkPacket() {
        // The packet carries no payload, because the server handler reads nothing from buf. The
        // client sends it without checking thirst, and the server decides whether it has any
        // effect.
        ClientPlayNetworking.send(DRINK_WATER_ID, PacketByteBufs.create());
    }
}
