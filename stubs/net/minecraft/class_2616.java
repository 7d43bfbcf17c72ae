// Stand-in for Minecraft's EntityAnimationS2CPacket (net.minecraft.class_2616): an entity id and an animation id.
package net.minecraft;

public class class_2616 {
    public static final int field_33299 = 4;
    private final int entityId, animationId;

    public class_2616(int entityId, int animationId) { this.entityId = entityId; this.animationId = animationId; }

    public int method_11269() { return entityId; }

    public int method_11267() { return animationId; }
}
