/*
 * Blocking I/O helpers that copy a file, write bytes to a file, and read a file, a stream or a
 * bitmap fully into a byte array.
 */
package com.aldenix.zmjx.imageloader;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamTool {

    /*
     * 复制文件
     */
    public static void copy(String PathFrom, String PathTo) throws IOException {
        // The nested try/finally closes the input even when opening the output fails; the output
        // is closed before the input.
        FileInputStream inStream = new FileInputStream(PathFrom);
        try {
            FileOutputStream outStream = new FileOutputStream(PathTo);
            try {
                byte[] buffer = new byte[1024];
                int len = 0;
                // 循环读取
                while ((len = inStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, len);
                }
                // 刷新并关闭
                outStream.flush();
            } finally {
                outStream.close();
            }
        } finally {
            inStream.close();
        }
    }

    // write 将数组写到文件中
    public static void write(String fileName, byte[] data) throws IOException {
        // Creates or truncates the file, so any existing contents are replaced.
        FileOutputStream outStream = new FileOutputStream(fileName);
        try {
            outStream.write(data);
            outStream.flush();
        } finally {
            outStream.close();
        }
    }

    public static byte[] read(String fileName) throws IOException {
        // The stream opened here is closed by read(InputStream), even when reading fails.
        return read(new FileInputStream(fileName));
    }

    /**
     * Takes ownership of the caller's stream and closes it even after a read error, so the caller
     * must not reuse it. It reads 1 KB at a time until read returns -1.
     */
    public static byte[] read(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, len);
            }
        } finally {
            inputStream.close(); // 关闭流一定要记得。
        }
        outStream.flush();
        outStream.close();
        return outStream.toByteArray();
    }

    public static byte[] read(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect and the bytes hold the full bitmap.
        bitmap.compress(Bitmap.CompressFormat.PNG,
                100, // 100 代表压缩率为0，即无压缩
                outStream   // 输出流
        );
        outStream.flush();
        outStream.close();
        return outStream.toByteArray();
    }

}
