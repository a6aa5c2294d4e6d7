package net.minecraft;

/** Stand-in for Minecraft's SoundCategory. */
public enum class_3419 {
    field_15248("players"),
    field_15254("neutral");

    private final String name;

    class_3419(String name) {
        this.name = name;
    }

    /**
     * Gives the lowercase name, where Minecraft's enum gives its constant's name.
     */
    @Override
    public String toString() {
        return name;
    }
}
