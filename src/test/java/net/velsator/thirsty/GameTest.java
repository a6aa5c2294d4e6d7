package net.velsator.thirsty;

import net.minecraft.class_1657;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;
import net.velsator.thirsty.accessors.PlayerThirstAccessor;
import net.velsator.thirsty.networking.ThirstNetworking;
import net.velsator.thirsty.thirst.ThirstData;

import org.junit.jupiter.api.BeforeEach;

/** The mod started in the stand-in game, as a player starts it, and a new player joined for each test. */
abstract class GameTest {
    /**
     * Both are replaced before every test, so no state carries over between tests.
     */
    Main game;
    class_3222 player;

    @BeforeEach
    void join() throws Exception {
        game = Main.start();
        player = game.join(null);
    }

    static ThirstData thirst(class_1657 player) {
        return ((PlayerThirstAccessor) player).thirsty$getThirstData();
    }

    /** Sets the server player's thirst, which reaches the client as it does each tick, and plays the commands. */
    String play(int thirstLevel, int saturation, String... commands) {
        // Both values are set before the one sync, so the client copy gets them together.
        thirst(player).setThirstLevel(thirstLevel);
        thirst(player).setSaturation(saturation);
        ThirstNetworking.sendThirstSync(player);
        StringBuilder out = new StringBuilder();
        for (String command : commands) out.append(game.run(command));
        return out.toString();
    }
}
