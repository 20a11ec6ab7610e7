// Stand-in for Cloth Config's IntFieldBuilder: an int kept within its min and max.
package me.shedaniel.clothconfig2.impl.builders;

public class IntFieldBuilder extends FieldBuilder<Integer, IntFieldBuilder> {
    private int min = Integer.MIN_VALUE, max = Integer.MAX_VALUE;

    public IntFieldBuilder(int value) { super(value); }

    public IntFieldBuilder setMin(int min) {
        this.min = min;
        return this;
    }

    public IntFieldBuilder setMax(int max) {
        this.max = max;
        return this;
    }

    @Override
    protected boolean isValid(Integer value) { return value >= min && value <= max; }
}
