/*
 * Renders a ThirstTooltipRender at (100, 50) into a fresh class_332 and checks its size and the
 * position and atlas offset of every droplet drawn.
 */
package net.velsator.thirsty;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.class_327;
import net.minecraft.class_332;
import net.velsator.thirsty.event.ThirstTooltipHandler.ThirstTooltipData;
import net.velsator.thirsty.event.ThirstTooltipHandler.ThirstTooltipRender;

import org.junit.jupiter.api.Test;

class ThirstTooltipRenderTest {
    private static List<String> draws(ThirstTooltipRender render) {
        class_332 context = new class_332();
        render.method_32666(new class_327(), 100, 50, context);
        return context.draws.stream().map(draw -> draw.x() + "," + draw.y() + " " + draw.u() + "," + draw.v()).toList();
    }

    @Test
    void oddThirstWithSaturationDrawsAHalfDropletFirstThenFullOnes() {
        ThirstTooltipRender clean = new ThirstTooltipRender(new ThirstTooltipData(9, 3, false));
        // 9 thirst and 3 saturation: height 21 for two rows 10 pixels apart, and width 45 for five
        // droplets 9 pixels apart. Odd thirst 9 gives a half droplet at u 9, then four full ones.
        // Saturation 3 gives u 45, then u 54, on the second row.
        assertEquals(21, clean.method_32661());
        assertEquals(45, clean.method_32664(new class_327()));
        assertEquals(List.of("100,50 9,0", "109,50 18,0", "118,50 18,0", "127,50 18,0", "136,50 18,0", "100,60 45,0", "109,60 54,0"), draws(clean));
        // Dirty water at 6 thirst gives three full droplets on the v 9 row and no saturation row,
        // hence height 11.
        assertEquals(List.of("100,50 18,9", "109,50 18,9", "118,50 18,9"), draws(new ThirstTooltipRender(new ThirstTooltipData(6, 0, true))));
        assertEquals(11, new ThirstTooltipRender(new ThirstTooltipData(6, 0, true)).method_32661());
    }
}
