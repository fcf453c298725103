/*
 * Runs one stage of the voice pipeline off the UI thread and chains the next from onPostExecute. A
 * recording goes through PCM_TO_WAVE, which wraps the raw file in a 44-byte header and deletes the
 * raw file, then WAVE_TO_OPUS, which encodes and may re-encode before signalling
 * ConversationFragment's handler and deleting the wav. OPUS_TO_WAVE decodes an opus clip into a
 * cache wav and hands its path to the converter's callback. Every task bumps the converter's
 * shared pendingCount, which bounds the re-encoding.
 */
package com.umeng.fb.audio;

import android.os.AsyncTask;
import android.os.Message;

import com.umeng.fb.conversation.ConversationFragment;
import com.umeng.fb.util.AudioUtil;
import com.umeng.fb.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class ConvertTask extends AsyncTask
{

    /**
     * Ctor.
     */
    public ConvertTask(VoiceConverter converter, String name, int bufferSize, ConvertType convertType)
    {
        this.voiceConverter = converter;
        // Paths differ only by directory and suffix: name "abc" yields abc.raw, abc.wav and
        // abccache.wav in the voice directory and abc.opus in the opus directory, so the cache
        // copy never overwrites a recording's wav.
        rawPath = AudioUtil.getVoiceDir(voiceConverter .context) + name + ".raw";
        wavPath = AudioUtil.getVoiceDir(voiceConverter .context) + name + ".wav";
        cacheWavPath = AudioUtil.getVoiceDir(voiceConverter .context) + name + "cache.wav";
        opusPath = AudioUtil.getOpusDir(voiceConverter .context) + name + ".opus";
        this.name = name;
        this.bufferSize = bufferSize;
        this.convertType = convertType;
        // Counted per construction, not per execution; VoiceConverter resets it to 0 when a
        // pipeline starts.
        voiceConverter.pendingCount++;
        Logger.logInfo();
    }

    /**
     * Do background task - convert pcm to wav, wav to opus or opus to wav.
     */
    @Override
    protected final Object doInBackground(Object... params)
    {
        int result = 0;
        switch (this.convertType)
        {
        case PCM_TO_WAVE:
        	
            byte[] data = new byte[this.bufferSize];
            try
            {   
                File rawFile = new File(this.rawPath);
                File wavFile = new File(this.wavPath);
                // A missing raw file leaves result 0, so the opus stage still runs.
                if (rawFile.exists())
                {
                    FileInputStream fis = new FileInputStream(rawFile);
                    FileOutputStream fos = new FileOutputStream(wavFile);
                    // available() on the freshly opened file is taken as the audio length; the
                    // size fields keep only its low 32 bits.
                    long totalAudioLen = fis.available();
                    long channels = 1L;
                    // The first size field counts the 36 header bytes after it plus the audio:
                    // 64000 audio bytes give 64036, written low byte first.
                    long totalDataLen = 36L + totalAudioLen;
                    long longSampleRate = 16000L;
                    long byteRate = 32000L;
                    byte[] header = new byte[] { 82, 73, 70, 70, 
                    /* 4-7 */(byte) (255L & totalDataLen), (byte) (255L & totalDataLen >> 8), (byte) (255L & totalDataLen >> 16), (byte) (255L & totalDataLen >> 24), 
                     /* 8-11 */
                    87, 65, 86, 69, 
                     /* 12-15 */
                    102, 109, 116, 32, 
                     /* 16 - 19 */
                    16, 0, 0, 0, 
                     /* 20 - 21 */
                    1, 0,
                     /* 22 - 23 */
                    (byte) channels, 0, 
                     /* 24 - 27 */
                    (byte) (longSampleRate & 255L), (byte) (255L & longSampleRate >> 8), (byte) (255L & longSampleRate >> 16), (byte) (255L & longSampleRate >> 24), 
                     /* 28 - 31 */
                    (byte) (byteRate & 255L), (byte) (255L & byteRate >> 8), (byte) (255L & byteRate >> 16), (byte) (255L & byteRate >> 24), 
                     /* 32 - 33 */
                    2, 0, 
                     /* 34 - 35 */
                    16, 0, 
                     /* 36 - 39 */
                    100, 97, 116, 97, 
                     /* 40 - 43 */
                    (byte) (255L & totalAudioLen), (byte) (255L & totalAudioLen >> 8), (byte) (255L & totalAudioLen >> 16), (byte) (255L & totalAudioLen >> 24) 
                    };
                    fos.write(header, 0, 44);
                    int read;
                    while (-1 != (read = fis.read(data)))
                    {
                        fos.write(data, 0, read);
                    }
                    fis.close();
                    fos.close();
                    AudioUtil.deleteFile(this.rawPath);
                }
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
                result = -1;
            }
            catch (IOException e)
            {
                e.printStackTrace();
                result = -1;
            }
            break;
                
        case WAVE_TO_OPUS:
        	result = this.voiceConverter.encodeOpus(this.wavPath, this.opusPath);
        	break;
        	
        case OPUS_TO_WAVE:
        	result = this.voiceConverter.decodeOpus(this.opusPath, this.cacheWavPath);
        	break;
        	
        default:
        	break;
        }
        
        return result;
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        Integer integerResult = (Integer) result;
        Message message = null;
        
        switch (this.convertType)
        {
        case PCM_TO_WAVE:
        	String itemId = this.name;
            // A wav that could not be written is not encoded.
            if (integerResult != -1)
            {
                // Reuses the same name, so the encoder reads the wav this task just wrote.
                new ConvertTask(this.voiceConverter, itemId, -1, ConvertType.WAVE_TO_OPUS).execute(new Void[0]);
            }
        	break;
        case WAVE_TO_OPUS:
            if (integerResult != -1)
            {
                File fil = new File(this.wavPath);
                File fileo = new File(this.opusPath);
                // Retries while the wav is more than 18 times the opus size: 320000 wav bytes over
                // 16000 opus bytes gives 20, so the opus is deleted and encoding rerun. With no
                // other task created meanwhile, pendingCount reads 2 after the first encode and
                // each retry adds 1, so the check passes at 2, 3 and 4 and encoding runs at most
                // four times.
                if (fil.length() / fileo.length() > 18L && this.voiceConverter.pendingCount < 5)
                {
                    fileo.delete();
                    new ConvertTask(this.voiceConverter, name, -1, ConvertType.WAVE_TO_OPUS).execute(new Void[0]);
                }
                else
                {
                	// 压缩完成
                    message = new Message();
                    message.what = 0;
                    ConversationFragment.getHandler().sendMessage(message);
                    
                    // 转换成功后就删除wav文件
                    AudioUtil.deleteFile(this.wavPath);
                }
            }
            break;
        case OPUS_TO_WAVE:
        	String spx_filename = this.cacheWavPath;
            // Called whatever decodeOpus returned, including -1 when the cache wav already
            // existed, so a cached decode is replayed without decoding again.
            this.voiceConverter.callback.onConverted(spx_filename);
            break;
        default:
        	break;
        }
    }

    private String wavPath;
    private String cacheWavPath;
    private String name;
    private String rawPath;
    private String opusPath;
    private int bufferSize;
    private ConvertType convertType;
    final VoiceConverter voiceConverter;
}
