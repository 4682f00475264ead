/*
 * Pairs a name, fixed at construction, with a count that starts at 0 and changes only through
 * setValue.
 */
package app.main.model.data.entity;

/**
 * A named count on a profile: rich, charm or fans.
 */
public class GrowingValue {
    private String name;
    private int value;

    public GrowingValue(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
