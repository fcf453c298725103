/*
 * Selects which conversion a task performs. The constants carry no data or behaviour of their own.
 */
package com.umeng.fb.audio;

/**
 * The three conversion steps a ConvertTask runs: recorded pcm to wav, wav to opus for sending,
 * and opus back to wav for playback.
 */
enum ConvertType
{
    PCM_TO_WAVE,
    WAVE_TO_OPUS,
    OPUS_TO_WAVE
}
