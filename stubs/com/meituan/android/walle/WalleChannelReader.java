// Stand-in for Walle's WalleChannelReader (com.meituan.android.walle:library, not served): only the members this app calls.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    private WalleChannelReader() {
    }

    // The "channel" Walle wrote into the APK Signing Block of the installed APK, or defaultChannel when there is none.
    public static String getChannel(Context context, String defaultChannel) {
        try (RandomAccessFile file = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            FileChannel channel = file.getChannel();
            ByteBuffer tail = read(channel, Math.max(0, channel.size() - 0xFFFF - 22), (int) Math.min(channel.size(), 0xFFFF + 22));
            for (int i = tail.capacity() - 22; i >= 0; i--) {
                if (tail.getInt(i) != 0x06054b50) {
                    continue;
                }
                long centralDir = tail.getInt(i + 16) & 0xFFFFFFFFL;
                ByteBuffer footer = read(channel, centralDir - 24, 24);
                if (footer.getLong(8) != 0x20676953204b5041L || footer.getLong(16) != 0x3234206b636f6c42L) {
                    return defaultChannel; // no "APK Sig Block 42"
                }
                long blockSize = footer.getLong(0);
                ByteBuffer pairs = read(channel, centralDir - blockSize, (int) (blockSize - 24));
                while (pairs.remaining() >= 12) {
                    long length = pairs.getLong();
                    int id = pairs.getInt();
                    if (id == CHANNEL_BLOCK_ID) {
                        byte[] value = new byte[(int) length - 4];
                        pairs.get(value);
                        return new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel", defaultChannel);
                    }
                    pairs.position(pairs.position() + (int) length - 4);
                }
                return defaultChannel;
            }
        } catch (Exception e) {
            // no readable APK (e.g. under Robolectric): fall through to the default
        }
        return defaultChannel;
    }

    private static ByteBuffer read(FileChannel channel, long position, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        channel.read(buffer, position);
        buffer.flip();
        return buffer;
    }
}
