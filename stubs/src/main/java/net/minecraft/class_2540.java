/*
 * Item stacks are written as an identifier string, a var-int count and damage, and NBT as string
 * triples, where Minecraft writes the registry id, a byte count and binary NBT.
 */
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

/** Stand-in for Minecraft's PacketByteBuf over a netty ByteBuf: ints, floats, var ints, strings, enums and item stacks. */
public class class_2540 {
    private final ByteBuf buf;

    public class_2540(ByteBuf buf) {
        this.buf = buf;
    }

    public void writeInt(int value) {
        buf.writeInt(value);
    }

    public int readInt() {
        return buf.readInt();
    }

    public void writeFloat(float value) {
        buf.writeFloat(value);
    }

    public float readFloat() {
        return buf.readFloat();
    }

    public void method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    /**
     * Keeps reading while the high bit is set, without Minecraft's five-byte limit.
     */
    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public void method_10814(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        buf.writeBytes(bytes);
    }

    public String method_19772() {
        byte[] bytes = new byte[method_10816()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public void method_10817(Enum<?> value) {
        method_10804(value.ordinal());
    }

    public <T extends Enum<T>> T method_10818(Class<T> type) {
        return type.getEnumConstants()[method_10816()];
    }

    public void method_10793(class_1799 stack) {
        buf.writeBoolean(!stack.method_7960());
        if (stack.method_7960()) return;
        method_10814(stack.method_7909().toString());
        method_10804(stack.method_7947());
        method_10804(stack.method_7919());
        class_2487 nbt = stack.method_7969();
        method_10804(nbt == null ? 0 : nbt.values.size());
        if (nbt == null) return;
        nbt.values.forEach((key, value) -> {
            method_10814(key);
            method_10814(value.getClass().getSimpleName());
            method_10814(value.toString());
        });
    }

    public class_1799 method_10819() {
        if (!buf.readBoolean()) return class_1799.field_8037;
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(new class_2960(method_19772())), method_10816());
        stack.method_7974(method_10816());
        for (int i = method_10816(); i > 0; i--) {
            String key = method_19772();
            String type = method_19772();
            String value = method_19772();
            switch (type) {
                case "Integer" -> stack.method_7948().method_10569(key, Integer.parseInt(value));
                case "Float" -> stack.method_7948().method_10548(key, Float.parseFloat(value));
                default -> stack.method_7948().method_10582(key, value);
            }
        }
        return stack;
    }
}
