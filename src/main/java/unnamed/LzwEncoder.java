/*
 * GIF-style LZW compressor. encodeData writes the minimum code size byte, compresses width*height
 * palette indexes from pixels into variable-width codes, and ends with a zero block. encode
 * matches the longest known string through an open-addressed hash table keyed by next pixel and
 * prefix code. writeCode packs codes low bit first and widens them as the table fills, while
 * addToBuffer and flushBuffer emit length-prefixed sub-blocks. All state lives in fields, so one
 * instance must not run two encodings at once.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class LzwEncoder {

    private byte[] pixels;

    private int width, height;

    private int minCodeSize;

    /**
     * Codes never exceed 12 bits, so the table holds at most 4096 entries.
     */
    int maxBits = 12;

    int maxTableSize = 1 << maxBits;

    int initCodeSize;

    private int pixelIndex;

    /**
     * Must equal the length of both hash arrays, since clearHash and the probe wrap use it as the
     * table size.
     */
    int hashSize = 5003;

    /**
     * -1 marks an empty slot. Otherwise a key packs (fc << 12) + prefix code.
     */
    int[] hashKeys = new int[5003];

    int[] hashCodes = new int[5003];

    int nextCode = 0;

    int codeSize;

    int clearCode;

    int endCode;
    int codeMask;

    /**
     * Set by resetEncoder so the next writeCode drops the code width back to initCodeSize.
     */
    boolean clearPending = false;

    /**
     * bitMasks[n] keeps the low n bits. Between writeCode calls bitCount stays below 8, so only
     * small indexes are read.
     */
    int[] bitMasks = {0x0000, 0x0001, 0x0003, 0x0007, 0x000F, 0x001F,
            0x003F, 0x007F, 0x00FF, 0x01FF, 0x03FF, 0x07FF, 0x0FFF, 0x1FFF,
            0x3FFF, 0x7FFF, 0xFFFF};

    /**
     * Flushed at 254 bytes, so every sub-block length fits in one byte.
     */
    byte[] accumBuf = new byte[256];

    int bufLength;

    int bitBuffer = 0;

    int bitCount = 0;

    public LzwEncoder(int width, int height, byte[] pixels, int colorDepth) {
        this.height = height;
        this.width = width;
        this.pixels = pixels;
        // Code size is at least 2 bits, e.g. a colour depth of 1 still gives 2.
        this.minCodeSize = Math.max(2, colorDepth);
    }

    void addToBuffer(byte b, OutputStream outs) throws IOException {
        accumBuf[bufLength++] = b;
        if (bufLength >= 254) {
            flushBuffer(outs);
        }
    }

    /**
     * Only keys are reset. Stale hashCodes are harmless because a code is read only where its key
     * matches.
     */
    void clearHash(int hsize) {
        for (int i = 0; i < hsize; ++i) {
            hashKeys[i] = -1;
        }
    }

    void encode(int initCodeSize, OutputStream os) throws IOException {
        this.initCodeSize = initCodeSize;

        clearPending = false;
        codeSize = this.initCodeSize;
        codeMask = maskFor(codeSize);

        // With initCodeSize = minCodeSize + 1, depth 8 gives initCodeSize 9, clear code 256, end
        // code 257 and first free code 258.
        clearCode = 1 << (initCodeSize - 1);
        endCode = clearCode + 1;
        nextCode = clearCode + 2;

        bufLength = 0;

        int currentPixel = nextPixel();

        int pc = 0;
        int fc = 0;
        // pc counts doublings of 5003 that stay below 65536: 5003, 10006, 20012 and 40024 give pc
        // 4, so hashShift is 4.
        for (int i = hashSize; i < 65536; i *= 2) {
            ++pc;
        }
        int hashShift = 8 - pc;

        // clear hash table
        clearHash(hashSize);

        writeCode(clearCode, os);

        outer_loop: while ((fc = nextPixel()) != -1) {
            int ent = (fc << maxBits) + currentPixel;
            // fc << 4 is at most 4080 and the prefix is below 4096, so idx stays under 4096,
            // inside the 5003 slots.
            int idx = (fc << hashShift) ^ currentPixel; // xor hashing

            if (hashKeys[idx] == ent) {
                currentPixel = hashCodes[idx];
                continue;
            }
            // non-empty slot
            else if (hashKeys[idx] >= 0) {
                // The probe steps back by hashSize - idx and wraps below zero, with slot 0
                // stepping by 1. It ends at the first empty slot, where a new entry is then
                // stored.
                int disp = hashSize - idx; // secondary hash
                if (idx == 0)
                    disp = 1;
                do {
                    if ((idx -= disp) < 0)
                        idx += hashSize;
                    if (hashKeys[idx] == ent) {
                        currentPixel = hashCodes[idx];
                        continue outer_loop;
                    }
                } while (hashKeys[idx] >= 0);
            }
            // No match was found: emit the prefix code and start a new string with fc.
            writeCode(currentPixel, os);
            currentPixel = fc;
            // New strings get codes until 4096 exist. After that the table is cleared and a clear
            // code is sent instead.
            if (nextCode < maxTableSize) {
                hashCodes[idx] = nextCode++;
                hashKeys[idx] = ent;
            } else {
                resetEncoder(os);
            }
        }
        // Put out the final code.
        writeCode(currentPixel, os);
        // Sending the end code makes writeCode flush the remaining bits and the partial sub-block.
        writeCode(endCode, os);
    }

    void resetEncoder(OutputStream os) throws IOException {
        clearHash(hashSize);
        nextCode = clearCode + 2;
        clearPending = true;
        writeCode(clearCode, os);
    }

    final int maskFor(int n) {
        int mask = (1 << n) - 1;
        return mask;
    }

    private int nextPixel() {
        // Returns -1 once all width*height pixels are consumed, which ends the loop in encode.
        if (remaining == 0) {
            return -1;
        } else {
            remaining--;
            byte pix = pixels[pixelIndex++];
            return pix & 0xff;
        }
    }

    void writeCode(int c, OutputStream os) throws IOException {
        // Keeps only the bitCount pending bits, then places c directly above them.
        bitBuffer &= bitMasks[bitCount];
        if (bitCount > 0) {
            bitBuffer |= (c << bitCount);
        } else {
            bitBuffer = c;
        }
        bitCount += codeSize;
        while (bitCount >= 8) {
            addToBuffer((byte) (bitBuffer & 0xff), os);
            bitBuffer >>= 8;
            bitCount -= 8;
        }
        // The width grows after the code is written, once nextCode passes the mask; e.g. at 9
        // bits, nextCode 512 > 511 moves to 10 bits. At 12 bits the mask becomes 4096, so the
        // width grows no further. A pending clear resets the width instead.
        if (nextCode > codeMask || clearPending) {
            if (clearPending) {
                codeSize = initCodeSize;
                codeMask = maskFor(codeSize);
                clearPending = false;
            } else {
                ++codeSize;
                if (codeSize == maxBits)
                    codeMask = maxTableSize;
                else
                    codeMask = maskFor(codeSize);
            }
        }
        // The last partial byte is padded with zero bits so the image data ends on a byte
        // boundary.
        if (c == endCode) {
            while (bitCount > 0) {
                addToBuffer((byte) (bitBuffer & 0xff), os);
                bitBuffer >>= 8;
                bitCount -= 8;
            }
            flushBuffer(os);
        }
    }

    private int remaining;

    /**
     * This is the entry point: encode depends on remaining and pixelIndex being set here first.
     */
    public void encodeData(OutputStream outs) throws IOException {
        outs.write(minCodeSize);

        remaining = width * height; // reset navigation variables
        pixelIndex = 0;
        encode(minCodeSize + 1, outs); // compress and write the pixel data

        // A zero-length sub-block ends the image data.
        outs.write(0); // write block terminator
    }

    void flushBuffer(OutputStream outs) throws IOException {
        if (bufLength > 0) {
            // Each sub-block is a length byte followed by that many data bytes.
            outs.write(bufLength);
            outs.write(accumBuf, 0, bufLength);
            bufLength = 0;
        }
    }
}
