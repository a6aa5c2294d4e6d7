package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Stand-in for Minecraft's ItemGroup, the creative tab: a name, an icon, and the items that its entry collector adds. */
public class class_1761 {
    private final class_7913 settings;

    private class_1761(class_7913 settings) {
        this.settings = settings;
    }

    /**
     * Row and column are ignored in this stub, while Minecraft's builder keeps them to place the
     * tab.
     */
    public static class_7913 method_47307(class_7915 row, int column) {
        return new class_7913();
    }

    public class_2561 method_7737() {
        return settings.displayName;
    }

    public class_1799 method_7747() {
        return settings.icon.get();
    }

    /**
     * This stub runs the entry collector anew on each call, unlike Minecraft, which returns stacks
     * kept from its last entry update and is empty before one.
     */
    public List<class_1799> method_47313() {
        List<class_1799> stacks = new ArrayList<>();
        settings.entryCollector.accept(new class_8128(), item -> stacks.add(new class_1799(item)));
        return stacks;
    }

    public enum class_7915 {
        field_41049 // the top row
    }

    public static class class_8128 {
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    public static class class_7913 {
        private class_2561 displayName;
        private Supplier<class_1799> icon;
        private class_7914 entryCollector;

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(this);
        }
    }
}
