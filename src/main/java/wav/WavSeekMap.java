/*
 * Maps times to byte positions in WAV sample data stored as equal blocks of bytesPerBlock bytes,
 * each holding blockSize frames. The constructor counts whole blocks in the data range and derives
 * the duration from that count. getSeekPoints rounds a time down to a block, clamps it into range
 * and returns either that block's point or that point paired with the next block's point. All
 * positions are offsets from dataStartPosition.
 */
package wav;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class WavSeekMap implements SeekMap {

    public final WavFormat format;

    public final int blockSize;
    public final long dataStartPosition;
    public final long durationUs;
    public final long frameCount;

    public WavSeekMap(
            WavFormat format, int blockSize, long dataStartPosition, long dataEndPosition) {
        this.format = format;
        this.blockSize = blockSize;
        this.dataStartPosition = dataStartPosition;
        // Integer division drops a trailing partial block, e.g. 1000 data bytes with 4 bytes per
        // block gives 250 blocks.
        frameCount = (dataEndPosition - dataStartPosition) / format.bytesPerBlock;
        durationUs = blockIndexToUs(frameCount);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Rounds down, e.g. frameRateHz 44100, blockSize 1 and timeUs 1_000_000 give block 44100,
        // whose start is at or before the requested time.
        long blockIndex = (timeUs * format.frameRateHz) / (1_000_000L * blockSize);
        blockIndex = Util.constrainValue(blockIndex, 0, frameCount - 1);

        long position = dataStartPosition + blockIndex * format.bytesPerBlock;
        long timeUs1 = blockIndexToUs(blockIndex);
        SeekPoint seekPoint = new SeekPoint(timeUs1, position);
        // A single point when the block time is not before the request or the block is the last
        // one; otherwise the next block adds a point after the request.
        if (timeUs1 >= timeUs || blockIndex == frameCount - 1) {
            return new SeekMap.SeekPoints(seekPoint, seekPoint);
        } else {
            long secondBlockIndex = blockIndex + 1;
            long secondPosition = dataStartPosition + secondBlockIndex * format.bytesPerBlock;
            long secondTimeUs = blockIndexToUs(secondBlockIndex);
            SeekPoint secondSeekPoint = new SeekPoint(secondTimeUs, secondPosition);
            return new SeekMap.SeekPoints(seekPoint, secondSeekPoint);
        }
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    public long blockIndexToUs(long blockIndex) {
        // scaleLargeTimestamp computes blockIndex * blockSize * 1,000,000 / frameRateHz while
        // guarding against the overflow that a plain long multiplication could hit.
        return Util.scaleLargeTimestamp(blockIndex * blockSize, 1_000_000L, format.frameRateHz);
    }
}
