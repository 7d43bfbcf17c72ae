// Stand-in for Minecraft's ClientPlayerInteractionManager (net.minecraft.class_636): keeps the slot
// clicks it is asked to send.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_636 {
    public record SlotClick(int syncId, int slotId, int button, class_1713 actionType) {}

    public final List<SlotClick> clicks = new ArrayList<>();

    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
        clicks.add(new SlotClick(syncId, slotId, button, actionType));
    }
}
