// Stand-in for the app's server (not served here): the code images it makes. Pick-up and voucher "QR" images are a plain
// grid of blocks from the code's bits (no QR library, not a real QR symbol); voucher bar codes are EAN-13.
package appserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class Codes {
    private static final String[] L = {"0001101", "0011001", "0010011", "0111101", "0100011",
            "0110001", "0101111", "0111011", "0110111", "0001011"};
    private static final String[] PARITY = {"LLLLLL", "LLGLGG", "LLGGLG", "LLGGGL", "LGLLGG",
            "LGGLLG", "LGGGLL", "LGLGLG", "LGLGGL", "LGGLGL"};

    /** A square of blocks: a solid frame, then the code's bits row by row (dark = 1), 8 pixels a block. */
    static byte[] blocks(String code) {
        byte[] bytes = code.getBytes(StandardCharsets.UTF_8);
        int bits = bytes.length * 8;
        int inner = (int) Math.ceil(Math.sqrt(bits));
        int side = inner + 4;
        boolean[][] dark = new boolean[side][side];
        for (int i = 0; i < side; i++) {
            dark[0][i] = dark[side - 1][i] = dark[i][0] = dark[i][side - 1] = true;
        }
        for (int b = 0; b < bits; b++) {
            dark[2 + b / inner][2 + b % inner] = (bytes[b / 8] >> (7 - b % 8) & 1) == 1;
        }
        return png(dark, 8, 8);
    }

    /** The 12 digits followed by their EAN-13 check digit. */
    static String ean13Digits(String twelve) {
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += (twelve.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        return twelve + (10 - sum % 10) % 10;
    }

    /** The EAN-13 bar code of a 13-digit code: 95 modules, 3 pixels each, 60 pixels high, with a quiet zone. */
    static byte[] ean13(String code) {
        StringBuilder m = new StringBuilder("101");
        String parity = PARITY[code.charAt(0) - '0'];
        for (int i = 1; i <= 6; i++) {
            String l = L[code.charAt(i) - '0'];
            m.append(parity.charAt(i - 1) == 'L' ? l : new StringBuilder(invert(l)).reverse());
        }
        m.append("01010");
        for (int i = 7; i <= 12; i++) {
            m.append(invert(L[code.charAt(i) - '0']));
        }
        m.append("101");
        int quiet = 9;
        boolean[][] dark = new boolean[20][m.length() + 2 * quiet];
        for (int y = 0; y < dark.length; y++) {
            for (int x = 0; x < m.length(); x++) {
                dark[y][quiet + x] = m.charAt(x) == '1';
            }
        }
        return png(dark, 3, 3);
    }

    private static String invert(String bits) {
        return bits.replace('0', '2').replace('1', '0').replace('2', '1');
    }

    /** A grey-scale PNG of the matrix, each cell scaleX × scaleY pixels. */
    private static byte[] png(boolean[][] dark, int scaleX, int scaleY) {
        int w = dark[0].length * scaleX, h = dark.length * scaleY;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(dark[y / scaleY][x / scaleX] ? 0 : 255);
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 0, 0, 0, 0});
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
    }
}
