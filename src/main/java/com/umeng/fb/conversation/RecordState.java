/*
 * Plain enum; each constant names one dialog state and carries no data.
 */
package com.umeng.fb.conversation;

/**
 * What the audio dialog shows while the record button is held.
 */
enum RecordState {
    SlideUpCancel,
    ReleaseCancel,
    CuntDown,
    TimeShort,
    NoRecordPermission,
    AudioRecordErr
}
