package com.aldenix.zmjx.share;

import com.facebook.imagepipeline.memory.NativeMemoryChunk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;
import java.util.TreeMap;

/**
 * The device's part for Fresco under Robolectric: Fresco keeps downloaded pictures in native memory
 * through its own native library, built for Android only. This keeps those blocks in Java arrays at
 * made-up addresses, so pictures load from the stand-in server (needs the package
 * com.facebook.imagepipeline.memory instrumented).
 */
@Implements(value = NativeMemoryChunk.class, isInAndroidSdk = false)
public class ShadowNativeMemoryChunk {

    private static final TreeMap<Long, byte[]> blocks = new TreeMap<>();
    private static long next = 0x1000;

    @Implementation
    protected static void __staticInitializer__() {
        // the native library is not loaded
    }

    @Implementation
    protected static synchronized long nativeAllocate(int size) {
        long address = next;
        next += size + 16;
        blocks.put(address, new byte[size]);
        return address;
    }

    @Implementation
    protected static synchronized void nativeFree(long address) {
        blocks.remove(address);
    }

    @Implementation
    protected static synchronized void nativeCopyToByteArray(long address, byte[] array, int offset, int count) {
        Map.Entry<Long, byte[]> block = blocks.floorEntry(address);
        System.arraycopy(block.getValue(), (int) (address - block.getKey()), array, offset, count);
    }

    @Implementation
    protected static synchronized void nativeCopyFromByteArray(long address, byte[] array, int offset, int count) {
        Map.Entry<Long, byte[]> block = blocks.floorEntry(address);
        System.arraycopy(array, offset, block.getValue(), (int) (address - block.getKey()), count);
    }

    @Implementation
    protected static synchronized void nativeMemcpy(long dest, long src, int count) {
        Map.Entry<Long, byte[]> to = blocks.floorEntry(dest);
        Map.Entry<Long, byte[]> from = blocks.floorEntry(src);
        System.arraycopy(from.getValue(), (int) (src - from.getKey()), to.getValue(), (int) (dest - to.getKey()), count);
    }

    @Implementation
    protected static synchronized byte nativeReadByte(long address) {
        Map.Entry<Long, byte[]> block = blocks.floorEntry(address);
        return block.getValue()[(int) (address - block.getKey())];
    }
}
