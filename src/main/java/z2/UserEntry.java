package z2;

/** An entry of the equalizer's preset list: a device preset's name, or the custom entry. */
public final class UserEntry {
    public final String name;

    public UserEntry(String name) {
        this.name = name;
    }
}
