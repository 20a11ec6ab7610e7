// Stand-in for Cloth Config's FieldBuilder: what every entry builder sets.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.class_2561;

@SuppressWarnings("unchecked")
public abstract class FieldBuilder<T, SELF extends FieldBuilder<T, SELF>> {
    private final T value;
    private Consumer<T> saveConsumer = value -> {};

    protected FieldBuilder(T value) { this.value = value; }
    /**
     * Ignores the default and the tooltip, which Cloth Config uses for its reset button and hover
     * text.
     */
    public SELF setDefaultValue(T defaultValue) { return (SELF) this; }
    public SELF setTooltip(class_2561... tooltip) { return (SELF) this; }

    public SELF setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return (SELF) this;
    }

    public AbstractConfigListEntry<T> build() { return new AbstractConfigListEntry<>(value, saveConsumer, this::isValid); }
    protected boolean isValid(T value) { return true; }
}
