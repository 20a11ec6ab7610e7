// Stand-in for Cloth Config's ConfigBuilder: builds a screen of its categories' entries.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    private final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();
    private Runnable savingRunnable = () -> {};

    public static ConfigBuilder create() { return new ConfigBuilder(); }
    /**
     * The parent and title are ignored here; Cloth Config keeps both.
     */
    public ConfigBuilder setParentScreen(class_437 parent) { return this; }
    public ConfigBuilder setTitle(class_2561 title) { return this; }
    /**
     * Every category adds to the one shared list, whatever its name.
     */
    public ConfigCategory getOrCreateCategory(class_2561 name) { return new ConfigCategory(entries); }
    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public class_437 build() { return new ClothConfigScreen(entries, savingRunnable); }
}
