// Stand-in for Cloth Config's settings screen: saving is refused while an entry is out of range.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
    public final List<AbstractConfigListEntry<?>> entries;
    private final Runnable savingRunnable;

    public ClothConfigScreen(List<AbstractConfigListEntry<?>> entries, Runnable savingRunnable) {
        this.entries = entries;
        this.savingRunnable = savingRunnable;
    }

    public boolean saveAll() {
        if (!entries.stream().allMatch(AbstractConfigListEntry::isValid)) return false;
        entries.forEach(AbstractConfigListEntry::save);
        savingRunnable.run();
        return true;
    }
}
