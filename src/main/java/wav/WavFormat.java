package wav;

/**
 * Sample layout read from a WAV fmt chunk: frames per second and bytes per block of frames.
 */
public final class WavFormat {
    public final int frameRateHz;
    public final int bytesPerBlock;

    public WavFormat(int frameRateHz, int bytesPerBlock) {
        this.frameRateHz = frameRateHz;
        this.bytesPerBlock = bytesPerBlock;
    }
}
