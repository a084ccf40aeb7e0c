/*
 * Serves a media resource to the ijk player from memory. create opens the Uri through the
 * ContentResolver as an AssetFileDescriptor. The first getSize call reads the whole stream into a
 * byte array, and readAt then copies slices of that array. The player must call getSize before
 * readAt, and close releases both the descriptor and the buffer.
 */
package com.dralenix.township.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class RawDataSourceProvider implements IMediaDataSource {

    /**
     * Supplies both the reported length and the bytes; it is null after close.
     */
    private AssetFileDescriptor mDescriptor;
    private byte[] mMediaBytes;

    public RawDataSourceProvider(AssetFileDescriptor descriptor) {
        mDescriptor = descriptor;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        // getSize must run before the first read, because it loads mMediaBytes. Returns -1 once
        // position reaches the end of the content.
        if (position >= mMediaBytes.length) {
            return -1;
        }

        if((position + size) >= mMediaBytes.length){
            // Shortens a read near the end. Length 100, position 90 and size 20 give size 10.
            int oddSize = (int)(mMediaBytes.length - position);
            size =  (oddSize > buffer.length ? buffer.length :  oddSize);

        }

        System.arraycopy(mMediaBytes, (int)position, buffer, offset, size);
        return size;
    }

    @Override
    public long getSize() throws IOException {
        // Reports the descriptor's declared length, not the array's. The stream is read only on
        // the first call, and later calls reuse the cached bytes.
        long size = mDescriptor.getLength();

        if(mMediaBytes == null){
            InputStream is = mDescriptor.createInputStream();
            this.mMediaBytes = readBytes(is);
        }

        return size;
    }

    @Override
    public void close() throws IOException {
        if(mDescriptor != null)
            mDescriptor.close();
        mDescriptor = null;
        mMediaBytes = null;
    }

    /**
     * 读取输入流的全部字节
     *
     * @param inputStream 输入流
     * @return 字节数组
     * @throws IOException 异常
     */
    private byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream(); // 字节缓冲流
        int bufferSuze = 1024;
        byte[] buffer = new byte[bufferSuze]; // 字节数组缓冲区
        // Reads in 1024-byte chunks until read returns -1, writing only len bytes each time
        // because the last read is usually partial; 2500 bytes take reads of 1024, 1024 and 452.
        while (true) {
            int len = inputStream.read(buffer); // 读到流中(不超过 bufferSuze 大小)
            if (len == -1) { // 流读完了
                break;
            }
            byteBuffer.write(buffer, 0, len); // 写出到内存字节缓冲流中
        }
        return byteBuffer.toByteArray(); // 拿到缓冲区里所有字节
    }

    /**
     * 返回IMediaDataSource
     */
    public static RawDataSourceProvider create(Context context, Uri uri) {
        // Returns null when the Uri can't be opened, so callers must check the result before
        // handing it to the player.
        RawDataSourceProvider rawDataSourceProvider = null;
        try {
            AssetFileDescriptor fileDescriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            rawDataSourceProvider = new RawDataSourceProvider(fileDescriptor);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return rawDataSourceProvider;
    }
}
