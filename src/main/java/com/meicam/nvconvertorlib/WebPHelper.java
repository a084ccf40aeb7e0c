/*
 * Wraps a native WebP writer reached through one handle created in the constructor. Callers open a
 * file, add a track, write samples, then close; the native handle itself is released only on
 * finalization.
 */
package com.meicam.nvconvertorlib;

import java.nio.ByteBuffer;

public class WebPHelper
{
    private long handle = 0;
    static
    {
        try
        {
            // A load failure is printed rather than thrown, so the class still loads.
            System.loadLibrary("WebpHelper");
        }
        catch (UnsatisfiedLinkError e)
        {
            e.printStackTrace();
        }
    }

    private native long CreateHandler();
    private native boolean OpenFile(long h, String path);
    private native void AddTrack(long h, int width, int height);
    private native void WriteSampleData(long h, ByteBuffer nativebuf, long presentationTimeUs, int size, int flags);
    private native void CloseFile(long h);
    private native void RealeaseHandler(long h);

    public WebPHelper() {
        handle = CreateHandler();
    }

    public void close() {
        if (handle == 0) {
            return;
        }
        CloseFile(handle);
    }

    /**
     * Only width and height reach the native track; the other arguments are ignored.
     */
    public void addTrack(ByteBuffer codecBuf, int codecSize, int width, int height, float frameRate, boolean isGif) {
        AddTrack(handle, width, height);
    }

    /**
     * Passes codecConfigFlag as the native flags argument; flags and nativebufArrayOffset are
     * ignored.
     */
    public void writeSample(ByteBuffer nativebuf, int flags, int nativebufArrayOffset, long presentationTimeUs, int codecConfigFlag, int bufSize) {
        WriteSampleData(handle,  nativebuf, presentationTimeUs, bufSize, codecConfigFlag);
    }

    public boolean openFile(String path) {
        if (handle == 0) {
            return false;
        }
        return OpenFile(handle, path);
    }

    @Override
    protected void finalize()
        throws Throwable
    {
        // The handle is zeroed after release, so a second pass skips the native call.
        if (handle != 0) {
            RealeaseHandler(handle);
        }
        handle = 0;
        super.finalize();
    }
}
