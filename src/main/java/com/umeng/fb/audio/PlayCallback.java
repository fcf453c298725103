/*
 * One-method hook through which a finished decode reaches the player.
 */
package com.umeng.fb.audio;

/**
 * Told by ConvertTask when an opus file has been decoded to the wav at fullname.
 */
public interface PlayCallback
{
    void onConverted(String fullname);
}
