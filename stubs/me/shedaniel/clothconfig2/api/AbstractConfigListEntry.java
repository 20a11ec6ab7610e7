// Stand-in for Cloth Config's list entry: a value that the screen sets, checks and saves.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Predicate;

public class AbstractConfigListEntry<T> {
    private T value;
    private final Consumer<T> saveConsumer;
    private final Predicate<T> valid;

    public AbstractConfigListEntry(T value, Consumer<T> saveConsumer, Predicate<T> valid) {
        this.value = value;
        this.saveConsumer = saveConsumer;
        this.valid = valid;
    }

    public void setValue(T value) { this.value = value; }
    public boolean isValid() { return valid.test(value); }
    public void save() { saveConsumer.accept(value); }
}
