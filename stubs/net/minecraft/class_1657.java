// Stand-in for Minecraft's PlayerEntity: hands, inventory, hunger, effects and messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class class_1657 extends class_1297 {
    public final class_1661 field_7514 = new class_1661();
    public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    public final List<class_1799> dropped = new ArrayList<>();
    public boolean creative, spectator;
    private final class_1702 hungerManager = new class_1702();
    private final Random random = new Random();
    private class_1799 offHand = class_1799.field_8037;

    public class_1657(class_1937 world, String name) { super(world, name); }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? field_7514.field_7547[0] : offHand; }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) field_7514.field_7547[0] = stack;
        else offHand = stack;
    }

    public class_1702 method_7344() { return hungerManager; }
    public Random method_6051() { return random; }
    public boolean method_7325() { return spectator; }
    public boolean method_7337() { return creative; }
    public void method_7328(class_1799 stack, boolean retainOwnership) { dropped.add(stack); }
    /**
     * Empty here, where the real player swings its arm.
     */
    public void method_23667(class_1268 hand, boolean fromServerPlayer) {}

    /**
     * Replaces any effect of the same kind and returns true, where Minecraft merges it with the
     * existing one.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    public void method_7353(class_2561 message, boolean actionBar) {
        System.out.println("[to " + method_5477().getString() + "] " + message.getString());
    }
}
