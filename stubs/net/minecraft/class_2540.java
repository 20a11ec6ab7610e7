// Stand-in for Minecraft's PacketByteBuf: values written in order and read back in order.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_2540 {
    private final ByteBuffer buffer = ByteBuffer.allocate(1024);
    private int readerIndex;

    public void writeBoolean(boolean value) { buffer.put((byte) (value ? 1 : 0)); }
    public void writeInt(int value) { buffer.putInt(value); }
    public boolean readBoolean() { return buffer.get(readerIndex++) != 0; }

    public int readInt() {
        int value = buffer.getInt(readerIndex);
        readerIndex += Integer.BYTES;
        return value;
    }
}
