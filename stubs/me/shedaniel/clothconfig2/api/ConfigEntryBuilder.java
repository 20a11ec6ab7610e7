// Stand-in for Cloth Config's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.BooleanToggleBuilder;
import me.shedaniel.clothconfig2.impl.builders.IntFieldBuilder;
import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    /**
     * Ignores the name, which Cloth Config shows as the entry's label.
     */
    public BooleanToggleBuilder startBooleanToggle(class_2561 name, boolean value) { return new BooleanToggleBuilder(value); }
    public IntFieldBuilder startIntField(class_2561 name, int value) { return new IntFieldBuilder(value); }
}
